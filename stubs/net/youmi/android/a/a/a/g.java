/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: an ad's download information.
 */
package net.youmi.android.a.a.a;

public class g {

	private final String url;

	public g(String url) {
		this.url = url;
	}

	public String c() {
		return url;
	}
}
