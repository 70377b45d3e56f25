/*
 * Float helpers for clamping, box overlap and angles. getSinCos and rotateVector2 use the same
 * rotation, so an aim direction and a rotated offset line up.
 */
package com.prilanor.engine;

/**
 * Static maths helpers. Angles are in radians, turning clockwise on the y-down screen.
 */
public class MathHelper {
	public static float toRadians(float degrees) {
		return (float) (degrees * Math.PI / 180.0);
	}

	public static float Clamp(float value, float min, float max) {
		// Max is applied last, so when min is above max the result is min. For example, Clamp(5,
		// 10, 0) gives Max(10, Min(5, 0)) = 10.
		return Max(min, Min(value, max));
	}

	public static float Max(float a, float b) {
		return a > b ? a : b;
	}

	public static float Min(float a, float b) {
		return a < b ? a : b;
	}

	/** True when the box (x1,y1,w1,h1) overlaps the box (x2,y2,w2,h2). */
	public static boolean collision2D(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// The comparisons are strict, so boxes that only share an edge do not collide. A 1x1 box
		// at x = 10 against a 10-wide box at 0 fails on 10 < 0 + 10.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** result = (cos(angle), sin(angle)) * length. */
	public static void getSinCos(float angle, float length, Vector2 result) {
		result.X = (float) Math.cos(angle) * length;
		result.Y = (float) Math.sin(angle) * length;
	}

	/** Rotates in by angle into result, the same way getSinCos turns (1,0). */
	public static void rotateVector2(float angle, Vector2 in, Vector2 result) {
		float c = (float) Math.cos(angle);
		float s = (float) Math.sin(angle);
		// x is held in a local so that in and result may be the same vector: result.Y still reads
		// the unchanged in.X and in.Y before result.X is written.
		float x = in.X * c - in.Y * s;
		result.Y = in.X * s + in.Y * c;
		result.X = x;
	}
}
