/*
 * Returns the largest of the three per-axis distances between the camera and monitor positions,
 * each computed by its own axis procedure. A null entity gives 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class TestCamera1DistanceScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double varX = 0;
		double varY = 0;
		double varZ = 0;
		double selection = 0;
		varX = TestCamera1DistanceXScriptProcedure.execute(entity);
		varY = TestCamera1DistanceYScriptProcedure.execute(entity);
		varZ = TestCamera1DistanceZScriptProcedure.execute(entity);
		selection = 0;
		// pick the largest of the three axis distances
		if (varX >= varY && varX >= varZ) {
			selection = 1;
		} else if (varY >= varX && varY >= varZ) {
			selection = 2;
		} else if (varZ >= varX && varZ >= varY) {
			selection = 3;
		}
		if (selection == 1) {
			return varX;
		} else if (selection == 2) {
			return varY;
		} else if (selection == 3) {
			return varZ;
		}
		// Reached only when a value is NaN, because every comparison with NaN is false.
		return 0;
	}
}
