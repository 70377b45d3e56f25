/*
 * Holds one frame's view of the touch screen. Its vectors are allocated once and overwritten by
 * set, so the current and previous states never share a vector. Callers compare them to see
 * presses and releases.
 */
package com.prilanor.engine;

/**
 * Snapshot of the touch screen: the fingers down and their positions in design coordinates. A
 * position keeps its last value after the finger is lifted.
 */
public class TouchState {
	/**
	 * Fixed capacity. Pointers beyond ten have no slot.
	 */
	static final int MAX_POINTERS = 10;

	public int pointerCount = 0;
	/**
	 * Each slot is reused. A vector obtained from Position changes when the state is set again.
	 */
	final Vector2[] positions = new Vector2[MAX_POINTERS];

	public TouchState() {
		for (int i = 0; i < MAX_POINTERS; i++)
			positions[i] = new Vector2();
	}

	/** True while at least one finger is down. */
	public boolean AnyTouch() {
		return pointerCount > 0;
	}

	/** Position of pointer i; pointers beyond the last give the last one. */
	public Vector2 Position(int i) {
		// The index is clamped into 0 to 9. For example, -1 reads slot 0 and 12 reads slot 9.
		return positions[Math.min(Math.max(i, 0), MAX_POINTERS - 1)];
	}

	/** Copies the values of s into this state's own vectors. */
	void set(TouchState s) {
		// Values are copied rather than references, so a saved previous state stays fixed while
		// the current one is rewritten.
		pointerCount = s.pointerCount;
		for (int i = 0; i < MAX_POINTERS; i++) {
			positions[i].X = s.positions[i].X;
			positions[i].Y = s.positions[i].Y;
		}
	}
}
