/*
 * Reacts to right-clicks on blocks in the cctvcraft:monitors tag. The Forge handler filters the
 * event by hand and passes the block position to a shared execute, which reads the block entity's
 * "Members" string. A sneaking click switches the block entity's "State" between "on" and "off"
 * with a button sound, picking the direction from the monitors/off and monitors/on tags. A normal
 * click stores the position in the player's capability, calls MonitorSetPlayerVariablesProcedure
 * and opens MonitorGuiMenu for a server player. A non-empty Members string limits both actions to
 * m_20310_(2) or a containsName match, and anyone else gets a chat refusal; an empty string lets
 * everyone through.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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
		// Skips the event unless event.getHand() equals the hand returned by m_7655_, so only that
		// one hand of a click runs the logic.
		if (event.getHand() != event.getPlayer().m_7655_())
			return;
		// The integer block coordinates become doubles here and are turned back into a BlockPos
		// below, so (10, 64, -3) arrives as 10.0, 64.0, -3.0 and maps back to the same block.
		execute(event, event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getPlayer());
	}

	/**
	 * Public entry point for callers that have no event; it delegates with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both strings start empty; if the monitor tag check or the item check fails, the method
		// ends without touching them or the world.
		String members = "";
		String admins = "";
		// Check if block is a monitor.
		if (world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors")))) {
			// The rest runs only when m_41613_ of the stack is 0; an entity that is not a
			// LivingEntity is tested against ItemStack.f_41583_ instead.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_() == 0) {
				// Reads the "Members" string from the block entity's tile data, or gets "" when
				// the position has no block entity, which sends the click down the unbound path.
				members = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128461_(tag);
						return "";
					}
				}.getValue(world, new BlockPos(x, y, z), "Members"));
				// A name counts only as a whole entry of the lists, not inside a longer name.
				if (!members.equals("")) {
					// Player is an op, or a member or admin of the monitor
					if (entity.m_20310_(2) || containsName(members, entity.m_5446_().getString()) || containsName(admins, entity.m_5446_().getString())) {
						// Player is sneaking
						if (entity.m_6144_()) {
							// Turn monitor on
							if (world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
								// Play turn on sound
								if (!world.m_5776_()) {
									if (world instanceof Level _level)
										if (!_level.m_5776_()) {
											// The sound is placed at the block centre by adding
											// 0.5 on each axis, so block (10, 64, -3) plays at
											// (10.5, 64.5, -2.5).
											_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, (float) 0.3, (float) 0.6);
										} else {
											_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, (float) 0.3,
													(float) 0.6, false);
										}
								}
								// Turn Monitor On.
								if (!world.m_5776_()) {
									// The BlockState is not replaced; only the block entity's tile
									// data changes, and the same _bs is passed as both arguments
									// of m_7260_.
									BlockPos _bp = new BlockPos(x, y, z);
									BlockEntity _blockEntity = world.m_7702_(_bp);
									BlockState _bs = world.m_8055_(_bp);
									// Without a block entity no "State" is written, but m_7260_
									// still runs with the unchanged state.
									if (_blockEntity != null)
										_blockEntity.getTileData().m_128359_("State", "on");
									if (world instanceof Level _level)
										_level.m_7260_(_bp, _bs, _bs, 3);
								}
							} else {
								// Turn monitor off
								if (world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
									// Play turn off sound
									if (!world.m_5776_()) {
										if (world instanceof Level _level)
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
														(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, (float) 0.3, (float) 0.5);
											} else {
												_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, (float) 0.3,
														(float) 0.5, false);
											}
									}
									// Turn Off Monitor.
									if (!world.m_5776_()) {
										BlockPos _bp = new BlockPos(x, y, z);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getTileData().m_128359_("State", "off");
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								}
							}
						} else {
							// Player isn't sneaking, open gui.
							{
								// Each axis is stored and synced on its own, which gives three
								// syncs per open; if the entity lacks the capability, nothing is
								// stored.
								double _setval = x;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.monitorPositionX = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = y;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.monitorPositionY = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = z;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.monitorPositionZ = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Runs after all three monitorPosition values are set in the
							// capability.
							MonitorSetPlayerVariablesProcedure.execute(world, x, y, z, entity);
							// Only a ServerPlayer gets the GUI, even though the capability writes
							// above ran for any entity.
							if (entity instanceof ServerPlayer _ent) {
								BlockPos _bpos = new BlockPos(x, y, z);
								NetworkHooks.openGui(_ent, new MenuProvider() {
									@Override
									public Component m_5446_() {
										return new TextComponent("MonitorGui");
									}

									@Override
									public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
										// The menu's buffer holds just the block position, the
										// same _bpos that openGui receives as extra data.
										return new MonitorGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
									}
								}, _bpos);
							}
						}
					}
					// Player isn't an op or a member of the monitor.
					else {
						// The refusal is only sent when the player's level passes the m_5776_
						// check as false, and only Player entities receive it.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7cYou are not a member of this block."), (false));
					}
				}
				// Monitor isn't bound
				else {
					// Player is sneaking
					if (entity.m_6144_()) {
						// Turn monitor on
						if (world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
							// Play turn on sound
							if (!world.m_5776_()) {
								// On an unbound monitor the toggle checks the monitor tags. The
								// sound and write match the bound path.
								if (world instanceof Level _level)
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, (float) 0.3, (float) 0.6);
									} else {
										// Same 0.5 offset and the same values as the bound
										// on-sound, so bound and unbound toggles sound the same.
										_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, (float) 0.3,
												(float) 0.6, false);
									}
							}
							// Turn Monitor On.
							if (!world.m_5776_()) {
								BlockPos _bp = new BlockPos(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getTileData().m_128359_("State", "on");
								// As on the bound path, the "State" write is skipped without a
								// block entity, but m_7260_ still runs.
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else {
							// Turn monitor off
							if (world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
								// Play turn off sound
								if (!world.m_5776_()) {
									if (world instanceof Level _level)
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
													(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, (float) 0.3, (float) 0.5);
										} else {
											_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, (float) 0.3,
													(float) 0.5, false);
										}
								}
								// Turn Off Monitor.
								if (!world.m_5776_()) {
									BlockPos _bp = new BlockPos(x, y, z);
									BlockEntity _blockEntity = world.m_7702_(_bp);
									BlockState _bs = world.m_8055_(_bp);
									if (_blockEntity != null)
										_blockEntity.getTileData().m_128359_("State", "off");
									if (world instanceof Level _level)
										_level.m_7260_(_bp, _bs, _bs, 3);
								}
							}
						}
						// This return stops sneaking clicks from reaching the GUI code below; the
						// bound path gets the same effect with an else.
						return;
					}
					// Player isn't sneaking, open gui.
					{
						// Same capability writes, MonitorSetPlayerVariablesProcedure call and GUI
						// opening as the bound branch, with no membership check.
						double _setval = x;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = y;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = z;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.monitorPositionZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					MonitorSetPlayerVariablesProcedure.execute(world, x, y, z, entity);
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = new BlockPos(x, y, z);
						NetworkHooks.openGui(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return new TextComponent("MonitorGui");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new MonitorGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
			}
		}
	}

	/** A name counts only where the characters on both sides are not letters, digits or underscores. */
	private static boolean containsName(String list, String name) {
		// An empty name never matches; without this guard indexOf("") would match at index 0 of
		// any list.
		if (name.isEmpty())
			return false;
		// Every occurrence is tried, and each search starts one past the last hit. For list
		// "Bobby,Bob" and name "Bob", index 0 fails because 'b' follows, while index 6 ends at
		// length 9 after a ',' and returns true.
		for (int i = list.indexOf(name); i >= 0; i = list.indexOf(name, i + 1)) {
			int end = i + name.length();
			// A side counts as bounded at either end of the string or next to a non-name
			// character.
			if ((i == 0 || !isNameChar(list.charAt(i - 1))) && (end == list.length() || !isNameChar(list.charAt(end))))
				return true;
		}
		return false;
	}

	/**
	 * Letters, digits and '_' count as part of a name, so commas, spaces and other symbols act as
	 * separators; Character.isLetterOrDigit also accepts non-ASCII letters.
	 */
	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
