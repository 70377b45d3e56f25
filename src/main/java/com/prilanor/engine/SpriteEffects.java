/*
 * Mirroring choice passed to SpriteBatch.Draw. Only FlipHorizontally changes the transform.
 */
package com.prilanor.engine;

public enum SpriteEffects {
	None, FlipHorizontally
}
