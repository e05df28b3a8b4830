package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PiercingBombshellProjectileHitsEntityProcedure {
	/**
	 * Detonates a TNT-style explosion of power 6 at the shooter's position, not at the point of
	 * impact.
	 */
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		if (world instanceof Level _level) {
			// Explosions are created on the server only.
			if (!_level.m_5776_()) {
				_level.m_254849_(null, sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), (float) 6, Level.ExplosionInteraction.TNT);
			}
		}
	}
}
