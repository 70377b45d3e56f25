/*
 * A 2D value type whose operations mutate this vector or write into a caller-supplied result. This
 * lets callers reuse vectors instead of allocating new ones.
 */
package com.prilanor.engine;

/**
 * Mutable 2D vector with float components. No method returns a new vector.
 */
public class Vector2 {
	public float X;
	public float Y;

	/** Shared (0,0); must never be written. */
	public static final Vector2 Zero = new Vector2();

	public Vector2() {
	}

	public Vector2(float x, float y) {
		X = x;
		Y = y;
	}

	public float LengthSquared() {
		return X * X + Y * Y;
	}

	/** Scales this vector to length 1 in place; a zero vector stays (0,0). */
	public void Normalize() {
		float len = (float) Math.sqrt(LengthSquared());
		// A zero length is skipped to avoid dividing by zero into NaN. For example, (3, 4) becomes
		// (0.6, 0.8).
		if (len > 0) {
			X /= len;
			Y /= len;
		}
	}

	public void Mul(float f) {
		X *= f;
		Y *= f;
	}

	/** Writes a - b into result. */
	public static void Sub(Vector2 a, Vector2 b, Vector2 result) {
		// result may be a or b, since each component reads only its own inputs before it is
		// written.
		result.X = a.X - b.X;
		result.Y = a.Y - b.Y;
	}
}
