/*
 * Transfers the camera block at the player's stored camera position into the cell x, y, z and
 * makes that cell the player's new viewpoint. A target tagged removeable is cleared first, and the
 * work goes on only if the target then has material f_76296_. The block state, up to 24 item slots
 * and a fixed set of persistent data keys are copied. The capability and the player's position are
 * updated, and the source cell is cleared last. Callers read the camera position before calling,
 * because this call overwrites it.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Moves the drone at the player's camera position to the cell x, y, z with its items and data, and
 * the viewing player with it, as the forward, left and right moves do.
 */
public class DroneMovementMoveScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double oldX = 0;
		double oldY = 0;
		double oldZ = 0;
		// Returns at once when world.m_5776_() is true, so nothing below runs in that case.
		if (world.m_5776_())
			return;
		// The old position comes from the capability, not from the arguments. Callers derive x, y,
		// z from these same values, e.g. 5, 64, -10 to 5, 64, -9.
		oldX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		oldY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		oldZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		BlockPos _from = BlockPos.m_274561_(oldX, oldY, oldZ);
		BlockPos _to = BlockPos.m_274561_(x, y, z);
		// A block in the way tagged cctvcraft:drone/movement/removeable is replaced first, which
		// gives the check below a chance to pass.
		if (world.m_8055_(_to).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable")))) {
			world.m_7731_(_to, Blocks.f_50016_.m_49966_(), 3);
		}
		// Any other target leaves the world, the capability and the player untouched.
		if (world.m_8055_(_to).m_60767_() == Material.f_76296_) {
			// The target takes the source's block state. The source keeps its own until the last
			// step, so its block entity stays readable.
			world.m_7731_(_to, world.m_8055_(_from), 3);
			BlockEntity _old = world.m_7702_(_from);
			BlockEntity _new = world.m_7702_(_to);
			if (_old != null && _new != null) {
				// Slots 0 to 23 are moved one by one. Each stack passes through an AtomicReference
				// because the lambdas cannot assign a local. A handler that is not
				// IItemHandlerModifiable is read but not cleared, or, on the new side, not filled.
				for (int index0 = 0; index0 < 24; index0++) {
					final int _slotid = index0;
					AtomicReference<ItemStack> _stackRef = new AtomicReference<>(ItemStack.f_41583_);
					_old.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						_stackRef.set(capability.getStackInSlot(_slotid).m_41777_());
						if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
							_modHandlerEntity.setStackInSlot(_slotid, ItemStack.f_41583_);
					});
					_new.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
							_modHandlerEntity.setStackInSlot(_slotid, _stackRef.get());
					});
				}
			}
			if (_new != null) {
				// With no old block entity, the text keys fall back to an empty string,
				// IsBlockJammed to false, and the numeric keys below to -1.
				for (String _key : new String[]{"State", "Name", "JammedState", "Members", "Admins"})
					_new.getPersistentData().m_128359_(_key, _old != null ? _old.getPersistentData().m_128461_(_key) : "");
				_new.getPersistentData().m_128379_("IsBlockJammed", _old != null && _old.getPersistentData().m_128471_("IsBlockJammed"));
				for (String _key : new String[]{"Energy", "HomePosX", "HomePosY", "HomePosZ"})
					_new.getPersistentData().m_128347_(_key, _old != null ? _old.getPersistentData().m_128459_(_key) : -1);
				// The JammerPos keys get the old position, not values from the old block entity.
				_new.getPersistentData().m_128347_("JammerPosX", oldX);
				_new.getPersistentData().m_128347_("JammerPosY", oldY);
				_new.getPersistentData().m_128347_("JammerPosZ", oldZ);
				BlockState _bs = world.m_8055_(_to);
				if (world instanceof Level _level)
					_level.m_7260_(_to, _bs, _bs, 3);
			}
			{
				// View values come from the new block entity's data, -1 each when it is missing.
				// The name is the Name key copied just above.
				double _viewX = _new != null ? _new.getPersistentData().m_128459_("ViewX") : -1;
				double _viewY = _new != null ? _new.getPersistentData().m_128459_("ViewY") : -1;
				double _viewZ = _new != null ? _new.getPersistentData().m_128459_("ViewZ") : -1;
				String _name = _new != null ? _new.getPersistentData().m_128461_("Name") : "";
				// Camera slot 1 and the current camera position both become x, y, z before the
				// values are synced.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorHasCamera1 = true;
					capability.monitorLastCamera = 1;
					capability.cameraPosX1 = x;
					capability.cameraPosY1 = y;
					capability.cameraPosZ1 = z;
					capability.cameraPositionX = x;
					capability.cameraPositionY = y;
					capability.cameraPositionZ = z;
					capability.cameraViewPositionX = _viewX;
					capability.cameraViewPositionY = _viewY;
					capability.cameraViewPositionZ = _viewZ;
					capability.cameraName = _name;
					capability.IsPlayerViewingCammer = true;
					capability.playerViewingDrone = true;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// A ServerPlayer's connection also gets the new position, keeping the entity's own
				// m_146908_ and m_146909_ values.
				_ent.m_6021_(x, y, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, y, z, _ent.m_146908_(), _ent.m_146909_());
			}
			// The source is cleared last because every step above reads the old state or block
			// entity at _from.
			world.m_7731_(_from, Blocks.f_50016_.m_49966_(), 3);
		}
	}
}
