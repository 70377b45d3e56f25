/*
 * Stand-in for com.google.android.gms.common.Scopes of Google Play services, which is not served
 * from Maven Central. Only the games scope the game asks for.
 */
package com.google.android.gms.common;

public class Scopes {
	public static final String GAMES = "https://www.googleapis.com/auth/games";
}
