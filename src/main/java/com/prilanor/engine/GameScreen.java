/*
 * A screen loads its content from a ContentManager, then advances by a time step in update and
 * renders in draw with a scene colour.
 */
package com.prilanor.engine;

/**
 * A screen of the game with its own content, update and draw.
 */
public interface GameScreen {
	void LoadContent(ContentManager Content);

	void update(float time);

	void draw(Color defaultSceneColor);
}
