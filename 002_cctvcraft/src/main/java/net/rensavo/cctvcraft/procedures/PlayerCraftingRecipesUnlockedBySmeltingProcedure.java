/*
 * Grants crafting recipes to a player after smelting, based on which of seven cctvcraft item tags
 * the smelted stack belongs to. The event bus delivers each smelt to onItemSmelted, which passes
 * the event, player and stack to the private execute. The public two-argument execute reaches the
 * same path with a null event. For every tag that matches, execute checks each linked recipe id
 * with a throwaway hasRecipe helper and passes any missing id to the ServerPlayer's m_7902_. No
 * state is kept between calls, so each smelt is judged on its own.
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

@Mod.EventBusSubscriber
public class PlayerCraftingRecipesUnlockedBySmeltingProcedure
{
    /**
     * Runs for each ItemSmeltedEvent, and getSmelting supplies the smelted stack, so the tags
     * tested are those of the furnace result.
     */
    @SubscribeEvent
    public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event)
    {
        execute(event, event.getPlayer(), event.getSmelting());
    }

    public static void execute(Entity entity, ItemStack itemstack)
    {
        execute(null, entity, itemstack);
    }

    // Unlocks the crafting recipes tied to the tag of the smelted item, if the player does not know them yet
    private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack)
    {
        // A null entity ends the call before any tag test. A non-null entity that is not a
        // ServerPlayer still goes through the tests, but it is never granted anything, because
        // every grant below is guarded by an instanceof ServerPlayer check.
        if (entity == null)
            return;
        // The tag blocks are separate ifs, not else-if, so a stack in several of these tags
        // unlocks the recipes of every matching group in one call.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_ingot")))) {
            // Each recipe gets its own anonymous hasRecipe object, and the check and grant happen
            // per recipe, so a player who already knows some recipes of a group still receives the
            // rest. Example: a player who already knows screwdriver_crafting smelts into an
            // iron_ingot-tagged stack, and m_7902_ is called for magnetic_coated_disk_crafting and
            // antenna_crafting only.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    // On the server side the answer comes from the ServerPlayer through
                    // m_8952_().m_12711_(recipeId).
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    // Reached for entities that are neither a ServerPlayer nor a LocalPlayer on a
                    // level where m_5776_() returns true, such as non-player entities. Whatever
                    // this helper returns for a LocalPlayer or any other entity, the grant step
                    // still needs a ServerPlayer, so such entities are left unchanged.
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")))) {
                // The id is wrapped in a one-element array, so each m_7902_ call carries exactly
                // one recipe.
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:magnetic_coated_disk_crafting")});
            }
            // Same check-then-grant pattern for screwdriver_crafting; it runs whether or not the
            // recipe above was just granted, since each check stands alone.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:screwdriver_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:screwdriver_crafting")});
            }
            // Last recipe of the iron_ingot group; afterwards control falls through to the
            // iron_nugget tag test, which runs even when the iron_ingot tag matched.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:antenna_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:antenna_crafting")});
            }
        }
        // The iron_nugget group is the largest, with four recipes checked in order: chain_fence,
        // display, electric_chain_fence and lense crafting.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/iron_nugget")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:chain_fence_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:chain_fence_crafting")});
            }
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:display_crafting")))) {
                // Granting display_crafting here does not unlock monitor_crafting; that one waits
                // for a smelted stack carrying the recipe/display tag further down.
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:display_crafting")});
            }
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:electric_chain_fence_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:electric_chain_fence_crafting")});
            }
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:lense_crafting")))) {
                // Granting lense_crafting here relates the same way to the recipe/lense group: the
                // camera recipes come only from a later smelt whose result has that tag.
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:lense_crafting")});
            }
        }
        // Results tagged recipe/redstone_dust unlock two recipes, name_usb_crafting and
        // permission_card_crafting, each checked separately.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/redstone_dust")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:name_usb_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:name_usb_crafting")});
            }
            // Checked even when name_usb_crafting was just granted above, since the two ids do not
            // depend on each other.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:permission_card_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:permission_card_crafting")});
            }
        }
        // A single-recipe group: a stack in recipe/display unlocks monitor_crafting only if the
        // player does not have it yet.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/display")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:monitor_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:monitor_crafting")});
            }
        }
        // Three camera recipes depend on the recipe/lense tag; a player missing all three gets
        // three separate m_7902_ calls, one per id.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/lense")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:camera_block_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:camera_block_crafting")});
            }
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:ceiling_camera_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:ceiling_camera_crafting")});
            }
            // Because of the hasRecipe test, a second smelt of the same tagged stack makes no
            // further grant call for an id the player already holds.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:small_camera_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:small_camera_crafting")});
            }
        }
        // A stack in recipe/magnetic_coated_disk unlocks remote_floppy_disk_crafting, while
        // magnetic_coated_disk_crafting itself comes from the iron_ingot group above, so the two
        // unlocks happen across separate smelts.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/magnetic_coated_disk")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_floppy_disk_crafting")});
            }
        }
        // The antenna group follows the same pattern: antenna_crafting is granted from the
        // iron_ingot group, and a stack in recipe/antenna unlocks jammer_crafting and
        // remote_crafting.
        if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:recipe/antenna")))) {
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:jammer_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:jammer_crafting")});
            }
            // remote_crafting is the last id checked; after it execute returns, having changed
            // nothing but the player's own recipe set.
            if (!(new Object() {
                public boolean hasRecipe(Entity entity, ResourceLocation recipeId) {
                    if (entity instanceof ServerPlayer _serverPlayer) {
                        return _serverPlayer.m_8952_().m_12711_(recipeId);
                    } else if (entity.f_19853_.m_5776_() && entity instanceof LocalPlayer _player)
                        return _player.m_108631_().m_12711_(recipeId);
                    return false;
                }
            }.hasRecipe(entity, new ResourceLocation("cctvcraft:remote_crafting")))) {
                if (entity instanceof ServerPlayer _player)
                    _player.m_7902_(new ResourceLocation[]{new ResourceLocation("cctvcraft:remote_crafting")});
            }
        }
    }
}
