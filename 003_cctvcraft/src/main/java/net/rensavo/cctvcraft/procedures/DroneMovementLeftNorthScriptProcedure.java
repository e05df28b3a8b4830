/*
 * Moves the block at the player's stored camera cell one cell toward negative X and carries its
 * state, facing, 24 inventory slots and persistent data along with it. execute first runs the
 * north place and break procedures. It then reads the camera cell from the player's capability,
 * may issue a clone command, and clears a tagged block from the target cell. If the target cell's
 * material then equals f_76296_, it copies everything across, points the player's camera variables
 * and position at the new cell, and finally gives the old cell the f_50016_ default state.
 */
package net.rensavo.cctvcraft.procedures;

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
 * Holds only the static execute entry point and keeps no state between calls.
 */
public class DroneMovementLeftNorthScriptProcedure {
	/**
	 * Writes to the player only land when entity carries PLAYER_VARIABLES_CAPABILITY, because each
	 * setter uses ifPresent. Each read falls back to a new PlayerVariables instance, so without
	 * the capability the positions come from that instance's default fields.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything runs, including the two north procedures.
		if (entity == null)
			return;
		// offset holds the target X, which is set to posX - 1 once the move goes ahead. slot_int
		// is the slot index that the copy loop walks.
		double offset = 0;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slot_int = 0;
		double i = 0;
		ItemStack blockItem = ItemStack.f_41583_;
		boolean missing_items = false;
		Blocks.f_50016_.m_49966_();
		// Both north procedures run before the camera cell is read, so the checks below see any
		// change they make to the world or to the capability.
		DroneNorthPlaceScriptProcedure.execute(world, entity);
		DroneNorthBreakScriptProcedure.execute(world, entity);
		// The camera coordinates are read once here and used for every cell below. Later writes to
		// cameraPositionX/Y/Z inside this call therefore do not shift the cells it works on.
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// This branch runs only while the "block.move" action is locked. The block in front (z -
		// 1) must not match the compared material, the cell beside it (x - 1, z - 1) must match
		// it, and the drone's own target can be entered. The held block then travels with the
		// drone.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ - 1)).m_60767_() != Material.f_76296_
						&& world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ - 1)).m_60767_() == Material.f_76296_)
				&& (world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76296_
						|| world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
			// The clone runs only on a ServerLevel, through the server's command dispatcher, with
			// a source at the camera cell and permission level 4. The source start and end corners
			// are both (posX, posY, posZ-1), so one cell is cloned to (posX-1, posY, posZ-1) in
			// replace move mode. With DecimalFormat("##"), posX 12, posY 64 and posZ 5 build
			// "clone 12 64 4 12 64 4 11 64 4 replace move".
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(posX, posY, posZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("clone "
						+ new java.text.DecimalFormat("##").format(posX) + " " + new java.text.DecimalFormat("##").format(posY) + " " + new java.text.DecimalFormat("##").format(posZ - 1) + " " + new java.text.DecimalFormat("##").format(posX) + " "
						+ new java.text.DecimalFormat("##").format(posY) + " " + new java.text.DecimalFormat("##").format(posZ - 1) + " " + new java.text.DecimalFormat("##").format(posX - 1) + " " + new java.text.DecimalFormat("##").format(posY) + " "
						+ new java.text.DecimalFormat("##").format(posZ - 1) + " replace move"));
		}
		// A block in the cctvcraft:drone/movement/removeable tag at the target cell is replaced
		// before the material test below. This step has no m_5776_ check, so it runs on both
		// sides.
		if (world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_204336_(
				BlockTags.create(((new ResourceLocation("cctvcraft:drone/movement/removeable"))))) == true) {
			world.m_7731_(BlockPos.m_274561_(posX - 1, posY, posZ), Blocks.f_50016_.m_49966_(), 3);
		}
		// The rest of the method runs only when the target cell's material is f_76296_. Otherwise
		// the call ends with no further world or capability change.
		if (world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() == Material.f_76296_) {
			// Only X shifts: posX 12 gives a target X of 11, and Y and Z stay the same.
			offset = posX - 1;
			// The state copy and facing fix run only when m_5776_ is false. The slot copy loop
			// below has no such check.
			if (!world.m_5776_()) {
				// The target cell receives the very state read from the old cell, so block type
				// and properties arrive before the facing is adjusted.
				world.m_7731_(BlockPos.m_274561_(offset, posY, posZ), world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)), 3);
				// The direction is taken from the old cell. A "facing" property holding a
				// Direction is used first. Failing that, the axis in f_61365_, then in f_61364_,
				// is turned into its positive direction.
				Direction _dir = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir1)
							return _dir1;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						// NORTH is returned when the block has none of these properties.
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(posX, posY, posZ));
				// The target's state is read again after the copy, so the direction is applied to
				// the block now sitting there.
				BlockPos _pos = BlockPos.m_274561_(offset, posY, posZ);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				// The direction is set only when the target's "facing" property is a
				// DirectionProperty whose m_6908_ values contain _dir. Otherwise the axis branch
				// is tried.
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				else {
					// A property named "axis" receives _dir's axis when it is an EnumProperty
					// listing that axis. If neither property fits, the copied state stays as it
					// is.
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
						world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
			// slot_int starts at 0 and rises by one per pass, so the 24 passes cover slots 0 to
			// 23.
			slot_int = 0;
			// move the inventory contents slot by slot from the old block to the new one
			for (int index0 = 0; index0 < (int) (24); index0++) {
				// On each pass, the old cell's slot is first copied into the same index on the
				// target, and only then is the old slot shrunk. Each half is skipped when its
				// block entity is absent.
				if (world.m_7702_(BlockPos.m_274561_(offset, posY, posZ)) != null) {
					// _slotid freezes the index as an int, because the lambda below may only
					// capture an effectively final local, not the changing slot_int.
					int _slotid = (int) slot_int;
					// The helper reads the old cell's slot through the item-handler capability. It
					// returns ItemStack.f_41583_ when the block entity or the capability is
					// absent.
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot_int);
					// The count is set again from a second read of the same old slot, so the
					// copied stack holds that slot's current count.
					_setstack.m_41764_((int) new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot_int));
					// The target slot is written only when its handler is an
					// IItemHandlerModifiable.
					world.m_7702_(BlockPos.m_274561_(offset, posY, posZ)).getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
							_modHandlerEnt.setStackInSlot(_slotid, _setstack);
					});
				}
				// The old slot is reduced by the count read here. A slot of 16 items with _amount
				// 16 is shrunk to 0 and set back.
				if (world.m_7702_(BlockPos.m_274561_(posX, posY, posZ)) != null) {
					int _slotid = (int) slot_int;
					int _amount = (int) new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot_int);
					world.m_7702_(BlockPos.m_274561_(posX, posY, posZ)).getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							// The handler's stack is copied, shrunk by _amount, and put back with
							// setStackInSlot, so the change goes through the handler rather than a
							// shared reference.
							ItemStack _stk = ((IItemHandlerModifiable) capability).getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
				slot_int = slot_int + 1;
			}
			// Each guarded block from here copies one persistent-data key from the old cell's
			// block entity to the target's, then calls m_7260_ on the target with its state twice
			// and flag 3. A missing old block entity yields "" for strings, false for booleans and
			// -1 for doubles.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "State")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Name")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "JammedState")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Members")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Admins")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// IsBlockJammed is carried as a boolean. It becomes false when the old cell has no
				// block entity.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed", (new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "IsBlockJammed")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// JammerPosX/Y/Z take the old camera coordinates themselves rather than values
				// from the old block entity. With posX 12, JammerPosX stays 12 even though the
				// block now sits at X 11.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", posX);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", posY);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", posZ);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Energy")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "HomePosX")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "HomePosY")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(offset, posY, posZ);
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
					}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "HomePosZ")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Each player field is written in its own ifPresent block, and syncPlayerVariables
				// runs after every field rather than once at the end.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPosX1/Y1/Z1 get the new cell: offset for X, with the old Y and Z.
				double _setval = offset;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = posY;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = posZ;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPositionX/Y/Z are read back from cameraPosX1/Y1/Z1, which were just set,
				// so with the capability present they equal the new cell.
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
				// ViewX/Y/Z are not among the keys copied above, so they come from whatever the
				// target's block entity holds, or -1 when it has none.
				double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(offset, posY, posZ), "ViewX"));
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
				}.getValue(world, BlockPos.m_274561_(offset, posY, posZ), "ViewY"));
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
				}.getValue(world, BlockPos.m_274561_(offset, posY, posZ), "ViewZ"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Name was copied to the target above, so cameraName ends up equal to the old
				// cell's Name, or "" without a block entity.
				String _setval = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(offset, posY, posZ), "Name"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// The entity is placed at the new cell. A ServerPlayer's f_8906_ also gets m_9774_
				// with the same coordinates and the two rotation values from m_146908_ and
				// m_146909_.
				_ent.m_6021_(offset, posY, posZ);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(offset, posY, posZ, _ent.m_146908_(), _ent.m_146909_());
			}
			{
				// IsPlayerViewingCammer and then playerViewingDrone are both set to true, each
				// synced on its own.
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
			// The old cell is cleared last, after every slot and key has been read from it.
			// Clearing it earlier would leave the reads above without its block entity.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(posX, posY, posZ), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
