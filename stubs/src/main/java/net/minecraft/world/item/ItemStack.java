// Stand-in for the game: a count of one item, with its tag (custom name, damage, data).
package net.minecraft.world.item;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds an item, a count and an optional tag, with helpers for damage, custom names and saving
 * that read and write that tag.
 */
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
	public static final ItemStack EMPTY = f_41583_;
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	/** A stack of the item (of a block: its block item; empty when it has none). */
	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) {
		this(item, count);
		this.tag = tag == null ? null : tag.m_6426_();
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		if (this != f_41583_)
			this.count = count;
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public void m_41774_(int amount) {
		m_41769_(-amount);
	}

	public void shrink(int amount) {
		m_41774_(amount);
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		return new ItemStack(item, count, tag);
	}

	public ItemStack copy() {
		return m_41777_();
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public boolean m_41753_() {
		return m_41741_() > 1 && !(m_41763_() && m_41768_());
	}

	public boolean m_150930_(Item item) {
		return m_41720_() == item;
	}

	/** Whether the item is in the item tag (tags loaded from the data). */
	public boolean m_204117_(TagKey<Item> tag) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
		return !m_41619_() && key != null && tag.containsId(key);
	}

	public boolean is(TagKey<Item> tag) {
		return m_204117_(tag);
	}

	// ---- tag ----

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_()) && java.util.Objects.equals(a.tag, b.tag);
	}

	// ---- damage ----

	public int m_41776_() {
		return m_41720_().m_41462_();
	}

	public int getMaxDamage() {
		return m_41776_();
	}

	public boolean m_41763_() {
		return !m_41619_() && m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable"));
	}

	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	public int getDamageValue() {
		return m_41773_();
	}

	public boolean m_41768_() {
		return m_41763_() && m_41773_() > 0;
	}

	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public void setDamageValue(int damage) {
		m_41721_(damage);
	}

	/** Adds damage; true when the stack is used up by it (the caller shrinks it). Creative players do no damage. */
	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		if (!m_41763_() || amount <= 0)
			return false;
		if (player != null && player.m_150110_().f_35937_)
			return false;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		return damage >= m_41776_();
	}

	public boolean hurt(int amount, RandomSource random, @Nullable ServerPlayer player) {
		return m_220157_(amount, random, player);
	}

	// ---- names ----

	/** The custom name (display.Name, JSON text or plain text) or the item's translated name. */
	public Component m_41611_() {
		if (tag != null && tag.m_128469_("display").m_128441_("Name")) {
			String name = tag.m_128469_("display").m_128461_("Name");
			// Only the plain text of a JSON name is kept, so any style is dropped. A name that is
			// not JSON is shown as written, where the game discards it.
			return Component.m_237113_(plainText(name));
		}
		return m_41720_().m_7626_(this);
	}

	public ItemStack m_41714_(@Nullable Component name) {
		CompoundTag display = m_41784_().m_128469_("display");
		if (name == null) {
			display.m_128473_("Name");
		} else {
			// Only the name's plain string is stored as {"text": ...}, so colours and styles are
			// lost, unlike the game's full component JSON.
			com.google.gson.JsonObject json = new com.google.gson.JsonObject();
			json.addProperty("text", name.getString());
			display.m_128359_("Name", json.toString());
		}
		m_41784_().m_128365_("display", display);
		return this;
	}

	public boolean m_41788_() {
		return tag != null && tag.m_128469_("display").m_128441_("Name");
	}

	private static String plainText(String name) {
		try {
			JsonElement json = JsonParser.parseString(name);
			if (json.isJsonPrimitive())
				return json.getAsString();
			if (json.isJsonObject() && json.getAsJsonObject().has("text"))
				return json.getAsJsonObject().get("text").getAsString();
		} catch (RuntimeException e) {
			// not JSON: the name is the plain text
		}
		return name;
	}

	// ---- saving ----

	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
		out.m_128359_("id", key == null ? "minecraft:air" : key.toString());
		// Count is written as an int here; the game writes it as a byte.
		out.m_128405_("Count", m_41613_());
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		if (in.m_128441_("tag"))
			stack.tag = in.m_128469_("tag").m_6426_();
		return stack;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
