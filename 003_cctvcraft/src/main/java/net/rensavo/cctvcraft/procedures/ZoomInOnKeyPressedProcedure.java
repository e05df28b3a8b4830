/*
 * Handles a zoom-in request while the player views through a camera: it walks five one-block steps
 * from a point derived from the entity, tests each block against the cctvcraft zoom_through_blocks
 * tag, and only if all five pass moves the stored camera view position five along that path and
 * raises cameraZoomLevel by one. The sign of m_146909_ picks an upward or downward walk; when it
 * is exactly zero, m_146908_ % 360 is matched against multiples of 45 to pick one of eight
 * horizontal walks. Every value is read from and written to the entity's
 * PLAYER_VARIABLES_CAPABILITY, with a sync after each field write.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds no state of its own; each call reads the entity's capability afresh, so repeated calls see
 * the zoom level left by the previous one.
 */
public class ZoomInOnKeyPressedProcedure {
	/**
	 * Returns nothing; its only effects are the capability writes and syncs inside the matched
	 * branch, and a call that matches no branch or hits a non-tagged block changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the world is queried or any capability is touched.
		if (entity == null)
			return;
		// Starts false and each loop overwrites it per block, breaking on the first failure, so it
		// ends true only when all five tested blocks carried the tag.
		boolean check = false;
		double numblockss = 0;
		// x, offset and z form the walking cursor; each loop moves them before testing, so the
		// start point itself is never tested.
		double x = 0;
		double offset = 0;
		double z = 0;
		// Zooming moves the camera view 5 blocks in the looking direction, but only if all 5 blocks on the way are tagged as zoom-through
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& !((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone)
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel < 5) {
			// Reads that fall back to a fresh PlayerVariables in the guard above keep the method
			// running even without the capability, but every later write goes through ifPresent
			// and is skipped in that case.
			x = entity.m_20185_();
			// The cursor height is the entity value plus 1.5; with 64 the horizontal walks test
			// blocks at height 65.5.
			offset = entity.m_20186_() + 1.5;
			z = entity.m_20189_();
			// A negative value walks upward; zero is excluded here and in the positive check
			// below, so only an exact zero reaches the horizontal walks.
			if (entity.m_146909_() < 0) {
				for (int index0 = 0; index0 < 5; index0++) {
					// Raised before the test, so with a start of 64 the upward walk tests heights
					// 66.5, 67.5, 68.5, 69.5 and 70.5.
					offset = offset + 1;
					// The tag key is rebuilt on every test; its id must match a block tag defined
					// under the cctvcraft namespace or no block will pass.
					if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						check = true;
					} else {
						check = false;
						break;
					}
				}
				// Only a fully clear five-block column moves the view; a single untagged block
				// anywhere in it leaves both the position and the zoom level as they were.
				if (check == true) {
					{
						// The new value is computed into a local before the lambda because Java
						// lambdas can only capture effectively final locals.
						double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionY + 5;
						// The sync runs right after this one field is set, so the position change
						// is sent before the zoom level is even updated.
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cameraViewPositionY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Adding one per successful zoom, together with the cameraZoomLevel < 5
						// guard, stops further zooms once the level reaches five.
						double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cameraZoomLevel = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// A positive value walks downward from the same raised start.
				if (entity.m_146909_() > 0) {
					for (int index1 = 0; index1 < 5; index1++) {
						// Lowered before the test, so with a start of 64 the downward walk tests
						// heights 64.5, 63.5, 62.5, 61.5 and 60.5.
						offset = offset - 1;
						if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
							check = true;
						} else {
							check = false;
							break;
						}
					}
					if (check == true) {
						{
							// The view moves down by the same five blocks that were just tested.
							double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionY - 5;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cameraViewPositionY = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cameraZoomLevel = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					// Java's % keeps the sign of the left operand and these checks need an exact
					// match: 360 and -360 both give zero, while 44.9 matches no branch and leaves
					// everything unchanged.
					if (entity.m_146908_() % 360 == 0) {
						for (int index2 = 0; index2 < 5; index2++) {
							// Horizontal walks keep offset at its start height and step only x and
							// z by one per block.
							z = z + 1;
							if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
								check = true;
							} else {
								check = false;
								break;
							}
						}
						if (check == true) {
							{
								// Five added to Z mirrors the five z steps tested above.
								double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cameraViewPositionZ = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cameraZoomLevel = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// At 45 each step moves one down in x and one up in z, so five steps test
						// a diagonal line of five blocks.
						if (entity.m_146908_() % 360 == 45) {
							for (int index3 = 0; index3 < 5; index3++) {
								x = x - 1;
								z = z + 1;
								if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
									check = true;
								} else {
									check = false;
									break;
								}
							}
							if (check == true) {
								{
									// The diagonal case writes two position fields, each with its
									// own sync, before the zoom level.
									double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cameraViewPositionX = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									// Z rises by five, matching the five +1 steps on z in this
									// walk.
									double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cameraViewPositionZ = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cameraZoomLevel = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							}
						} else {
							// At 90 the walk steps only in x, each step one lower.
							if (entity.m_146908_() % 360 == 90) {
								for (int index4 = 0; index4 < 5; index4++) {
									x = x - 1;
									if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
										check = true;
									} else {
										check = false;
										break;
									}
								}
								if (check == true) {
									{
										// X drops by five, matching the five -1 steps on x tested
										// above.
										double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cameraViewPositionX = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cameraZoomLevel = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}
							} else {
								// At 135 both x and z fall by one per step.
								if (entity.m_146908_() % 360 == 135) {
									for (int index5 = 0; index5 < 5; index5++) {
										x = x - 1;
										z = z - 1;
										if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
											check = true;
										} else {
											check = false;
											break;
										}
									}
									if (check == true) {
										{
											// Both X and Z drop by five here, matching the five
											// diagonal steps just tested.
											double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5;
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.cameraViewPositionX = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
										{
											double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5;
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.cameraViewPositionZ = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
										{
											double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												capability.cameraZoomLevel = _setval;
												capability.syncPlayerVariables(entity);
											});
										}
									}
								} else {
									// Only the negative form can match here: -180 % 360 is -180,
									// while 180 % 360 stays 180 and matches no branch.
									if (entity.m_146908_() % 360 == -180) {
										for (int index6 = 0; index6 < 5; index6++) {
											// z falls by one per step, so five steps test the five
											// blocks below the start in z.
											z = z - 1;
											if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
												check = true;
											} else {
												check = false;
												break;
											}
										}
										if (check == true) {
											{
												// Z drops by five, the mirror of the zero-value
												// branch.
												double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5;
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.cameraViewPositionZ = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
											{
												double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
													capability.cameraZoomLevel = _setval;
													capability.syncPlayerVariables(entity);
												});
											}
										}
									} else {
										// At -135 x rises and z falls by one per step.
										if (entity.m_146908_() % 360 == -135) {
											for (int index7 = 0; index7 < 5; index7++) {
												x = x + 1;
												z = z - 1;
												if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
													check = true;
												} else {
													check = false;
													break;
												}
											}
											if (check == true) {
												{
													// X rises and Z falls by five each, matching the
													// walk above.
													double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5;
													entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.cameraViewPositionX = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												{
													double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5;
													entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.cameraViewPositionZ = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
												{
													double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
													entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
														capability.cameraZoomLevel = _setval;
														capability.syncPlayerVariables(entity);
													});
												}
											}
										} else {
											// At -90 the walk steps only in x, each step one
											// higher.
											if (entity.m_146908_() % 360 == -90) {
												for (int index8 = 0; index8 < 5; index8++) {
													x = x + 1;
													if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
														check = true;
													} else {
														check = false;
														break;
													}
												}
												if (check == true) {
													{
														// X rises by five, the mirror of the 90 branch.
														double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5;
														entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.cameraViewPositionX = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
													{
														double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
														entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
															capability.cameraZoomLevel = _setval;
															capability.syncPlayerVariables(entity);
														});
													}
												}
											} else {
												// Last case in the chain with no else: a value
												// matching none of the eight multiples of 45 returns
												// with no world reads beyond the guard and no
												// writes.
												if (entity.m_146908_() % 360 == -45) {
													for (int index9 = 0; index9 < 5; index9++) {
														// x and z both rise by one per step, testing a
														// diagonal of five blocks.
														x = x + 1;
														z = z + 1;
														if (world.m_8055_(BlockPos.m_274561_(x, offset, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
															check = true;
														} else {
															check = false;
															break;
														}
													}
													if (check == true) {
														{
															// X and Z each rise by five, each followed by its
															// own sync.
															double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5;
															entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
																capability.cameraViewPositionX = _setval;
																capability.syncPlayerVariables(entity);
															});
														}
														{
															double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5;
															entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
																capability.cameraViewPositionZ = _setval;
																capability.syncPlayerVariables(entity);
															});
														}
														{
															// The zoom level is raised last, after both position
															// fields, as in every other branch.
															double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel + 1;
															entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
																capability.cameraZoomLevel = _setval;
																capability.syncPlayerVariables(entity);
															});
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
