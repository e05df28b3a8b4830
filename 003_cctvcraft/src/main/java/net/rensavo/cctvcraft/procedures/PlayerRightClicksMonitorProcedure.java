/*
 * Handles right-clicks on blocks tagged cctvcraft:monitors, either toggling the monitor's stored
 * power state or saving the monitor position in the player's capability and opening the monitor
 * menu. Access comes from the "Members" and "Admins" strings in the block entity's persistent
 * data. When both are empty anyone may use the block; otherwise the entity must pass m_20310_(2)
 * or appear as a whole token in either list, as checked by containsName. When m_6144_ is true the
 * click toggles power, and otherwise the position is stored, MonitorSetPlayerVariablesProcedure
 * runs and a server player gets the MonitorGui screen.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;

@Mod.EventBusSubscriber
public class PlayerRightClicksMonitorProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Forge raises this event once for each hand. Returning unless the event's hand equals the
		// entity's m_7655_ value means at most one of the two events runs the logic.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The block's integer coordinates widen to doubles here, and every later lookup rebuilds
		// the position from them with BlockPos.m_274561_.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	/**
	 * Lets other code run the same logic without an event. The private method never reads the
	 * event, so passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does nothing for a null entity. Every branch re-reads the block at the given coordinates
	 * instead of caching it.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String memberItems = "";
		String adminItems = "";
		// Goes on only for blocks in the cctvcraft:monitors tag whose m_21205_ stack has an
		// m_41613_ of 0. A non-living entity is checked against ItemStack.f_41583_ instead.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors")))
				&& ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41613_() == 0)) {
			// Reads a string from the block entity's persistent data under the given key. With no
			// block entity it returns "", so such a block counts as having no member or admin
			// lists.
			memberItems = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
			adminItems = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
			// With neither list set the monitor is unrestricted, and anyone who reaches this point
			// may toggle it or open it.
			if (memberItems.equals("") && adminItems.equals("")) {
				// When m_6144_ is true the click only toggles power. When it is false the click
				// stores the position and opens the menu.
				if (entity.m_6144_()) {
					// The block's tag, not the stored "State" string, decides the direction. An
					// off-tagged monitor turns on with pitch 0.6, and an on-tagged one turns off
					// with pitch 0.5.
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F);
								} else {
									_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F,
											false);
								}
							}
							// Writes "on" under "State" in persistent data, then calls m_7260_
							// with the unchanged state as both old and new value and flag 3.
							// Without a block entity only the m_7260_ call happens.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128359_("State", "on");
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// The status message goes only to players whose f_19853_ level has
							// m_5776_ false.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Monitor\u00A77]: \u00A7fMonitor is now \u00A7aon")), true);
						}
					} else {
						// A block in neither the on tag nor the off tag is left alone, and no
						// sound or message follows.
						if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on"))) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F);
								} else {
									_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F,
											false);
								}
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128359_("State", "off");
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Monitor\u00A77]: \u00A7fMonitor is now \u00A7coff")), true);
						}
					}
				} else {
					{
						// Each coordinate is written and synced separately, so one click calls
						// syncPlayerVariables three times. If the entity lacks the capability,
						// ifPresent skips the write silently.
						double _setval = (double) (x);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) (y);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) (z);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Called only after all three coordinates are in the capability.
					MonitorSetPlayerVariablesProcedure.execute(world, x, y, z, entity);
					// Only a ServerPlayer gets the menu. The position goes to openScreen and,
					// through m_130064_ on a fresh FriendlyByteBuf, to the MonitorGuiMenu built on
					// this side.
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("MonitorGui");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new MonitorGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
			} else if (entity.m_20310_(2) || containsName(memberItems, entity.m_5446_().getString()) || containsName(adminItems, entity.m_5446_().getString())) {
				// Reached when a list is set and the entity passed m_20310_(2) or was found in
				// Members or Admins. This branch repeats the unrestricted one step for step, so
				// any change to either must be made in both.
				if (entity.m_6144_()) {
					if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F);
								} else {
									_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F,
											false);
								}
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128359_("State", "on");
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Monitor\u00A77]: \u00A7fMonitor is now \u00A7aon")), true);
						}
					} else {
						if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on"))) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F);
								} else {
									_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F,
											false);
								}
							}
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128359_("State", "off");
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Monitor\u00A77]: \u00A7fMonitor is now \u00A7coff")), true);
						}
					}
				} else {
					{
						double _setval = (double) (x);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) (y);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) (z);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					MonitorSetPlayerVariablesProcedure.execute(world, x, y, z, entity);
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("MonitorGui");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new MonitorGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
			} else {
				// A restricted monitor with no matching name only gets this error message, with no
				// state change, sound or menu.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Monitor\u00A77]: \u00A7cError \u00A7fYou are not a member of this block."), true);
			}
		}
	}

	/**
	 * Finds name as a whole token in list, where any character that is not a letter, digit or
	 * underscore separates tokens. For list "abc_1 abc" and name "abc", the match at 0 fails
	 * because '_' follows it. The search then finds index 6, where a space precedes and the end of
	 * the string follows, so it returns true.
	 */
	private static boolean containsName(String list, String name) {
		// An empty name is found by indexOf at index 0 and could match beside a separator, so it
		// is rejected up front.
		if (name.isEmpty())
			return false;
		int i = list.indexOf(name);
		while (i >= 0) {
			int end = i + name.length();
			// A start at index 0 or an end at the list's length counts as a boundary.
			boolean startOk = i == 0 || !isNameChar(list.charAt(i - 1));
			boolean endOk = end == list.length() || !isNameChar(list.charAt(end));
			if (startOk && endOk)
				return true;
			// Resuming at i + 1 rather than at end also tries overlapping occurrences.
			i = list.indexOf(name, i + 1);
		}
		return false;
	}

	/**
	 * Uses Character.isLetterOrDigit, so non-ASCII letters and digits also count as part of a
	 * name.
	 */
	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
