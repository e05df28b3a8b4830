/*
 * Passes cctvcraft recipe ids to a player's m_7902_ when the player takes smelted output whose
 * item falls in one of six cctvcraft item tags. It uses the same tag-to-id table as the pickup
 * handler. The Forge smelting handler hands the event, player and getSmelting stack to the private
 * execute, and the public execute feeds the same path with a null event. Each matching tag passes
 * an id only when the inline hasRecipe check returns false and the entity is a ServerPlayer.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus by the annotation, so onItemSmelted is called for each
 * ItemSmeltedEvent with no manual registration.
 */
@Mod.EventBusSubscriber
public class PlayerSmeltsItemUnlockRecipesProcedure {
	@SubscribeEvent
	public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
		// The player is widened to Entity; the later instanceof ServerPlayer tests are what limit
		// m_7902_ calls to the server-side player.
		Entity entity = event.getPlayer();
		// getSmelting supplies the stack the tags are tested against; the event is passed along,
		// but no decision uses it.
		execute(event, entity, (event.getSmelting()));
	}

	/**
	 * Lets other code apply the same logic with only an entity and a stack, passing null where the
	 * event would go.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	/**
	 * The six tag tests are plain ifs, so all of them are evaluated. A stack tagged both
	 * resources/display and resources/lense leads to monitor_crafting plus the three camera ids,
	 * four in one call. The stack must be non-null, since m_41720_ is called on it unchecked.
	 */
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		// With no entity, the method returns before any tag lookup.
		if (entity == null)
			return;
		// The first test checks the stack's m_41720_ against the tag for
		// cctvcraft:recipe/iron_ingot and gates the magnetic coated disk and screwdriver ids.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/iron_ingot")).m_8110_(itemstack.m_41720_())) {
			// The negated hasRecipe result is evaluated first and short-circuits, so an id the
			// player already has never reaches m_7902_ again. Each later block repeats this
			// pattern with its own id.
			if (!(new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation loc) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						// For a ServerPlayer, the answer is m_12711_(loc) on whatever m_8952_
						// returns.
						return _serverPlayer.m_8952_().m_12711_(loc);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer) {
						// This branch needs m_5776_ true on f_19853_ and a LocalPlayer. Even when
						// it answers false, the && with instanceof ServerPlayer keeps such an
						// entity from receiving any id.
						return _localPlayer.m_108631_().m_12711_(loc);
					}
					// Entities matching neither branch report false, so the result depends only on
					// the ServerPlayer test that follows.
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting"))) && entity instanceof ServerPlayer _player) {
				// The array holds exactly the id just checked; changing one string without the
				// other would check one recipe and pass a different one.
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
		// recipe/iron_nugget covers four ids, the largest group: chain fence, display, electric
		// chain fence and lense.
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
		// recipe/redstone_dust adds the name_usb and permission_card ids.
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
		// resources/display maps to a single id, monitor_crafting.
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
		// resources/lense leads to the three camera ids whenever they are missing.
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
		// This is the last of the six tests. With all tags matched and nothing known yet, one call
		// passes thirteen ids in total.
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
