/*
 * Grants crafting recipes to a player according to which item tags a given stack carries. The
 * single static method runs a fixed sequence of independent if-blocks, one per tag, in source
 * order, so a stack that carries several tags passes through every block that matches. Inside a
 * block, each recipe id is first looked up in the entity's recipe book through a throwaway
 * anonymous helper, and it is granted only when that lookup reports it as not known. Grants happen
 * only for a server-side player; on the client, or for any other entity, the lookups may run but
 * nothing is changed. Nothing is kept between calls; the recipe book read at each check is the
 * only shared data.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no fields; the class serves only as a namespace for the static execute method.
 */
public class UnlockRecipesScriptProcedure {
	/**
	 * Takes the entity whose recipe book is read and updated, and the stack whose tags choose what
	 * to unlock. Only entity is null-checked, so a null itemstack makes the first tag call throw
	 * NullPointerException. The method returns nothing; its whole effect is the set of recipe ids
	 * added to a server player's book. Example: a server player passes a stack tagged
	 * cctvcraft:recipe/lense and knows none of the camera recipes, so camera_block_crafting,
	 * ceiling_camera_crafting and small_camera_crafting are added in that order.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		// Stops before any lookup. For a null entity every instanceof test fails, so hasRecipe
		// would go on to read ent's level field and throw.
		if (entity == null)
			return;
		// Block for cctvcraft:recipe/axe. ItemTags.create builds a fresh tag key from the id on
		// each call, and the stack is tested against that key. The && chain short-circuits, so the
		// recipe book is consulted only when the stack carries the tag. The negated hasRecipe lets
		// the body run only when the wooden board recipe is not yet known, or when hasRecipe falls
		// back to false.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/axe")))
				&& itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/axe")))
				&& !new Object() {
					// Local helper built as an anonymous Object so its method can be called inline
					// inside the condition. A new instance is made for every check and holds no
					// state. It answers from whichever recipe book the entity's side exposes: the
					// server player's book or the client player's book.
					public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
						// Server side: reads the known-recipe set of the server player's own
						// recipe book, which is the same book the grant below writes to.
						if (ent instanceof ServerPlayer _server)
							return _server.m_8952_().m_12711_(recipe);
						else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
							return _player.m_108631_().m_12711_(recipe);
						// Reached for any entity that is not a player of either kind, or for a
						// LocalPlayer whose level is not client side. Returning false makes the
						// caller's negated test true, so the body runs, but the ServerPlayer check
						// there then grants nothing.
						return false;
					}
				}.hasRecipe(entity, new ResourceLocation("cctvcraft:wooden_board_crafting_recipe"))) {
			// Grants go only to a ServerPlayer. When this runs on the client with a LocalPlayer,
			// the lookup can still report the recipe missing, yet nothing is written. The
			// single-element array matches the array parameter of the grant call.
			if (entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:wooden_board_crafting_recipe") });
		}
		// Block for cctvcraft:recipe/metal_plate. Unlike the axe block, the tag test wraps a run
		// of separate ifs, one per recipe id, so each id is looked up and granted on its own.
		// Example: a server player who already knows motor_crafting_recipe, but none of the other
		// twelve ids here, skips the first if and receives the remaining twelve, one grant call
		// each.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/metal_plate"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/metal_plate")))) {
			// First of the thirteen checks in this block. Each check builds its own helper and
			// tests a different id, and none depends on the result of another.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:motor_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:motor_crafting_recipe") });
			}
			// Evaluated whether or not the motor recipe was just granted; the outcome of the
			// previous if has no effect on this one.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:solar_cell_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:solar_cell_crafting_recipe") });
			}
			// Five consecutive round ids follow: regular, blindness, poison, flame and explosive.
			// Each repeats the lookup-then-grant pattern, and only the id string changes.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:regular_round_crafting_recipe"))) {
				// The id in the grant array must match the one passed to hasRecipe just above. If
				// they differed, the lookup would test one recipe while the grant added another,
				// and the test would no longer guard the grant.
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:regular_round_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:blindness_round_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:blindness_round_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:poison_round_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:poison_round_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:flame_round_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:flame_round_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:explosive_round_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:explosive_round_crafting_recipe") });
			}
			// The bomb ids start here: regular, piercing, poison, flame, water and lava. They
			// continue the same per-id pattern as the rounds above.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:regular_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:regular_bomb_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:piercing_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:piercing_bomb_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:poison_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:poison_bomb_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:flame_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:flame_bomb_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:water_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:water_bomb_crafting_recipe") });
			}
			// Last check of the metal_plate block. Once it finishes, control falls through to the
			// wooden_board test, whose outcome does not depend on anything granted above.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lava_bomb_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:lava_bomb_crafting_recipe") });
			}
		}
		// Block for cctvcraft:recipe/wooden_board. It has a single id, so, like the axe block, it
		// folds the recipe lookup into the outer condition instead of nesting an if. A stack
		// tagged with both recipe/axe and recipe/wooden_board passes both blocks in one call.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/wooden_board")))
				&& itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/wooden_board")))
				&& !new Object() {
					public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
						if (ent instanceof ServerPlayer _server)
							return _server.m_8952_().m_12711_(recipe);
						else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
							return _player.m_108631_().m_12711_(recipe);
						return false;
					}
				}.hasRecipe(entity, new ResourceLocation("cctvcraft:metal_wire_crafting_recipe"))) {
			if (entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:metal_wire_crafting_recipe") });
		}
		// Block for cctvcraft:recipe/metal_wire with two ids: electric_chain_fence_crafting, then
		// chain_fence_crafting. These ids lack the _recipe suffix used in the blocks above, so a
		// lookup and its grant must copy the exact string.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/metal_wire"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/metal_wire")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:electric_chain_fence_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:chain_fence_crafting") });
			}
		}
		// Block for cctvcraft:recipe/motor. Its single id, drone_blade_crafting_recipe, is tested
		// in the outer condition as in the other one-id blocks.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/motor"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/motor")))
				&& !new Object() {
					public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
						if (ent instanceof ServerPlayer _server)
							return _server.m_8952_().m_12711_(recipe);
						else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
							return _player.m_108631_().m_12711_(recipe);
						return false;
					}
				}.hasRecipe(entity, new ResourceLocation("cctvcraft:drone_blade_crafting_recipe"))) {
			if (entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:drone_blade_crafting_recipe") });
		}
		// Block for cctvcraft:recipe/drone_blade covering sixteen ids, one per colour prefix from
		// white to black, each checked and granted separately. Example: a server player who knows
		// only red_drone_crafting_recipe gets the other fifteen added, and red is skipped.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/drone_blade"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/drone_blade")))) {
			// The checks run in the source order of the ids. That order affects only the sequence
			// of grant calls, not which ids end up granted.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:white_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:white_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:orange_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:orange_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magenta_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:magenta_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:light_blue_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:light_blue_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:yellow_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:yellow_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lime_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:lime_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:pink_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:pink_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:gray_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:gray_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:light_gray_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:light_gray_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:cyan_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:cyan_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:purple_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:purple_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:blue_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:blue_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:brown_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:brown_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:green_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:green_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:red_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:red_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:black_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:black_drone_crafting_recipe") });
			}
		}
		// Second block on the same cctvcraft:recipe/drone_blade tag, with the same sixteen ids in
		// the same order. Each lookup rereads the recipe book, so for a server player any id the
		// block above has just granted is found known here and its grant is skipped. An id is
		// granted here only if this lookup still reports it missing.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/drone_blade"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/drone_blade")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:white_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:white_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:orange_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:orange_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magenta_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:magenta_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:light_blue_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:light_blue_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:yellow_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:yellow_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lime_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:lime_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:pink_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:pink_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:gray_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:gray_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:light_gray_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:light_gray_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:cyan_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:cyan_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:purple_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:purple_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:blue_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:blue_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:brown_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:brown_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:green_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:green_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:red_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:red_drone_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:black_drone_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:black_drone_crafting_recipe") });
			}
		}
		// Block for cctvcraft:recipe/iron_ingot with four ids: metal_plate_crafting_recipe,
		// magnetic_coated_disk_crafting, screwdriver_crafting and antenna_crafting. Example: a
		// server player who knows metal_plate and antenna receives only the disk and screwdriver
		// recipes, in two grant calls.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_ingot"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_ingot")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:metal_plate_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:metal_plate_crafting_recipe") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:screwdriver_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:antenna_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:antenna_crafting") });
			}
		}
		// Block for cctvcraft:recipe/iron_nugget with two ids, lense_crafting and
		// display_crafting, checked in that order.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_nugget"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_nugget")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:lense_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:display_crafting") });
			}
		}
		// Block for cctvcraft:recipe/redstone_dust with two ids, name_usb_crafting and then
		// permission_card_crafting.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/redstone_dust"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/redstone_dust")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:name_usb_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:permission_card_crafting") });
			}
		}
		// Block for cctvcraft:recipe/display with two ids, monitor_crafting and
		// drone_controller_crafting_recipe. The second id is also listed under the antenna tag
		// below, so a stack carrying either tag can unlock it.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/display"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/display")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:monitor_crafting") });
			}
			// If the stack also has the antenna tag, the grant made here is already in the book
			// when the antenna block checks the same id, so that later check finds it known.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:drone_controller_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:drone_controller_crafting_recipe") });
			}
		}
		// Block for cctvcraft:recipe/lense with three ids: camera_block_crafting,
		// ceiling_camera_crafting and small_camera_crafting.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/lense"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/lense")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:camera_block_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:ceiling_camera_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:small_camera_crafting") });
			}
		}
		// Block for cctvcraft:recipe/magnetic_coated_disk. Its one id,
		// remote_floppy_disk_crafting, is tested in the outer condition.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/magnetic_coated_disk")))
				&& itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/magnetic_coated_disk")))
				&& !new Object() {
					public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
						if (ent instanceof ServerPlayer _server)
							return _server.m_8952_().m_12711_(recipe);
						else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
							return _player.m_108631_().m_12711_(recipe);
						return false;
					}
				}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting"))) {
			if (entity instanceof ServerPlayer _player)
				_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:remote_floppy_disk_crafting") });
		}
		// Final block, for cctvcraft:recipe/antenna, with three ids: remote_crafting,
		// jammer_crafting and drone_controller_crafting_recipe. After it the method returns. There
		// is no catch-all branch, so a stack carrying none of the tags above changes nothing.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/antenna"))) && itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/antenna")))) {
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:remote_crafting") });
			}
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:jammer_crafting"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:jammer_crafting") });
			}
			// Same id as the second check in the display block. A player who unlocked it there is
			// skipped here, while a player who reaches this point with only the antenna tag gets
			// it from this check.
			if (!new Object() {
				public boolean hasRecipe(Entity ent, ResourceLocation recipe) {
					if (ent instanceof ServerPlayer _server)
						return _server.m_8952_().m_12711_(recipe);
					else if (ent.f_19853_.m_5776_() && ent instanceof LocalPlayer _player)
						return _player.m_108631_().m_12711_(recipe);
					return false;
				}
			}.hasRecipe(entity, new ResourceLocation("cctvcraft:drone_controller_crafting_recipe"))) {
				if (entity instanceof ServerPlayer _player)
					_player.m_7902_(new ResourceLocation[] { new ResourceLocation("cctvcraft:drone_controller_crafting_recipe") });
			}
		}
	}
}
