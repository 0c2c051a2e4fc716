/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: its task runner, one task at a
 * time on a thread of its own.
 */
package net.youmi.android.c.j;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {

	private static final a instance = new a();

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static a a() {
		return instance;
	}

	public void a(Runnable task) {
		executor.execute(task);
	}
}
