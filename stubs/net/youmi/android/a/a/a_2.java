/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the record of a cached ad.
 */
package net.youmi.android.a.a;

import net.youmi.android.a.h.j;

/**
 * Only url and keepTime are fixed at construction; each other public field is set by a one-line
 * setter named a, b or c.
 */
public class a_2 {

	public final String url;
	public final long keepTime;
	public j report;
	public int version;
	public int type;
	public long time;
	public boolean installed;
	public String name;
	public String path;
	public net.youmi.android.d.a.j mark;

	public a_2(String url, long keepTime) {
		this.url = url;
		this.keepTime = keepTime;
	}

	public void a(j report) {
		this.report = report;
	}

	public void b(int version) {
		this.version = version;
	}

	public void a(int type) {
		this.type = type;
	}

	public void a(long time) {
		this.time = time;
	}

	public void a(boolean installed) {
		this.installed = installed;
	}

	public void c(String name) {
		this.name = name;
	}

	public void b(String path) {
		this.path = path;
	}

	public void a(net.youmi.android.d.a.j mark) {
		this.mark = mark;
	}
}
