/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the listener that keeps the click
 * marks of ad downloads. The stand-in sees no clicks, so every mark is 0.
 */
package net.youmi.android.d.a;

import android.content.Context;

import net.youmi.android.e.b.b_2;

class f implements net.youmi.android.a.f.b {

	f(Context context, a manager) {
	}

	static int c(b_2 request) {
		return 0;
	}
}
