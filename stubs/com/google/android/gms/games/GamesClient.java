/*
 * Stand-in for com.google.android.gms.games.GamesClient of Google Play services, which is not served
 * from Maven Central. It keeps everything on the device: connect reports success to the connection
 * callbacks, unlocked achievements and submitted scores are kept in public collections, and the
 * leaderboard and achievement intents name what they show.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	/** Ids of the achievements unlocked so far, in unlock order, each once. */
	public final List<String> unlockedAchievements = new ArrayList<String>();
	/** The best score submitted per leaderboard id. */
	public final Map<String, Long> submittedScores = new HashMap<String, Long>();

	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private boolean connected = false;

	GamesClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
		// onConnected is called at once, inside connect; the real client connects asynchronously
		// and may fail.
		callbacks.onConnected(null);
	}

	public void reconnect() {
		connected = false;
		connect();
	}

	public void disconnect() {
		if (connected) {
			connected = false;
			callbacks.onDisconnected();
		}
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}

	public void unlockAchievement(String id) {
		if (!unlockedAchievements.contains(id))
			unlockedAchievements.add(id);
	}

	public void submitScore(String leaderboardId, long score) {
		Long best = submittedScores.get(leaderboardId);
		if (best == null || best < score)
			submittedScores.put(leaderboardId, score);
	}

	/** Builds a client for the given listeners. */
	public static class Builder {
		private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			// The context and failure listener are ignored, so no connection failure is ever
			// reported.
			this.callbacks = callbacks;
		}

		public Builder setGravityForPopups(int gravity) {
			// Popup gravity and scopes are ignored here.
			return this;
		}

		public Builder setScopes(String... scopes) {
			return this;
		}

		public GamesClient create() {
			return new GamesClient(callbacks);
		}
	}
}
