/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: hands a downloaded app to the
 * package installer.
 */
package net.youmi.android.c.k;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class h {

	public static void d(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
