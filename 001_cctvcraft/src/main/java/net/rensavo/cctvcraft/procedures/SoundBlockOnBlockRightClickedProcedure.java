/*
 * Handles a right-click on the sound block. It first reads the block entity's admin list, member
 * list and display name from persistent data. It then branches on sneaking and on the main-hand
 * item. Sneaking with an empty hand saves the block position into the player's capability and
 * opens the sound block menu. Sneaking with a name USB copies the USB's stored name onto the
 * block, and a plain empty-handed click toggles between the on and off block variants. Each action
 * is gated by a permission check built from containsName and an operator-level test.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.init.CctvcraftModItems;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.world.inventory.SoundBlockMenuMenu;

public class SoundBlockOnBlockRightClickedProcedure {
	/**
	 * x, y and z are the clicked block's coordinates; they become a block position through
	 * BlockPos.containing for the block lookups and writes below.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String nbtSoundBlockSoundTimer = "";
		String nbtSoundBlockName = "";
		String nbtSoundBlockIsBlockOn = "";
		String nbtNameUSBName = "";
		String msgPrefix = "";
		String msgSuffix = "";
		String varAdmins = "";
		String varMembers = "";
		String varBlockName = "";
		// Keys and message parts come from the constant procedures; for example nbtSoundBlockName
		// becomes "name" and nbtSoundBlockSoundTimer becomes "soundTimer".
		msgPrefix = MessageTextPrefixProcedure.execute();
		msgSuffix = MessageTextSuffixProcedure.execute();
		nbtSoundBlockSoundTimer = SoundBlockNBTNameSoundTimerProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockName = SoundBlockNBTNameNameProcedure.execute();
		nbtNameUSBName = NameUSBNBTNameNameProcedure.execute();
		// Admins, members and block name are read once, before any branch changes the block. A
		// missing block entity or key gives an empty string, which the permission checks treat as
		// an empty list.
		varAdmins = new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), BlockPermissionsNBTNameAdminsProcedure.execute());
		varMembers = new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), BlockPermissionsNBTNameMembersProcedure.execute());
		varBlockName = new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), nbtSoundBlockName);
		// Sneaking selects the configuration actions (menu or renaming), and a plain click selects
		// the toggle.
		if (entity.m_6144_()) {
			// empty main hand
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_
					.m_5456_()) {
				// Configuration needs admin rights. It is allowed when both lists are empty, when
				// the display name appears as a whole token in the admin list, or when the player
				// has permission level 2; membership alone does not pass here, unlike in the
				// toggle branch.
				if ((varMembers.equals("") && varAdmins.equals(""))
						|| containsName(varAdmins, entity.m_5446_().getString()) || entity.m_20310_(2)) {
					// The clicked position is saved to the player's capability, with each axis
					// synced separately; SoundBlockMenuSoundNameProcedure later finds the block
					// through posX, posY and posZ.
					double newX = x;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.posX = newX;
								capability.syncPlayerVariables(entity);
							});
					double newY = y;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.posY = newY;
								capability.syncPlayerVariables(entity);
							});
					double newZ = z;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.posZ = newZ;
								capability.syncPlayerVariables(entity);
							});
					// Only a server player opens the menu; on the client this branch stops after
					// the capability writes above.
					if (entity instanceof ServerPlayer _ent) {
						// The position is read back from the capability just written, and a
						// missing capability falls back to a new PlayerVariables object's
						// coordinates.
						BlockPos _bpos = BlockPos
								.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).posX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).posY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).posZ);
						// The position is used twice: it is written into a fresh buffer for the
						// server-side menu, and it is handed to openScreen, which writes it into
						// the packet the client uses to build its own copy of the menu.
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("SoundBlockMenu");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new SoundBlockMenuMenu(id, inventory,
										new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() == CctvcraftModItems.NAME_USB.get()) {
				// Holding a name USB while sneaking renames the block, under the same admin rule
				// as opening the menu.
				if (((varMembers.equals("") && varAdmins.equals(""))
						|| containsName(varAdmins, entity.m_5446_().getString()) || entity.m_20310_(2))) {
					if (!world.m_5776_()) {
						// copy the name stored on the held USB onto the block
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						// The USB's item tag is created if absent, so an item with no stored name
						// writes an empty string as the block's name.
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_(nbtSoundBlockName,
									(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
											.m_41784_().m_128461_(nbtNameUSBName)));
						// Sending a block update with the unchanged state re-sends the block so
						// clients receive the changed data.
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
			}
		} else {
			// Without sneaking, only an empty main hand toggles the block, and any other held item
			// does nothing.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_
					.m_5456_()) {
				// Toggling is open to members as well as admins, and the empty-lists and
				// permission-level-2 rules still apply.
				if ((varMembers.equals("") && varAdmins.equals("")) || containsName(varMembers, entity.m_5446_().getString())
						|| containsName(varAdmins, entity.m_5446_().getString()) || entity.m_20310_(2)) {
					// The current state comes from the boolean flag, which reads false when the
					// key or block entity is missing, so a block without data is treated as off
					// and gets turned on.
					if (new Object() {
						public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128471_(tag);
							return false;
						}
					}.getValue(world, BlockPos.m_274561_(x, y, z), nbtSoundBlockIsBlockOn)) {
						if (!world.m_5776_()) {
							BlockPos _bp = BlockPos.m_274561_(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getPersistentData().m_128379_(nbtSoundBlockIsBlockOn, false);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
						// swap to the "off" block, keeping matching properties and block entity data
						{
							BlockPos _bp = BlockPos.m_274561_(x, y, z);
							// The off block starts from its default state, and each property whose
							// name the old state shares is copied over. Properties the new block
							// lacks are skipped, and a value it rejects is ignored, leaving the
							// default.
							BlockState _bs = (CctvcraftModBlocks.SOUND_BLOCK_OFF.get()).m_49966_();
							BlockState _bso = world.m_8055_(_bp);
							for (java.util.Map.Entry<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> _entry : _bso
									.m_61148_().entrySet()) {
								net.minecraft.world.level.block.state.properties.Property _property = _bs.m_60734_()
										.m_49965_().m_61081_(_entry.getKey().m_61708_());
								if (_property != null && _bs.m_61143_(_property) != null)
									try {
										_bs = _bs.m_61124_(_property, (Comparable) _entry.getValue());
									} catch (Exception ignored) {
									}
							}
							BlockEntity _be = world.m_7702_(_bp);
							// The old block entity's data is saved and the entity marked removed
							// before setBlock replaces the block. That saved tag is then loaded
							// into the new block's entity, so the stored data is carried into it.
							CompoundTag _bnbt = null;
							if (_be != null) {
								_bnbt = _be.m_187480_();
								_be.m_7651_();
							}
							// Flag 3 updates neighbours and sends the change to clients.
							world.m_7731_(_bp, _bs, 3);
							if (_bnbt != null) {
								_be = world.m_7702_(_bp);
								if (_be != null) {
									try {
										_be.m_142466_(_bnbt);
									} catch (Exception ignored) {
									}
								}
							}
						}
						// The click sound plays at the block's centre at volume 0.3, with pitch
						// 0.5 for the off click and 0.6 for the on click; a null player makes
						// playSound reach nearby players including the clicker.
						if (!world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5), ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F);
								} else {
									_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.stone_button.click_off")), SoundSource.BLOCKS, 0.3F, 0.5F, false);
								}
							}
						}
						// The status goes to the action bar because the overlay flag is true; §c
						// colours "off" red, and §a in the on branch colours "on" green.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									msgPrefix + varBlockName + msgSuffix + "Sound Block is now \u00a7coff"), true);
					} else {
						// Turning on sets the flag, resets the sound timer, then swaps to the on
						// block the same way as the off branch.
						if (!new Object() {
							public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128471_(tag);
								return false;
							}
						}.getValue(world, BlockPos.m_274561_(x, y, z), nbtSoundBlockIsBlockOn)) {
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128379_(nbtSoundBlockIsBlockOn, true);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// soundTimer restarts at 0 each time the block is switched on.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_(nbtSoundBlockSoundTimer, 0);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// swap to the "on" block, keeping matching properties and block entity data
							{
								BlockPos _bp = BlockPos.m_274561_(x, y, z);
								// As in the off branch, shared properties and the saved block
								// entity data move to the new on block.
								BlockState _bs = (CctvcraftModBlocks.SOUND_BLOCK_ON.get()).m_49966_();
								BlockState _bso = world.m_8055_(_bp);
								for (java.util.Map.Entry<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> _entry : _bso
										.m_61148_().entrySet()) {
									net.minecraft.world.level.block.state.properties.Property _property = _bs.m_60734_()
											.m_49965_().m_61081_(_entry.getKey().m_61708_());
									if (_property != null && _bs.m_61143_(_property) != null)
										try {
											_bs = _bs.m_61124_(_property, (Comparable) _entry.getValue());
										} catch (Exception ignored) {
										}
								}
								BlockEntity _be = world.m_7702_(_bp);
								CompoundTag _bnbt = null;
								if (_be != null) {
									_bnbt = _be.m_187480_();
									_be.m_7651_();
								}
								world.m_7731_(_bp, _bs, 3);
								if (_bnbt != null) {
									_be = world.m_7702_(_bp);
									if (_be != null) {
										try {
											_be.m_142466_(_bnbt);
										} catch (Exception ignored) {
										}
									}
								}
							}
							if (!world.m_5776_()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F);
									} else {
										_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.stone_button.click_on")), SoundSource.BLOCKS, 0.3F, 0.6F, false);
									}
								}
							}
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(
										msgPrefix + varBlockName + msgSuffix + "Sound Block is now \u00a7aon"), true);
						}
					}
				}
			}
		}
	}

	/**
	 * Reports whether name appears in list as a whole token. Each side of a match must be the
	 * list's start or end, or a character other than a letter, digit or underscore, so commas and
	 * spaces both act as separators. An empty name always counts as present.
	 */
	private static boolean containsName(String list, String name) {
		if (name.isEmpty())
			return true;
		// Every occurrence is tried, stepping one past each start, so a hit inside a longer name
		// does not hide a later exact one. E.g. list "bobby,bob" and name "bob": index 0 fails
		// because 'b' follows, and index 6 passes because it ends the string.
		for (int i = list.indexOf(name); i >= 0; i = list.indexOf(name, i + 1)) {
			int end = i + name.length();
			// E.g. list "alice,bob_2" and name "bob": the match at 6 follows ',' but is followed
			// by '_', so it is rejected and the method returns false.
			boolean startOk = i == 0 || !(Character.isLetterOrDigit(list.charAt(i - 1)) || list.charAt(i - 1) == '_');
			boolean endOk = end == list.length() || !(Character.isLetterOrDigit(list.charAt(end)) || list.charAt(end) == '_');
			if (startOk && endOk)
				return true;
		}
		return false;
	}
}
