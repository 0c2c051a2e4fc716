/*
 * Stand-in for the AdsMogo ad SDK, which no package registry serves: a plain banner that shows a
 * word where the ad would be. It fetches and shows no ads.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.TextView;

public class AdsMogoLayout extends TextView {

	public AdsMogoLayout(Activity activity, String appId, boolean expressMode) {
		super(activity);
		setText("AdsMogo");
	}
}
