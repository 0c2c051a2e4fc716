/*
 * Stand-in for the Youmi ad SDK, which no package registry serves: its download manager. It fetches
 * what a URL names into the app's files folder, one download at a time, and tells the subclass
 * through the four hooks.
 */
package net.youmi.android.a.f;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import net.youmi.android.e.b.b_2;

public abstract class a {

	public Context c;

	public a(Context context) {
		this.c = context;
	}

	public void a(b listener) {
	}

	/** Fetches url into the files folder, named as the last part of its path. */
	public boolean a(String url) {
		return b(url, url.substring(url.lastIndexOf('/') + 1));
	}

	/** Fetches url into the files folder under fileName. */
	public boolean b(final String url, String fileName) {
		final b_2 request = new b_2(url);
		final File file = new File(c.getFilesDir(), fileName);
		if (file.exists()) {
			b(request, file);
			return true;
		}
		b(request);
		net.youmi.android.c.j.a.a().a(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
						in.close();
					}
					a(request, file);
				} catch (Exception e) {
					file.delete();
					c(request);
				}
			}
		});
		return true;
	}

	/** A download starts. */
	protected abstract void b(b_2 request);

	/** A download is done. */
	protected abstract void a(b_2 request, File file);

	/** The file was already there. */
	protected abstract void b(b_2 request, File file);

	/** A download failed. */
	protected abstract void c(b_2 request);
}
