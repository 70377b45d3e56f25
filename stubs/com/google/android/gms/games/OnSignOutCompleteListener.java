/*
 * Stand-in for com.google.android.gms.games.OnSignOutCompleteListener of Google Play services, which
 * is not served from Maven Central.
 */
package com.google.android.gms.games;

public interface OnSignOutCompleteListener {
	void onSignOutComplete();
}
