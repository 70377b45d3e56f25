/*
 * Checks how CubicSpline bakes its control points into a sampled path. interpolate(n) gives n
 * samples for each segment plus one for the final point, and each control point lands exactly on a
 * sample. reset() must drop the old points before a new path is built.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;

import com.prilanor.engine.Vector2;

import org.junit.Test;

/** The formation paths: where the baked curve goes and how many steps it has. */
public class CubicSplineTest {
	@Test
	public void curvePassesThroughEveryPointAtNSamplesPerSegment() {
		CubicSpline spline = new CubicSpline();
		spline.addPoint(0, 0);
		spline.addPoint(100, 300);
		spline.addPoint(400, 300);
		spline.addPoint(500, -200);
		Vector2[] path = spline.interpolate(10);
		// Four points make three segments, so 3 × 10 + 1 = 31 samples, and control point k sits at
		// index 10k.
		assertEquals(31, path.length);
		assertEquals(100, path[10].X, 0.001f);
		assertEquals(300, path[10].Y, 0.001f);
		assertEquals(400, path[20].X, 0.001f);
		assertEquals(500, path[30].X, 0.001f);
		assertEquals(-200, path[30].Y, 0.001f);

		// reset() starts a new path, as LoadContent does before each formation.
		spline.reset();
		spline.addPoint(7, 8);
		spline.addPoint(9, 10);
		path = spline.interpolate(100);
		// Two points make one segment: 100 + 1 samples, with the first and the last sample being
		// the two points.
		assertEquals(101, path.length);
		assertEquals(7, path[0].X, 0.001f);
		assertEquals(10, path[100].Y, 0.001f);
	}
}
