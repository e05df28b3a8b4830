// Stand-in for the game: the stack of transforms drawing goes through; it keeps the 2D offset and scale
// so the draw record holds screen positions.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<double[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new double[] {0, 0, 1, 1});
	}

	public void m_85836_() {
		poses.push(poses.peek().clone());
	}

	public void m_85849_() {
		// Never pops the base pose, unlike the game's popPose.
		if (poses.size() > 1)
			poses.pop();
	}

	public void translate(double x, double y, double z) {
		double[] pose = poses.peek();
		pose[0] += x * pose[2];
		pose[1] += y * pose[3];
	}

	/** Where a point drawn at x, y lands on the screen. */
	public double screenX(double x) {
		return poses.peek()[0] + x * poses.peek()[2];
	}

	public double screenY(double y) {
		return poses.peek()[1] + y * poses.peek()[3];
	}
}
