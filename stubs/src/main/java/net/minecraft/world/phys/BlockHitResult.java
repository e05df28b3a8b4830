// Stand-in for the game: a hit on one face of a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean miss;
	private final boolean inside;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		this(false, location, direction, blockPos, inside);
	}

	private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		super(location);
		this.miss = miss;
		this.direction = direction;
		this.blockPos = blockPos;
		this.inside = inside;
	}

	public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) {
		return new BlockHitResult(true, location, direction, pos, false);
	}

	public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
		return m_82426_(location, direction, pos);
	}

	public BlockPos m_82425_() {
		return blockPos;
	}

	public BlockPos getBlockPos() {
		return m_82425_();
	}

	public Direction m_82434_() {
		return direction;
	}

	public Direction getDirection() {
		return m_82434_();
	}

	@Override
	public HitResult.Type m_6662_() {
		return miss ? Type.MISS : Type.BLOCK;
	}
}
