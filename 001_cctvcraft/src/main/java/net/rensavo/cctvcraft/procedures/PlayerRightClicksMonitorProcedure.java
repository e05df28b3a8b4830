/*
 * Handles right-clicks on blocks tagged cctvcraft:monitors, but only when the stack from m_21205_
 * has an m_41613_ of zero. Who may use the block comes from the Members and Admins strings in its
 * block entity's persistent data. If both are empty, anyone may use it; otherwise the entity must
 * pass m_20310_(2) or appear by display name in either list. An allowed click with m_6144_ true on
 * a monitors/on block stores the position in the player capability and opens MonitorGuiMenu.
 * Otherwise it turns a monitors/off block on or a monitors/on block off. Refused players get a
 * status message naming the block.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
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
	/**
	 * Ignores events whose hand differs from the entity's m_7655_ value, then hands the clicked
	 * block's integer coordinates to execute as doubles.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
				event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it forwards null in the event's place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String members = "";
		String admins = "";
		String blockName = "";
		boolean openGUI = false;
		boolean monitorOn = false;
		boolean monitorOff = false;
		// Both tests must hold: the block carries the cctvcraft:monitors tag, and the stack from
		// m_21205_ has m_41613_ of zero. A non-living entity is tested with ItemStack.f_41583_
		// instead.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors")))
				&& (entity instanceof LivingEntity ? ((LivingEntity) entity).m_21205_() : ItemStack.f_41583_).m_41613_() == 0) {
			// Each of the three reads returns an empty string when no block entity exists at the
			// position. A missing block entity therefore counts as an open block with an empty
			// name.
			members = (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Members"));
			admins = (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins"));
			blockName = (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Name"));
			// A block without members or admins can be used by anyone
			if (members.equals("") && admins.equals("")) {
				// With m_6144_ true, only a monitor tagged monitors/on reacts, by opening the GUI.
				// With it false, the click toggles the monitor instead.
				if (entity.m_6144_()) {
					if (world.m_8055_(BlockPos.m_274561_(x, y, z))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
						openGUI = true;
					}
				} else {
					// The off tag is tested before the on tag, so a block carrying both is
					// switched on. A block carrying neither sets no flag, and the click does
					// nothing.
					if (world.m_8055_(BlockPos.m_274561_(x, y, z))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
						monitorOn = true;
					} else {
						if (world.m_8055_(BlockPos.m_274561_(x, y, z))
								.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
							monitorOff = true;
						}
					}
				}
			} else {
				// Names are matched as whole words against the string from m_5446_ (see
				// containsName). Passing m_20310_(2) is enough even when the name is in neither
				// list.
				if ((entity.m_20310_(2) || containsName(members, entity.m_5446_().getString()) || containsName(admins, entity.m_5446_().getString()))) {
					if (entity.m_6144_()) {
						if (world.m_8055_(BlockPos.m_274561_(x, y, z))
								.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
							openGUI = true;
						}
					} else {
						if (world.m_8055_(BlockPos.m_274561_(x, y, z))
								.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
							monitorOn = true;
						} else {
							if (world.m_8055_(BlockPos.m_274561_(x, y, z))
									.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
								monitorOff = true;
							}
						}
					}
				} else {
					// The refusal message is sent only where the player's level reports m_5776_
					// false. All three flags stay false, so nothing below runs.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_("\u00A77[\u00A79" + blockName + "\u00A77]: \u00A7cError \u00A7fYou are not a member of this block."),
								(true));
				}
			}
			if (openGUI) {
				// Each coordinate is set and synced in its own capability call, so three syncs go
				// out. All of them finish before MonitorSetPlayerVariablesProcedure runs and the
				// screen opens.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorPositionX = x;
					;
					capability.syncPlayerVariables(entity);
				});
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorPositionY = y;
					;
					capability.syncPlayerVariables(entity);
				});
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.monitorPositionZ = z;
					;
					capability.syncPlayerVariables(entity);
				});
				MonitorSetPlayerVariablesProcedure.execute(world, x, y, z, entity);
				// Only a ServerPlayer gets a screen. The same position is written into the buffer
				// given to MonitorGuiMenu and passed to openScreen as extra data.
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(((ServerPlayer) _ent), new MenuProvider() {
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
			} else {
				if (monitorOn) {
					// The click plays at the block centre, offset 0.5 on each axis, with volume
					// 0.3 and pitch 0.6. The off branch is the same except for pitch 0.5.
					if (!world.m_5776_()) {
						{
							Level level = world instanceof Level ? (Level) world : null;
							if (level != null) {
								if (!level.m_5776_()) {
									level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.stone_button.click_on")),
											SoundSource.BLOCKS, (float) 0.3, (float) 0.6);
								} else {
									level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, (float) 0.3,
											(float) 0.6, false);
								}
							}
						}
						// Only the State string in persistent data changes here. m_7260_ receives
						// the same BlockState object as both old and new state, with flag 3.
						if (!world.m_5776_()) {
							BlockPos _bp = BlockPos.m_274561_(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getPersistentData().m_128359_("State", "on");
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
						// The confirmation is sent after the sound and the State write, using the
						// Name read earlier, which may be empty.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + blockName + "\u00A77]: \u00A7fMonitor is now \u00A7aon"),
									(true));
					}
				} else {
					if (monitorOff) {
						if (!world.m_5776_()) {
							{
								Level level = world instanceof Level ? (Level) world : null;
								if (level != null) {
									if (!level.m_5776_()) {
										level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5),
												(SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("block.stone_button.click_off")),
												SoundSource.BLOCKS, (float) 0.3, (float) 0.5);
									} else {
										level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, (float) 0.3,
												(float) 0.5, false);
									}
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
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + blockName + "\u00A77]: \u00A7fMonitor is now \u00A7coff"),
										(true));
						}
					}
				}
			}
		}
	}

	/**
	 * Requires that no letter, digit or underscore sits directly before or after the name;
	 * Pattern.quote makes characters like dots literal. Example: in "Steve, Alex_2", "Steve"
	 * matches because a comma follows it, but "Alex" fails because an underscore follows it.
	 */
	private static boolean containsName(String list, String name) {
		return Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(name) + "(?![A-Za-z0-9_])").matcher(list).find();
	}
}
