/*
 * Places one block from a drone's inventory into the space on the positive-Z (south) side of the
 * drone. It finds the drone through the camera position stored in the player's synced variables.
 * It acts only when all of these hold: the player has the "block.place" action selected and
 * locked, the block at the camera position carries the cctvcraft:cameras/drone tag, and the target
 * space has one of six listed materials. The stack in the selected slot is fetched, written back
 * with one fewer item, and the state from its BlockItem's block is set at the target.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneSouthPlaceScriptProcedure {
	/**
	 * Every capability read falls back to a fresh PlayerVariables when the entity has no such
	 * capability, so a non-player entity reads that object's field values instead of failing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack itemstack = ItemStack.f_41583_;
		double cameraX = 0;
		double cameraY = 0;
		double cameraZ = 0;
		double fillingSlotNumber = 0;
		double fillingSlotAmount = 0;
		BlockState droneBlockState = Blocks.f_50016_.m_49966_();
		cameraX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		cameraY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		cameraZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// Only place when the block south of the drone can be replaced
		if (world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ)).m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone"))))
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.place")
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked == true && (world
								.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76296_
								|| world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76305_
								|| world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76307_
								|| world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76309_
								|| world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76280_
								|| world.m_8055_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1)).m_60767_() == Material.f_76297_))) {
			// The slot selector is stored as a double and cast to int at each use, so a stored 2.7
			// addresses slot 2.
			fillingSlotNumber = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector;
			// Each anonymous helper looks up the drone's block entity and item handler again. With
			// no block entity or no handler it yields 0 or an empty stack, so a missing inventory
			// or an empty slot ends the procedure with nothing placed.
			if (new Object() {
				public int getAmount(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41613_()));
					return _retval.get();
				}
			}.getAmount(world, BlockPos.m_274561_(cameraX, cameraY, cameraZ), (int) fillingSlotNumber) > 0) {
				itemstack = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(cameraX, cameraY, cameraZ), (int) fillingSlotNumber);
				// A slot holding 5 stone gives 4 here. A slot holding 1 gives 0, and the stack is
				// later written back with that count.
				fillingSlotAmount = new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(cameraX, cameraY, cameraZ), (int) fillingSlotNumber) - 1;
				// Items that are not block items give air, and then nothing is taken or placed.
				droneBlockState = itemstack.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_();
				// This return comes before any inventory write, so a non-block item is left in its
				// slot untouched.
				if (!(itemstack.m_41720_() instanceof BlockItem))
					return;
				{
					// Take one item out of the selected drone slot
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(cameraX, cameraY, cameraZ));
					if (_ent != null) {
						final int _sltid = (int) fillingSlotNumber;
						final ItemStack _setstack = itemstack;
						// The count is set on the stack fetched earlier and only reaches the slot
						// through setStackInSlot. That write happens only when the handler is an
						// IItemHandlerModifiable.
						_setstack.m_41764_((int) fillingSlotAmount);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _ihm)
								_ihm.setStackInSlot(_sltid, _setstack);
						});
					}
				}
				// Placement follows the slot update and uses flag value 3. The target is the same
				// cameraZ + 1 position whose material was checked at the top.
				world.m_7731_(BlockPos.m_274561_(cameraX, cameraY, cameraZ + 1), droneBlockState, 3);
			}
		}
	}
}
