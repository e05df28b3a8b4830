/*
 * The projectile's coordinates mark the blast point. Nothing happens unless the world is a Level
 * and m_5776_ is false, and no source entity is passed.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class PiercingBombshellProjectileHitsEntityProcedure {
	/**
	 * Detonates a TNT-style explosion of power 6 where the projectile hits.
	 */
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_254849_(null, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), (float) 6, Level.ExplosionInteraction.TNT);
			}
		}
	}
}
