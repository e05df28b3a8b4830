/*
 * Places a block from a drone camera's inventory into the space directly west of the camera. The
 * block at the camera position must carry the cctvcraft:cameras/drone tag, droneAction must be
 * "block.place", droneActionLocked must be true, and the west block's material must be one of six
 * listed Material values. Only the player's selected slot is used. If it has a positive amount and
 * holds a block item, that slot is rewritten with one fewer and the item's block is set at the
 * west position in its default state.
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
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneWestPlaceScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack blockItem = ItemStack.f_41583_;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slotCount = 0;
		double slot = 0;
		// itemBlock starts as the default state of Blocks.f_50016_ and is replaced once the slot's
		// item is known to be a BlockItem.
		BlockState itemBlock = Blocks.f_50016_.m_49966_();
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The six material comparisons are joined by or, so any one of them allows placement. Any
		// other material leaves both the world and the inventory untouched.
		if (new Object() {
			public boolean checkTag(LevelAccessor levelAccessor, BlockPos pos, String tag) {
				return levelAccessor.m_8055_(pos).m_204336_(BlockTags.create(new ResourceLocation(tag)));
			}
		}.checkTag(world, BlockPos.m_274561_(posX, posY, posZ), "cctvcraft:cameras/drone")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.place")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked && (world
								.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76296_
								|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76305_
								|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76307_
								|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76309_
								|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76280_
								|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76297_)) {
			slot = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector;
			// Unlike the break procedure, no search happens here. When the selected slot's amount
			// is zero or less, the call ends without a change.
			if (new Object() {
				public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
					return _retval.get();
				}
			}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) > 0) {
				// The stack read here is reused as the value written back, so its count is changed
				// in place to slotCount below.
				blockItem = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot);
				// Example: amount 10 gives slotCount 9. Amount 1 gives 0, and the slot is then set
				// to a stack with count 0.
				slotCount = (new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) - 1);
				// An item that is not a block item is left in the slot and nothing is placed.
				if (!(blockItem.m_41720_() instanceof BlockItem))
					return;
				// The block is taken from the BlockItem through m_40614_, and its default state is
				// what gets placed.
				itemBlock = blockItem.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_();
				{
					// The slot is decremented before the block is set, and that write needs the
					// handler to implement IItemHandlerModifiable.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
					if (_ent != null) {
						int _slotid = (int) slot;
						ItemStack _setstack = blockItem;
						_setstack.m_41764_((int) slotCount);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
								_modHandlerEntity.setStackInSlot(_slotid, _setstack);
						});
					}
				}
				// The flag value 3 is passed to m_7731_ as is. The break procedure uses the same
				// value when it clears the west block.
				world.m_7731_(BlockPos.m_274561_(posX - 1, posY, posZ), itemBlock, 3);
			}
		}
	}
}
