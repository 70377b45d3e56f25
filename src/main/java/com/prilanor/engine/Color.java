/*
 * A plain RGBA value passed to draw calls; the copy constructor gives an independent copy to
 * change.
 */
package com.prilanor.engine;

/**
 * Mutable tint colour with int channels 0 to 255.
 */
public class Color {
	public int R;
	public int G;
	public int B;
	public int A;

	public static final Color White = new Color(255, 255, 255, 255);

	public Color(int r, int g, int b, int a) {
		R = r;
		G = g;
		B = b;
		A = a;
	}

	public Color(Color c) {
		this(c.R, c.G, c.B, c.A);
	}
}
