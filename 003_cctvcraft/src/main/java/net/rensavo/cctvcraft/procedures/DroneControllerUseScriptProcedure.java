/*
 * Connects a player to the drone whose position the held controller item remembers. The
 * coordinates come from the item's tag, and the block there must carry both the drone tag and the
 * on tag. The Members and Admins strings in the block entity's persistent data then decide whether
 * DroneSetViewPositionProcedure is called with that position. Each failed check ends in a status
 * line to the player instead.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DroneControllerUseScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		String members = "";
		String admins = "";
		posX = (itemstack).m_41784_().m_128459_("LastDronePosX");
		posY = (itemstack).m_41784_().m_128459_("LastDronePosY");
		posZ = (itemstack).m_41784_().m_128459_("LastDronePosZ");
		// The outer tag check separates a missing drone from one that is switched off, so each
		// case gets its own message.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
			if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/on")))) {
				// Reads a string from the block entity's persistent data, returning an empty
				// string when no block entity exists at the position.
				members = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Members");
				admins = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world, BlockPos.m_274561_(posX, posY, posZ), "Admins");
				// A drone with neither list set is open to anyone.
				if (admins.equals("") && members.equals("")) {
					DroneSetViewPositionProcedure.execute(world, posX, posY, posZ, entity);
				} else {
					// Otherwise the entity passes the m_20310_(2) check, or the string of its
					// m_5446_() name must appear as a whole word in either list.
					if (entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString())) {
						DroneSetViewPositionProcedure.execute(world, posX, posY, posZ, entity);
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), (true));
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cCan't connect to a drone that is off")), (true));
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cThere is no drone at this location")), (true));
		}
	}

	/**
	 * Whole-word search: a hit counts only if the characters on both sides are not letters, digits
	 * or underscores. For list "Alex,Sam" and name "Sam", the hit at index 5 follows a comma and
	 * ends the string, so it returns true; for name "Al", the hit at 0 is followed by 'e', so it
	 * fails and no later hit exists.
	 */
	private static boolean containsName(String list, String name) {
		// An empty name would match at every index, so it is rejected outright.
		if (name.isEmpty())
			return false;
		int from = 0;
		int index;
		while ((index = list.indexOf(name, from)) >= 0) {
			int end = index + name.length();
			boolean startOk = index == 0 || !isNameChar(list.charAt(index - 1));
			boolean endOk = end == list.length() || !isNameChar(list.charAt(end));
			if (startOk && endOk)
				return true;
			// Advancing by one rather than past the hit lets overlapping occurrences be tried.
			from = index + 1;
		}
		return false;
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
