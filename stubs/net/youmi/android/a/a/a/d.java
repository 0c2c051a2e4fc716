/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: an ad's display information: its
 * id and the name of its cached file, or null.
 */
package net.youmi.android.a.a.a;

public class d {

	private final String id;
	private final String cachedFileName;

	public d(String id, String cachedFileName) {
		this.id = id;
		this.cachedFileName = cachedFileName;
	}

	public String c() {
		return id;
	}

	public String d() {
		return cachedFileName;
	}
}
