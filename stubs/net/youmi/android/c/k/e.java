/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: sets a file's mode, such as "664".
 */
package net.youmi.android.c.k;

import java.io.File;

public class e {

	public static void a(File file, String mode) throws Exception {
		Runtime.getRuntime().exec(new String[] { "chmod", mode, file.getAbsolutePath() }).waitFor();
	}
}
