/*
 * Moves a camera drone block one cell toward +Z from the position saved in the player's
 * capability, and makes the player follow it. It first runs the south place and break procedures.
 * When the locked drone action is "block.move", it pushes the block ahead one further cell with a
 * clone command. It then clears a tagged block ahead. If the target cell's material is f_76296_,
 * it copies the block state, its facing or axis, 24 inventory slots and the persistent data keys
 * from the source cell to the target. Next it points the player variables at the new cell and
 * teleports the player there. The source cell is cleared last, because every earlier step reads
 * its block entity.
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
 * Holds no state; all work happens in the static execute.
 */
public class DroneMovementForwardSouthScriptProcedure {
	/**
	 * The entity must carry the player variables capability for writes to land. Without it, reads
	 * fall back to a fresh PlayerVariables and each ifPresent write is skipped. A null entity
	 * returns before anything is touched.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double camna = 0;
		double camnx = 0;
		double camny = 0;
		double camnz = 0;
		// Slot counter that advances in step with the copy loop's index0, so both run from 0 to
		// 23.
		double i = 0;
		double length0 = 0;
		ItemStack itemtomove = ItemStack.f_41583_;
		boolean droneActionComplete = false;
		@SuppressWarnings("unused")
		BlockState blockstate = Blocks.f_50016_.m_49966_();
		// Place and break run before the camera coordinates are read, so any change they make to
		// the world or to the position fields is seen below.
		DroneSouthPlaceScriptProcedure.execute(world, entity);
		DroneSouthBreakScriptProcedure.execute(world, entity);
		// Source cell of the drone. Every position below is this cell or an offset along +Z from
		// it, e.g. camnz 10 gives target 11 and a pushed block landing on 12.
		camnx = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		camny = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		camnz = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// Both conditions are needed: the action string must equal "block.move" and the lock flag
		// must be true, or no push happens.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move"))
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) {
			// Push the block in front of the drone one step further
			if (!(world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz + 1)).m_60767_() == Material.f_76296_) && (world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz + 2)).m_60767_() == Material.f_76296_)) {
				// Runs only on a ServerLevel, from a source at the drone position with permission
				// level 4 and suppressed output. DecimalFormat("##") prints whole numbers using
				// its default half-even rounding, e.g. 10.5 prints "10" and 11.5 prints "12". The
				// clone copies the single cell z+1 onto z+2 in move mode.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(camnx, camny, camnz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("clone " + new DecimalFormat("##").format(camnx) + " " + new DecimalFormat("##").format(camny) + " " + new DecimalFormat("##").format(camnz + 1) + " "
									+ new DecimalFormat("##").format(camnx) + " " + new DecimalFormat("##").format(camny) + " " + new DecimalFormat("##").format(camnz + 1) + " "
									+ new DecimalFormat("##").format(camnx) + " " + new DecimalFormat("##").format(camny) + " " + new DecimalFormat("##").format(camnz + 2) + " replace move"));
			}
		}
		// A block ahead that is in the cctvcraft:drone/movement/removeable tag is replaced with
		// the Blocks.f_50016_ state, so the material check that follows sees the replacement
		// instead.
		if (world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz + 1)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(BlockPos.m_274561_(camnx, camny, camnz + 1), Blocks.f_50016_.m_49966_(), 3);
		}
		// The whole move, including every player-variable update, happens only when the target
		// cell's material is f_76296_. Otherwise the method ends with the drone unchanged.
		if (world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz + 1)).m_60767_() == Material.f_76296_) {
			camna = camnz + 1;
			// The block is copied only on the server side. The slot loop and the player updates
			// below are not guarded this way.
			if (!world.m_5776_()) {
				// Puts the source state, unchanged, into the target cell.
				world.m_7731_(BlockPos.m_274561_(camnx, camny, camna), world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz)), 3);
				// Carry the facing or axis of the old block over to the new position
				Direction facing = Direction.NORTH;
				BlockState templateState = world.m_8055_(BlockPos.m_274561_(camnx, camny, camnz));
				Property<?> property = templateState.m_60734_().m_49965_().m_61081_("facing");
				if (property != null && templateState.m_61143_(property) instanceof Direction _do) {
					facing = _do;
				} else if (templateState.m_61138_(BlockStateProperties.f_61365_)) {
					// An axis becomes the positive direction along it, e.g. an axis of Z yields
					// SOUTH.
					facing = Direction.m_122387_(templateState.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
				} else if (templateState.m_61138_(BlockStateProperties.f_61364_)) {
					facing = Direction.m_122387_(templateState.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
				}
				BlockPos pos = BlockPos.m_274561_(camnx, camny, camna);
				BlockState blockState = world.m_8055_(pos);
				Property<?> _property = blockState.m_60734_().m_49965_().m_61081_("facing");
				// The facing is applied only if the target's "facing" property is a
				// DirectionProperty that allows that value. A horizontal-only property rejects UP,
				// for example, and control falls to the axis branch.
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(facing)) {
					world.m_7731_(pos, blockState.m_61124_((Property<Direction>) _dp, facing), 3);
				} else {
					_property = blockState.m_60734_().m_49965_().m_61081_("axis");
					// Otherwise the facing's axis goes into an "axis" enum property that accepts
					// it. If neither fits, the target keeps the state copied above.
					if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(facing.m_122434_())) {
						world.m_7731_(pos, blockState.m_61124_(_ap, facing.m_122434_()), 3);
					}
				}
			}
			i = 0;
			// Copies slots 0 to 23 by index. This runs only while the target has a block entity;
			// the source is drained afterwards in the same pass.
			for (int index0 = 0; index0 < (int) (24); index0++) {
				if (world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)) != null) {
					int _sltid = (int) (i);
					ItemStack _setstack;
					{
						// Starts from the empty stack. If the source has no block entity or item
						// handler, the target slot is set to that stack with a count of 0.
						AtomicReference<ItemStack> _setval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz));
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _setval.set(capability.getStackInSlot(_sltid).m_41777_()));
						_setstack = _setval.get();
					}
					{
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz));
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(_sltid).m_41613_()));
						// Sets the copied stack's count to the source slot's count read
						// separately, e.g. 16 stays 16.
						_setstack.m_41764_(_retval.get());
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(camnx, camny, camna));
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// The write lands only when the target handler is modifiable;
								// otherwise the slot is left as it was.
								if (capability instanceof IItemHandlerModifiable _ihmr)
									_ihmr.setStackInSlot(_sltid, _setstack);
							});
					}
				}
				// Shrinks the source slot by its own full count, e.g. 16 minus 16 leaves 0. The
				// items then exist only in the target slot.
				if (world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null) {
					int _varslt = (int) (i);
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz));
						int _sltid = (int) (_varslt);
						AtomicInteger _retval = new AtomicInteger(0);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(_sltid).m_41613_()));
						int _amount = _retval.get();
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _ihmr) {
									ItemStack _setstack = capability.getStackInSlot(_sltid).m_41777_();
									_setstack.m_41774_(_amount);
									_ihmr.setStackInSlot(_sltid, _setstack);
								}
							});
					}
				}
				i = i + 1;
			}
			// Each key block below follows one pattern: copy one persistent key from the source
			// block entity to the target, then pass the target state as both old and new with flag
			// 3. Strings default to "" when the source block entity is missing.
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// Nothing is written when the target cell has no block entity.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("State",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128461_("State") : "");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Name",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128461_("Name") : "");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("JammedState",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128461_("JammedState") : "");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Members",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128461_("Members") : "");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128359_("Admins",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128461_("Admins") : "");
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// Defaults to false when the source has no block entity.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128379_("IsBlockJammed", world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz))
							.getPersistentData().m_128471_("IsBlockJammed") : false);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// The JammerPos keys take the source cell coordinates, not a copied value. For
				// source (5, 64, 10), JammerPosZ is 10 while the block now sits at z 11.
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosX", camnx);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosY", camny);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("JammerPosZ", camnz);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("Energy",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128459_("Energy") : -1);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosX",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128459_("HomePosX") : -1);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosY",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128459_("HomePosY") : -1);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			if (!world.m_5776_()) {
				BlockPos _bp = BlockPos.m_274561_(camnx, camny, camna);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().m_128347_("HomePosZ",
							world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camnz)).getPersistentData().m_128459_("HomePosZ") : -1);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
			{
				// Each field is written and synced on its own, so the client gets one sync per
				// field. The new cell is stored as camera slot 1 and marked as the last one used.
				final boolean _tagValue = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorLastCamera = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// cameraPosX1, Y1 and Z1 take the new cell (camnx, camny, camna), e.g. z 11 rather
				// than 10.
				final double _tagValue = camnx;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosX1 = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = camny;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosY1 = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = camna;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPosZ1 = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Reads back the value just stored in cameraPosX1, so it depends on the write
				// above. Without the capability, the default is read and the write is skipped.
				final double _tagValue = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionX = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionY = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraPositionZ = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// ViewX, ViewY and ViewZ are not among the keys copied above, so these come from
				// the target block entity's own data. Each is -1 when the target has no block
				// entity.
				final double _tagValue = world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)).getPersistentData().m_128459_("ViewX") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)).getPersistentData().m_128459_("ViewY") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _tagValue = world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)).getPersistentData().m_128459_("ViewZ") : -1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Reads the Name just copied to the target on the server side, or "" when there is
				// no block entity.
				final String _tagValue = world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)) != null ? world.m_7702_(BlockPos.m_274561_(camnx, camny, camna)).getPersistentData().m_128461_("Name") : "";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			// Moves the entity to the new cell's raw coordinates. A server player is also
			// repositioned through its connection, keeping its current yaw and pitch.
			entity.m_6021_(camnx, camny, camna);
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(camnx, camny, camna, entity.m_146908_(), entity.m_146909_());
			{
				// Both viewing flags are set to true after the move, each with its own sync.
				final boolean _tagValue = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playerViewingDrone = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final boolean _tagValue = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _tagValue;
					capability.syncPlayerVariables(entity);
				});
			}
			// The source is cleared only after all inventory and persistent data reads from its
			// block entity are done; clearing it earlier would leave those reads nothing to copy.
			if (!world.m_5776_()) {
				world.m_7731_(BlockPos.m_274561_(camnx, camny, camnz), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
