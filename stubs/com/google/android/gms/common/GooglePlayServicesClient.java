/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesClient of Google Play services, which
 * is not served from Maven Central. Only the two listener interfaces the game implements.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/** A client of Play services and the listeners it reports its connection state to. */
public interface GooglePlayServicesClient {
	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
