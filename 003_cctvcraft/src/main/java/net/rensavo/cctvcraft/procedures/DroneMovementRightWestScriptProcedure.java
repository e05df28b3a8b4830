/*
 * Moves the camera block a player is steering one block toward negative z, after first running the
 * drone west place and break procedures. The camera position comes from the player's capability
 * variables. The code may drag a neighbouring block along with a clone command and clears a tagged
 * block from the target. It then copies the camera's block state, orientation, 24 inventory slots
 * and a set of persistent-data keys to the target. It then points the player's variables and the
 * player's own position at the new spot, and last of all overwrites the old spot, which every
 * earlier read depends on.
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
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneMovementRightWestScriptProcedure {
	/**
	 * Nothing happens for a null entity. When the spot at z - 1 still lacks the checked material
	 * after the tagged-block clear, only the two drone procedures, the optional clone and that
	 * clear take effect, and no player variable changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double offset = 0;
		double x = 0;
		double y = 0;
		double z = 0;
		double i = 0;
		double index = 0;
		ItemStack stack = ItemStack.f_41583_;
		boolean foundSlot = false;
		Blocks.f_50016_.m_49966_();
		// These two procedures run before the camera position is read, so any change they make to
		// the world or to the player's variables is seen by every check below.
		DroneWestPlaceScriptProcedure.execute(world, entity);
		DroneWestBreakScriptProcedure.execute(world, entity);
		// When the entity lacks the capability, the fallback is a fresh PlayerVariables and its
		// values are used. The locals x, y and z are never updated afterwards, so every later
		// coordinate, old and new, is relative to these three numbers.
		x = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX;
		y = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY;
		z = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ;
		// A block at x - 1 is dragged along with a "replace move" clone only when it does not have
		// the checked material, the spot beside it at z - 1 does, and the drone's own target can be
		// entered. These conditions are tested before the camera itself moves.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).droneAction.equals("block.move")
				&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).droneActionLocked
				&& !(world.m_8055_(BlockPos.m_274561_((x - 1), y, z)).m_60767_() == Material.f_76296_)
				&& (world.m_8055_(BlockPos.m_274561_((x - 1), y, (z - 1))).m_60767_() == Material.f_76296_)
				&& (world.m_8055_(BlockPos.m_274561_((x), y, (z - 1))).m_60767_() == Material.f_76296_
						|| world.m_8055_(BlockPos.m_274561_((x), y, (z - 1))).m_204336_(BlockTags
								.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))
				&& world instanceof ServerLevel _level) {
			// The command runs from a source placed at the camera position with permission level
			// 4. It moves the one-block region at (x - 1, y, z) to (x - 1, y, z - 1).
			// DecimalFormat("##") prints no fraction digits, so with x = 12, y = 64, z = -5 the
			// text is "clone 11 64 -5 11 64 -5 11 64 -6 replace move". This runs before the camera
			// moves, so the dragged block lands beside the camera's target, not on it.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
					new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
					_level.m_7654_(), null).m_81324_(),
					("clone " + new DecimalFormat("##").format(x - 1) + " " + new DecimalFormat("##").format(y) + " "
							+ new DecimalFormat("##").format(z) + " " + new DecimalFormat("##").format(x - 1) + " "
							+ new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z) + " "
							+ new DecimalFormat("##").format(x - 1) + " " + new DecimalFormat("##").format(y) + " "
							+ new DecimalFormat("##").format(z - 1) + " replace move"));
		}
		// A target with the removeable tag is overwritten with the f_50016_ block's default state
		// before the material test below. That test therefore sees the replacement rather than the
		// tagged block. The same tag is what lets the drag condition above accept a non-matching
		// target.
		if (world.m_8055_(BlockPos.m_274561_((x), y, (z - 1))).m_204336_(BlockTags
				.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_((x), y, (z - 1)), Blocks.f_50016_.m_49966_(), 3);
		}
		// The whole move, including every player-variable change, happens only inside this branch.
		if (world.m_8055_(BlockPos.m_274561_((x), y, (z - 1))).m_60767_() == Material.f_76296_) {
			// Move the camera block one step, carrying its facing, inventory and data along
			offset = (z - 1);
			// The block writes are guarded by the m_5776_ check, while the slot loop and the
			// player-variable updates further down are not.
			if (!world.m_5776_()) {
				// Only the block state is copied here; inventory and persistent data are carried
				// over separately below. The old block stays in place until the final write so
				// that those reads still find it.
				world.m_7731_(BlockPos.m_274561_((x), y, offset), world.m_8055_(BlockPos.m_274561_((x), y, z)), 3);
				// Reads the old block's orientation. A "facing" property whose value is a
				// Direction wins. Otherwise, either of two properties whose values are cast to
				// Direction.Axis gives the positive direction along that axis. NORTH is returned
				// when none of these match.
				Direction _dir = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (prop != null && _bs.m_61143_(prop) instanceof Direction)
							return (Direction) _bs.m_61143_(prop);
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61365_),
									Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_((Direction.Axis) _bs.m_61143_(BlockStateProperties.f_61364_),
									Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((x), y, z));
				BlockPos _pos = BlockPos.m_274561_((x), y, offset);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				// Reapplies that orientation to the new block through its "facing"
				// DirectionProperty when the property allows the value. Otherwise an "axis"
				// property is used if it allows the direction's axis. A block with neither keeps
				// the copied state unchanged.
				if (_property instanceof DirectionProperty _dp1 && _dp1.m_6908_().contains(_dir))
					world.m_7731_(_pos, _bs.m_61124_(_dp1, _dir), 3);
				else {
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty<?> _ap && ((EnumProperty<Direction.Axis>) _ap).m_6908_()
							.contains(_dir.m_122434_()))
						world.m_7731_(_pos, _bs.m_61124_(((EnumProperty<Direction.Axis>) _ap), _dir.m_122434_()), 3);
				}
			}
			// i tracks index0 as a double and serves as the slot number for both blocks, so slots
			// 0 to 23 are visited in order and matched by index.
			i = 0;
			for (int index0 = 0; index0 < 24; index0++) {
				if ((world.m_7702_(BlockPos.m_274561_((x), y, offset)) != null)) {
					int _slotid = (int) i;
					// Reads a copy of the old slot's stack, or an empty stack when the old
					// position has no block entity or no item handler.
					ItemStack _setstack = (new Object() {
						public ItemStack getItemStack(LevelAccessor level, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = level.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									_retval.set(capability.getStackInSlot(sltid).m_41777_());
								});
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x, y, z), ((int) i)));
					// The count is read separately from the old slot and set on the copy. It is 0
					// under the same missing-handler conditions.
					_setstack.m_41764_((int) (new Object() {
						public int getAmount(LevelAccessor level, BlockPos pos, int sltid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = level.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									_retval.set(capability.getStackInSlot(sltid).m_41613_());
								});
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), ((int) i))));
					(world.m_7702_(BlockPos.m_274561_((x), y, offset))).getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> {
								// Only a handler that lets a slot be set directly receives the
								// stack. With any other handler the new block's slot is left as it
								// was.
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv)
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
							});
				}
				if ((world.m_7702_(BlockPos.m_274561_(x, y, z)) != null)) {
					int _slotid = (int) i;
					// The old slot's count is read after the copy into the new block. It is
					// applied to a copy of the old slot's stack, and that copy is written back
					// into the same old slot.
					int amount0 = (int) (new Object() {
						public int getAmount(LevelAccessor level, BlockPos pos, int sltid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = level.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									_retval.set(capability.getStackInSlot(sltid).m_41613_());
								});
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), ((int) i)));
					(world.m_7702_(BlockPos.m_274561_(x, y, z))).getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(amount0);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
				}
				i = (i + 1);
			}
			// Each persistent-data key gets its own guarded block. The value is read from the old
			// position and written to the new block entity. Then m_7260_ is called on the new
			// position with its state as both arguments and flag 3. The string keys fall back to
			// an empty string when the old position has no block entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "State")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "Name")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "JammedState")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "Members")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// The boolean key falls back to false when the old position has no block entity.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed",
							(new Object() {
								public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128471_(tag);
									return false;
								}
							}.getValue(world, BlockPos.m_274561_(x, y, z), "IsBlockJammed")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// The three Jammer coordinates are not copied from the old block. They receive the
			// camera's old x, y and z, not the new z held in offset. For a move from -5 to -6,
			// JammerPosZ becomes -5.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", (x));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", (y));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", (z));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Energy and the three HomePos values fall back to -1 when the old position has no
			// block entity, and that -1 is then stored in the new block.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "Energy")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "HomePosX")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "HomePosY")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_((x), y, offset);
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
					}.getValue(world, BlockPos.m_274561_(x, y, z), "HomePosZ")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Player variables are set one field at a time, and each setter calls
				// syncPlayerVariables, so a single move triggers one sync per field. Nothing is
				// written when the entity lacks the capability.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// monitorLastCamera becomes 1, alongside monitorHasCamera1 above, and the
				// cameraPos*1 fields written next hold the new coordinates.
				double _setval = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = x;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = offset;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPositionX/Y/Z are read back from the cameraPos*1 values just written, so
				// the tracked camera position becomes (x, y, offset) and the next call starts from
				// the new spot. Without the capability, the read falls back to a fresh
				// PlayerVariables and the write does nothing.
				double _setval = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// ViewX, ViewY and ViewZ are not among the keys copied above. These values
				// therefore come from whatever the new block entity already holds, or -1 when the
				// new position has no block entity.
				double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x, y, offset), "ViewX"));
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
				}.getValue(world, BlockPos.m_274561_(x, y, offset), "ViewY"));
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
				}.getValue(world, BlockPos.m_274561_(x, y, offset), "ViewZ"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Name was copied into the new block earlier, so this reads back the old camera's
				// name, or an empty string when the new position has no block entity.
				String _setval = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(x, y, offset), "Name"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Moves the entity to the new camera coordinates. For a ServerPlayer, the same
				// coordinates are also passed through its f_8906_ field, together with the
				// entity's own m_146908_ and m_146909_ values.
				Entity _ent = entity;
				_ent.m_6021_(x, y, offset);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, y, offset, _ent.m_146908_(), _ent.m_146909_());
			}
			{
				// Both viewing flags are set true after the teleport, whatever their earlier
				// values.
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
			// The old position is overwritten last with the f_50016_ block's default state. Every
			// read of the old block's state, slots and data above needs it still present, so this
			// write must stay at the end of the branch.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_((x), y, z), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
