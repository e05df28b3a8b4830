/*
 * Calls m_20254_ with 15 on the hit entity, skipping a null entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class FlameGunBulletProjectileHitsEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20254_(15);
	}
}
