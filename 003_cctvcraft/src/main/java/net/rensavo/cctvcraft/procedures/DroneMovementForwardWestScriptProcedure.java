/*
 * Moves the block at the player's stored camera position one step toward negative X, carrying its
 * state, inventory and tagged data with it, and points the player's camera variables at the new
 * spot. It first runs the west place and break procedures and reads cameraPositionX/Y/Z from the
 * player-variables capability. It may then push a block at x-1 one cell further with a clone
 * command, and it clears a block at x-1 that is in the removeable tag. When the cell at x-1 then
 * has Material.f_76296_, the block is copied there, the player is placed at the new position and
 * the old position is cleared last.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds no state of its own; all data lives in the world and in the entity's player-variables
 * capability.
 */
public class DroneMovementForwardWestScriptProcedure {
	/**
	 * The entity must carry the capability for the stored position to mean anything. Where the
	 * capability is absent, each read falls back to a new PlayerVariables instance and each write
	 * is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before either helper procedure runs, so nothing in the world
		// changes.
		if (entity == null)
			return;
		double x_value = 0;
		double x_int = 0;
		double y_int = 0;
		double z_int = 0;
		double index = 0;
		double size = 0;
		ItemStack itemstack = ItemStack.f_41583_;
		boolean _flag = false;
		Blocks.f_50016_.m_49966_();
		// Both helpers run before the camera position is read, so the position used below is
		// whatever these calls leave in the capability.
		DroneWestPlaceScriptProcedure.execute(world, entity);
		DroneWestBreakScriptProcedure.execute(world, entity);
		// Each read goes back to the capability. x_int, y_int and z_int keep the old position for
		// the rest of the call, including after the capability is rewritten further down.
		x_int = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y_int = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z_int = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The push branch needs four things at once: droneAction equal to "block.move",
		// droneActionLocked true, x-1 holding something other than Material.f_76296_, and x-2
		// holding Material.f_76296_. The world must also be a ServerLevel, because the command
		// needs its server.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (world.m_8055_(BlockPos.m_274561_(x_int - 1, y_int, z_int))).m_60767_() != Material.f_76296_
				&& (world.m_8055_(BlockPos.m_274561_(x_int - 2, y_int, z_int))).m_60767_() == Material.f_76296_ && world instanceof ServerLevel _level) {
			// Runs the clone command from a source at the drone position with permission level 4.
			// DecimalFormat("##") prints the coordinates with no fraction digits; with x_int 10,
			// y_int 64 and z_int 5 it builds "clone 9 64 5 9 64 5 8 64 5 replace move". That
			// copies the single cell at x-1 into x-2, and the move mode clears the source after
			// copying.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x_int, y_int, z_int), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
					_level.m_7654_(), null).m_81324_(),
					"clone " + new DecimalFormat("##").format(x_int - 1) + " " + new DecimalFormat("##").format(y_int) + " " + new DecimalFormat("##").format(z_int) + " "
							+ new DecimalFormat("##").format(x_int - 1) + " " + new DecimalFormat("##").format(y_int) + " " + new DecimalFormat("##").format(z_int) + " "
							+ new DecimalFormat("##").format(x_int - 2) + " " + new DecimalFormat("##").format(y_int) + " " + new DecimalFormat("##").format(z_int) + " replace move");
		}
		// This check runs whether or not the push branch ran, and after it, so it sees the cell at
		// x-1 as the clone left it.
		if ((world.m_8055_(BlockPos.m_274561_(x_int - 1, y_int, z_int))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			// A block in the cctvcraft:drone/movement/removeable tag is given the state of
			// Blocks.f_50016_ through m_7731_ with flag 3, before the material test below.
			world.m_7731_(BlockPos.m_274561_(x_int - 1, y_int, z_int), Blocks.f_50016_.m_49966_(), 3);
		}
		// Everything from here to the end runs only when x-1 has Material.f_76296_. Otherwise the
		// call ends with no change to the capability and no player movement.
		if ((world.m_8055_(BlockPos.m_274561_(x_int - 1, y_int, z_int))).m_60767_() == Material.f_76296_) {
			// The target is always the next cell toward negative X; with x_int 10, x_value is 9.
			x_value = x_int - 1;
			// All writes to block states and block-entity tags are gated on world.m_5776_() being
			// false. The capability writes and the player move further down are not gated this
			// way.
			if (!world.m_5776_()) {
				// The state of the source block is written unchanged into the target cell before
				// any orientation or data is copied, so the target then has the same block and
				// block entity type to receive them.
				world.m_7731_(BlockPos.m_274561_(x_value, y_int, z_int), (world.m_8055_(BlockPos.m_274561_(x_int, y_int, z_int))), 3);
				// Works out which way the source block faces, so the same orientation can be
				// applied to the copy.
				Direction _targetDirection = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
						// A "facing" property holding a Direction wins. Otherwise an axis property
						// in BlockStateProperties.f_61365_ or f_61364_ gives the positive
						// direction along that axis.
						if (_property != null && _bs.m_61143_(_property) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61365_)), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61364_)), Direction.AxisDirection.POSITIVE);
						// Blocks with neither kind of property fall back to Direction.NORTH.
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(x_int, y_int, z_int));
				// The target state is read again here, after the copy above, so the property
				// lookup runs on the block just placed.
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockState _blockstate = world.m_8055_(_bp);
				Property<?> _pb1 = _blockstate.m_60734_().m_49965_().m_61081_("facing");
				// The facing is applied only when the target's "facing" property is a
				// DirectionProperty whose m_6908_ values include the wanted direction.
				if (_pb1 instanceof DirectionProperty _dp && _dp.m_6908_().contains(_targetDirection)) {
					world.m_7731_(_bp, _blockstate.m_61124_(_dp, _targetDirection), 3);
				} else {
					// Otherwise the axis of the direction is tried on an "axis" property. A source
					// with only a Y axis gives the positive-Y direction, whose m_122434_ is Y
					// again, so an axis-only block keeps its axis.
					_pb1 = _blockstate.m_60734_().m_49965_().m_61081_("axis");
					if (_pb1 instanceof EnumProperty _ep && _ep.m_6908_().contains(_targetDirection.m_122434_()))
						world.m_7731_(_bp, (BlockState) _blockstate.m_61124_(_ep, _targetDirection.m_122434_()), 3);
				}
			}
			// The double index and the loop counter index1 count 0 to 23 together; index is the
			// slot used on both blocks.
			index = 0;
			// Move the contents of the first 24 inventory slots to the new block
			for (int index1 = 0; index1 < 24; index1++) {
				// The destination block entity is looked up again on every pass rather than once
				// before the loop.
				BlockEntity _ibhEnt3 = world.m_7702_(BlockPos.m_274561_(x_value, y_int, z_int));
				if (_ibhEnt3 != null) {
					// Lambdas can only capture effectively final locals, so the slot number is
					// frozen into index2 for the lambda below.
					final int index2 = (int) index;
					// Reads the source slot through the ITEM_HANDLER capability and takes its
					// stack via m_41777_. A missing block entity or handler yields
					// ItemStack.f_41583_.
					final ItemStack itemstack2 = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int index1) {
							AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity blockEntity1 = world.m_7702_(pos);
							if (blockEntity1 != null)
								blockEntity1.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									retval.set(capability.getStackInSlot(index1).m_41777_());
								});
							return retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x_int, y_int, z_int), (int) index);
					// The count passed to m_41764_ is m_41613_ of the same source slot, or 0 when
					// the source has no block entity or handler.
					itemstack2.m_41764_(new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int index1) {
							AtomicInteger retval = new AtomicInteger(0);
							BlockEntity blockEntity1 = world.m_7702_(pos);
							if (blockEntity1 != null)
								blockEntity1.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									retval.set(capability.getStackInSlot(index1).m_41613_());
								});
							return retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x_int, y_int, z_int), (int) index));
					// Only handlers that are IItemHandlerModifiable accept setStackInSlot; any
					// other handler leaves the target slot as it was.
					_ibhEnt3.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable capHC) {
							capHC.setStackInSlot(index2, itemstack2);
						}
					});
				}
				// The source side has its own check of the block entity at x_int and runs whether
				// or not the destination had one. It must come after the copy above, or the
				// destination would receive the reduced source count.
				BlockEntity _ibhEnt5 = world.m_7702_(BlockPos.m_274561_(x_int, y_int, z_int));
				if (_ibhEnt5 != null) {
					final int index3 = (int) index;
					// The source amount is read afresh here, so it is the full count that was just
					// copied. For example, 16 items in slot 3 give _srcamt 16.
					final int _srcamt = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int index1) {
							AtomicInteger retval = new AtomicInteger(0);
							BlockEntity blockEntity1 = world.m_7702_(pos);
							if (blockEntity1 != null)
								blockEntity1.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									retval.set(capability.getStackInSlot(index1).m_41613_());
								});
							return retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x_int, y_int, z_int), (int) index);
					_ibhEnt5.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capHCSrc -> {
						if (capHCSrc instanceof IItemHandlerModifiable capHCModSrc) {
							// m_41774_ is called on the taken stack with the full source count,
							// and the result is written back into the same source slot.
							ItemStack _stkprov = capHCModSrc.getStackInSlot(index3).m_41777_();
							_stkprov.m_41774_(_srcamt);
							capHCModSrc.setStackInSlot(index3, _stkprov);
						}
					});
				}
				// index must advance in step with index1, since index alone chooses the slot.
				index++;
			}
			// Each block in this run copies one persistent-data tag from the source block entity
			// at x_int to the target at x_value, then passes the unchanged state to m_7260_ as
			// both old and new. Missing String tags or source block entities give "".
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// The value is written only if the target has a block entity. A source without one
				// still produces the fallback value rather than skipping the write.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("State", new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "State"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// The "Name" copied here is read back from the target further down to fill cameraName.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Name", new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "Name"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("JammedState", new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "JammedState"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Members", new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "Members"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Admins", new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "Admins"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// The boolean tag falls back to false when the source has no block entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed", new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "IsBlockJammed"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// JammerPosX, JammerPosY and JammerPosZ are set to the position being left (x_int,
			// y_int, z_int), not to the new one.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", x_int);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", y_int);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", z_int);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Energy and the HomePos values fall back to -1 when the source has no block entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("Energy", new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "Energy"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosX", new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "HomePosX"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosY", new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "HomePosY"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(x_value, y_int, z_int);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosZ", new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x_int, y_int, z_int), "HomePosZ"));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Each capability block below writes one field and calls syncPlayerVariables
				// straight after, so every field change is synced on its own. Where the capability
				// is absent, ifPresent does nothing.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// monitorLastCamera is set to 1 and the position is stored in the slot-1 fields,
				// cameraPosX1 to cameraPosZ1.
				double _setval = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Only X changes; Y and Z keep their old values, because the move runs along X
				// alone.
				double _setval = x_value;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y_int;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = z_int;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPositionX/Y/Z are filled from the slot-1 fields just written. Without the
				// capability, the read comes from a new PlayerVariables instance and the write is
				// skipped.
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The view values come from the target block entity at x_value, not from the
				// source. They are -1 when there is no block entity there.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_value, y_int, z_int), "ViewX");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_value, y_int, z_int), "ViewY");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_value, y_int, z_int), "ViewZ");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The name is read from the target after the "Name" tag was copied into it. It is
				// "" when the target has no block entity.
				String _setval = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(x_value, y_int, z_int), "Name");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The entity is placed at the exact block coordinates of the new position, through
				// m_6021_. A ServerPlayer is also sent those coordinates with its m_146908_ and
				// m_146909_ values via f_8906_.
				Entity _setentity = entity;
				_setentity.m_6021_(x_value, y_int, z_int);
				if (_setentity instanceof ServerPlayer _player)
					_player.f_8906_.m_9774_(x_value, y_int, z_int, _setentity.m_146908_(), _setentity.m_146909_());
			}
			{
				// Both viewing flags are set to true here, after the position and camera fields
				// have been updated.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playerViewingDrone = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The old cell is given the state of Blocks.f_50016_ last, because every inventory and
			// tag read above takes its values from the block and block entity at x_int.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(x_int, y_int, z_int), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
