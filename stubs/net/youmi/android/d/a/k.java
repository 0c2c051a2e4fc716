/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: how long a cached ad is kept:
 * seven days.
 */
package net.youmi.android.d.a;

class k {

	static long b() {
		return 7 * 24 * 60 * 60 * 1000L;
	}
}
