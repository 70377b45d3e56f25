/*
 * Plain value holder for one pad. GameActivity fills a live instance from events and copies it
 * into current and previous snapshots with set each frame.
 */
package com.prilanor.engine;

/**
 * Snapshot of a game pad: buttons 0 fire/confirm (A), 1 back/bomb (B), 2 X, 3 Y, 4-7 shoulders and
 * triggers, 8 start; axes 0 (x, right positive) and 1 (y, down positive) in the raw range -32768 to
 * 32767.
 */
public class GamePadState {
	public boolean isConnected = false;
	public boolean[] button = new boolean[9];
	public int[] axis = new int[2];

	/** Copies the values of s into this state. */
	void set(GamePadState s) {
		isConnected = s.isConnected;
		System.arraycopy(s.button, 0, button, 0, button.length);
		System.arraycopy(s.axis, 0, axis, 0, axis.length);
	}
}
