/*
 * Moves the block at the player's stored camera position one step toward lower Z, carrying its
 * inventory and persistent data along, then points the player's camera variables at the new spot
 * and teleports the player there. The player's PLAYER_VARIABLES_CAPABILITY is the shared state:
 * cameraPositionX/Y/Z are read as the source block's coordinates, and the same fields are
 * rewritten with the new position at the end. Before moving, two helper procedures run, a block in
 * front may be pushed one step further, and tagged blocks in front are cleared. The move itself
 * happens only if the block at z - 1 then has material f_76296_. The source block at z is cleared
 * last, after every read from it is done.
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
 * Holds a single static procedure and no state; every call works only from the given world and the
 * entity's capability data.
 */
public class DroneMovementForwardNorthScriptProcedure {
	/**
	 * Does nothing for a null entity; otherwise each call shifts the tracked block by exactly one
	 * step (z to z - 1), so repeated calls walk it further along Z.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.f_41583_;
		boolean doDrop = false;
		double actualZ = 0;
		double x = 0;
		double y = 0;
		double z = 0;
		double i = 0;
		double seconds = 0;
		Blocks.f_50016_.m_49966_();
		// These two helpers run before the coordinates are read below, so any change they make to
		// the world or to the player variables is seen by the rest of this method.
		DroneNorthPlaceScriptProcedure.execute(world, entity);
		DroneNorthBreakScriptProcedure.execute(world, entity);
		// If the entity lacks the capability, a fresh PlayerVariables stands in and its defaults
		// become the coordinates; the later writes through ifPresent are then skipped.
		x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// Pushing only happens while droneAction is "block.move" and droneActionLocked is true.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked == true) {
			// Pushes the block in front only when z - 1 holds something other than material
			// f_76296_ and z - 2 does have that material, so a block is never pushed into an
			// occupied space.
			if (!(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60767_() == Material.f_76296_) && world.m_8055_(BlockPos.m_274561_(x, y, z - 2)).m_60767_() == Material.f_76296_) {
				// Runs a vanilla clone command at permission level 4 from a server-side source;
				// "replace move" copies the single block at z - 1 onto z - 2 and clears the
				// source. DecimalFormat("##") writes whole numbers with no fraction or grouping,
				// e.g. x=10, y=64, z=-5 gives "clone 10 64 -6 10 64 -6 10 64 -7 replace move".
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("clone " + new DecimalFormat("##").format(x) + " " + new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z - 1) + " " + new DecimalFormat("##").format(x)
									+ " " + new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z - 1) + " " + new DecimalFormat("##").format(x) + " "
									+ new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z - 2) + " replace move"));
			}
		}
		// Blocks tagged cctvcraft:drone/movement/removeable in front are overwritten with the
		// default state of Blocks.f_50016_ instead of blocking the move.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_(x, y, z - 1), (Blocks.f_50016_.m_49966_()), 3);
		}
		// Gate for the whole move: after the push and clearing steps, z - 1 must have material
		// f_76296_, otherwise nothing below runs and the player stays put.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60767_() == Material.f_76296_) {
			{
				// actualZ is the destination Z; e.g. z = -5 gives actualZ = -6, and x and y stay
				// the same.
				double _setval = z - 1;
				actualZ = _setval;
			}
			// World edits are done only when the world is not client-side.
			if (!world.m_5776_()) {
				// Copies the source block state as is to the destination.
				world.m_7731_(BlockPos.m_274561_(x, y, actualZ), world.m_8055_(BlockPos.m_274561_(x, y, z)), 3);
				// Works out a direction from the source state: its "facing" property if it holds a
				// Direction, else the positive direction of whichever axis property it has, else
				// NORTH.
				Direction _dir = Direction.NORTH;
				BlockState _dirState = (world.m_8055_(BlockPos.m_274561_(x, y, z)));
				Property<?> prop = _dirState.m_60734_().m_49965_().m_61081_("facing");
				if (prop != null && _dirState.m_61143_(prop) instanceof Direction _facing) {
					_dir = _facing;
				} else if (_dirState.m_61138_(BlockStateProperties.f_61365_)) {
					_dir = Direction.m_122387_((Direction.Axis) _dirState.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
				} else if (_dirState.m_61138_(BlockStateProperties.f_61364_)) {
					_dir = Direction.m_122387_((Direction.Axis) _dirState.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
				}
				// Reads the destination state back and applies the direction: as "facing" when the
				// destination's facing property allows it, otherwise as its axis through an "axis"
				// enum property; if neither fits, the state is left unchanged.
				BlockPos _pos_copy = BlockPos.m_274561_(x, y, actualZ);
				BlockState _bs_copy = world.m_8055_(_pos_copy);
				Property<?> prop_copy = _bs_copy.m_60734_().m_49965_().m_61081_("facing");
				if (prop_copy instanceof DirectionProperty _directionProperty && _directionProperty.m_6908_().contains(_dir)) {
					world.m_7731_(_pos_copy, (BlockState) _bs_copy.m_61124_((Property<Direction>) prop_copy, _dir), 3);
				} else {
					prop_copy = _bs_copy.m_60734_().m_49965_().m_61081_("axis");
					if (prop_copy instanceof EnumProperty _enumProperty && _enumProperty.m_6908_().contains((_dir.m_122434_()))) {
						world.m_7731_(_pos_copy, (BlockState) _bs_copy.m_61124_((Property<Direction.Axis>) prop_copy, _dir.m_122434_()), 3);
					}
				}
			}
			{
				// i counts the slot index in step with index0, starting at slot 0.
				double _setval = 0;
				i = _setval;
			}
			// move the inventory of the old position over to the new one, slot by slot
			for (int index0 = 0; index0 < (int) 24; index0++) {
				// Each slot is first copied into the destination's item handler and only then
				// taken out of the source; reversing these steps would copy an already emptied
				// slot.
				BlockEntity _target = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
				if (_target != null) {
					// Slot and stack are held in an effectively final int and atomic holders
					// because the capability lambdas cannot capture the changing i.
					int _slotid = (int) i;
					AtomicReference<ItemStack> _stackRef = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = (world.m_7702_(BlockPos.m_274561_(x, y, z)));
					if (_ent != null) {
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> _stackRef.set(capability.getStackInSlot(_slotid).m_41777_()));
					}
					// The stack placed in the destination is a copy of the source slot with its
					// count set to the source count read separately; if the source has no block
					// entity or handler, it stays ItemStack.f_41583_ with count 0.
					ItemStack _setstack = _stackRef.get();
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent2 = (world.m_7702_(BlockPos.m_274561_(x, y, z)));
					if (_ent2 != null) {
						_ent2.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(_slotid).m_41613_()));
					}
					_setstack.m_41764_(_retval.get());
					// The write happens only if the destination handler is an
					// IItemHandlerModifiable; other handlers get nothing.
					_target.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
							_modHandlerEntity.setStackInSlot(_slotid, _setstack);
					});
				}
				// Takes _amount, the full count just copied, off a copy of the source slot and
				// writes it back, so e.g. a slot of 16 items ends with 16 in the destination and
				// none at the source.
				if (world.m_7702_(BlockPos.m_274561_(x, y, z)) != null) {
					int _slotid = (int) i;
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = (world.m_7702_(BlockPos.m_274561_(x, y, z)));
					if (_ent != null) {
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> _retval.set(capability.getStackInSlot(_slotid).m_41613_()));
					}
					int _amount = _retval.get();
					BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_blockEntity != null)
						_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack copy = capability.getStackInSlot(_slotid).m_41777_();
								copy.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotid, copy);
							}
						});
				}
				{
					double _setval = i + 1;
					i = _setval;
				}
			}
			// Each of these blocks copies one persistent-data key from the source block entity at
			// z to the one at actualZ (here "State"), then reports the destination position with
			// identical old and new state. A key is written only when the destination has a block
			// entity; "" is kept only when the source has none.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						String _setval = "";
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128461_("State");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128359_("State", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Same copy for the "Name" string, which is read back further down for cameraName.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						String _setval = "";
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128461_("Name");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128359_("Name", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Same copy for the "JammedState" string.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						String _setval = "";
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128461_("JammedState");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128359_("JammedState", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Same copy for the "Members" string.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						String _setval = "";
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128461_("Members");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128359_("Members", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Same copy for the "Admins" string.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						String _setval = "";
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128461_("Admins");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128359_("Admins", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Same copy for the "IsBlockJammed" flag; false is kept only when the source has no
			// block entity.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						boolean _setval = false;
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128471_("IsBlockJammed");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128379_("IsBlockJammed", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// JammerPosX/Y/Z are not copied but set to the old position x, y, z, so the moved
			// block records where it came from rather than where it is.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					_ent.getPersistentData().m_128347_("JammerPosX", x);
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					_ent.getPersistentData().m_128347_("JammerPosY", y);
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					_ent.getPersistentData().m_128347_("JammerPosZ", z);
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// Number copies ("Energy" and HomePosX/Y/Z below) keep -1 only when the source has no
			// block entity.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						double _setval = -1;
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128459_("Energy");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128347_("Energy", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						double _setval = -1;
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128459_("HomePosX");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128347_("HomePosX", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						double _setval = -1;
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128459_("HomePosY");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128347_("HomePosY", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(x, y, actualZ);
				BlockEntity _ent = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_ent != null) {
					{
						double _setval = -1;
						BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent2 != null)
							_setval = _ent2.getPersistentData().m_128459_("HomePosZ");
						{
							BlockEntity _ent3 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
							if (_ent3 != null)
								_ent3.getPersistentData().m_128347_("HomePosZ", _setval);
						}
					}
				}
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// From here the player's variables are rewritten one field per ifPresent, each
			// followed by syncPlayerVariables, so one move causes many syncs.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorHasCamera1 = (boolean) true;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorLastCamera = (double) 1;
				capability.syncPlayerVariables(entity);
			});
			{
				// cameraPosX1/Y1/Z1 get the new position (x, y, actualZ) and are then copied into
				// cameraPositionX/Y/Z, so the next call starts from the moved block.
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
				double _setval = actualZ;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double comp_var_value = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = (double) comp_var_value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double comp_var_value = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = (double) comp_var_value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double comp_var_value = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = (double) comp_var_value;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// View coordinates come from the moved block's ViewX/Y/Z data, or -1 when no block
				// entity exists at actualZ.
				BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
				double _setval = _ent2 != null ? _ent2.getPersistentData().m_128459_("ViewX") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = (double) _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
				double _setval = _ent2 != null ? _ent2.getPersistentData().m_128459_("ViewY") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = (double) _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
				double _setval = _ent2 != null ? _ent2.getPersistentData().m_128459_("ViewZ") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = (double) _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraName takes the "Name" just copied to the destination, or "" without a
				// block entity there.
				BlockEntity _ent2 = world.m_7702_(BlockPos.m_274561_(x, y, actualZ));
				String _setval = _ent2 != null ? _ent2.getPersistentData().m_128461_("Name") : "";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Moves the entity to the new position; a ServerPlayer also gets the same
				// coordinates sent through f_8906_ together with two angle values read from the
				// entity.
				Entity _ent = entity;
				_ent.m_6021_(x, y, actualZ);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, y, actualZ, _ent.m_146908_(), _ent.m_146909_());
			}
			// Marks the player as viewing a camera and the drone after the move.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsPlayerViewingCammer = (boolean) true;
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playerViewingDrone = (boolean) true;
				capability.syncPlayerVariables(entity);
			});
			// Clears the old position last, because every read above (state, inventory, persistent
			// data) needs the source block still in place.
			if (!world.m_5776_())
				world.m_7731_(BlockPos.m_274561_(x, y, z), (Blocks.f_50016_.m_49966_()), 3);
		}
	}
}
