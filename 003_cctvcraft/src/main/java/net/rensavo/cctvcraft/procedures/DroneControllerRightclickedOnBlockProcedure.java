/*
 * Handles a right-click with a drone controller item on a block, driven by the string the stack's
 * tag holds under "Action". When entity.m_6144_() is true the click only moves Action one step
 * round a fixed cycle and reports the new choice. Otherwise the action runs against a drone block
 * found at the LastDronePosX/Y/Z doubles saved in the stack's tag: it reports energy, reports
 * location, opens the inventory menu, flags the drone to return home or hands off to the use
 * procedure. The save action links the controller to the clicked block and writes that position
 * back into the tag for the other actions. All state lives in the stack's tag and in the drone
 * block entity's persistent data (Members, Admins, Energy, HomePosX/Y/Z, Name, ReturnHome);
 * containsName checks a player name against the Admins and Members strings.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;

/**
 * Keeps no fields; every value is read from or written to the item stack's tag or the drone's
 * block entity on each call.
 */
public class DroneControllerRightclickedOnBlockProcedure {
	/**
	 * Reports whether name appears in list as a whole token: the match must not be preceded or
	 * followed by a letter, digit or underscore, so commas, spaces or any other separator split
	 * names. For list "Alex,Bob_2" and name "Bob", the character after "Bob" is "_", so there is
	 * no match, while "Alex" matches because a comma follows it. Pattern.quote makes characters
	 * such as "." or "*" in a name match literally, and the pattern is compiled again on each
	 * call.
	 */
	private static boolean containsName(String list, String name) {
		return Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(name) + "(?![A-Za-z0-9_])").matcher(list).find();
	}

	/**
	 * The clicked block position x, y, z is used only by drone.save and passed through to the use
	 * procedure; every other action works on the position saved in the stack's tag.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before the stack or the world is touched.
		if (entity == null)
			return;
		// dx, dy, dz receive the drone's home position in drone.home; cp, yp, pp receive the saved
		// drone position once, before any action branch runs.
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double cp = 0;
		double yp = 0;
		double pp = 0;
		// Raw access-list strings copied from the drone; when both stay empty, the drone has no
		// list and every caller passes.
		String members = "";
		String admins = "";
		// Runs only when itemstack holds the same item as the entity's m_21205_() stack; an entity
		// that is not a LivingEntity is compared against ItemStack.f_41583_ instead.
		if ((itemstack.m_41720_()) == ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_())) {
			// With m_6144_() true the click only changes Action; no drone block is read or written
			// on this path.
			if (entity.m_6144_()) {
				// Each branch advances Action along energy → location → inventory → use → home →
				// save → energy and announces the new name. Any other stored value falls through
				// to the last branch and becomes drone.energy.
				if ((itemstack.m_41784_().m_128461_("Action").equals("drone.energy"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.location"));
					// Every message in this method is sent only to a Player whose level returns
					// false from m_5776_().
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Location\"")), true);
				} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.location"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.inventory"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Inventory\""), true);
				} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.inventory"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.use"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Use\""), true);
				} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.use"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.home"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Home\""), true);
				} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.home"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.save"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Save\""), true);
				} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.save"))) {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.energy"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\""), true);
				} else {
					(itemstack.m_41784_()).m_128359_("Action", ("drone.energy"));
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\""), true);
				}
			} else {
				// With Action empty, none of the named comparisons below can match, so control
				// reaches the last branch. That branch stores drone.energy and announces it, and
				// no drone action runs on this click.
				if ((itemstack.m_41784_().m_128461_("Action").equals(""))) {
					if ((itemstack.m_41784_().m_128461_("Action").equals("drone.energy"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.location"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Location\""), true);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.location"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.inventory"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Inventory\""), true);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.inventory"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.use"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Use\""), true);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.use"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.home"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Home\""), true);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.home"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.save"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Save\""), true);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.save"))) {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.energy"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\""), true);
					} else {
						(itemstack.m_41784_()).m_128359_("Action", ("drone.energy"));
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fController action is now set to \u00A7a\"Energy\""), true);
					}
				} else {
					// The saved position is copied once here, so later steps keep using the
					// drone's previous spot even after drone.home rewrites the tag.
					cp = (itemstack.m_41784_().m_128459_("LastDronePosX"));
					yp = (itemstack.m_41784_().m_128459_("LastDronePosY"));
					pp = (itemstack.m_41784_().m_128459_("LastDronePosZ"));
					// For energy, location and inventory, a block at the saved position that lacks
					// the cctvcraft:cameras/drone tag produces the not-found message instead of
					// the action.
					if ((itemstack.m_41784_().m_128461_("Action").equals("drone.energy"))) {
						if (world.m_8055_(BlockPos.m_274561_(cp, yp, pp)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							// Each anonymous getValue reads a persistent string from the block
							// entity at pos and returns an empty string when there is none. A
							// tagged block without a block entity therefore reads as a drone with
							// no access list.
							members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Members");
							admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Admins");
							// The access rule repeated for each action: with Admins and Members
							// both empty anyone passes. Otherwise the entity passes if m_20310_(2)
							// is true or its m_5446_() string appears as a whole token in either
							// list.
							if (admins.equals("") && members.equals("")) {
								// DecimalFormat("##") prints a whole number with no grouping and
								// half-even rounding, so an Energy of 1234.6 shows as "1235/50000"
								// and 2.5 shows as "2". A missing block entity makes the double
								// getValue return -1, shown as "-1/50000".
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone energy is \u00A7a"
											+ new java.text.DecimalFormat("##").format(new Object() {
												public double getValue(LevelAccessor world, BlockPos pos, String tag) {
													BlockEntity blockEntity = world.m_7702_(pos);
													if (blockEntity != null)
														return blockEntity.getPersistentData().m_128459_(tag);
													return -1;
												}
											}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Energy"))
											+ "/50000")), true);
							} else if (!(entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString()))) {
								// Refusal messages pass false as the second argument, where every
								// other message in this method passes true.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone"), false);
							} else {
								// Same report as the open-drone branch; the two differ only in
								// which callers reach them.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone energy is \u00A7a"
											+ new java.text.DecimalFormat("##").format(new Object() {
												public double getValue(LevelAccessor world, BlockPos pos, String tag) {
													BlockEntity blockEntity = world.m_7702_(pos);
													if (blockEntity != null)
														return blockEntity.getPersistentData().m_128459_(tag);
													return -1;
												}
											}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Energy"))
											+ "/50000")), true);
							}
						} else {
							// Sent when the saved position holds no tagged drone block, for
							// example if the controller was never linked or the block was
							// replaced.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location"), true);
						}
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.location"))) {
						if (world.m_8055_(BlockPos.m_274561_(cp, yp, pp)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Members");
							admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Admins");
							if (admins.equals("") && members.equals("")) {
								// Reports the saved coordinates cp, yp, pp, each rounded by
								// DecimalFormat("##"), rather than any value read from the drone;
								// the block check only confirms a drone is still there.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone location is X: \u00A7a" + new java.text.DecimalFormat("##").format(cp) + "\u00A7f, Y: \u00A7a"
											+ new java.text.DecimalFormat("##").format(yp) + "\u00A7f, Z: \u00A7a" + new java.text.DecimalFormat("##").format(pp)), true);
							} else if (!(entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString()))) {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone"), false);
							} else {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7fDrone location is X: \u00A7a" + new java.text.DecimalFormat("##").format(cp) + "\u00A7f, Y: \u00A7a"
											+ new java.text.DecimalFormat("##").format(yp) + "\u00A7f, Z: \u00A7a" + new java.text.DecimalFormat("##").format(pp)), true);
							}
						} else {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location"), true);
						}
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.inventory"))) {
						if (world.m_8055_(BlockPos.m_274561_(cp, yp, pp)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Members");
							admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Admins");
							if (admins.equals("") && members.equals("")) {
								// Opening the menu needs a ServerPlayer; for any other entity this
								// branch sends no menu and no message.
								if (entity instanceof ServerPlayer _ent) {
									BlockPos _bpos = BlockPos.m_274561_(cp, yp, pp);
									// NetworkHooks.openScreen with a BlockPos writes _bpos into
									// the opening data for the client, while the server-side menu
									// built in m_7208_ gets its own buffer holding the same
									// position. Both sides therefore build DroneInventoryMenu for
									// the saved drone.
									NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
										@Override
										public Component m_5446_() {
											return Component.m_237113_("DroneInventory");
										}

										@Override
										public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
											// A fresh buffer is built only to carry _bpos into the
											// DroneInventoryMenu constructor.
											return new DroneInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
										}
									}, _bpos);
								}
							} else if (!(entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString()))) {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone"), false);
							} else {
								if (entity instanceof ServerPlayer _ent) {
									BlockPos _bpos = BlockPos.m_274561_(cp, yp, pp);
									NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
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
							}
						} else {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone is not found at that location"), true);
						}
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.use"))) {
						// Use is handed off with the clicked x, y, z and the same stack; this
						// branch runs no block or permission check of its own.
						DroneControllerUseScriptProcedure.execute(world, x, y, z, entity, itemstack);
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.home"))) {
						if (world.m_8055_(BlockPos.m_274561_(cp, yp, pp)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Members");
							admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(cp, yp, pp), "Admins");
							// The home coordinates are doubles from the drone's HomePosX/Y/Z
							// persistent data, read at a position rebuilt from the tag's
							// LastDronePos values, which still equal cp, yp, pp here. Without a
							// block entity each axis comes back as -1.
							dx = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_((itemstack.m_41784_().m_128459_("LastDronePosX")), (itemstack.m_41784_().m_128459_("LastDronePosY")),
									(itemstack.m_41784_().m_128459_("LastDronePosZ"))), "HomePosX");
							dy = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_((itemstack.m_41784_().m_128459_("LastDronePosX")), (itemstack.m_41784_().m_128459_("LastDronePosY")),
									(itemstack.m_41784_().m_128459_("LastDronePosZ"))), "HomePosY");
							dz = new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_((itemstack.m_41784_().m_128459_("LastDronePosX")), (itemstack.m_41784_().m_128459_("LastDronePosY")),
									(itemstack.m_41784_().m_128459_("LastDronePosZ"))), "HomePosZ");
							if (admins.equals("") && members.equals("")) {
								// The move happens only when the block at the home position has
								// Material.f_76296_; any other material leaves the tag unchanged
								// and reports that home is blocked.
								if (((world.m_8055_(BlockPos.m_274561_(dx, dy, dz))).m_60767_() == Material.f_76296_)) {
									(itemstack.m_41784_()).m_128347_("LastDronePosX", dx);
									(itemstack.m_41784_()).m_128347_("LastDronePosY", dy);
									(itemstack.m_41784_()).m_128347_("LastDronePosZ", dz);
									// The tag already points at home, but ReturnHome is set on the
									// block entity at cp, yp, pp, the drone's old position
									// captured before the tag changed. This method moves no block
									// itself; it sets the flag and calls m_7260_ with the same
									// state as both old and new and flags 3.
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(cp, yp, pp);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128379_("ReturnHome", true);
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: The drone has teleported to its home"), true);
								} else {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone home location is blocked"), true);
								}
							} else if (!(entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString()))) {
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone"), false);
							} else {
								if (((world.m_8055_(BlockPos.m_274561_(dx, dy, dz))).m_60767_() == Material.f_76296_)) {
									(itemstack.m_41784_()).m_128347_("LastDronePosX", dx);
									(itemstack.m_41784_()).m_128347_("LastDronePosY", dy);
									(itemstack.m_41784_()).m_128347_("LastDronePosZ", dz);
									// Same order as the open-drone case: the tag is rewritten to
									// the home position first, then the flag goes to the old
									// position held in cp, yp, pp.
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(cp, yp, pp);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128379_("ReturnHome", true);
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: The drone has teleported to its home"), true);
								} else {
									if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
										_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The drone home location is blocked"), true);
								}
							}
						}
					} else if ((itemstack.m_41784_().m_128461_("Action").equals("drone.save"))) {
						// Save checks the clicked block at x, y, z, not the saved position, so
						// this is the only action that can point the controller at a new drone.
						if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
							members = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
							admins = new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
							// The clicked coordinates become the saved drone position that every
							// other action reads on later clicks.
							if (admins.equals("") && members.equals("")) {
								(itemstack.m_41784_()).m_128347_("LastDronePosX", x);
								(itemstack.m_41784_()).m_128347_("LastDronePosY", y);
								(itemstack.m_41784_()).m_128347_("LastDronePosZ", z);
								// The stack is renamed "Drone Controller: " followed by the
								// drone's Name string, so a drone named "Gate" gives "Drone
								// Controller: Gate"; without a block entity the suffix is empty.
								itemstack.m_41714_(Component.m_237113_("Drone Controller: " + new Object() {
									public String getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128461_(tag);
										return "";
									}
								}.getValue(world, BlockPos.m_274561_(x, y, z), "Name")));
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: Linked controller to this drone"), true);
							} else if (!(entity.m_20310_(2) || containsName(admins, entity.m_5446_().getString()) || containsName(members, entity.m_5446_().getString()))) {
								// A refused link leaves the saved position and the stack's name as
								// they were.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cYou do not have permission for this drone"), false);
							} else {
								(itemstack.m_41784_()).m_128347_("LastDronePosX", x);
								(itemstack.m_41784_()).m_128347_("LastDronePosY", y);
								(itemstack.m_41784_()).m_128347_("LastDronePosZ", z);
								itemstack.m_41714_(Component.m_237113_("Drone Controller: " + new Object() {
									public String getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128461_(tag);
										return "";
									}
								}.getValue(world, BlockPos.m_274561_(x, y, z), "Name")));
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7aSuccess\u00A7f: Linked controller to this drone"), true);
							}
						} else {
							// In save mode, clicking any block that lacks the drone tag changes
							// nothing and only reports the error.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Drone Controller\u00A77]: \u00A7cError\u00A7f: The block is not a drone"), true);
						}
					}
				}
			}
		}
	}
}
