/*
 * Names the two blend modes a sprite draw can use.
 */
package com.prilanor.engine;

/** How SpriteBatch blends: AlphaBlend for premultiplied sprites, Additive for glows. */
public enum BlendState {
	AlphaBlend, Additive
}
