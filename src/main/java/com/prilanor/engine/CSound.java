/*
 * Loads one sound effect into a static SoundPool with 8 streams, which every instance shares and
 * the first one creates. The effect is first copied out of the game data into a file, because the
 * pool loads from a path.
 */
package com.prilanor.engine;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.io.File;

/**
 * A short sound effect, "name.ogg" from the game's data, played through one shared SoundPool.
 */
public class CSound {
	static SoundPool soundPool = null;

	GameActivity game;
	/**
	 * Stays 0 when loading failed, and play checks for that.
	 */
	int soundId = 0;

	public CSound(GameActivity game, String name) {
		this.game = game;

		try {
			if (soundPool == null)
				soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

			File file = game.extractData(name + ".ogg");
			if (file != null)
				soundId = soundPool.load(file.getPath(), 1);
			else
				Log.e(GameActivity.TAG, name + ".ogg not found");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Plays the effect once; silent while game.noSound is set or when it failed to load. */
	public void play() {
		if (game.noSound || soundId == 0)
			return;

		try {
			soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
