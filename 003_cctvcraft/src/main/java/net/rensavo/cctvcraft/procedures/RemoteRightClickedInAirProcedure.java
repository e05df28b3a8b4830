/*
 * Flips the "State" string in the persistent data of the block entity at the position stored in
 * the item's "remoteX", "remoteY" and "remoteZ" tags: "off" becomes "on", "on" becomes "off", and
 * any other value is left alone. The write, and the m_7260_ call with flag 3, happen only when
 * m_5776_ is false. A player then gets a message naming the new state, or saying the block has
 * neither state.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RemoteRightClickedInAirProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The position is rebuilt from the item's tags for the read and again for each write. A
		// missing block entity reads as an empty string and so falls to the last branch.
		if (new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world,
				BlockPos.m_274561_(itemstack.m_41784_().m_128459_("remoteX"), itemstack.m_41784_().m_128459_("remoteY"), itemstack.m_41784_().m_128459_("remoteZ")),
				"State").equals("off")) {
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(itemstack.m_41784_().m_128459_("remoteX"), itemstack.m_41784_().m_128459_("remoteY"), itemstack.m_41784_().m_128459_("remoteZ"));
				BlockEntity _bEnt = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_bEnt != null)
					_bEnt.getPersistentData().m_128359_("State", "on");
				// m_7260_ gets the unchanged block state as both old and new value, because only
				// the block entity's data changed.
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			// The message goes only to a Player whose own level has m_5776_ false, with true as
			// the second argument to m_5661_.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Remote\u00A77]: \u00A7fThe block is now \u00A7aon"), true);
		} else if (new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world,
				BlockPos.m_274561_(itemstack.m_41784_().m_128459_("remoteX"), itemstack.m_41784_().m_128459_("remoteY"), itemstack.m_41784_().m_128459_("remoteZ")),
				"State").equals("on")) {
			// This branch is reached only when the state read "on" after the "off" test failed.
			// Each call therefore flips the state once, and repeated calls alternate.
			if (!world.m_5776_()) {
				BlockPos _pos = BlockPos.m_274561_(itemstack.m_41784_().m_128459_("remoteX"), itemstack.m_41784_().m_128459_("remoteY"), itemstack.m_41784_().m_128459_("remoteZ"));
				BlockEntity _bEnt = world.m_7702_(_pos);
				BlockState _bs = world.m_8055_(_pos);
				if (_bEnt != null)
					_bEnt.getPersistentData().m_128359_("State", "off");
				if (world instanceof Level _level)
					_level.m_7260_(_pos, _bs, _bs, 3);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Remote\u00A77]: \u00A7fThe block is now \u00A7coff"), true);
		} else {
			// Any other value ends up here: empty, missing, or "On" with a capital letter, since
			// equals is case-sensitive.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Remote\u00A77]: \u00A7fThe block does not have a \u00A7aon \u00A7for \u00A7coff \u00A7fstate!"), true);
		}
	}
}
