// Stand-in for the game: one state of a block: the block and a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game, where it extends BlockStateBase and StateHolder, this stub class stands alone
 * and forwards most queries to its block.
 */
public class BlockState {
	private final Block block;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
		this.block = block;
		this.values = values;
		this.table = table;
	}

	public Block m_60734_() {
		return block;
	}

	public Block getBlock() {
		return m_60734_();
	}

	public ImmutableMap<Property<?>, Comparable<?>> m_61148_() {
		return values;
	}

	public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return property.m_61709_().cast(value);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return m_61143_(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		Comparable<?> current = values.get(property);
		if (current == null)
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		if (current.equals(value))
			return this;
		Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
		wanted.put(property, value);
		BlockState state = table.get(wanted);
		if (state == null)
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
		return state;
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		return m_61124_(property, value);
	}

	/** For the host: the state with the named property set from its text, e.g. ("facing", "east"). */
	public BlockState withPropertyFromText(String name, String value) {
		Property<?> property = block.m_49965_().m_61081_(name);
		if (property == null)
			throw new IllegalArgumentException(this + " has no property " + name);
		return withText(property, value);
	}

	private <T extends Comparable<T>> BlockState withText(Property<T> property, String text) {
		T value = property.m_6215_(text).orElseThrow(() -> new IllegalArgumentException(text + " is not a value of " + property.m_61708_()));
		return m_61124_(property, value);
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return tag.containsId(ForgeRegistries.BLOCKS.getKey(block));
	}

	public boolean is(TagKey<Block> tag) {
		return m_204336_(tag);
	}

	public boolean m_60795_() {
		return block.isAirForHost();
	}

	public boolean m_155947_() {
		return block instanceof EntityBlock;
	}

	public Material m_60767_() {
		return block.materialForHost();
	}

	public Material getMaterial() {
		return m_60767_();
	}

	public FluidState m_60819_() {
		return block.m_5888_(this);
	}

	public boolean m_60710_(LevelReader level, BlockPos pos) {
		return block.m_7898_(this, level, pos);
	}

	public boolean m_60629_(BlockPlaceContext context) {
		return block.m_6864_(this, context);
	}

	public BlockState m_60717_(Rotation rotation) {
		return block.m_6843_(this, rotation);
	}

	/** The block's hardness; -1 for blocks that cannot be broken. */
	public float m_60800_(BlockGetter level, BlockPos pos) {
		return block.f_60439_.destroyTime;
	}

	public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
		return block.m_5940_(this, level, pos, CollisionContext.m_82749_());
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return block.m_5909_(this, level, pos, CollisionContext.m_82749_());
	}

	/** The collision shape covers the whole face on that side. */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		// Here one box must cover the whole face by itself; the game also counts a face that
		// several boxes fill together.
		for (AABB box : m_60812_(level, pos).m_83299_()) {
			boolean spans = switch (face.m_122434_()) {
				case X -> box.minY <= 0 && box.maxY >= 1 && box.minZ <= 0 && box.maxZ >= 1 && (face == Direction.EAST ? box.maxX >= 1 : box.minX <= 0);
				case Y -> box.minX <= 0 && box.maxX >= 1 && box.minZ <= 0 && box.maxZ >= 1 && (face == Direction.UP ? box.maxY >= 1 : box.minY <= 0);
				case Z -> box.minX <= 0 && box.maxX >= 1 && box.minY <= 0 && box.maxY >= 1 && (face == Direction.SOUTH ? box.maxZ >= 1 : box.minZ <= 0);
			};
			if (spans)
				return true;
		}
		return false;
	}

	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
		return m_60783_(level, pos, face);
	}

	/** As in the game's commands: "minecraft:stone", "cctvcraft:monitor[facing=north,waterlogged=false]". */
	@Override
	public String toString() {
		// The game prints the block's own text, such as Block{minecraft:stone}, before the
		// brackets; this stub prints the bare registry id.
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
		String name = id == null ? String.valueOf(block) : id.toString();
		if (values.isEmpty())
			return name;
		return name + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + text(e.getKey(), e.getValue())).collect(Collectors.joining(",", "[", "]"));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static String text(Property property, Comparable value) {
		return property.m_6940_(value);
	}
}
