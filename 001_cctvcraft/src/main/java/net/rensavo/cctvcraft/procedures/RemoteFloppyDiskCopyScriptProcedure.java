/*
 * Records the targeted block's position and label in the held item's tag, then renames the item to
 * show them. The label comes from the block entity's persistent data. If that value is empty or no
 * block entity exists, the block's own item name is used instead.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class RemoteFloppyDiskCopyScriptProcedure {
	/**
	 * Writes posX, posY and posZ as doubles, then writes name. The rename reads these values back,
	 * so they must be written first. DecimalFormat("##") prints whole numbers with no decimal
	 * part. Example: a label "Gate" at 10, 64, -3 gives "Gate [10, 64, -3]" plus § colour codes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Cameras keep their name under "Name", sound blocks and alarms under "name".
		String nameKey = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras"))) ? "Name" : "name";
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("posX", x);
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("posY", y);
		(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("posZ", z);
		// An empty value under nameKey and a missing block entity both lead to the fallback name
		// from a fresh ItemStack of the block.
		if ((new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), nameKey)).equals("")) {
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("name",
					(new ItemStack((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_())).m_41611_().getString());
		} else {
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("name", (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), nameKey)));
		}
		(entity instanceof LivingEntity _entSetSlot ? _entSetSlot.m_21205_() : ItemStack.f_41583_).m_41714_(Component.m_237113_(
				"\u00A7f" + (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("name")
						+ " \u00A7f[\u00A7c"
						+ (new DecimalFormat("##")
								.format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
										.m_41784_().m_128459_("posX")))
						+ "\u00A7f,\u00A7a "
						+ (new DecimalFormat("##")
								.format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
										.m_41784_().m_128459_("posY")))
						+ "\u00A7f,\u00A79 "
						+ (new DecimalFormat("##")
								.format((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
										.m_41784_().m_128459_("posZ")))
						+ "\u00A7f]"));
	}
}
