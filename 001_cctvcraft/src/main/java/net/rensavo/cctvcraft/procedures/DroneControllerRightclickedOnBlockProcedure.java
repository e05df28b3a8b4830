/*
 * Handles a right-click with the drone controller item, which the player must be holding in the
 * main hand. Sneaking cycles a mode string stored in the item's NBT under "Action". A normal click
 * carries out the selected mode against the drone block whose coordinates the item remembers in
 * LastDronePosX/Y/Z. Those coordinates are set by the "save" mode. Every mode that reads or
 * changes a drone first reads the Admins and Members strings from that block entity's persistent
 * data. Access is open when both are empty; otherwise the player needs permission level 2 or must
 * appear in either list, which listsName checks.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;

/**
 * Holds only static helpers and keeps no state of its own; the only state it reads or writes lives
 * in the item's NBT and in the drone block entity's persistent data.
 */
public class DroneControllerRightclickedOnBlockProcedure {
	/**
	 * x, y, z are the clicked block and matter only to "save" and to the delegated "use" script;
	 * every other mode works on the position stored in the item.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// These start at zero and are filled only on the non-sneaking path, from the item tag and
		// from the drone's home data.
		double PosX = 0;
		double PosY = 0;
		double PosZ = 0;
		double HpX = 0;
		double HpY = 0;
		double HpZ = 0;
		// An empty string here means no access list. Both are read from the block entity at the
		// position being acted on.
		String Members = "";
		String Admins = "";
		// Compares item types, not stacks, so the call does nothing unless the main-hand item is
		// the same kind of item as the stack passed in; a non-living entity is compared against
		// the empty stack.
		if (itemstack.m_41720_() == (entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.m_21205_() : ItemStack.f_41583_).m_41720_()) {
			// Sneaking advances the mode in a fixed ring: energy, location, inventory, use, home,
			// save, then back to energy.
			if (entity.m_6144_()) {
				if (itemstack.m_41784_().m_128461_("Action").equals("drone.energy")) {
					itemstack.m_41784_().m_128359_("Action", "drone.location");
					// Messages go only from the server side, and the true flag shows them above
					// the hotbar instead of in chat.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Location\"")), true);
				} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.location")) {
					itemstack.m_41784_().m_128359_("Action", "drone.inventory");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Inventory\"")), true);
				} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.inventory")) {
					itemstack.m_41784_().m_128359_("Action", "drone.use");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Use\"")), true);
				} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.use")) {
					itemstack.m_41784_().m_128359_("Action", "drone.home");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Home\"")), true);
				} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.home")) {
					itemstack.m_41784_().m_128359_("Action", "drone.save");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Save\"")), true);
				} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.save")) {
					itemstack.m_41784_().m_128359_("Action", "drone.energy");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\"")), true);
				} else {
					// Any unrecognised value, including a missing tag (read as ""), resets the
					// ring to energy.
					itemstack.m_41784_().m_128359_("Action", "drone.energy");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\"")), true);
				}
			} else {
				// A blank Action never matches any of the named cases below, so a plain click on a
				// fresh controller lands in the final else and sets the mode to energy.
				if (itemstack.m_41784_().m_128461_("Action").equals("")) {
					if (itemstack.m_41784_().m_128461_("Action").equals("drone.energy")) {
						itemstack.m_41784_().m_128359_("Action", "drone.location");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Location\"")), true);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.location")) {
						itemstack.m_41784_().m_128359_("Action", "drone.inventory");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Inventory\"")), true);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.inventory")) {
						itemstack.m_41784_().m_128359_("Action", "drone.use");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Use\"")), true);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.use")) {
						itemstack.m_41784_().m_128359_("Action", "drone.home");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Home\"")), true);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.home")) {
						itemstack.m_41784_().m_128359_("Action", "drone.save");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Save\"")), true);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.save")) {
						itemstack.m_41784_().m_128359_("Action", "drone.energy");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\"")), true);
					} else {
						itemstack.m_41784_().m_128359_("Action", "drone.energy");
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\"")), true);
					}
				} else {
					// getDouble yields 0.0 for a missing key, so an unlinked controller looks at
					// the block at 0, 0, 0 and normally reports that the drone is not found.
					PosX = itemstack.m_41784_().m_128459_("LastDronePosX");
					PosY = itemstack.m_41784_().m_128459_("LastDronePosY");
					PosZ = itemstack.m_41784_().m_128459_("LastDronePosZ");
					if (itemstack.m_41784_().m_128461_("Action").equals("drone.energy")) {
						// Checks only that the block at the stored position carries the drone tag;
						// the coordinates are floored to a block position first.
						if ((world.m_8055_(BlockPos.m_274561_(PosX, PosY, PosZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							// Anonymous getter that returns "" when no block entity exists, so a
							// tagged block without data counts as unrestricted.
							Members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Members");
							Admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Admins");
							// With no Admins and no Members entry, any player may use the drone.
							if (Admins.equals("") && Members.equals("")) {
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
									// Energy reads as -1 when the block entity is absent. The "##"
									// pattern prints no decimals and rounds half-even, so 12345.6
									// shows "12345.6" as "12346/50000".
									_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone energy is \u00A7a" + new DecimalFormat("##").format(new Object() {
										public double getValue(LevelAccessor world, BlockPos pos, String tag) {
											BlockEntity blockEntity = world.m_7702_(pos);
											if (blockEntity != null)
												return blockEntity.getPersistentData().m_128459_(tag);
											return -1;
										}
									}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Energy")) + "/50000")), true);
								}
							} else {
								// Permission level 2 (operator) bypasses the lists; otherwise the
								// display name must match a whole entry in Admins or Members.
								if (entity.m_20310_(2) || listsName(Admins, entity.m_5446_().getString()) || listsName(Members, entity.m_5446_().getString())) {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone energy is \u00A7a" + new DecimalFormat("##").format(new Object() {
											public double getValue(LevelAccessor world, BlockPos pos, String tag) {
												BlockEntity blockEntity = world.m_7702_(pos);
												if (blockEntity != null)
													return blockEntity.getPersistentData().m_128459_(tag);
												return -1;
											}
										}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Energy")) + "/50000")), true);
								} else {
									// The false flag sends the denial to chat instead of the
									// action bar.
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), false);
								}
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location")), true);
						}
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.location")) {
						if ((world.m_8055_(BlockPos.m_274561_(PosX, PosY, PosZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							Members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Members");
							Admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Admins");
							if (Admins.equals("") && Members.equals("")) {
								// The reported coordinates come from the item tag, not the block.
								// For example, 100.0, 64.0, -20.0 prints as X: 100, Y: 64, Z: -20.
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone location is X: \u00A7a" + new DecimalFormat("##").format(PosX) + "\u00A7f, Y: \u00A7a" + new DecimalFormat("##").format(PosY) + "\u00A7f, Z: \u00A7a" + new DecimalFormat("##").format(PosZ))), true);
							} else {
								if (entity.m_20310_(2) || listsName(Admins, entity.m_5446_().getString()) || listsName(Members, entity.m_5446_().getString())) {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone location is X: \u00A7a" + new DecimalFormat("##").format(PosX) + "\u00A7f, Y: \u00A7a" + new DecimalFormat("##").format(PosY) + "\u00A7f, Z: \u00A7a" + new DecimalFormat("##").format(PosZ))), true);
								} else {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), false);
								}
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location")), true);
						}
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.inventory")) {
						if ((world.m_8055_(BlockPos.m_274561_(PosX, PosY, PosZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							Members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Members");
							Admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Admins");
							if (Admins.equals("") && Members.equals("")) {
								// A menu can only be opened for a server-side player, so on the
								// client this branch does nothing.
								if (entity instanceof ServerPlayer _ent) {
									BlockPos _bpos = BlockPos.m_274561_(PosX, PosY, PosZ);
									NetworkHooks.openScreen(_ent, new MenuProvider() {
										@Override
										public Component m_5446_() {
											return Component.m_237113_("DroneInventory");
										}

										@Override
										public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
											// The block position is written into the menu's
											// extra-data buffer so the inventory menu can locate
											// the drone's block entity.
											return new DroneInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
										}
									}, _bpos);
								}
							} else {
								if (entity.m_20310_(2) || listsName(Admins, entity.m_5446_().getString()) || listsName(Members, entity.m_5446_().getString())) {
									if (entity instanceof ServerPlayer _ent) {
										BlockPos _bpos = BlockPos.m_274561_(PosX, PosY, PosZ);
										NetworkHooks.openScreen(_ent, new MenuProvider() {
											@Override
											public Component m_5446_() {
												return Component.m_237113_("DroneInventory");
											}

											@Override
											public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
												return new DroneInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
											}
										}, _bpos);
									}
								} else {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), false);
								}
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location")), true);
						}
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.use")) {
						// Passes straight to the use script with no drone check or permission
						// check here; that script receives the clicked coordinates and the item.
						DroneControllerUseScriptProcedure.execute(world, x, y, z, entity, itemstack);
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.home")) {
						// Unlike the other modes, this one has no else branch, so a missing drone
						// produces no message at all.
						if ((world.m_8055_(BlockPos.m_274561_(PosX, PosY, PosZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							Members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Members");
							Admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(PosX, PosY, PosZ), "Admins");
							// The home coordinates default to -1 each when no block entity is
							// present; the position is rebuilt from the same tag values as PosX,
							// PosY and PosZ.
							HpX = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world,
									BlockPos.m_274561_(itemstack.m_41784_().m_128459_("LastDronePosX"), itemstack.m_41784_().m_128459_("LastDronePosY"), itemstack.m_41784_().m_128459_("LastDronePosZ")), "HomePosX");
							HpY = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world,
									BlockPos.m_274561_(itemstack.m_41784_().m_128459_("LastDronePosX"), itemstack.m_41784_().m_128459_("LastDronePosY"), itemstack.m_41784_().m_128459_("LastDronePosZ")), "HomePosY");
							HpZ = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world,
									BlockPos.m_274561_(itemstack.m_41784_().m_128459_("LastDronePosX"), itemstack.m_41784_().m_128459_("LastDronePosY"), itemstack.m_41784_().m_128459_("LastDronePosZ")), "HomePosZ");
							// Same access rule as the other modes; only after it passes does
							// sendHome test whether the home cell is free.
							if (Admins.equals("") && Members.equals("")) {
								sendHome(world, BlockPos.m_274561_(PosX, PosY, PosZ), HpX, HpY, HpZ, entity, itemstack);
							} else {
								if (entity.m_20310_(2) || listsName(Admins, entity.m_5446_().getString()) || listsName(Members, entity.m_5446_().getString())) {
									sendHome(world, BlockPos.m_274561_(PosX, PosY, PosZ), HpX, HpY, HpZ, entity, itemstack);
								} else {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), false);
								}
							}
						}
					} else if (itemstack.m_41784_().m_128461_("Action").equals("drone.save")) {
						// Save works on the clicked block rather than the stored position, because
						// it is the step that creates the link.
						if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							Members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
							Admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
							if (Admins.equals("") && Members.equals("")) {
								// Storing the clicked coordinates makes every later mode act on
								// this drone.
								itemstack.m_41784_().m_128347_("LastDronePosX", x);
								itemstack.m_41784_().m_128347_("LastDronePosY", y);
								itemstack.m_41784_().m_128347_("LastDronePosZ", z);
								// Renames the stack after the drone's Name data. When the drone
								// has no name, the label ends after "Drone Controller: ".
								itemstack.m_41714_(Component.m_237113_(("Drone Controller: " + new Object() {
									public String getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128461_(tag);
										return "";
									}
								}.getValue(world, BlockPos.m_274561_(x, y, z), "Name"))));
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: Linked controller to this drone")), true);
							} else {
								if (entity.m_20310_(2) || listsName(Admins, entity.m_5446_().getString()) || listsName(Members, entity.m_5446_().getString())) {
									itemstack.m_41784_().m_128347_("LastDronePosX", x);
									itemstack.m_41784_().m_128347_("LastDronePosY", y);
									itemstack.m_41784_().m_128347_("LastDronePosZ", z);
									itemstack.m_41714_(Component.m_237113_(("Drone Controller: " + new Object() {
										public String getValue(LevelAccessor world, BlockPos pos, String tag) {
											BlockEntity blockEntity = world.m_7702_(pos);
											if (blockEntity != null)
												return blockEntity.getPersistentData().m_128461_(tag);
											return "";
										}
									}.getValue(world, BlockPos.m_274561_(x, y, z), "Name"))));
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: Linked controller to this drone")), true);
								} else {
									if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
										_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone")), false);
								}
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The block is not a drone")), true);
						}
					}
				}
			}
		}
	}

	/**
	 * Sends the drone home when its home cell is free: the controller follows it there, and the
	 * drone's next tick moves it (ReturnHome).
	 */
	private static void sendHome(LevelAccessor world, BlockPos drone, double hx, double hy, double hz, Entity entity, ItemStack itemstack) {
		// The home cell must hold exactly the air block. Coordinates are floored, so a home of
		// 10.7, 64.0, -0.5 tests block 10, 64, -1.
		if (world.m_8055_(BlockPos.m_274561_(hx, hy, hz)).m_60734_() == Blocks.f_50016_) {
			// The controller is pointed at the home cell right away, before the drone has moved
			// there.
			itemstack.m_41784_().m_128347_("LastDronePosX", hx);
			itemstack.m_41784_().m_128347_("LastDronePosY", hy);
			itemstack.m_41784_().m_128347_("LastDronePosZ", hz);
			BlockEntity _blockEntity = world.m_7702_(drone);
			// Only raises the flag. If no block entity exists at the drone position, the flag is
			// not set, but the controller has already been retargeted and the success message is
			// still sent.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128379_("ReturnHome", true);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: The drone has teleported to its home")), true);
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone home location is blocked")), true);
		}
	}

	/**
	 * Reports whether the name appears in the list as a whole token. A token is bounded by the
	 * list ends or by any character that is not a letter, digit or underscore. The match is
	 * case-sensitive.
	 */
	private static boolean listsName(String list, String name) {
		// An empty name would match at index 0 of any list, so it is rejected outright.
		if (name.isEmpty())
			return false;
		int index = list.indexOf(name);
		while (index >= 0) {
			int end = index + name.length();
			// For the list "Alex,Bob" and the name "Al": the match at 0 fails because 'e' follows
			// it. For "Bob": the match at 5 is preceded by ',' and ends at the list's length, so
			// it counts.
			if ((index == 0 || !isNameChar(list.charAt(index - 1))) && (end == list.length() || !isNameChar(list.charAt(end))))
				return true;
			// Searching again from index + 1 finds later occurrences, including ones that overlap
			// the rejected match.
			index = list.indexOf(name, index + 1);
		}
		return false;
	}

	/**
	 * Characters treated as part of a name when checking token boundaries in listsName.
	 */
	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
