// Stand-in for the game: something in a level, with position, rotation, motion, persistent data and capabilities.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider<Entity> {
	public Level f_19853_;
	public Level level;
	private final EntityType<?> type;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private boolean shiftKeyDown;
	private boolean removed;
	private CompoundTag persistentData = new CompoundTag();

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.f_19853_ = level;
		this.level = level;
		gatherCapabilities();
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return f_19853_;
	}

	public Level level() {
		return f_19853_;
	}

	public void setLevel(Level level) {
		this.f_19853_ = level;
		this.level = level;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public double m_20185_() {
		return x;
	}

	public double getX() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double getY() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double getZ() {
		return z;
	}

	public BlockPos m_20183_() {
		return new BlockPos(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	/** Facing, from the yaw: 0 south, 90 west, 180 north, 270 east. */
	public Direction m_6350_() {
		int quarter = Math.floorMod(Math.round(yRot / 90f), 4);
		return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_20310_(int level) {
		return false;
	}

	public Component m_7755_() {
		return type == null ? Component.m_237113_("Entity") : Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public MinecraftServer m_20194_() {
		return f_19853_ == null ? null : f_19853_.m_7654_();
	}

	public void m_146870_() {
		removed = true;
	}

	public void discard() {
		m_146870_();
	}

	public boolean m_213877_() {
		return removed;
	}

	public void m_8119_() {
	}

	public void tick() {
		m_8119_();
	}
}
