/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: an effect report for an ad. The
 * stand-in logs the effects and sends them nowhere.
 */
package net.youmi.android.d.d.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import net.youmi.android.a.h.j;

public class d extends Thread {

	private final int[] effects;

	public d(Context context, j report, int effect) {
		this(context, report, new int[] { effect });
	}

	public d(Context context, j report, int[] effects) {
		this.effects = effects;
	}

	@Override
	public void run() {
		Log.i("Youmi", "effects " + Arrays.toString(effects));
	}
}
