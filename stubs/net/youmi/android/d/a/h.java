/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the check that follows a finished
 * ad download; the stand-in has nothing to check.
 */
package net.youmi.android.d.a;

import android.content.Context;

class h {

	static void a(Context context) {
	}
}
