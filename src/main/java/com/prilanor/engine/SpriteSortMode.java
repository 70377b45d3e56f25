/*
 * Passed to SpriteBatch.Begin, whose choice of blend and state never reads it.
 */
package com.prilanor.engine;

/** Every draw has depth 0, so both modes draw at once in call order. */
public enum SpriteSortMode {
	Immediate, BackToFront
}
