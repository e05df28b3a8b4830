/*
 * Returns true as soon as a scanned slot holds a stack in the item tag
 * cctvcraft:drone/bomb/ammo/poison. Every other path returns false, including a null entity. The
 * camera cell is read from the entity's capability only after the gate passes. The scanned slots
 * belong to the item handler of the block entity at that cell.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Shows the bomb ammo icon while "weapon.bomb.drop" is the drone action and one of the drone's ammo
 * slots (18 to 23) holds poison ammo, the ammo that action fires.
 */
public class DroneOverlayBombAmmoPoisonConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double x = 0;
		double y = 0;
		double z = 0;
		// The overlay procedure runs first, and droneAction is read and compared only if that
		// procedure returns true.
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
			x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
			y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
			z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
			// index0 is the slot id. For example, a poison-tagged stack in slot 21 returns at
			// index0 = 21, and no slot after it is read.
			for (int index0 = 18; index0 < 24; index0++) {
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						// Returns f_41583_ when the camera cell has no block entity or no
						// ITEM_HANDLER, so the tag test then runs on that stack.
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), index0).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
					return true;
				}
			}
		}
		return false;
	}
}
