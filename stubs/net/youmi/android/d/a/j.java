/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the click and request marks of a
 * cached ad.
 */
package net.youmi.android.d.a;

public class j {

	public int clickMark;
	public int requestMark;

	void a(int clickMark) {
		this.clickMark = clickMark;
	}

	void b(int requestMark) {
		this.requestMark = requestMark;
	}
}
