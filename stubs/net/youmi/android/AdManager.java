/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: it logs the start of the SDK
 * and serves no ads.
 */
package net.youmi.android;

import android.content.Context;
import android.util.Log;

public class AdManager {

	private static final AdManager instance = new AdManager();

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		Log.i("Youmi", "init " + appId);
	}
}
