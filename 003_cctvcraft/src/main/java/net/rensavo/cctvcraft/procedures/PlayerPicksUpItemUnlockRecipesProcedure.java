/*
 * Passes cctvcraft recipe ids to a player's m_7902_ when the player picks up an item that belongs
 * to one of six cctvcraft item tags. The Forge pickup handler hands the event, player and stack to
 * the private execute, and the public two-argument execute reaches the same logic with a null
 * event. That logic runs six independent tag tests in a row, and each matching tag walks its own
 * list of recipe ids. An id is passed on only when the inline hasRecipe check returns false and
 * the entity is a ServerPlayer. Nothing is kept between calls.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the class on the Forge event bus, so the static onPickup below is
 * called without any explicit registration.
 */
@Mod.EventBusSubscriber
public class PlayerPicksUpItemUnlockRecipesProcedure {
	@SubscribeEvent
	public static void onPickup(EntityItemPickupEvent event) {
		// The player is typed Player, so it may be a ServerPlayer or a LocalPlayer; only the
		// ServerPlayer case can reach m_7902_ further down.
		Player entity = event.getPlayer();
		// The stack handed on comes from m_32055_() on the picked-up item entity; the event is
		// forwarded as is, and the tag and recipe logic below does not depend on it.
		execute(event, entity, (event.getItem()).m_32055_());
	}

	/**
	 * Lets other code run the same logic with just an entity and a stack, supplying null for the
	 * event.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	/**
	 * The six tag blocks are separate ifs, not else-ifs, so an item in several tags passes every
	 * group it matches. For example, an item tagged both recipe/iron_ingot and recipe/iron_nugget
	 * yields six ids across the two blocks. itemstack is dereferenced without a check, so callers
	 * must pass a non-null stack.
	 */
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		// A null entity returns here, before any tag lookup.
		if (entity == null)
			return;
		// Tests the stack's m_41720_ against the ItemTags lookup for cctvcraft:recipe/iron_ingot;
		// a match leads to checks for two recipe ids.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/iron_ingot")).m_8110_(itemstack.m_41720_())) {
			// Because of &&, hasRecipe runs before the instanceof test, and m_7902_ is called only
			// when it returns false, so an id the player already has is skipped on repeated
			// pickups. If the player holds screwdriver_crafting but not
			// magnetic_coated_disk_crafting, only the latter is passed on.
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					// For a ServerPlayer, the answer is m_12711_(loc) on the object returned by
					// m_8952_.
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						// This branch needs m_5776_ true on f_19853_ and a LocalPlayer. Its answer
						// feeds the negation, but the ServerPlayer test that follows still blocks
						// m_7902_ for such an entity.
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					// Any other entity reports false, so the outcome rests only on the
					// ServerPlayer test, which such an entity fails.
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting"))) && entity instanceof ServerPlayer _player) {
				// The one-element array holds the same id that was just checked; the two strings
				// must be edited together or the check and the grant will refer to different
				// recipes.
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:screwdriver_crafting")});
			}
		}
		// cctvcraft:recipe/iron_nugget gates the largest group, four ids: chain fence, display,
		// electric chain fence and lense.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/iron_nugget")).m_8110_(itemstack.m_41720_())) {
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:chain_fence_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:display_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:electric_chain_fence_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:lense_crafting")});
			}
		}
		// cctvcraft:recipe/redstone_dust gates the name_usb and permission_card ids.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/redstone_dust")).m_8110_(itemstack.m_41720_())) {
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:name_usb_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:permission_card_crafting")});
			}
		}
		// The last three blocks key on resources/ tags; resources/display leads only to
		// monitor_crafting.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/display")).m_8110_(itemstack.m_41720_())) {
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:monitor_crafting")});
			}
		}
		// resources/lense gates three camera ids: camera_block, ceiling_camera and small_camera.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/lense")).m_8110_(itemstack.m_41720_())) {
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:camera_block_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:ceiling_camera_crafting")});
			}
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:small_camera_crafting")});
			}
		}
		// This is the final test. If every tag matches and no id is known yet, one call passes
		// thirteen ids in total.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/magnetic_coated_disk")).m_8110_(itemstack.m_41720_())) {
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting"))) && entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")});
			}
		}
	}
}
