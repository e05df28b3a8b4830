/*
 * Moves a drone block, and the player viewing through it, one block along +Z from the camera
 * position stored in the player's capability. After two helper procedures run, a block beside the
 * drone at X+1 can be carried along by a clone command. The drone's block state, facing, 24
 * inventory slots and a fixed set of persistent-data tags are then copied to the new position. The
 * player's capability is rewritten so that the camera coordinates, view and name point at the new
 * block, and the player is teleported there before the old position is overwritten. The camera
 * coordinates are cached in locals once at the start and never refreshed, so every position below
 * is relative to the spot before the move.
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
 * Holds only the static execute entry point and keeps no state of its own between calls.
 */
public class DroneMovementRightEastScriptProcedure {
	/**
	 * Runs one move step; every block position is built from the cached camera doubles, and every
	 * player change goes through the entity's capability.
	 */
	public static void execute(LevelAccessor world,Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		double cameraPositionX = 0;
		double cameraPositionY = 0;
		double cameraPositionZ = 0;
		double slot = 0;
		double amount = 0;
		ItemStack stack = ItemStack.f_41583_;
		boolean Colision = false;
		/* Air block, this block is used in this procedure*/ Blocks.f_50016_.m_49966_();
		// Cached once: with a camera at (10, 64, -3), every later position is built from these
		// values, for example the target (10, 64, -2), even after the capability fields are
		// overwritten further down.
		cameraPositionX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		cameraPositionY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		cameraPositionZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// Both helper procedures run before any check here, so anything they change in the world
		// is already visible to the block reads that follow.
		DroneEastPlaceScriptProcedure.execute(world, entity);
		DroneEastBreakScriptProcedure.execute(world, entity);
		// The neighbour is carried along only while the drone action is "block.move" and that
		// action is locked, and the drone's own target can be entered; both action checks read the
		// player's capability again rather than the cached locals.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction).equals("block.move") && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) {
			// The block at X+1, same Y and Z, is only carried if its material is not f_76296_; the
			// next check also needs its destination at X+1, Z+1 to have material f_76296_.
			if ((world.m_8055_(BlockPos.m_274561_(cameraPositionX + 1, cameraPositionY, cameraPositionZ))).m_60767_() != Material.f_76296_) {
				if ((world.m_8055_(BlockPos.m_274561_(cameraPositionX + 1, cameraPositionY, cameraPositionZ + 1))).m_60767_() == Material.f_76296_
						&& ((world.m_8055_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1))).m_60767_() == Material.f_76296_
								|| (world.m_8055_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
					if (world instanceof ServerLevel _level) {
						// Clones the single block at X+1 onto X+1, Z+1 in move mode, from a source
						// at the camera position with permission level 4. DecimalFormat("##")
						// prints each coordinate as a whole number, so a camera at (10, 64, -3)
						// gives "clone 11 64 -3 11 64 -3 11 64 -2 replace move". This runs before
						// the drone itself moves, so the neighbour keeps its offset from the
						// drone.
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cameraPositionX, cameraPositionY, cameraPositionZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("clone " + new DecimalFormat("##").format(cameraPositionX + 1) + " " + new DecimalFormat("##").format(cameraPositionY) + " " + new DecimalFormat("##").format(cameraPositionZ) + " " + new DecimalFormat("##").format(cameraPositionX + 1) + " " + new DecimalFormat("##").format(cameraPositionY) + " " + new DecimalFormat("##").format(cameraPositionZ) + " " + new DecimalFormat("##").format(cameraPositionX + 1) + " " + new DecimalFormat("##").format(cameraPositionY)
						 + " " + new DecimalFormat("##").format(cameraPositionZ + 1) + " replace move"));
					}
				}
			}
		}
		// A removeable-tagged block in the drone's path is replaced with the default state of
		// Blocks.f_50016_; the check below reads the target again afterwards, so a cleared block
		// can let the move go on in the same call.
		if ((world.m_8055_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1), Blocks.f_50016_.m_49966_(), 3);
		}
		// The rest of the move happens only when the target one step along +Z has material
		// f_76296_; otherwise only the helper procedures, the carry and the clearing above take
		// effect.
		if ((world.m_8055_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1))).m_60767_() == Material.f_76296_) {
			// i holds the new Z and is used for every write to the destination, while
			// cameraPositionZ keeps naming the source.
			i = cameraPositionZ + 1;
			// Block writes are guarded by m_5776_() being false; the item loop, the capability
			// updates and the teleport below have no such guard and run either way.
			if (!world.m_5776_()) {
				// Copies the source block state into the target, so its property values are
				// already present there before the orientation step runs.
				world.m_7731_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ + 1), (world.m_8055_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ))), 3);
				// carry the original block's orientation over to the moved copy
				Direction _block_rotation_dir = (new Object() {
					// Picks a direction from the source block: a facing property holding a
					// Direction wins, then the f_61365_ property, then f_61364_, each turned into
					// the positive direction along its value, and NORTH when none is present.
					public Direction getDirection(BlockPos pos) {
						BlockState blockstate = world.m_8055_(pos);
						Property<?> prop = blockstate.m_60734_().m_49965_().m_61081_("facing");
						if (prop != null && blockstate.m_61143_(prop) instanceof Direction _dir)
							return _dir;
						if (blockstate.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(blockstate.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (blockstate.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(blockstate.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ)));
				BlockPos _pos = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockState _bs = world.m_8055_(_pos);
				// The direction is written only if the target's facing property allows it;
				// otherwise an axis property takes the direction's axis, and a block with neither
				// keeps the copied state.
				if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp && _dp.m_6908_().contains(_block_rotation_dir))
					world.m_7731_(_pos, _bs.m_61124_(_dp, _block_rotation_dir), 3);
				else if (_bs.m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _ap && _ap.m_6908_().contains(_block_rotation_dir.m_122434_()))
					world.m_7731_(_pos, _bs.m_61124_(_ap, _block_rotation_dir.m_122434_()), 3);
			}
			// items
			slot = 0;
			// Walks slots 0 to 23 in order; slot is a double counter cast to int for each call, so
			// slot 5 of the source is copied into slot 5 of the target.
			for (int index0 = 0; index0 < 24; index0++) {
				// The source slot is copied only when the target has a block entity; getItemStack
				// returns a copy of the source stack, or ItemStack.f_41583_ when the source has no
				// block entity or no item handler.
				if ((world.m_7702_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, i))) != null) {
					stack = (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), (int) slot));
					// The count is set again from the source slot; getAmount yields 0 when the
					// source lacks a block entity or handler.
					stack.m_41764_((new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), (int) slot)));
					final int _slotid = (int) slot;
					final ItemStack _setstack = stack;
					(world.m_7702_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, i)))
							.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// A target handler that is not IItemHandlerModifiable is left
								// untouched, so that slot is not copied.
								if (capability instanceof IItemHandlerModifiable)
									((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							});
				}
				// The source slot is then emptied by shrinking a copy by its own count and writing
				// it back, so a slot holding 16 items is shrunk by 16. This must follow the copy
				// above, because in the reverse order an empty stack would be carried over.
				if ((world.m_7702_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ))) != null) {
					amount = (new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), (int) slot));
					final int _slotid = (int) slot;
					final int _amount = (int) amount;
					(world.m_7702_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ))).getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable) {
							ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
						}
					});
				}
				slot = slot + 1;
			}
			// Copies the source block entity's persistent tags to the target one at a time, each
			// block reading the target's state and block entity afresh. Nothing is written when
			// the target has no block entity, and string tags read as "" when the source has none.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128359_("State", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "State")));
				// After each tag write, the unchanged state is passed twice to m_7260_ with flag
				// 3, once per tag.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128359_("Name", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "Name")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128359_("JammedState", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "JammedState")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128359_("Members", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "Members")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128359_("Admins", (new Object() {
						public String getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128461_(tag);
							return "";
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "Admins")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// IsBlockJammed is copied as a boolean and reads as false when the source has no block
			// entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128379_("IsBlockJammed", (new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "IsBlockJammed")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// The three jammer position tags are not copied from the source; they are set to the
			// cached camera coordinates, so JammerPosZ receives the old Z, for example -3 rather
			// than -2.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("JammerPosX", cameraPositionX);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("JammerPosY", cameraPositionY);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("JammerPosZ", cameraPositionZ);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Energy and the three HomePos tags are copied as doubles, with -1 when the source has
			// no block entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("Energy", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "Energy")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("HomePosX", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "HomePosX")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("HomePosY", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "HomePosY")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(cameraPositionX, cameraPositionY, i);
				BlockEntity _be = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_be != null)
					_be.getPersistentData().m_128347_("HomePosZ", (new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "HomePosZ")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Each player-variable change goes through ifPresent and syncs at once, so an
				// entity without the capability gets none of these updates; monitorLastCamera is
				// set to 1 next.
				final boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPosX1, cameraPosY1 and cameraPosZ1 receive the new position, with i used
				// for Z.
				final double _setval = cameraPositionX;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = cameraPositionY;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = i;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The camera position fields are read back from cameraPosX1 to cameraPosZ1, which
				// relies on the three writes above coming first; in the example the stored camera
				// ends at (10, 64, -2).
				final double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// ViewX, ViewY and ViewZ are read from the block entity now at the target, after
				// the tag copying above, with -1 when there is none.
				final double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, i), "ViewX"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, i), "ViewY"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, i), "ViewZ"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The camera name comes from the target's Name tag, which was copied from the
				// source earlier, so this read must stay after that copy.
				final String _setval = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, i), "Name"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Teleports the entity to the new block's coordinates; for a ServerPlayer, the
				// connection's m_9774_ is also called with the same position and the entity's own
				// m_146908_ and m_146909_ values.
				Entity _ent = entity;
				_ent.m_6021_(cameraPositionX, cameraPositionY, i);
				if (_ent instanceof ServerPlayer _serverPlayer) {
					_serverPlayer.f_8906_.m_9774_(cameraPositionX, cameraPositionY, i, _ent.m_146908_(), _ent.m_146909_());
				}
			}
			{
				// Both viewing flags are set to true only after the teleport.
				final boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playerViewingDrone = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The source is replaced with the default state of Blocks.f_50016_ only at the very
			// end, because every read above, from the item slots to the tags, still needs the
			// source block entity in place.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
