// Stand-in for the game: a player's interaction; RightClickBlock is fired before a block or item is used on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private final BlockPos pos;
	private final Direction face;

	public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Direction getFace() {
		return face;
	}

	public Level getLevel() {
		return getEntity().m_9236_();
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * Stored with no getter here; Forge returns it from getHitVec() and also tracks useBlock
		 * and useItem results.
		 */
		private final BlockHitResult hitVec;

		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
			super(player, hand, pos, hitVec.m_82434_());
			this.hitVec = hitVec;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}
}
