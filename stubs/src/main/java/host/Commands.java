// The host: the player's commands on the world (blocks, items, inventory, registries, tabs, entities, game rules).
package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.DrawRecord;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

final class Commands {
	private Commands() {
	}

	static BlockPos pos(String[] a, int i) {
		return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private static <T> T lookup(net.minecraftforge.registries.IForgeRegistry<T> registry, String id, String kind) {
		T value = registry.getValue(new ResourceLocation(id));
		if (value == null)
			throw new IllegalArgumentException("no " + kind + " " + id);
		return value;
	}

	/** Places the block as the player would: placement state, properties given, canSurvive, setBlock, setPlacedBy. */
	static void place(String[] a) {
		BlockPos pos = pos(a, 1);
		Block block = lookup(ForgeRegistries.BLOCKS, a[4], "block");
		ServerPlayer player = Sides.serverPlayer();
		ServerLevel level = Sides.serverLevel();
		ItemStack stack = new ItemStack(block.m_5456_());
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5), Direction.UP, pos.m_7495_(), false);
		// The game's block placement also refuses a position whose current block can't be replaced
		// and a shape blocked by entities; here only the placement state and canSurvive can refuse
		// it.
		BlockState state = block.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, hit));
		if (state == null) {
			Output.print("[host] " + a[4] + " can't be placed at " + pos);
			return;
		}
		for (String prop : Arrays.copyOfRange(a, 5, a.length)) {
			String[] kv = prop.split("=", 2);
			state = state.withPropertyFromText(kv[0], kv[1]);
		}
		if (!state.m_60710_(level, pos)) {
			Output.print("[host] " + a[4] + " can't stay at " + pos);
			return;
		}
		level.m_7731_(pos, state, 3);
		block.m_6402_(level, pos, state, player, stack);
		Output.print("[host] placed " + state + " at " + pos);
	}

	/** Right-click on a block: the Forge event, then the block's use (unless sneaking with an item), then the item's useOn. */
	static void use(String[] a) {
		BlockPos pos = pos(a, 1);
		Direction face = a.length > 4 ? Direction.valueOf(a[4].toUpperCase()) : Direction.UP;
		ServerPlayer player = Sides.serverPlayer();
		ServerLevel level = Sides.serverLevel();
		ItemStack stack = player.m_21205_();
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		BlockState state = level.m_8055_(pos);
		// In the game, sneaking skips the block's use when either hand holds an item; here only
		// the main hand is checked, and the off hand is never tried.
		if (!player.m_6144_() || stack.m_41619_()) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
			if (result.m_19077_())
				return;
		}
		if (!stack.m_41619_())
			stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}

	static void useItem() {
		ServerPlayer player = Sides.serverPlayer();
		ItemStack stack = player.m_21205_();
		if (!stack.m_41619_())
			stack.m_41720_().m_7203_(Sides.serverLevel(), player, InteractionHand.MAIN_HAND);
	}

	static void breakBlock(String[] a) {
		BlockPos pos = pos(a, 1);
		ServerLevel level = Sides.serverLevel();
		BlockState state = level.m_8055_(pos);
		ServerPlayer player = Sides.serverPlayer();
		// The game posts Forge's block break event before breaking, and a cancelled event keeps
		// the block; no such event is posted here.
		state.m_60734_().m_5707_(level, pos, state, player);
		boolean harvest = !player.m_7500_() && state.m_60734_().canHarvestBlock(state, level, pos, player);
		level.m_46961_(pos, harvest);
		Output.print("[host] broke " + state + " at " + pos + (harvest ? "" : " (no drop)"));
	}

	static void give(String[] a) {
		Item item = lookup(ForgeRegistries.ITEMS, a[1], "item");
		ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
		if (a.length > 3)
			stack.m_41751_(TagParser.m_129359_(String.join(" ", Arrays.copyOfRange(a, 3, a.length))));
		ServerPlayer player = Sides.serverPlayer();
		// Unlike the game's give command, which adds the stack to any free slot, this sets it into
		// the selected slot, replacing whatever is held there.
		player.m_150109_().m_6836_(player.m_150109_().f_35977_, stack);
		Output.print("[host] gave " + describe(stack));
	}

	static String describe(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + " \"" + stack.m_41611_().getString() + "\"" + (tag == null ? "" : " " + tag);
	}

	static void inventory() {
		var inventory = Sides.serverPlayer().m_150109_();
		for (int i = 0; i < inventory.f_35974_.size(); i++) {
			ItemStack stack = inventory.f_35974_.get(i);
			if (!stack.m_41619_() || i == inventory.f_35977_)
				Output.print("[inventory] " + (i == inventory.f_35977_ ? "*" : " ") + i + " " + (stack.m_41619_() ? "empty" : describe(stack)));
			if (!stack.m_41619_()) {
				List<Component> tooltip = new ArrayList<>();
				stack.m_41720_().m_7373_(stack, Sides.clientLevel(), tooltip, TooltipFlag.f_256752_);
				tooltip.forEach(line -> Output.print("[inventory]     " + line.getString()));
			}
		}
	}

	static void block(String[] a) {
		BlockPos pos = pos(a, 1);
		ServerLevel level = Sides.serverLevel();
		Output.print("[block] " + pos + " " + level.m_8055_(pos));
		BlockEntity entity = level.m_7702_(pos);
		if (entity != null)
			Output.print("[block] entity " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(entity.m_58903_()) + " " + entity.m_187482_());
	}

	static void data(String[] a) {
		BlockPos pos = pos(a, 1);
		BlockEntity entity = Sides.serverLevel().m_7702_(pos);
		if (entity == null) {
			Output.print("[host] no block entity at " + pos);
			return;
		}
		CompoundTag merged = entity.m_187482_().m_128391_(TagParser.m_129359_(String.join(" ", Arrays.copyOfRange(a, 4, a.length))));
		entity.m_142466_(merged);
		entity.m_6596_();
		Output.print("[host] data of " + pos + " " + entity.m_187482_());
	}

	static void registry(String[] a) {
		for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
			String kind = registry.getRegistryName().m_135815_();
			if (a.length > 1 && !a[1].equals(kind))
				continue;
			for (ResourceLocation key : registry.getKeys())
				if (key.m_135827_().equals(Loader.modId))
					Output.print("[registry] " + kind + " " + key);
		}
		for (String entry : Loader.clientRegistered)
			if (a.length == 1 || entry.startsWith(a[1] + " "))
				Output.print("[registry] " + entry);
	}

	static void tabs() {
		ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.byName(new ResourceLocation("minecraft", "creative_mode_tab"));
		for (ResourceLocation key : tabs.getKeys()) {
			CreativeModeTab tab = tabs.getValue(key);
			Output.print("[tab] " + key + " \"" + tab.m_40786_().getString() + "\"");
			for (ItemStack stack : tab.getDisplayItems())
				Output.print("[tab]   " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
		}
	}

	static void summon(String[] a) {
		EntityType<?> type = lookup(ForgeRegistries.ENTITY_TYPES, a[1], "entity");
		Entity entity = type.m_20615_(Sides.serverLevel());
		entity.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
		Sides.serverLevel().m_7967_(entity);
		Output.print("[host] summoned " + a[1] + " at " + a[2] + " " + a[3] + " " + a[4]);
	}

	static void entities() {
		List<Entity> all = Sides.serverLevel().entitiesForHost();
		for (int i = 0; i < all.size(); i++) {
			Entity entity = all.get(i);
			Output.print("[entity] " + i + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " at " + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_()
					+ (entity instanceof LivingEntity living ? " health " + living.m_21223_() : "") + (entity instanceof ItemEntity item ? " " + describe(item.m_32055_()) : "") + (entity.m_6060_() ? " burning" : ""));
			if (entity instanceof LivingEntity living)
				living.m_21220_().forEach(effect -> Output.print("[entity]   effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()) + " " + effect.m_19557_()));
		}
	}

	/** Moves entity N of the `entities` list to X Y Z, as /tp does for it. */
	static void move(String[] a) {
		Entity entity = Sides.serverLevel().entitiesForHost().get(Integer.parseInt(a[1]));
		entity.m_6021_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
		Output.print("[host] moved entity " + a[1] + " to " + a[2] + " " + a[3] + " " + a[4]);
	}

	/** The player takes the item from a crafting table, a furnace or the ground: the stack goes into the inventory and the game's event fires. */
	static void obtain(String how, String id) {
		ServerPlayer player = Sides.serverPlayer();
		ItemStack stack = new ItemStack(lookup(ForgeRegistries.ITEMS, id, "item"));
		switch (how) {
			case "craft" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack, null));
			case "smelt" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, stack));
			default -> MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, new ItemEntity(Sides.serverLevel(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack)));
		}
		player.m_150109_().m_36054_(stack);
		Output.print("[host] " + how + " " + id);
	}

	static void gamemode(String mode) {
		Sides.serverPlayer().m_143403_(GameType.valueOf(mode.toUpperCase()));
		Output.print("[host] game mode " + mode.toLowerCase());
	}

	static void gamerule(String[] a) {
		var rules = Sides.serverLevel().m_6106_().m_5470_();
		if (a.length > 2 && !rules.setForHost(a[1], a[2])) {
			Output.print("[host] no game rule " + a[1]);
			return;
		}
		Output.print("[gamerule] " + a[1] + " = " + rules.getForHost(a[1]));
	}

	static void slot(int slot) {
		Sides.serverPlayer().m_150109_().f_35977_ = slot;
		Output.print("[host] slot " + slot + ": " + describe(Sides.serverPlayer().m_21205_()));
	}

	static void sneak(boolean on) {
		Sides.serverPlayer().m_20260_(on);
		Output.print("[host] sneaking " + (on ? "on" : "off"));
	}

	static void teleport(String[] a) {
		ServerPlayer player = Sides.serverPlayer();
		player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
		// Yaw and pitch are applied only when both are given; with one extra value, only the
		// position changes.
		if (a.length > 5) {
			player.m_146922_(Float.parseFloat(a[4]));
			player.m_146926_(Float.parseFloat(a[5]));
		}
		Output.print("[host] Player at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
	}

	static void op(int level) {
		// Sets the level on both the server and the client player directly, with no operator list
		// involved.
		Sides.serverPlayer().setPermissionLevel(level);
		Sides.localPlayer().setPermissionLevel(level);
		Output.print("[host] permission level " + level);
	}

	/** The open screen: print it, click a button, type into a box, tick a checkbox or close it. */
	static void screen(String name, String[] a) {
		Screen screen = Minecraft.m_91087_().f_91080_;
		if (screen == null) {
			Output.print("[screen] none");
			return;
		}
		switch (name) {
			case "click" -> screen.clickForHost(Integer.parseInt(a[1]));
			case "check" -> screen.checkForHost(Integer.parseInt(a[1]));
			case "type" -> screen.typeForHost(Integer.parseInt(a[1]), a.length > 2 ? String.join(" ", Arrays.copyOfRange(a, 2, a.length)) : "");
			case "close" -> {
				Screens.close();
				Output.print("[screen] closed");
			}
			default -> screen.describeForHost().forEach(Output::print);
		}
	}

	/** Draws the overlays once, as the game does each frame, and prints what they drew. */
	static void hud() {
		Minecraft minecraft = Minecraft.m_91087_();
		DrawRecord.start();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(minecraft.m_91268_(), new PoseStack(), 0));
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new PoseStack(), 0, minecraft.m_91268_(), RenderGameOverlayEvent.ElementType.ALL));
		List<String> drawn = DrawRecord.take();
		if (drawn.isEmpty())
			Output.print("[hud] nothing drawn");
		drawn.forEach(line -> Output.print("[hud] " + line));
	}
}
