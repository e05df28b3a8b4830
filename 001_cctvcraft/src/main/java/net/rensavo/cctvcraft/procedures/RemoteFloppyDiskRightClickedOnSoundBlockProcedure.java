package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Links the held remote floppy disk to the sound block: the disk stores the block's position and
 * name and is renamed after them, so an alarm system holding the disk can switch this block.
 */
public class RemoteFloppyDiskRightClickedOnSoundBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The copy runs first, so the message reads the name just stored on the held disk.
		RemoteFloppyDiskCopyScriptProcedure.execute(world, x, y, z, entity);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((MessageTextPrefixProcedure.execute()
					+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_(RemoteFloppyDiskNBTNameNameProcedure.execute())
					+ MessageTextSuffixProcedure.execute() + "Saved the location to the remote floppy disk")), true);
	}
}
