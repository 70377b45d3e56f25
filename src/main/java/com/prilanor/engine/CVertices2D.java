/*
 * Holds polygon corners in order around the outline. getRotatedVertices writes a rotated copy into
 * a second polygon of the same size, translate shifts the corners in place, and Intersects tests
 * the result against an axis-aligned rectangle.
 */
package com.prilanor.engine;

/**
 * A small convex polygon (a rotated box) used for collision tests only.
 */
public class CVertices2D {
	Vector2[] v;

	public CVertices2D(int count) {
		v = new Vector2[count];
		for (int i = 0; i < count; i++)
			v[i] = new Vector2();
	}

	public void setPos(int index, float x, float y) {
		v[index].X = x;
		v[index].Y = y;
	}

	/** result[i] = R(angle) * (v[i] - origin) + origin; this polygon stays unchanged. */
	public void getRotatedVertices(float angle, Vector2 origin, CVertices2D result) {
		// result needs at least as many vertices as this polygon, because each index i is written.
		Vector2 d = new Vector2();
		for (int i = 0; i < v.length; i++) {
			Vector2.Sub(v[i], origin, d);
			MathHelper.rotateVector2(angle, d, result.v[i]);
			result.v[i].X += origin.X;
			result.v[i].Y += origin.Y;
		}
	}

	public void translate(Vector2 offset) {
		for (Vector2 p : v) {
			p.X += offset.X;
			p.Y += offset.Y;
		}
	}

	/** Separating-axis test of this polygon against the rectangle. */
	public boolean Intersects(Rectangle r) {
		float[] rx = { r.X, r.X + r.Width, r.X + r.Width, r.X };
		float[] ry = { r.Y, r.Y, r.Y + r.Height, r.Y + r.Height };
		// The rectangle's own two axes are tried first, then the normal (a.Y - b.Y, b.X - a.X) of
		// each polygon edge, wrapping from the last corner back to the first.
		if (separated(1, 0, rx, ry) || separated(0, 1, rx, ry))
			return false;
		for (int i = 0; i < v.length; i++) {
			Vector2 a = v[i], b = v[(i + 1) % v.length];
			if (separated(a.Y - b.Y, b.X - a.X, rx, ry))
				return false;
		}
		return true;
	}

	private boolean separated(float ax, float ay, float[] rx, float[] ry) {
		float pmin = Float.MAX_VALUE, pmax = -Float.MAX_VALUE, qmin = Float.MAX_VALUE, qmax = -Float.MAX_VALUE;
		for (Vector2 p : v) {
			float d = p.X * ax + p.Y * ay;
			pmin = Math.min(pmin, d);
			pmax = Math.max(pmax, d);
		}
		for (int i = 0; i < 4; i++) {
			float d = rx[i] * ax + ry[i] * ay;
			qmin = Math.min(qmin, d);
			qmax = Math.max(qmax, d);
		}
		// Projected intervals that only touch count as separated. For example, [0, 10] against
		// [10, 20] returns true, so touching shapes do not intersect.
		return pmax <= qmin || qmax <= pmin;
	}
}
