/*
 * Handles a sneaking use of a remote floppy disk on a monitor. After the same membership rules as
 * linking, it finds the slot holding the disk's stored position. On the server it shifts every
 * later slot down by one, clears slot 6, recounts TotalCameras and sends a block update. Unlike
 * linking, it does not check that a camera still stands at that position, so a broken camera can
 * still be unlinked.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.regex.Pattern;

/**
 * Unlinks the camera whose position the held remote floppy disk stores from the monitor. The
 * cameras after it move down one slot, so the linked slots stay 1..TotalCameras, as the next and
 * previous camera keys count them.
 */
public class RemoteFloppyDiskRightClickedOnMonitorSneakingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction, Entity entity) {
		if (direction == null || entity == null)
			return;
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity monitor = world.m_7702_(_bp);
		if (monitor == null)
			return;
		CompoundTag data = monitor.getPersistentData();
		String name = data.m_128461_("Name");
		String members = data.m_128461_("Members");
		String admins = data.m_128461_("Admins");
		if (!((members.equals("") && admins.equals("")) || entity.m_20310_(2) || containsName(members, entity.m_5446_().getString()) || containsName(admins, entity.m_5446_().getString()))) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7cError \u00A7fYou are not a member of this block."), true);
			return;
		}
		ItemStack disk = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
		double camX = disk.m_41784_().m_128459_("posX");
		double camY = disk.m_41784_().m_128459_("posY");
		double camZ = disk.m_41784_().m_128459_("posZ");
		int slot = 0;
		// Counting down leaves slot at the lowest matching slot, so if one position were stored
		// twice, each use removes only the lower copy.
		for (int i = 6; i >= 1; i--) {
			if (data.m_128471_("HasCamera" + i) && data.m_128459_("CameraX" + i) == camX && data.m_128459_("CameraY" + i) == camY && data.m_128459_("CameraZ" + i) == camZ)
				slot = i;
		}
		if (slot == 0) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7cError \u00A7fThis camera is not linked to the monitor."), true);
			return;
		}
		if (!world.m_5776_()) {
			// Example: with cameras in slots 1 to 4 and slot 2 removed, slots 3, 4, 5 and 6 are
			// copied into 2, 3, 4 and 5, which leaves cameras in 1 to 3.
			for (int i = slot; i < 6; i++) {
				data.m_128379_("HasCamera" + i, data.m_128471_("HasCamera" + (i + 1)));
				data.m_128347_("CameraX" + i, data.m_128459_("CameraX" + (i + 1)));
				data.m_128347_("CameraY" + i, data.m_128459_("CameraY" + (i + 1)));
				data.m_128347_("CameraZ" + i, data.m_128459_("CameraZ" + (i + 1)));
				data.m_128359_("CameraName" + i, data.m_128461_("CameraName" + (i + 1)));
			}
			// Slot 6 has no successor to copy from, so it is cleared explicitly.
			data.m_128379_("HasCamera6", false);
			data.m_128347_("CameraX6", 0);
			data.m_128347_("CameraY6", 0);
			data.m_128347_("CameraZ6", 0);
			data.m_128359_("CameraName6", "");
			int total = 0;
			for (int i = 1; i <= 6; i++) {
				if (data.m_128471_("HasCamera" + i))
					total++;
			}
			data.m_128347_("TotalCameras", total);
			BlockState _bs = world.m_8055_(_bp);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fUnlinked camera " + slot), true);
	}

	private static boolean containsName(String list, String player) {
		// Matches the name as a quoted literal only where no letter, digit or underscore touches
		// it on either side. In "Alex,Samuel" the name Sam does not match but Samuel does.
		return Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(player) + "(?![A-Za-z0-9_])").matcher(list).find();
	}
}
