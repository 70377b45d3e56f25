/*
 * Wraps Texture2D loading and records every texture until deleteTexture, together with the scale
 * factor in force when it loaded. On a new GL context, reloadAll uploads each texture again under
 * its own recorded scale.
 */
package com.prilanor.engine;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads textures for the game and keeps the live ones, so they can be uploaded again on a new GL
 * context.
 */
public class ContentManager {
	GameActivity game;
	/** The live textures, each with the textureScaleFactor it was loaded with. */
	final LinkedHashMap<Texture2D, Float> textures = new LinkedHashMap<Texture2D, Float>();

	ContentManager(GameActivity game) {
		this.game = game;
	}

	/** Loads and uploads the texture now; null when it cannot be loaded. */
	public Texture2D LoadTexture2D(String name) {
		Texture2D t = Texture2D.loadTexture2D(game, name, GameActivity.onSDCard);
		if (t != null) {
			t.isLoaded = true;
			t.ID = t.texture;
			textures.put(t, game.textureScaleFactor);
		}
		return t;
	}

	/** The same as LoadTexture2D: every live texture is reloaded on a new GL context. */
	public Texture2D LoadManagedTexture2D(String name) {
		return LoadTexture2D(name);
	}

	/** Frees the GL texture now and forgets it. */
	public void deleteTexture(Texture2D t) {
		if (t == null)
			return;
		textures.remove(t);
		t.dispose();
	}

	/** Uploads every live texture again, on a new GL context. */
	void reloadAll() {
		float scale = game.textureScaleFactor;
		// The LinkedHashMap keeps load order, so textures are uploaded again in the order they
		// were first loaded.
		for (Map.Entry<Texture2D, Float> e : textures.entrySet()) {
			game.textureScaleFactor = e.getValue();
			e.getKey().makeReady();
			e.getKey().ID = e.getKey().texture;
		}
		// Each reload temporarily sets the game's scale to the recorded one, so the current value
		// is put back here.
		game.textureScaleFactor = scale;
	}
}
