/*
 * Unlocks mod recipes for a player based on what that player has just crafted. A Forge crafting
 * event passes the crafter and the result stack to a private execute method. That method tests the
 * stack against seven mod item tags in turn, and each matching tag maps to a fixed list of recipe
 * IDs. Each listed recipe the player does not yet hold is awarded, but only when the player is a
 * ServerPlayer. The tag tests are independent, so a stack carrying several tags unlocks every
 * matching group in one call.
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
 * The annotation registers this class's static subscriber methods on the Forge event bus, so
 * onItemCrafted runs without any manual registration.
 */
@Mod.EventBusSubscriber
public class PlayerCraftingRecipesUnlockedByCraftingProcedure {
	/**
	 * Fires once per crafting result. The crafting player and the produced stack become the entity
	 * and itemstack used for every tag test below.
	 */
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		execute(event, event.getPlayer(), event.getCrafting());
	}

	/**
	 * Entry point for callers that have no event at hand. It forwards a null event, which the
	 * private execute accepts and never reads.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	/**
	 * A null entity ends the call before any tag lookup. The stack itself is not null-checked, so
	 * callers must pass a real stack.
	 */
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The tag key is built anew on each call from its ID. For a result in the iron_ingot tag,
		// the magnetic coated disk, screwdriver and antenna recipes are each checked and unlocked
		// in that order.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_ingot")))) {
			// The anonymous helper first asks a ServerPlayer's recipe set. On a client-side level
			// it asks a LocalPlayer's instead. Its result is negated, so the award branch runs
			// only for a recipe the player does not yet know.
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					// Any entity that is neither kind of player reports false here, and the
					// instanceof test after the call then blocks the award anyway.
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")});
			// Even when a client LocalPlayer lacks the recipe, the && also requires a
			// ServerPlayer, so recipes are awarded only on the server side.
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:screwdriver_crafting")});
			// Example: a server player who already knows screwdriver crafting but not the other
			// two gets magnetic coated disk and antenna crafting awarded in this group, while the
			// screwdriver award is skipped.
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:antenna_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:antenna_crafting")});
		}
		// This group is not an else-branch of the iron_ingot one. A stack in both tags gets all
		// seven recipes from the two groups checked in the same call.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_nugget")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:chain_fence_crafting")});
			// The check and the award use the same ID string, so renaming a recipe means changing
			// both literals together or the check and the grant drift apart.
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:display_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:electric_chain_fence_crafting")});
			// Each award passes a one-element array, so every recipe in a group is granted by its
			// own call after its own check.
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:lense_crafting")});
		}
		// A result in the redstone_dust tag unlocks the name USB and permission card recipes, each
		// only if missing.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/redstone_dust")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:name_usb_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:permission_card_crafting")});
		}
		// A result in the display tag unlocks the monitor recipe. The ID display_crafting is
		// awarded by the iron_nugget group above, while this group keys on a tag, not on a recipe
		// ID.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/display")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:monitor_crafting")});
		}
		// A result in the lense tag unlocks three camera recipes. Each is checked separately, so a
		// partly known set only fills the gaps.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/lense")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:camera_block_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:ceiling_camera_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:small_camera_crafting")});
		}
		// Single-recipe group: a result in the magnetic_coated_disk tag awards remote floppy disk
		// crafting if it is missing.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/magnetic_coated_disk")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")});
		}
		// Last group: a result in the antenna tag unlocks the remote and jammer recipes. The
		// method is void, so awarded recipes are its only effect and callers learn nothing about
		// which tags matched.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/antenna")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity _ent, ResourceLocation recipe) {
					if (_ent instanceof ServerPlayer _player) {
						return _player.m_8952_().m_12711_(recipe);
					} else if (_ent.f_19853_.m_5776_() && _ent instanceof LocalPlayer _localPlayer)
						return _localPlayer.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:jammer_crafting")) && entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:jammer_crafting")});
		}
	}
}
