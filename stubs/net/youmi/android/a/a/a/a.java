/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: an ad's content: how it is shown
 * and where it is downloaded from.
 */
package net.youmi.android.a.a.a;

public class a {

	private final d display;
	private final g download;

	public a(d display, g download) {
		this.display = display;
		this.download = download;
	}

	public g g() {
		return download;
	}

	public d l() {
		return display;
	}
}
