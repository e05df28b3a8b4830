/*
 * Moves a drone one step toward +z, together with the entity that views it. First it runs the
 * place and break procedures. It then reads the drone's cell from the entity's player-variables
 * capability, may drag a carried block at x - 1 along with a clone command, and clears a removable
 * block ahead. If the cell ahead is then air, it copies the drone block's state, orientation,
 * first 24 inventory slots and persistent-data tags into it, points the entity's camera variables
 * at the new cell, teleports the entity there and clears the old cell. The source block is read
 * throughout and removed only at the end, so that order of steps must be kept.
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
 * Holds one static entry point and keeps no state of its own; all state lives in the world and in
 * the entity's player-variables capability.
 */
public class DroneMovementLeftWestScriptProcedure {
	/**
	 * Where the capability is absent, each read falls back to a fresh default PlayerVariables and
	 * each write is skipped by ifPresent, so the drone would be read at the default values.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any world change.
		if (entity == null)
			return;
		// forward is set to the target z only when the cell ahead is free; slot_index counts
		// inventory slots in the transfer loop.
		double forward = 0;
		double x_new = 0;
		double y_new = 0;
		double z_new = 0;
		double slot_index = 0;
		double i = 0;
		ItemStack slotItemStack = ItemStack.f_41583_;
		boolean foundSlot = false;
		Blocks.f_50016_.m_49966_();
		// Both helper procedures run before the position is read, so any change they make to the
		// camera position or to nearby blocks is already visible to the checks below.
		DroneWestPlaceScriptProcedure.execute(world, entity);
		DroneWestBreakScriptProcedure.execute(world, entity);
		// x_new, y_new and z_new are the drone's current cell; every position below is taken
		// relative to them, and the move target is always z_new + 1.
		x_new = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y_new = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z_new = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// When carrying a block, the carried block sits at x_new - 1 and is moved with it, but
		// only if that spot is not air, the spot one step ahead of it (x_new - 1, z_new + 1) is
		// air, so it never overwrites a placed block, and the drone's own target can be entered.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& world.m_8055_(BlockPos.m_274561_(x_new - 1, y_new, z_new)).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_(x_new - 1, y_new, z_new + 1)).m_60767_() == Material.f_76296_
				&& (world.m_8055_(BlockPos.m_274561_(x_new, y_new, z_new + 1)).m_60767_() == Material.f_76296_
						|| world.m_8055_(BlockPos.m_274561_(x_new, y_new, z_new + 1)).m_204336_(BlockTags
								.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
			// The clone runs as a server command at the drone's position with permission level 4.
			// With x_new = 10, y_new = 64, z_new = -5 the command is "clone 9 64 -5 9 64 -5 9 64
			// -4 replace move": a one-block region is copied one step along z, and move leaves the
			// source empty. DecimalFormat "##" prints the numbers with no fraction digits.
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x_new, y_new, z_new), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(),
						"clone " + new java.text.DecimalFormat("##").format(x_new - 1) + " "
								+ new java.text.DecimalFormat("##").format(y_new) + " "
								+ new java.text.DecimalFormat("##").format(z_new) + " "
								+ new java.text.DecimalFormat("##").format(x_new - 1) + " "
								+ new java.text.DecimalFormat("##").format(y_new) + " "
								+ new java.text.DecimalFormat("##").format(z_new) + " "
								+ new java.text.DecimalFormat("##").format(x_new - 1) + " "
								+ new java.text.DecimalFormat("##").format(y_new) + " "
								+ new java.text.DecimalFormat("##").format(z_new + 1) + " replace move");
			}
		}
		// A block tagged cctvcraft:drone/movement/removeable in the target cell is replaced with
		// air so the air check below can pass. This runs after the carried-block clone, whose own
		// condition already accepted such a block.
		if (world.m_8055_(BlockPos.m_274561_(x_new, y_new, z_new + 1)).m_204336_(BlockTags
				.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_(x_new, y_new, z_new + 1), Blocks.f_50016_.m_49966_(), 3);
		}
		// The rest of the method runs only when the target cell is now air; otherwise the drone
		// and the entity stay where they are and nothing further is changed.
		if (world.m_8055_(BlockPos.m_274561_(x_new, y_new, z_new + 1)).m_60767_() == Material.f_76296_) {
			forward = z_new + 1;
			// Block writes happen only off the client side. The copied state carries every
			// property of the source, and the orientation step below applies the facing to the
			// copy again.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(x_new, y_new, forward), world.m_8055_(BlockPos.m_274561_(x_new, y_new, z_new)), 3);
				// the copy keeps the facing (or axis) of the original block
				Direction _dir = new Object() {
					// Picks a direction from the source block: a facing property comes first, then
					// either of two axis properties mapped to its positive direction, and NORTH
					// when none of them is present.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
							return _dir;
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(x_new, y_new, z_new));
				BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
				BlockState _bs = world.m_8055_(_bp);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				// The direction is set on the copy only if the copy's facing property allows that
				// value.
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
					world.m_7731_(_bp, _bs.m_61124_(_dp, _dir), 3);
				} else {
					// Otherwise the copy's axis property is tried with the direction's axis; a
					// block with neither keeps its copied state.
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty<?> _ap && _ap.m_6908_().contains(_dir.m_122434_())) {
						world.m_7731_(_bp, _bs.m_61124_((EnumProperty<Direction.Axis>) _ap, _dir.m_122434_()), 3);
					}
				}
			}
			// Slots 0 to 23 are transferred one at a time: each source stack is copied into the
			// same slot of the copy, then the source slot is shrunk by that stack's count. A slot
			// holding 16 items ends with 16 in the copy and 0 in the source. Slots numbered 24 or
			// higher are not visited.
			slot_index = 0;
			// move the inventory of the original block into the copy
			for (int index0 = 0; index0 < 24; index0++) {
				// The copy's block entity is fetched on each pass; when either block has none,
				// that half of the step is skipped.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x_new, y_new, forward));
				if (_ent != null) {
					// _slotid is an effectively final copy of the double counter, because the
					// lambda below cannot capture slot_index.
					int _slotid = (int) slot_index;
					ItemStack _setstack = new Object() {
						// Returns a copy of the slot's stack, or the empty stack when the block
						// entity or its item handler is missing.
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _be = world.m_7702_(pos);
							if (_be != null)
								_be.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x_new, y_new, z_new), (int) slot_index);
					// The count comes from a separate read of the same source slot, so the copy
					// carries the source's count at this moment.
					_setstack.m_41764_(new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _be = world.m_7702_(pos);
							if (_be != null)
								_be.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x_new, y_new, z_new), (int) slot_index));
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						// The stack is written only when the copy's handler implements
						// IItemHandlerModifiable; otherwise that slot is left unchanged in the
						// copy.
						if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot)
							_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
					});
				}
				BlockEntity _ent1 = world.m_7702_(BlockPos.m_274561_(x_new, y_new, z_new));
				if (_ent1 != null) {
					int _slotid = (int) slot_index;
					// _amount is read before the source changes; shrinking a copy of the source
					// stack by it and writing that back empties the slot.
					int _amount = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _be = world.m_7702_(pos);
							if (_be != null)
								_be.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x_new, y_new, z_new), (int) slot_index);
					_ent1.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEntVar) {
							ItemStack _stk = _modHandlerEntVar.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEntVar.setStackInSlot(_slotid, _stk);
						}
					});
				}
				slot_index = slot_index + 1;
			}
			// Each of the following blocks copies one persistent-data tag from the source block
			// entity to the copy. It then re-announces the copy with identical old and new states
			// and flag 3, even when the copy has no block entity.
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							String _setval = new Object() {
								// A missing source block entity yields "" here. The boolean and
								// double readers below return false and -1 in the same case.
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "State");
							_bexp.getPersistentData().m_128359_("State", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							String _setval = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "Name");
							// The Name copied here is read back from the copy further down to set
							// cameraName, so this step must come before that read.
							_bexp.getPersistentData().m_128359_("Name", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							String _setval = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "JammedState");
							// JammedState and the boolean IsBlockJammed below are copied unchanged
							// from the source.
							_bexp.getPersistentData().m_128359_("JammedState", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							String _setval = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "Members");
							_bexp.getPersistentData().m_128359_("Members", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							String _setval = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "Admins");
							_bexp.getPersistentData().m_128359_("Admins", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							boolean _setval = new Object() {
								public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128471_(tag);
									return false;
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "IsBlockJammed");
							_bexp.getPersistentData().m_128379_("IsBlockJammed", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			// JammerPosX, JammerPosY and JammerPosZ are not read from the source: they are set to
			// the drone's old cell, x_new, y_new and z_new, not to the target cell.
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = x_new;
							_bexp.getPersistentData().m_128347_("JammerPosX", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = y_new;
							_bexp.getPersistentData().m_128347_("JammerPosY", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = z_new;
							_bexp.getPersistentData().m_128347_("JammerPosZ", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			// Energy and the three HomePos values are copied as doubles; a missing source block
			// entity makes -1 be written.
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "Energy");
							_bexp.getPersistentData().m_128347_("Energy", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "HomePosX");
							_bexp.getPersistentData().m_128347_("HomePosX", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "HomePosY");
							_bexp.getPersistentData().m_128347_("HomePosY", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			if (!world.m_5776_()) {
				{
					BlockPos _bp = BlockPos.m_274561_(x_new, y_new, forward);
					BlockEntity _bexp = world.m_7702_(_bp);
					BlockState _bsexp = world.m_8055_(_bp);
					if (_bexp != null) {
						{
							double _setval = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity _bea = world.m_7702_(pos);
									if (_bea != null)
										return _bea.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_(x_new, y_new, z_new), "HomePosZ");
							_bexp.getPersistentData().m_128347_("HomePosZ", _setval);
						}
					}
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bsexp, _bsexp, 3);
				}
			}
			{
				// Sets monitorHasCamera1 to true and monitorLastCamera to 1; each field write is
				// followed by its own syncPlayerVariables call.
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
				// cameraPosX1, cameraPosY1 and cameraPosZ1 receive the target cell, with
				// cameraPosZ1 = forward.
				double _setval = x_new;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = y_new;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = forward;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPositionX, Y and Z are read back from the cameraPos*1 values just written,
				// so these steps must stay after them; the next call then starts from the new
				// cell.
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// ViewX, ViewY and ViewZ are read from the block entity at the target cell, giving
				// -1 when it has none.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity _bea = world.m_7702_(pos);
						if (_bea != null)
							return _bea.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_new, y_new, forward), "ViewX");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity _bea = world.m_7702_(pos);
						if (_bea != null)
							return _bea.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_new, y_new, forward), "ViewY");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity _bea = world.m_7702_(pos);
						if (_bea != null)
							return _bea.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(x_new, y_new, forward), "ViewZ");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Name is read from the target cell after the tag copy, so on the server it holds
				// the source's name; it is "" without a block entity.
				String _setval = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity _bea = world.m_7702_(pos);
						if (_bea != null)
							return _bea.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(x_new, y_new, forward), "Name");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The entity is moved to exactly x_new, y_new, forward. A server player also gets
				// a connection teleport with its current yaw and pitch, so the client is placed
				// there too.
				Entity _ent = entity;
				_ent.m_6021_(x_new, y_new, forward);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x_new, y_new, forward, _ent.m_146908_(), _ent.m_146909_());
			}
			{
				// Both viewing flags are set to true after the move, whether or not they were
				// already set.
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
			// The source cell is cleared last, and only on the server. The orientation read,
			// inventory transfer and tag copies all read the source, so clearing it earlier would
			// lose that data.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(x_new, y_new, z_new), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
