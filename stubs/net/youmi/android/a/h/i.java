/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: an ad as the SDK hands it around,
 * with the values that a cached-ad record keeps.
 */
package net.youmi.android.a.h;

import net.youmi.android.a.a.a.a;

public class i {

	private final String id;
	private final a ad;
	private final j report;
	private final int type;
	private final String name;
	private final int version;
	private final boolean installed;

	public i(String id, a ad, j report, int type, String name, int version, boolean installed) {
		this.id = id;
		this.ad = ad;
		this.report = report;
		this.type = type;
		this.name = name;
		this.version = version;
		this.installed = installed;
	}

	public int a() {
		return type;
	}

	public String b() {
		return name;
	}

	public String c() {
		return id;
	}

	public int d() {
		return version;
	}

	public a e() {
		return ad;
	}

	public j f() {
		return report;
	}

	public boolean g() {
		return installed;
	}
}
