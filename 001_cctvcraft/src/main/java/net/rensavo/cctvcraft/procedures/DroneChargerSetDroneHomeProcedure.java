/*
 * Stores the position of the drone standing on the charger as that drone's home, then reports the
 * outcome to the player in the action bar. Only the block entity one block above x, y, z is read
 * or changed, and the home is written to its persistent data on the server side only.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The charger menu's "Set Drone Home" button: the drone resting on the charger at x, y, z takes the
 * cell it rests in as its home (HomePosX/Y/Z), where the controller's home action sends it back.
 */
public class DroneChargerSetDroneHomeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The drone rests one block up, and that same cell is what gets stored: a charger at 10,
		// 64, 10 gives the home 10, 65, 10.
		BlockPos _pos = BlockPos.m_274561_(x, y + 1, z);
		BlockEntity _ent = world.m_7702_(_pos);
		// A block with the drone tag but no block entity counts as no drone, so the player gets
		// the error message.
		if (world.m_8055_(_pos).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone"))) && _ent != null) {
			if (!world.m_5776_()) {
				_ent.getPersistentData().m_128347_("HomePosX", _pos.m_123341_());
				_ent.getPersistentData().m_128347_("HomePosY", _pos.m_123342_());
				_ent.getPersistentData().m_128347_("HomePosZ", _pos.m_123343_());
				BlockState _bs = world.m_8055_(_pos);
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Charger\u00A77]: \u00A7fThe drone home location is now set to \u00A7a" + _pos.m_123341_() + " " + _pos.m_123342_() + " " + _pos.m_123343_())), true);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Charger\u00A77]: \u00A7cError\u00A7f: There is no drone on the charger")), true);
		}
	}
}
