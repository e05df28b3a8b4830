package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Runs every tick for each drone block: carries out a return home asked for by the controller, and
 * keeps the drone on while it has energy and off while it has none.
 */
public class DroneUpdateTickScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity _be = world.m_7702_(_bp);
		if (_be == null)
			return;
		// ReturnHome is cleared before the move is tried, so a move that fails is not retried on
		// later ticks.
		if (_be.getPersistentData().m_128471_("ReturnHome")) {
			_be.getPersistentData().m_128379_("ReturnHome", false);
			BlockPos _home = BlockPos.m_274561_(_be.getPersistentData().m_128459_("HomePosX"), _be.getPersistentData().m_128459_("HomePosY"), _be.getPersistentData().m_128459_("HomePosZ"));
			// The controller has already checked the home position and pointed itself at it; the
			// drone only moves if the position is still free.
			if (!_home.equals(_bp) && world.m_8055_(_home).m_60734_() == Blocks.f_50016_) {
				// The drone's data is saved before the home cell is filled, then loaded into the
				// new block entity there, so Energy and settings travel with it.
				CompoundTag _bnbt = _be.m_187480_();
				world.m_7731_(_home, blockstate, 3);
				BlockEntity _homeBe = world.m_7702_(_home);
				if (_homeBe != null) {
					try {
						_homeBe.m_142466_(_bnbt);
					} catch (Exception ignored) {
					}
				}
				// The old block entity is marked removed before its cell becomes air.
				_be.m_7651_();
				world.m_7731_(_bp, Blocks.f_50016_.m_49966_(), 3);
			}
			// The power check is skipped for this tick, even when the drone did not move.
			return;
		}
		boolean powered = _be.getPersistentData().m_128459_("Energy") > 0;
		String state = powered ? "on" : "off";
		if (!_be.getPersistentData().m_128461_("State").equals(state)) {
			_be.getPersistentData().m_128359_("State", state);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, blockstate, blockstate, 3);
		}
		// The on and off scripts map the current drone block to its powered or unpowered
		// counterpart.
		BlockState _bs = powered ? DroneUpdateTickOnScriptProcedure.execute(blockstate) : DroneUpdateTickOffScriptProcedure.execute(blockstate);
		// A drone missing from the colour tags maps to air; it is left as it is.
		if (_bs.m_60734_() == Blocks.f_50016_ || _bs.m_60734_() == blockstate.m_60734_())
			return;
		// Copies each property, matched by name, that the new block also has, so orientation and
		// the like survive the swap. Values the new block rejects are skipped.
		for (Map.Entry<Property<?>, Comparable<?>> entry : blockstate.m_61148_().entrySet()) {
			Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
			if (_property != null && _bs.m_61143_(_property) != null)
				try {
					_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
				} catch (Exception e) {
				}
		}
		// The same save, replace and reload as in the move home keeps the drone's data across the
		// block change.
		CompoundTag _bnbt = _be.m_187480_();
		_be.m_7651_();
		world.m_7731_(_bp, _bs, 3);
		BlockEntity _newBe = world.m_7702_(_bp);
		if (_newBe != null) {
			try {
				_newBe.m_142466_(_bnbt);
			} catch (Exception ignored) {
			}
		}
	}
}
