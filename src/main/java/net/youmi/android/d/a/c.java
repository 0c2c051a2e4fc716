/*
 * Handles the second file hook off the calling thread. It resolves the path and looks up the info,
 * taking info.c() as the ad id even when f() is null. If f() exists, it starts d.d.a.d with code
 * 7. It then saves the cached-ad record and calls d(), b(file) and d(adId).
 */
package net.youmi.android.d.a;

import java.io.File;

import net.youmi.android.e.b.b_2;

class c implements Runnable {

	final a owner;

	final File file;

	final b_2 request;

	c(a owner, File file, b_2 request) {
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

					adId = info.c();

					if (cP != null) {
						try {
							new net.youmi.android.d.d.a.d(owner.c, cP, 7).start();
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
