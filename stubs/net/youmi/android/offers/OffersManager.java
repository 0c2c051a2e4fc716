/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the offers wall. It logs each call
 * and shows no offers.
 */
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {

	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void onAppLaunch() {
		Log.i("Youmi", "onAppLaunch");
	}

	public void showOffersWall() {
		Log.i("Youmi", "showOffersWall");
	}
}
