/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesUtil of Google Play services, which
 * is not served from Maven Central. It reports the (stand-in) service as available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	/** The stand-in service is always there: SUCCESS. */
	public static int isGooglePlayServicesAvailable(Context context) {
		// The real check returns other codes when services are missing or out of date.
		return ConnectionResult.SUCCESS;
	}
}
