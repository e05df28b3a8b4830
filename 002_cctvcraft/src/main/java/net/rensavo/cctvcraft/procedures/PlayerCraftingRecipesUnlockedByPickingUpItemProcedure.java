/*
 * Unlocks mod recipes for a player who picks up an item, using item tags under cctvcraft:recipe/
 * as the triggers. The Forge pickup event reaches onPickup, which passes the picking player and
 * the picked-up stack to the private execute. That method tests the stack against seven tags in
 * turn, and each matching tag leads to a fixed list of recipe ids, sixteen in all. For each id, an
 * inline hasRecipe helper checks whether the player already has it, and only a ServerPlayer that
 * lacks it receives it through m_7902_. No state is kept between calls, so each pickup is handled
 * on its own.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerCraftingRecipesUnlockedByPickingUpItemProcedure {
	/**
	 * Runs for every EntityItemPickupEvent; filtering by tag and by player type happens later, in
	 * execute.
	 */
	@SubscribeEvent
	public static void onPickup(EntityItemPickupEvent event) {
		// The stack passed on is the one taken from the event's item entity through m_32055_, and
		// the event itself is forwarded along with it.
		execute(event, event.getPlayer(), event.getItem().m_32055_());
	}

	/**
	 * Lets code that has no event run the same unlocking for any entity and stack; it passes null
	 * for the event.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	// Awards the recipes tied to the picked-up item's recipe tags that the player does not know yet
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		// A null entity stops here, before any tag test. A non-player entity continues but can
		// never be awarded anything, since each grant needs a ServerPlayer.
		if (entity == null)
			return;
		// The tag blocks are separate ifs rather than else-if, so a stack in several recipe tags
		// runs every matching block. For example, a stack tagged both iron_ingot and iron_nugget
		// goes through 3 + 4 = 7 recipe checks.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_ingot")))) {
			// The helper is an anonymous class built fresh for each check. The outer ! means the
			// grant runs only when hasRecipe returns false, and && short-circuits, so a known
			// recipe skips both the pattern test and the grant.
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					// On a ServerPlayer, the answer comes from calling m_12711_ with the id on the
					// object returned by m_8952_.
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					// Any other entity counts as lacking the recipe, which makes the ! true, but
					// the ServerPlayer test right after it still blocks the grant.
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")});
			// Each check below repeats the same helper with a different id. Only the id in the
			// hasRecipe call and the id in the m_7902_ array change, and those two must stay equal
			// when either one is edited.
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:screwdriver_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:antenna_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:antenna_crafting")});
		}
		// Four recipe ids hang off the iron_nugget tag. The checks run in source order and each is
		// independent, so granting one does not affect the next.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_nugget")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:chain_fence_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:display_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:electric_chain_fence_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:lense_crafting")});
		}
		// Stacks with the redstone_dust tag lead to two ids, name_usb_crafting and
		// permission_card_crafting.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/redstone_dust")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:name_usb_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:permission_card_crafting")});
		}
		// With a single id per tag, as here, a matching pickup makes one lookup and at most one
		// grant.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/display")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:monitor_crafting")});
		}
		// The lense tag covers three ids. A player who already has the first two but lacks
		// small_camera_crafting gets only that one, because the first two checks find their ids
		// known.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/lense")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:camera_block_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:ceiling_camera_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:small_camera_crafting")});
		}
		// Only remote_floppy_disk_crafting depends on this tag; a stack outside it skips the block
		// entirely.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/magnetic_coated_disk")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")});
		}
		// This is the last block, and after it execute returns no result, so callers can't tell
		// whether anything was granted.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/antenna")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:jammer_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:jammer_crafting")});
			// If the player already has jammer_crafting but not remote_crafting, the first check
			// skips and this one grants, since ids are judged one by one.
			if (!new Object() {
				public boolean hasRecipe(Entity entity, ResourceLocation id) {
					if (entity instanceof ServerPlayer serverPlayer) {
						return serverPlayer.m_8952_().m_12711_(id);
					} else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer localPlayer) {
						return localPlayer.m_108631_().m_12711_(id);
					}
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_crafting")});
		}
	}
}
