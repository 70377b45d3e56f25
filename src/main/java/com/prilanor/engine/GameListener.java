package com.prilanor.engine;

/**
 * Receives the game's loading, update and draw calls from GameActivity, all on the GL thread.
 */
public interface GameListener {
	/** Called once, on the first GL surface, before the first Draw. */
	void LoadContent(ContentManager Content);

	/** Called once per frame with the seconds since the last frame, before Draw. */
	void Update(float lastFrameSeconds);

	/** Called once per frame after Update, on a cleared screen. */
	void Draw();
}
