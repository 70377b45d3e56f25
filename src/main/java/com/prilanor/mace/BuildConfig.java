package com.prilanor.mace;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
