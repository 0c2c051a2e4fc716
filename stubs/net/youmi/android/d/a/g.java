/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the listener that starts a kept
 * ad's download again.
 */
package net.youmi.android.d.a;

import net.youmi.android.a.h.i;
import net.youmi.android.a.h.o;

class g implements net.youmi.android.a.f.b {

	private final a manager;

	g(a manager) {
		this.manager = manager;
	}

	void a(i info, o extraInfo) {
		manager.a(info, extraInfo);
	}
}
