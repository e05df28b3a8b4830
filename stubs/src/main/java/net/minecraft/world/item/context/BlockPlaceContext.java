// Stand-in for the game: placing a block: into the clicked cell when it can be replaced, else next to the clicked face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;
	protected boolean f_43628_ = true;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		this(player.m_9236_(), player, hand, itemStack, hitResult);
	}

	public BlockPlaceContext(UseOnContext context) {
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		super(level, player, hand, itemStack, hitResult);
		this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
		this.f_43628_ = level.m_8055_(hitResult.m_82425_()).m_60629_(this);
	}

	/** Where the block goes. */
	@Override
	public BlockPos m_8083_() {
		return f_43628_ ? super.m_8083_() : relativePos;
	}

	public boolean m_7059_() {
		return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this);
	}

	/** The direction the player looks most along: up or down when the pitch is steep, else its facing. */
	public Direction m_7820_() {
		return m_6232_()[0];
	}

	/** Directions ordered by how nearly the player looks along them. */
	public Direction[] m_6232_() {
		// Unlike the game, the clicked face's opposite is not moved first when placing beside the
		// clicked block.
		Player player = m_43723_();
		if (player == null)
			return new Direction[] {Direction.DOWN, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP};
		float pitch = player.m_146909_();
		Direction horizontal = player.m_6350_();
		Direction vertical = pitch > 0 ? Direction.DOWN : Direction.UP;
		Direction first = Math.abs(pitch) > 45 ? vertical : horizontal;
		Direction second = first == vertical ? horizontal : vertical;
		Direction side = horizontal.m_122427_();
		return new Direction[] {first, second, side, side.m_122424_(), second.m_122424_(), first.m_122424_()};
	}
}
