/*
 * Int rectangle used for destination boxes and hit tests. Its fields are public and changed in
 * place.
 */
package com.prilanor.engine;

/**
 * Mutable axis-aligned rectangle with int position and size.
 */
public class Rectangle {
	public int X;
	public int Y;
	public int Width;
	public int Height;

	public Rectangle() {
	}

	public Rectangle(int x, int y, int w, int h) {
		X = x;
		Y = y;
		Width = w;
		Height = h;
	}

	/** True when the two rectangles overlap; touching edges do not count. */
	public boolean Intersects(Rectangle r) {
		// Example: (0,0,100,50) against (100,0,10,10) fails on 100 < 0 + 100, while (99,49,10,10)
		// overlaps by one unit in each axis.
		return r.X < X + Width && X < r.X + r.Width && r.Y < Y + Height && Y < r.Y + r.Height;
	}
}
