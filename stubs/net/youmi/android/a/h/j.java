/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: where an ad's effects are
 * reported; e() tells whether a cached-ad record keeps it.
 */
package net.youmi.android.a.h;

public class j {

	private final boolean kept;

	public j(boolean kept) {
		this.kept = kept;
	}

	public boolean e() {
		return kept;
	}
}
