/*
 * Moves a player-controlled drone block one cell east (positive X) and carries the player's camera
 * view along with it. The drone's current coordinates come from the entity's player-variables
 * capability. Two helper procedures run first. Then an optional push of the block ahead and the
 * clearing of a tagged block ahead run. Only if the cell east of the drone then has
 * Material.f_76296_ does the move itself happen. The move copies the block state and orientation,
 * 24 inventory slots and a fixed list of persistent-data keys from the old block entity to the new
 * one, then rewrites the capability's camera fields, relocates the entity and finally replaces the
 * old cell with the default state of Blocks.f_50016_.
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
 * Holds only a static entry point and keeps no state between calls; all shared state lives in the
 * entity's capability and in the old and new block entities.
 */
public class DroneMovementForwardEastScriptProcedure {
	/**
	 * Returns at once for a null entity. Steps guarded by !world.m_5776_() are skipped when that
	 * call returns true, while the slot loop and the capability writes run either way.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double pos = 0;
		double droneX = 0;
		double droneY = 0;
		double droneZ = 0;
		double nextInvSlot = 0;
		double invLimit = 0;
		ItemStack getItemHolder = ItemStack.f_41583_;
		boolean failed = false;
		Blocks.f_50016_.m_49966_();
		// Both run before the coordinates are read and before any cell east of the drone is
		// tested, so whatever they place or break there is already in effect for the push and move
		// checks below.
		DroneEastPlaceScriptProcedure.execute(world, entity);
		DroneEastBreakScriptProcedure.execute(world, entity);
		// Each capability read falls back to a fresh PlayerVariables when the entity lacks the
		// capability, so the coordinates then come from that object's defaults instead of failing.
		droneX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		droneY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		droneZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The push runs only when the action is "block.move" and locked, the cell at droneX + 1 is
		// not Material.f_76296_ and the cell at droneX + 2 is. The clone command moves the
		// one-block region one step east; for a drone at (10, 64, -3) it reads "clone 11 64 -3 11
		// 64 -3 12 64 -3 replace move". DecimalFormat("##") prints no decimals and rounds
		// half-even, so 10.5 would print as "10" and 11.5 as "12".
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move") && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked && (world.m_8055_(BlockPos.m_274561_((droneX + 1), droneY, droneZ))).m_60767_() != Material.f_76296_
				&& (world.m_8055_(BlockPos.m_274561_((droneX + 2), droneY, droneZ))).m_60767_() == Material.f_76296_) {
			// Push the block in front of the drone one further step east
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(droneX, droneY, droneZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"clone " + new DecimalFormat("##").format((droneX + 1)) + " " + new DecimalFormat("##").format((droneY)) + " " + new DecimalFormat("##").format((droneZ)) + " " + new DecimalFormat("##").format((droneX + 1))
								+ " " + new DecimalFormat("##").format((droneY)) + " " + new DecimalFormat("##").format((droneZ)) + " " + new DecimalFormat("##").format((droneX + 2)) + " " + new DecimalFormat("##").format((droneY)) + " "
								+ new DecimalFormat("##").format((droneZ)) + " replace move");
		}
		// A block in the cctvcraft:drone/movement/removeable tag east of the drone is replaced
		// with Blocks.f_50016_'s default state using flag 3, before the material test on the next
		// condition looks at that same cell.
		if ((world.m_8055_(BlockPos.m_274561_((droneX + 1), droneY, droneZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_((droneX + 1), droneY, droneZ), Blocks.f_50016_.m_49966_(), 3);
		}
		// The whole move depends on this test, made after the push and the clearing; if the east
		// cell still holds anything else, the drone and the player stay where they are.
		if (world.m_8055_(BlockPos.m_274561_((droneX + 1), droneY, droneZ)).m_60767_() == Material.f_76296_) {
			// pos is the new X coordinate, e.g. droneX 10 gives pos 11; Y and Z never change on an
			// east move.
			pos = droneX + 1;
			// Copy the drone block to its new position, keeping its orientation
			if (!world.m_5776_()) {
				// Copies the old block's whole state to the new cell; the orientation step below
				// reads the old block again and reapplies its direction to the new one.
				world.m_7731_(BlockPos.m_274561_(pos, droneY, droneZ), world.m_8055_(BlockPos.m_274561_((droneX), droneY, droneZ)), 3);
				// Finds the old block's orientation. A Direction-valued "facing" property wins;
				// otherwise, if the state has BlockStateProperties.f_61365_ or then f_61364_, that
				// axis value is turned into a Direction with AxisDirection.POSITIVE. A block with
				// none of these yields NORTH.
				Direction _dir = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
							return _dir;
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((droneX), droneY, droneZ));
				BlockPos _pos = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				// The direction is written back only if the new block's "facing" property is a
				// DirectionProperty that allows it. Otherwise an "axis" EnumProperty is tried with
				// the direction's axis, and if neither fits, the copied state is left as it is.
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
					world.m_7731_(_pos, (BlockState) _bs.m_61124_(_dp, _dir), 3);
				else {
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
						world.m_7731_(_pos, (BlockState) _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
			// Move the inventory contents from the old block to the new one
			nextInvSlot = 0;
			// Moves slots 0 to 23; nextInvSlot advances with index0 and is the slot index used on
			// both sides. For each slot the old stack is first written into the new block, then
			// the old slot is reduced by the same count, so the items end up in one place only.
			for (int index0 = 0; index0 < 24; index0++) {
				{
					// The new block entity is looked up again on each pass; when it is null,
					// nothing is written into the new block for this slot.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(pos, droneY, droneZ));
					if (_ent != null) {
						int _slotid = (int) nextInvSlot;
						// Reads a copy of the old slot's stack, or ItemStack.f_41583_ when the old
						// block entity or its item handler is absent.
						ItemStack _setstack = new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_((droneX), droneY, droneZ), (int) (nextInvSlot));
						// Sets the copy's count from a second read of the same old slot, which
						// gives 0 when the old handler is absent.
						_setstack.m_41764_((int) new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_((droneX), droneY, droneZ), (int) (nextInvSlot)));
						// setStackInSlot needs an IItemHandlerModifiable; any other handler leaves
						// the new slot unchanged.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
								_modHandlerEnt.setStackInSlot(_slotid, _setstack);
						});
					}
				}
				{
					// The old slot's count is read once more and subtracted with m_41774_ from a
					// copy, which is then stored back; e.g. a slot holding 16 items is written
					// back with 16 - 16.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_((droneX), droneY, droneZ));
					if (_ent != null) {
						int _slotid = (int) nextInvSlot;
						int _amount = (int) new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_((droneX), droneY, droneZ), (int) (nextInvSlot));
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
								ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								_modHandlerEnt.setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				nextInvSlot = nextInvSlot + 1;
			}
			// Each block from here copies one persistent-data key from the old block entity to the
			// one at pos, then, on a Level, calls m_7260_ with the same state twice and flag 3.
			// String keys fall back to an empty string and doubles to -1 when the old block entity
			// is missing, and nothing is written when the new one is missing. Placing the state
			// alone does not carry block-entity data, so these copies are needed.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("State", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "State")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// The "Name" copied here is read back from the new block further down to set
			// cameraName.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Name", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "Name")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("JammedState", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "JammedState")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Members", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "Members")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Admins", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "Admins")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Boolean key; it falls back to false when the old block entity is missing.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed", (new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "IsBlockJammed")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// JammerPosX, JammerPosY and JammerPosZ are not copied; they are set from the drone's
			// coordinates taken before the move. With droneX rather than pos, a move from X 10 to
			// X 11 stores 10.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", droneX);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", droneY);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", droneZ);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Energy and the three HomePos keys are doubles copied unchanged, -1 when the old
			// block entity is missing.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("Energy", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "Energy")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosX", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "HomePosX")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosY", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "HomePosY")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(pos, droneY, droneZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosZ", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_((droneX), droneY, droneZ), "HomePosZ")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// From here the player's capability is rewritten. Each field is set on its own and
				// runs syncPlayerVariables once per field.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// monitorLastCamera becomes 1, and the position fields with suffix 1 set below get
				// the new coordinates.
				double _setval = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPosX1 takes pos, the new X, while the Y and Z fields get the unchanged
				// droneY and droneZ.
				double _setval = pos;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = droneY;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = droneZ;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPositionX, Y and Z are read back from the fields with suffix 1 just
				// written, so the next call of this procedure starts from the new cell. If the
				// capability is absent, the read gives defaults but ifPresent writes nothing.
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
				// The view coordinates come from the new block entity's persistent data; they are
				// -1 when there is no block entity at pos.
				double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(pos, droneY, droneZ), "ViewX"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(pos, droneY, droneZ), "ViewY"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(pos, droneY, droneZ), "ViewZ"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraName reads "Name" from the new block, which the copy step above filled
				// from the old block.
				String _setval = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(pos, droneY, droneZ), "Name"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Moves the entity to the drone's new cell. A ServerPlayer also gets the position
				// through f_8906_, together with its own m_146908_() and m_146909_() values.
				Entity _ent = entity;
				_ent.m_6021_(pos, droneY, droneZ);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(pos, droneY, droneZ, _ent.m_146908_(), _ent.m_146909_());
			}
			{
				// Both viewing flags are set to true after every successful move, whatever they
				// held before.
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
			// The old cell is cleared last because the slot loop and every persistent-data copy
			// read the old block entity; clearing it earlier would leave them reading from
			// nothing.
			if (!world.m_5776_())
				world.m_7731_(BlockPos.m_274561_((droneX), droneY, droneZ), Blocks.f_50016_.m_49966_(), 3);
		}
	}
}
