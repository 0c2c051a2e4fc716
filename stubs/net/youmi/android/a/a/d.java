/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: the store of cached-ad records,
 * kept in memory.
 */
package net.youmi.android.a.a;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {

	private static final d instance = new d();

	public final List<a_2> records = new CopyOnWriteArrayList<a_2>();

	public static d a(Context context) {
		return instance;
	}

	public void a(Context context, a_2 record) {
		records.add(record);
	}
}
