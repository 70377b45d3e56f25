/*
 * Plays a flipbook animation. init loads numbered frame textures, update turns elapsed time into
 * frame steps, and getTexture returns the frame to draw. A copy made with the second constructor
 * shares frames and the users count with its source. Each animation and each copy must be disposed
 * once before the textures are freed.
 */
package com.prilanor.engine;

import java.util.ArrayList;

/**
 * Frame animation played from separate textures path/1, path/2, ... Copies share the frames of
 * their source and keep their own frame, time and loop state.
 */
public class CAnimObject {
	GameActivity mGame;

	/** Frame textures, shared by an animation and all its copies. */
	Texture2D[] frames;
	/** How many animations use frames; shared like frames, so the last dispose frees them. */
	int[] users;

	float frameRate;
	int loops;
	int loopsDone = 0;
	int framePos = 0;
	float time = 0;
	boolean end = false;

	public CAnimObject(GameActivity game) {
		mGame = game;
	}

	/**
	 * A copy that shows the same frames from the first frame on, without loading anything.
	 */
	public CAnimObject(CAnimObject src, GameActivity game) {
		mGame = game;
		frames = src.frames;
		users = src.users;
		// The shared count goes up, so disposing the source leaves alone the frames this copy
		// still shows.
		users[0]++;
		frameRate = src.frameRate;
		loops = src.loops;
	}

	/**
	 * Loads the frames path/1, path/2, ... up to the first that does not exist. n is the frame
	 * rate in frames per second; loops is -1 to repeat for ever, else the number of times to play
	 * before isEnd() is true.
	 */
	public void init(String path, int n, int loops) {
		ArrayList<Texture2D> list = new ArrayList<Texture2D>();

		for (int i = 1;; i++) {
			Texture2D frame = mGame.Content.LoadTexture2D(path + "/" + i);
			if (frame == null)
				break;
			list.add(frame);
		}

		frames = list.toArray(new Texture2D[list.size()]);
		users = new int[] { 1 };
		frameRate = n;
		this.loops = loops;
		loopsDone = 0;
		framePos = 0;
		time = 0;
		end = false;
	}

	/**
	 * The current frame; after a finite animation has ended, its last frame.
	 */
	public Texture2D getTexture() {
		return frames[framePos];
	}

	public void update(float seconds) {
		if (end)
			return;

		time += seconds;
		// Whole frames elapsed. For example, at 10 fps a time of 0.25 gives 2 steps, and the line
		// below keeps 0.05 s for the next update.
		int steps = (int) (time * frameRate);
		if (steps == 0)
			return;

		time -= steps / frameRate;
		framePos += steps;

		if (framePos >= frames.length) {
			// A large step can wrap more than once. With 5 frames, framePos 12 counts 2 loops and
			// lands on frame 2.
			loopsDone += framePos / frames.length;
			framePos %= frames.length;

			if (loops != -1 && loopsDone >= loops) {
				framePos = frames.length - 1;
				end = true;
			}
		}
	}

	public void setFramePos(int frame) {
		// frame must lie within 0 to frames.length - 1, because getTexture indexes the array with
		// it.
		framePos = frame;
		time = 0;
	}

	public boolean isEnd() {
		return end;
	}

	/**
	 * Frees the frames once no copy uses them any more. Returns null, for anim = anim.dispose().
	 */
	public CAnimObject dispose() {
		// The count is lowered only while frames is set, so a second dispose on the same object
		// leaves the shared count alone.
		if (frames != null && --users[0] == 0) {
			for (Texture2D frame : frames)
				mGame.Content.deleteTexture(frame);
		}

		frames = null;

		return null;
	}
}
