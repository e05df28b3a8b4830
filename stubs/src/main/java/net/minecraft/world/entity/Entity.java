// Stand-in for the game: something in a level, with position, rotation, motion, persistent data and capabilities.
package net.minecraft.world.entity;


import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider<Entity> implements CommandSource {
	public Level f_19853_;
	public Level level;
	private final EntityType<?> type;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
	private boolean shiftKeyDown;
	private boolean silent;
	private boolean removed;
	private int remainingFireTicks;
	public int f_19797_;
	/** Ticks left in which further damage counts only above the last hit (invulnerableTime). */
	public int f_19802_;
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

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	// ---- position and rotation ----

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

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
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

	/** Pitch then yaw, as command sources take it. */
	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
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

	/** The box the entity takes: its type's width and height around its feet. */
	public AABB m_20191_() {
		float width = type == null ? 0.6f : type.m_20678_();
		float height = type == null ? 1.8f : type.m_20679_();
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	// ---- motion ----

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	/** Slows the entity inside a block (cobweb-like): its next move is scaled by the multiplier. */
	public void m_7601_(BlockState state, Vec3 multiplier) {
		this.stuckSpeedMultiplier = multiplier;
	}

	/** Moves by the motion (scaled while stuck in a block). */
	protected void move(Vec3 motion) {
		// Moves straight by the vector; the game's move checks collisions with blocks and entities
		// first.
		if (stuckSpeedMultiplier.m_82553_() > 1.0E-7) {
			motion = new Vec3(motion.x * stuckSpeedMultiplier.x, motion.y * stuckSpeedMultiplier.y, motion.z * stuckSpeedMultiplier.z);
			stuckSpeedMultiplier = Vec3.ZERO;
			deltaMovement = Vec3.ZERO;
		}
		m_6034_(x + motion.x, y + motion.y, z + motion.z);
	}

	// ---- state ----

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean down) {
		this.shiftKeyDown = down;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public void setSilent(boolean silent) {
		m_20225_(silent);
	}

	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public boolean m_20310_(int level) {
		// Always false here; the game compares with the entity's permission level, so level 0
		// passes.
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

	// ---- damage and removal ----

	/** Plain entities take no damage. */
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_142687_(Entity.RemovalReason reason) {
		removed = true;
	}

	public void m_146870_() {
		m_142687_(Entity.RemovalReason.DISCARDED);
	}

	public boolean m_213877_() {
		return removed;
	}

	// ---- ticking ----

	/** One game tick: counts the ticks and burns down fire. */
	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
		f_19797_++;
		if (f_19802_ > 0)
			f_19802_--;
		// Burns down without hurting here; in the game a burning entity takes 1 damage every 20
		// ticks.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "', x=" + x + ", y=" + y + ", z=" + z + "]";
	}

	public enum RemovalReason {
		KILLED,
		DISCARDED
	}
}
