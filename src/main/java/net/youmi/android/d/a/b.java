/*
 * Handles the first file hook off the calling thread. It resolves the file path, looks up the
 * registered info and, when that info has an f() object, starts d.d.a.d with codes {2, 7} and
 * takes info.c() as the ad id. It then saves the cached-ad record. The d(), b(file) and d(adId)
 * calls run even if the lookup fails.
 */
package net.youmi.android.d.a;

import java.io.File;

import net.youmi.android.e.b.b_2;

class b implements Runnable {

	final a owner;

	final File file;

	final b_2 request;

	b(a owner, File file, b_2 request) {
		this.owner = owner;
		this.file = file;
		this.request = request;
	}

	@Override
	public void run() {
		try {

			// 获取文件路径
			String path = owner.a(file);

			String adId = "";

			try {
				net.youmi.android.a.h.i info = owner.e(request);
				if (info != null) {

					net.youmi.android.a.h.j cP = info.f();

					if (cP != null) {
						try {
							new net.youmi.android.d.d.a.d(owner.c, cP, new int[] { 2, 7 }).start();
							// The ad id stays empty whenever no f() object exists.
							adId = info.c();
						} catch (Throwable e) {
						}
					}

					owner.a(path, info, request);

				}
			} catch (Throwable e) {
			}

			owner.d();

			owner.b(file);

			owner.d(adId);

		} catch (Throwable e) {
		}

	}
}
