/*
 * Reacts to each crafted item by testing the crafted stack against six item tags in turn and, for
 * each tag that matches, walking a fixed list of cctvcraft recipe ids. For every id, an inline
 * hasRecipe helper asks the player whether it already holds that id. When it does not and the
 * entity is a ServerPlayer, the id is passed to m_7902_ in a one-element array. The tag checks are
 * separate ifs, not else-ifs, so a stack matching several tags runs every matching group. No state
 * is kept between calls, so each event is handled on its own.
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
 * With no bus given, this registers on the Forge event bus, so PlayerEvent.ItemCraftedEvent
 * reaches onItemCrafted without manual wiring.
 */
@Mod.EventBusSubscriber
public class PlayerCraftsItemUnlockRecipesProcedure {
	/**
	 * Forwards the event, the crafting player and the crafted stack to the private execute.
	 */
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		event.getPlayer();
		execute(event, event.getPlayer(), event.getCrafting());
	}

	/**
	 * Entry point for callers that have no event. It passes null as the event, which the private
	 * overload accepts because it never dereferences that parameter.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any tag lookup, so nothing is checked or passed to
		// m_7902_.
		if (entity == null)
			return;
		// First group: when the crafted stack's m_41720_() passes the m_8110_ test of the ItemTags
		// entry for cctvcraft:recipe/iron_ingot, two ids are checked,
		// magnetic_coated_disk_crafting and screwdriver_crafting.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/iron_ingot"))
				.m_8110_(itemstack.m_41720_())) {
			// Each check builds a throwaway anonymous object just to host hasRecipe. The negated
			// result is evaluated first, and only then is the entity narrowed to ServerPlayer
			// _player, so a client-side LocalPlayer can be asked but never receives an m_7902_
			// call.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					// On the server side, the answer comes from m_12711_ on the ServerPlayer's
					// m_8952_() object.
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					// Reached when the entity is neither a ServerPlayer nor a LocalPlayer whose
					// f_19853_.m_5776_() is true. False here counts as not yet held, but a
					// non-player entity still fails the ServerPlayer test, so nothing is passed
					// on.
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")});
			// Same pattern for a second id. Because the checks are independent, passing the first
			// id on does not skip this one.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:screwdriver_crafting")});
		}
		// Second group, tag cctvcraft:recipe/iron_nugget, checks four ids in order: chain_fence,
		// display, electric_chain_fence and lense crafting. Example: for a stack in this tag and a
		// ServerPlayer holding only display_crafting, this group makes three m_7902_ calls, one
		// per missing id.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/iron_nugget"))
				.m_8110_(itemstack.m_41720_())) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:chain_fence_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:display_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:electric_chain_fence_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:lense_crafting")});
		}
		// Third group, tag cctvcraft:recipe/redstone_dust, covers name_usb_crafting and
		// permission_card_crafting.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:recipe/redstone_dust"))
				.m_8110_(itemstack.m_41720_())) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:name_usb_crafting")});
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:permission_card_crafting")});
		}
		// The groups keyed by cctvcraft:resources/... tags follow. This one has a single id,
		// monitor_crafting, and wraps the call in braces but behaves like the groups above.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/display"))
				.m_8110_(itemstack.m_41720_())) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting"))
					&& entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:monitor_crafting")});
			}
		}
		// The lense tag group checks three camera recipe ids. A stack matching both this tag and
		// recipe/iron_nugget would run both groups in the same call, up to seven ids in all.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/lense"))
				.m_8110_(itemstack.m_41720_())) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting"))
					&& entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:camera_block_crafting")});
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting"))
					&& entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:ceiling_camera_crafting")});
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting"))
					&& entity instanceof ServerPlayer _player) {
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:small_camera_crafting")});
			}
		}
		// Last group, tag cctvcraft:resources/magnetic_coated_disk, checks only
		// remote_floppy_disk_crafting. After it the method returns with no result, and its only
		// effect is the m_7902_ calls made above.
		if (ItemTags.m_13193_().m_7689_(new ResourceLocation("cctvcraft:resources/magnetic_coated_disk"))
				.m_8110_(itemstack.m_41720_())) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return ((ServerPlayer) ent).m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _local)
						return ((LocalPlayer) ent).m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting"))
					&& entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")});
		}
	}
}
