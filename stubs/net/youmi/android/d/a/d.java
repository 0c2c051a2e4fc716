/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the task that follows a finished
 * ad download; the stand-in has nothing to do there.
 */
package net.youmi.android.d.a;

class d implements Runnable {

	d(a manager, String adId) {
	}

	@Override
	public void run() {
	}
}
