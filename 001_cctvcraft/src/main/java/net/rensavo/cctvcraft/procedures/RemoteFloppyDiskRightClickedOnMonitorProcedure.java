/*
 * Handles a remote floppy disk used on a monitor. The player must pass the monitor's access check,
 * the disk must point at a block in the cctvcraft:cameras tag, and that position must not be
 * linked already; each failure ends with an action-bar error. The first free slot is then filled
 * on the server, TotalCameras is recounted, and a block update is sent so clients receive the new
 * data.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Links the camera whose position the held remote floppy disk stores to the monitor, in its first
 * free slot of six: HasCameraN, CameraXN/YN/ZN and TotalCameras, which the monitor screens, the
 * player's monitor variables and the camera view read.
 */
public class RemoteFloppyDiskRightClickedOnMonitorProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity monitor = world.m_7702_(_bp);
		if (monitor == null)
			return;
		CompoundTag data = monitor.getPersistentData();
		String name = data.m_128461_("Name");
		String members = data.m_128461_("Members");
		String admins = data.m_128461_("Admins");
		// Access is open when both Members and Admins are empty. Otherwise the player needs
		// permission level 2, or a display name that appears as a whole entry in either list.
		if (!((members.equals("") && admins.equals("")) || entity.m_20310_(2) || containsName(members, entity.m_5446_().getString()) || containsName(admins, entity.m_5446_().getString()))) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7cError \u00A7fYou are not a member of this block."), true);
			return;
		}
		ItemStack disk = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
		// Coordinates come from the main-hand item's tag; missing keys read as 0.
		double camX = disk.m_41784_().m_128459_("posX");
		double camY = disk.m_41784_().m_128459_("posY");
		double camZ = disk.m_41784_().m_128459_("posZ");
		if (!world.m_8055_(BlockPos.m_274561_(camX, camY, camZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras")))) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7cError \u00A7fThe disk does not hold the location of a camera."), true);
			return;
		}
		int slot = 0;
		// Counting down from 6 checks every occupied slot for a duplicate and leaves slot at the
		// lowest free one. With slots 1 and 3 taken, slot is set to 6, 5, 4 and finally 2.
		for (int i = 6; i >= 1; i--) {
			if (data.m_128471_("HasCamera" + i)) {
				if (data.m_128459_("CameraX" + i) == camX && data.m_128459_("CameraY" + i) == camY && data.m_128459_("CameraZ" + i) == camZ) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fThis camera is already linked as camera " + i), true);
					return;
				}
			} else {
				slot = i;
			}
		}
		if (slot == 0) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7cError \u00A7fThe monitor already has 6 cameras."), true);
			return;
		}
		if (!world.m_5776_()) {
			data.m_128379_("HasCamera" + slot, true);
			data.m_128347_("CameraX" + slot, camX);
			data.m_128347_("CameraY" + slot, camY);
			data.m_128347_("CameraZ" + slot, camZ);
			data.m_128359_("CameraName" + slot, "");
			// TotalCameras is recounted over all six flags rather than incremented, so it stays
			// right even if the occupied slots have gaps.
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
			_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fLinked \u00A7a" + disk.m_41784_().m_128461_("name") + "\u00A7f as camera " + slot), true);
	}

	/**
	 * Splits the list on every run of characters other than letters, digits and underscores and
	 * compares whole pieces, so "Alex, Sam" matches Sam but not Sa.
	 */
	private static boolean containsName(String list, String name) {
		for (String part : list.split("[^A-Za-z0-9_]+")) {
			if (part.equals(name))
				return true;
		}
		return false;
	}
}
