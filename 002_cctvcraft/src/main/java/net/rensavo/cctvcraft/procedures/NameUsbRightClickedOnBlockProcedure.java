/*
 * Reads the name stored in the held item's tag, then takes one of two paths. Sneaking, it checks
 * the clicked block entity's Admins and Members lists, writes the name on the server and reports
 * the result in the action bar. Otherwise it saves the name in the player's synced variables and,
 * on the server, opens the naming menu for the clicked position.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;

/**
 * Sneaking copies the name stored on the USB onto the clicked block: block entity "name" for sound
 * blocks and alarms, "Name" for the other blocks. Otherwise the USB's naming screen opens, its box
 * filled with the stored name.
 */
public class NameUsbRightClickedOnBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String varAdmins = "";
		String varMembers = "";
		String nameKey = "";
		String usbName = "";
		// The tag is created when missing, and a missing Name key reads as an empty string.
		usbName = itemstack.m_41784_().m_128461_("Name");
		if (entity.m_6144_()) {
			BlockPos _bp = new BlockPos(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			if (_blockEntity == null) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Name USB\u00A77]: \u00A7cThis block cannot be named."), true);
				return;
			}
			varAdmins = _blockEntity.getTileData().m_128461_("Admins");
			varMembers = _blockEntity.getTileData().m_128461_("Members");
			// Allowed if the block lists neither admins nor members, if the display name is found
			// as a whole name in Admins, or with permission level 2; appearing only in Members is
			// refused.
			if ((varMembers.equals("") && varAdmins.equals("")) || containsName(varAdmins, entity.m_5446_().getString()) || entity.m_20310_(2)) {
				if (world.m_8055_(_bp).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))
						|| world.m_8055_(_bp).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:alarm_system")))) {
					nameKey = "name";
				} else {
					nameKey = "Name";
				}
				// Only the server writes; the block update with flag 3 then sends the changed data
				// out to clients.
				if (!world.m_5776_()) {
					BlockState _bs = world.m_8055_(_bp);
					_blockEntity.getTileData().m_128359_(nameKey, usbName);
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Name USB\u00A77]: \u00A7fThe block is now named \u00A7e" + usbName), true);
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Name USB\u00A77]: \u00A7cYou do not have permission for this block."), true);
			}
		} else {
			String _setval = usbName;
			// The naming screen can fill its box from this player variable; the sync sends the new
			// value to the client.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.textFieldName = _setval;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("NameUsbScreen");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The position goes into the buffer that the menu constructor reads back
						// as x, y and z.
						return new NameUsbScreenMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}

	/** A name counts only where the characters on both sides are not letters, digits or underscores. */
	private static boolean containsName(String list, String name) {
		// An empty name would always match somewhere, at the latest at the end of the list, so it
		// is rejected first.
		if (name.isEmpty())
			return false;
		// Example: list "ann_b ann", name "ann": the hit at 0 is followed by '_' and rejected; the
		// search resumes at 1, finds 6, and end 9 equals the length, so true.
		for (int i = list.indexOf(name); i >= 0; i = list.indexOf(name, i + 1)) {
			int end = i + name.length();
			if ((i == 0 || !isNameChar(list.charAt(i - 1))) && (end == list.length() || !isNameChar(list.charAt(end))))
				return true;
		}
		return false;
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
