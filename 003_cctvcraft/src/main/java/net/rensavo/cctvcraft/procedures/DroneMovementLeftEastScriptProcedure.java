/*
 * Moves a player's drone camera one block toward negative Z, carrying its block, inventory and
 * stored data along and moving the player with it. It reads the camera cell from the player's
 * capability after running DroneEastPlaceScriptProcedure and DroneEastBreakScriptProcedure. While
 * the drone action is a locked "block.move", it first drags the block at +X one step toward -Z
 * with a clone command. If the target cell has, or can be cleared to, Material.f_76296_, it copies
 * the block state, orientation, 24 inventory slots and a fixed set of persistent-data keys from
 * the old cell to the new one, then rewrites the player's capability fields and teleports the
 * player. The old cell is cleared last, so every earlier read from it still finds the original
 * block and block entity.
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

public class DroneMovementLeftEastScriptProcedure {
	/**
	 * Where the entity lacks the mod's player-variables capability, every orElse read falls back
	 * to a new PlayerVariables object's field values and every ifPresent write is skipped, so
	 * nothing is stored back on the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double slot = 0;
		double posx = 0;
		double posy = 0;
		double posz = 0;
		double offset = 0;
		double slotCount = 0;
		ItemStack Stack = ItemStack.f_41583_;
		boolean isItem = false;
		Blocks.f_50016_.m_49966_();
		// These two procedures run before the camera position is read below, so the coordinates
		// used for the rest of the method reflect whatever state they leave behind.
		DroneEastPlaceScriptProcedure.execute(world, entity);
		DroneEastBreakScriptProcedure.execute(world, entity);
		// posx/posy/posz are the camera's current cell, and every target is derived from them,
		// mostly (posx, posy, posz - 1); for example, a camera at (10, 64, -5) moves to (10, 64,
		// -6).
		posx = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posy = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posz = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The side-block drag needs the stored action string to equal "block.move" exactly and the
		// lock flag to be set; equals is called on the stored value, so droneAction must not be
		// null.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")) {
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) {
				// The clone needs a block at +X, air at +X, -Z and a drone target that can be
				// entered. Otherwise the command would overwrite a block, move nothing or detach it.
				if (world.m_8055_(BlockPos.m_274561_(posx + 1, posy, posz)).m_60767_() != Material.f_76296_) {
					// The drone-target test also accepts the removeable tag because such a block
					// is replaced just below, before the drone moves into that cell.
					if (world.m_8055_(BlockPos.m_274561_(posx + 1, posy, (posz - 1))).m_60767_() == Material.f_76296_
							&& (world.m_8055_(BlockPos.m_274561_(posx, posy, (posz - 1))).m_60767_() == Material.f_76296_
									|| world.m_8055_(BlockPos.m_274561_(posx, posy, (posz - 1))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
						// The clone runs only on a ServerLevel, from a command source at
						// permission level 4 placed at the camera. DecimalFormat("##") prints
						// whole numbers without grouping, so (10, 64, -5) gives "clone 11 64 -5 11
						// 64 -5 11 64 -6 replace move". That command moves the single block one
						// step toward -Z. Fractional coordinates are rounded half-even, so 10.5
						// prints as "10".
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(posx, posy, posz), new Vec2((float) 0.0, (float) 0.0), _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
											.m_81324_(),
									"clone " + new DecimalFormat("##").format((posx + 1)) + " " + new DecimalFormat("##").format((posy)) + " " + new DecimalFormat("##").format((posz)) + " "
											+ new DecimalFormat("##").format((posx + 1)) + " " + new DecimalFormat("##").format((posy)) + " " + new DecimalFormat("##").format((posz)) + " "
											+ new DecimalFormat("##").format((posx + 1)) + " " + new DecimalFormat("##").format((posy)) + " " + new DecimalFormat("##").format((posz - 1)) + " replace move");
					}
				}
			}
		}
		// This runs whatever the drone action is. A block tagged
		// cctvcraft:drone/movement/removeable in the target cell is replaced by Blocks.f_50016_'s
		// default state with flag 3, so the material test below can pass.
		if (world.m_8055_(BlockPos.m_274561_(posx, posy, (posz - 1))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_(posx, posy, (posz - 1)), Blocks.f_50016_.m_49966_(), 3);
		}
		// The whole move depends on this test; if the target cell still holds another material,
		// nothing below runs and the player stays where they were.
		if (world.m_8055_(BlockPos.m_274561_(posx, posy, (posz - 1))).m_60767_() == Material.f_76296_) {
			// offset holds the new Z and is used later for cameraPosZ1 and for the teleport.
			offset = (posz - 1);
			if (!world.m_5776_()) {
				// This copies the camera's full block state into the new cell. It is skipped when
				// world.m_5776_() is true, the same guard used for every later block and data
				// write, but the inventory loop and the player-variable writes have no such guard.
				world.m_7731_(BlockPos.m_274561_(posx, posy, (posz - 1)), world.m_8055_(BlockPos.m_274561_(posx, posy, posz)), 3);
				{
					// This resolves the old block's orientation. A "facing" property that holds a
					// Direction comes first, then BlockStateProperties.f_61365_, then f_61364_,
					// each axis turned into its positive direction by Direction.m_122387_. A block
					// with none of these yields NORTH.
					Direction _dir = new Object() {
						public Direction getDirection(BlockPos pos) {
							BlockState _bs = world.m_8055_(pos);
							if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof Property<?> _property && _bs.m_61143_(_property) instanceof Direction dir)
								return dir;
							else if (_bs.m_61138_(BlockStateProperties.f_61365_))
								return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
							else if (_bs.m_61138_(BlockStateProperties.f_61364_))
								return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
							return Direction.NORTH;
						}
					}.getDirection(BlockPos.m_274561_(posx, posy, posz));
					BlockPos pos = BlockPos.m_274561_(posx, posy, (posz - 1));
					BlockState blockState = world.m_8055_(pos);
					Property<?> property = blockState.m_60734_().m_49965_().m_61081_("facing");
					// The resolved direction is applied only if the new cell's "facing" property
					// allows it. Otherwise an "axis" enum property that contains the direction's
					// axis is used, and if neither fits the copied state is left as it is.
					if (property instanceof DirectionProperty dp && dp.m_6908_().contains(_dir)) {
						BlockState newState = blockState.m_61124_(dp, _dir);
						world.m_7731_(pos, newState, 3);
					} else {
						property = blockState.m_60734_().m_49965_().m_61081_("axis");
						if (property instanceof EnumProperty ep && ep.m_6908_().contains(_dir.m_122434_())) {
							BlockState newState = (BlockState) blockState.m_61124_((Property) ep, _dir.m_122434_());
							world.m_7731_(pos, newState, 3);
						}
					}
				}
			}
			slot = 0;
			// The loop walks a fixed 24 slots by index. In each slot the copy into the new block
			// entity happens before the old slot is drained, so the count it reads is still the
			// original.
			for (int index0 = 0; index0 < 24; index0++) {
				// The copy needs a block entity at the new cell. The drain of the old cell below
				// has its own null check and runs whether or not this copy happened.
				if (world.m_7702_(BlockPos.m_274561_(posx, posy, (posz - 1))) != null) {
					int _slotid = (int) slot;
					// This reads a copy of the old slot's stack through the item-handler
					// capability, giving ItemStack.f_41583_ when there is no block entity or no
					// handler.
					ItemStack _setstack = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(posx, posy, posz), (int) slot);
					// The copied stack's count is set from the old slot's count. Only handlers
					// that implement IItemHandlerModifiable accept the write; others are left
					// untouched.
					_setstack.m_41764_(new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posx, posy, posz), (int) slot));
					(world.m_7702_(BlockPos.m_274561_(posx, posy, (posz - 1)))).getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
							_modHandlerEnt.setStackInSlot(_slotid, _setstack);
					});
				}
				// This drains the old slot by shrinking a copy of its stack by the slot's full
				// count and writing it back, so 16 items shrink by 16. Again, only modifiable
				// handlers change.
				if (world.m_7702_(BlockPos.m_274561_(posx, posy, posz)) != null) {
					int _slotid = (int) slot;
					int _amount = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posx, posy, posz), (int) slot);
					(world.m_7702_(BlockPos.m_274561_(posx, posy, posz))).getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
				slot = slot + 1;
			}
			// Each of the following blocks copies one persistent-data key from the old block
			// entity to the new one, then calls m_7260_ on a Level with the unchanged state and
			// flag 3. When the old cell has no block entity, the fallback is "" for strings, false
			// for the boolean and -1 for numbers. Nothing is written if the new cell has no block
			// entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "State")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "Name")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "JammedState")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "Members")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "Admins")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// IsBlockJammed is copied as a boolean and falls back to false.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed", (new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "IsBlockJammed")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// JammerPosX/Y/Z are not copied but written from posx, posy and posz, the old cell's
			// coordinates. A camera moving from (10, 64, -5) to (10, 64, -6) stores Z as -5.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", posx);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", posy);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", posz);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			// Energy and HomePosX/Y/Z are copied as doubles, with -1 when the old cell has no
			// block entity.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "Energy")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "HomePosX")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "HomePosY")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(posx, posy, (posz - 1));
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
					}.getValue(world, BlockPos.m_274561_(posx, posy, posz), "HomePosZ")));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Each player-variable write below goes through ifPresent and calls
				// syncPlayerVariables straight away, so this branch syncs the player fourteen
				// times.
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
				// cameraPosX1/Y1/Z1 receive the new cell, with Z taken from offset rather than
				// posz.
				double _setval = posx;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = posy;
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
				// cameraPositionX/Y/Z are read back from the *1 fields just written, so the next
				// call of this procedure starts from the new cell.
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
				// The view coordinates come from the new cell's own ViewX/ViewY/ViewZ data and are
				// -1 when that cell has no block entity.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(posx, posy, (posz - 1)), "ViewX");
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
				}.getValue(world, BlockPos.m_274561_(posx, posy, (posz - 1)), "ViewY");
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
				}.getValue(world, BlockPos.m_274561_(posx, posy, (posz - 1)), "ViewZ");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraName is read from the new cell after Name was copied into it, so when that
				// copy ran it matches the old camera's name.
				String _setval = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(posx, posy, (posz - 1)), "Name");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The entity is moved to (posx, posy, offset). For a ServerPlayer, m_9774_ on its
				// f_8906_ is also called with the same coordinates and the entity's current
				// m_146908_ and m_146909_ values.
				Entity _ent = entity;
				_ent.m_6021_((posx), (posy), (offset));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((posx), (posy), (offset), _ent.m_146908_(), _ent.m_146909_());
			}
			{
				// Both viewing flags are set true only after the teleport and the coordinate
				// updates.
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
			// The old cell is cleared last, after every read from it. Doing this earlier would
			// make the orientation, inventory and data reads find no block or block entity and
			// fall back to their defaults.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(posx, posy, posz), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
