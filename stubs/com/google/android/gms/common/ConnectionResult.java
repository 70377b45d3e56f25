/*
 * Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services, which is not
 * served from Maven Central. Only the members the game calls.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

/** The outcome of a connection attempt: an error code, 0 (SUCCESS) when connected. */
public class ConnectionResult {
	public static final int SUCCESS = 0;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** The stand-in offers no resolution screens. */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		// This stub always throws, while the real class starts the resolution activity.
		throw new IntentSender.SendIntentException("no resolution for error " + errorCode);
	}
}
