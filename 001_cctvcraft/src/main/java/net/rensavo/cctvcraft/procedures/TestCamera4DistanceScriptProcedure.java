/*
 * Returns the largest of the three per-axis gaps between camera 4 and the monitor. Each gap is
 * computed by its axis procedure from the entity's stored positions. A null entity returns 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;

public class TestCamera4DistanceScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double WorkerDistanceX = 0;
		double WorkerDistanceY = 0;
		double WorkerDistanceZ = 0;
		double distanceRoot = 0;
		// Each axis procedure fetches the capability on its own.
		WorkerDistanceX = TestCamera4DistanceXScriptProcedure.execute(entity);
		WorkerDistanceY = TestCamera4DistanceYScriptProcedure.execute(entity);
		WorkerDistanceZ = TestCamera4DistanceZScriptProcedure.execute(entity);
		distanceRoot = 0;
		// 1, 2 or 3 marks the axis with the largest distance
		if (WorkerDistanceX >= WorkerDistanceY && WorkerDistanceX >= WorkerDistanceZ) {
			distanceRoot = 1;
		} else {
			// Ties favour the earlier axis: X=1, Y=5, Z=5 fail the X test and match here,
			// returning 5.
			if (WorkerDistanceY >= WorkerDistanceX && WorkerDistanceY >= WorkerDistanceZ) {
				distanceRoot = 2;
			} else {
				if (WorkerDistanceZ >= WorkerDistanceX && WorkerDistanceZ >= WorkerDistanceY) {
					distanceRoot = 3;
				}
			}
		}
		// distanceRoot remains 0 only when all comparisons fail, as with a NaN gap, and then 0 is
		// returned.
		return (distanceRoot == 1) ? WorkerDistanceX : ((distanceRoot == 2) ? WorkerDistanceY : ((distanceRoot == 3) ? WorkerDistanceZ : 0));
	}
}
