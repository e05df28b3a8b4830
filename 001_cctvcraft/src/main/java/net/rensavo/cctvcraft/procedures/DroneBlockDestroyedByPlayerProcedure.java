package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Drops the 24 drone slots when a player breaks a drone. Only a player's break drops them: the move
 * scripts empty the old drone themselves, and the on/off swap carries the items over.
 */
public class DroneBlockDestroyedByPlayerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Items are only dropped on the server.
		if (!(world instanceof ServerLevel _level))
			return;
		BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_ent == null)
			return;
		_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
			// The drone's slots are 0 to 23.
			for (int _slotid = 0; _slotid < 24; _slotid++) {
				// The copy is what drops, so clearing the slot afterwards does not change the
				// dropped stack.
				ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
				if (_stk.m_41619_())
					continue;
				ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, _stk);
				// The dropped items cannot be picked up for 10 ticks.
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
				// Slots are only emptied through a modifiable handler.
				if (capability instanceof IItemHandlerModifiable _modHandler)
					_modHandler.setStackInSlot(_slotid, ItemStack.f_41583_);
			}
		});
	}
}
