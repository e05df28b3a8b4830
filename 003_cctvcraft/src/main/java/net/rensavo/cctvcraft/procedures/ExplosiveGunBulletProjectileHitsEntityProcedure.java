/*
 * At the given point, makes a power-3 explosion using TNT interaction and no source entity, unless
 * the m_5776_ check on the world is true.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ExplosiveGunBulletProjectileHitsEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		if (world instanceof Level _level && !_level.m_5776_())
			_level.m_254849_(null, x, y, z, 3, Level.ExplosionInteraction.TNT);
	}
}
