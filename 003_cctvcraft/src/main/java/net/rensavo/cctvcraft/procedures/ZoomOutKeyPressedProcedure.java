/*
 * Handles a zoom-out key press for an entity whose PlayerVariables capability says it is viewing a
 * camera, is not viewing a drone, and has a cameraZoomLevel above zero. It picks one of ten step
 * directions from m_146909_ and m_146908_. It then walks five single steps from a start built from
 * m_20185_, m_20186_ plus 1.5, and m_20189_, and requires each visited block state to carry the
 * cctvcraft:mechanics/zoom_through_blocks tag. Only when all five pass does it shift the stored
 * camera view position by five along the matching axis or axes and lower cameraZoomLevel by one.
 * All state lives in the capability, and each write is followed by syncPlayerVariables on the
 * entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Stateless holder: every value comes from the arguments and the entity's capability, so no state
 * carries over between presses.
 */
public class ZoomOutKeyPressedProcedure {
	/**
	 * A null entity returns at once with no change; world is used for block lookups without a null
	 * check once the gate passes, so callers must supply one.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Starts false and is rewritten on each loop step, so after a loop it is true only if all
		// five checked blocks were in the tag.
		boolean checkCanZoom = false;
		double calc = 0;
		double calcY = 0;
		double calcZ = 0;
		double calc2 = 0;
		double calcX = 0;
		// Each read falls back to a fresh PlayerVariables when the capability is absent, so the
		// gate then tests that object's values while the later ifPresent writes are skipped. The
		// zoom level must be strictly positive, so at 0 a press does nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& !(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
						&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel > 0)) {
			// Step 5 blocks back against the view direction; zooming out only works if every block passed is in the zoom-through tag
			calcY = entity.m_20185_();
			calc = (entity.m_20186_() + 1.5);
			calcZ = entity.m_20189_();
			// m_146909_ is tested before any m_146908_ case, so the horizontal branches run only
			// when it is exactly 0; a negative value steps the second coordinate down.
			if (entity.m_146909_() < 0) {
				// With calc at 65.5 this checks 64.5, 63.5, 62.5, 61.5 and 60.5 in order, stopping
				// at the first block not in the tag.
				for (int index0 = 0; index0 < (int) (5); index0++) {
					calc = (calc - 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						// Breaking leaves checkCanZoom false, so a walk blocked at any step
						// applies none of its shifts.
						break;
					}
				}
				// The second coordinate moved down, so cameraViewPositionY drops by 5, the same
				// distance the walk covered.
				if (checkCanZoom == true) {
					// Computed into a local first because the lambda can only capture effectively
					// final variables; the read uses the same fallback as the gate.
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionY - 5);
					// ifPresent skips both the write and the sync when the capability is absent;
					// each field is synced separately, so one successful press syncs two or three
					// times.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionY = substitute;
						capability.syncPlayerVariables(entity);
					});
					// Read after the position write, so it sees the capability as just updated;
					// the zoom goes e.g. 2 to 1, then 1 to 0, after which the gate blocks further
					// presses.
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146909_() > 0) {
				for (int index1 = 0; index1 < (int) (5); index1++) {
					calc = (calc + 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionY + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionY = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == 0) {
				// Only calcZ moves, down one per step, with the other two coordinates fixed at
				// their start.
				for (int index2 = 0; index2 < (int) (5); index2++) {
					calcZ = (calcZ - 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				// cameraViewPositionZ drops by 5, matching the direction calcZ moved.
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == 45) {
				for (int index3 = 0; index3 < (int) (5); index3++) {
					calcY = (calcY + 1);
					calcZ = (calcZ - 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					// Changes of calcY are mirrored on cameraViewPositionX: calcY rose, so X gains
					// 5, while calcZ fell, so Z loses 5 next.
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					// Read after the X write has already synced, so the first sync sends X changed
					// and Z not yet changed.
					double substituteZ = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substituteZ;
						capability.syncPlayerVariables(entity);
					});
					// The zoom level is lowered last, after both position fields, as in every
					// other branch.
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == 90) {
				for (int index4 = 0; index4 < (int) (5); index4++) {
					calcY = (calcY + 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == 135) {
				for (int index5 = 0; index5 < (int) (5); index5++) {
					calcY = (calcY + 1);
					calcZ = (calcZ + 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substituteZ = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substituteZ;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == -180) {
				for (int index6 = 0; index6 < (int) (5); index6++) {
					// calcZ rises, so cameraViewPositionZ gains 5 below.
					calcZ = (calcZ + 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == -135) {
				for (int index7 = 0; index7 < (int) (5); index7++) {
					calcY = (calcY - 1);
					calcZ = (calcZ + 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substituteZ = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ + 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substituteZ;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == -90) {
				for (int index8 = 0; index8 < (int) (5); index8++) {
					calcY = (calcY - 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (entity.m_146908_() % 360 == -45) {
				for (int index9 = 0; index9 < (int) (5); index9++) {
					calcY = (calcY - 1);
					calcZ = (calcZ - 1);
					if (world.m_8055_(BlockPos.m_274561_(calcY, calc, calcZ))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:mechanics/zoom_through_blocks")))) {
						checkCanZoom = true;
					} else {
						checkCanZoom = false;
						break;
					}
				}
				if (checkCanZoom == true) {
					double substitute = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionX - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionX = substitute;
						capability.syncPlayerVariables(entity);
					});
					double substituteZ = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraViewPositionZ - 5);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraViewPositionZ = substituteZ;
						capability.syncPlayerVariables(entity);
					});
					// Lowered by exactly one whatever the direction, so each successful press
					// costs one zoom level.
					double substitute2 = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraZoomLevel - 1);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraZoomLevel = substitute2;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
