/*
 * Returns the largest of the X, Y and Z gaps to camera 6, each computed by its own axis procedure
 * from the same entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class TestCamera6DistanceScriptProcedure {
	// Returns the largest of the three axis distances to camera 6
	public static double execute(Entity entity) {
		// A null entity returns 0 before any axis procedure runs.
		if (entity == null)
			return 0;
		double distanceX = 0;
		double distanceY = 0;
		double distanceZ = 0;
		double out = 0;
		distanceX = TestCamera6DistanceXScriptProcedure.execute(entity);
		distanceY = TestCamera6DistanceYScriptProcedure.execute(entity);
		distanceZ = TestCamera6DistanceZScriptProcedure.execute(entity);
		out = 0;
		// Ties go to the earlier axis, so X 5, Y 2, Z 5 returns X's 5. out stays 0 only when a
		// comparison involves NaN, and then 0 is returned.
		if (distanceX >= distanceY && distanceX >= distanceZ) {
			out = 1;
		} else {
			if (distanceY >= distanceX && distanceY >= distanceZ) {
				out = 2;
			} else {
				if (distanceZ >= distanceX && distanceZ >= distanceY) {
					out = 3;
				}
			}
		}
		if (out == 1) {
			return distanceX;
		} else {
			if (out == 2) {
				return distanceY;
			} else {
				if (out == 3) {
					return distanceZ;
				} else {
					return 0;
				}
			}
		}
	}
}
