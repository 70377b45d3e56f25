/*
 * Collects control points, then samples a Catmull-Rom curve through them segment by segment into a
 * fresh array of vectors. reset empties the points so the same object can bake another path.
 */
package com.prilanor.mace;

import com.prilanor.engine.Vector2;

import java.util.Vector;

/**
 * Catmull-Rom curve through the added points, used to bake the formation paths. The end points
 * are repeated as their own outer neighbours, so the curve starts and ends on them.
 */
public class CubicSpline
{
	Vector<Vector2> points = new Vector<Vector2>();

	public void reset()
	{
		points.clear();
	}

	public void addPoint(float x, float y)
	{
		points.add(new Vector2(x, y));
	}

	// Returns (points - 1) * n samples, n per segment, followed by the last point itself.
	public Vector2[] interpolate(int n)
	{
		int count = points.size();
		// Example: 4 points with n = 10 give 31 samples. A single point gives an array holding
		// just that point. With no points the array size is negative for n > 1, so at least one
		// point must be added first.
		Vector2[] result = new Vector2[(count - 1) * n + 1];
		for (int seg = 0; seg < count - 1; seg++)
		{
			// The neighbour indices are clamped, so the first and last segments reuse their end
			// point as the missing outer neighbour.
			Vector2 p0 = points.get(Math.max(seg - 1, 0));
			Vector2 p1 = points.get(seg);
			Vector2 p2 = points.get(seg + 1);
			Vector2 p3 = points.get(Math.min(seg + 2, count - 1));
			for (int i = 0; i < n; i++)
			{
				// t runs from 0 up to (n - 1)/n. t = 1 is left out because it equals the next
				// segment's first sample, or the final point written after the loop.
				float t = (float)i / n;
				result[seg * n + i] = new Vector2(catmullRom(p0.X, p1.X, p2.X, p3.X, t), catmullRom(p0.Y, p1.Y, p2.Y, p3.Y, t));
			}
		}
		Vector2 last = points.get(count - 1);
		result[result.length - 1] = new Vector2(last.X, last.Y);
		return result;
	}

	static float catmullRom(float p0, float p1, float p2, float p3, float t)
	{
		// At t = 0 this gives p1 and at t = 1 it gives p2, so the curve passes through every added
		// point.
		return 0.5f * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
	}
}
