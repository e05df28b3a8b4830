/*
 * Grants the mod's floppy disk advancements when a player crafts items. The constructor registers
 * the instance on the Forge event bus, so onItemCrafted runs on each crafted item. It packs the
 * player, its world and position, the crafted stack and the event into a map and passes that to
 * executeProcedure. That method acts only while the player holds cctv_craft and lacks at least one
 * of floppy_disks_1 to 3. It completes the advancement matching the crafted floppy item, then
 * completes floppy_disks once all three are held.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.item.ActionFloppyItem;
import net.rensavo.cctvcraft.item.RemoteFloppyItem;
import net.rensavo.cctvcraft.item.SecurityFloppyItem;

@CctvcraftModElements.ModElement.Tag
public class ItemIsCraftedProcedure extends CctvcraftModElements.ModElement {
	public ItemIsCraftedProcedure(CctvcraftModElements instance) {
		super(instance, 103);
		// Registration in the constructor makes the handler live as soon as the mod element is
		// built.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		Entity entity = event.getPlayer();
		World world = entity.field_70170_p;
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Of these entries, executeProcedure below reads only entity and itemstack.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", x);
		dependencies.put("y", y);
		dependencies.put("z", z);
		dependencies.put("world", world);
		dependencies.put("entity", entity);
		dependencies.put("itemstack", event.getCrafting());
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs and returns; a null value returns silently. Either way nothing is
		// granted.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure ItemIsCrafted!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				System.err.println("Failed to load dependency itemstack for procedure ItemIsCrafted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each advancement check in the gate counts as not done unless the entity is a
		// ServerPlayerEntity in a ServerWorld. For any other entity the gate therefore fails
		// before any item is compared.
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Only while the base advancement is done and not every floppy disk advancement is done yet
		if (((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld) ? ((ServerPlayerEntity) entity).func_192039_O()
				.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
						.func_192778_a(new ResourceLocation("cctvcraft:cctv_craft")))
				.func_192105_a() : false)
				&& (!((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld)
						? ((ServerPlayerEntity) entity).func_192039_O()
								.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
										.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_1")))
								.func_192105_a()
						: false)
						|| !((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld)
								? ((ServerPlayerEntity) entity).func_192039_O()
										.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
												.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_2")))
										.func_192105_a()
								: false)
						|| !((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld)
								? ((ServerPlayerEntity) entity).func_192039_O()
										.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
												.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_3")))
										.func_192105_a()
								: false))) {
			// Items are compared by identity against a one-item stack of each floppy block, so the
			// crafted stack's count does not matter. The branches are exclusive, so one craft
			// completes at most one of the three.
			if (itemstack.func_77973_b() == new ItemStack(ActionFloppyItem.block, (int) (1)).func_77973_b()) {
				if (entity instanceof ServerPlayerEntity) {
					Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_1"));
					AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
					// The loop awards every remaining criterion, finishing the advancement in one
					// pass. An already completed advancement is left untouched.
					if (!_ap.func_192105_a()) {
						for (String criteria : _ap.func_192107_d())
							((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
					}
				}
			} else if (itemstack.func_77973_b() == new ItemStack(RemoteFloppyItem.block, (int) (1)).func_77973_b()) {
				// The remote floppy maps to floppy_disks_2, granted the same way as the action
				// floppy.
				if (entity instanceof ServerPlayerEntity) {
					Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_2"));
					AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
					if (!_ap.func_192105_a()) {
						for (String criteria : _ap.func_192107_d())
							((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
					}
				}
			} else if (itemstack.func_77973_b() == new ItemStack(SecurityFloppyItem.block, (int) (1)).func_77973_b()) {
				// The security floppy maps to floppy_disks_3.
				if (entity instanceof ServerPlayerEntity) {
					Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_3"));
					AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
					if (!_ap.func_192105_a()) {
						for (String criteria : _ap.func_192107_d())
							((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
					}
				}
			}
			// This runs in the same call, right after the grant above. Example: with
			// floppy_disks_1 and 2 done, crafting the security floppy completes 3, and this check
			// then sees all three and grants floppy_disks. Later crafts skip the whole block
			// because the outer gate needs at least one of the three to be missing.
			if (((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld) ? ((ServerPlayerEntity) entity).func_192039_O()
					.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_1")))
					.func_192105_a() : false)
					&& ((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld) ? ((ServerPlayerEntity) entity)
							.func_192039_O()
							.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
									.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_2")))
							.func_192105_a() : false)
					&& ((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld) ? ((ServerPlayerEntity) entity)
							.func_192039_O()
							.func_192747_a(((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
									.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks_3")))
							.func_192105_a() : false)) {
				if (entity instanceof ServerPlayerEntity) {
					Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("cctvcraft:floppy_disks"));
					AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
					// The not-done check makes repeated entries into this branch grant
					// floppy_disks only once.
					if (!_ap.func_192105_a()) {
						for (String criteria : _ap.func_192107_d())
							((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
					}
				}
			}
		}
	}
}
