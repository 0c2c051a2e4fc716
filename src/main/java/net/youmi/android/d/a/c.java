package net.youmi.android.d.a;

import java.io.File;

import net.youmi.android.e.b.b_2;

class c implements Runnable {

	final a c;

	final File file;

	final b_2 b;

	c(a owner, File file, b_2 request) {
		this.c = owner;
		this.file = file;
		this.b = request;
	}

	@Override
	public void run() {

		try {

			// 获取文件路径
			String path = c.a(file);

			String adId = "";

			try {
				net.youmi.android.a.h.i info = c.e(b);
				if (info != null) {

					net.youmi.android.a.h.j cP = info.f();

					adId = info.c();

					if (cP != null) {
						try {
							new net.youmi.android.d.d.a.d(c.c, cP, 7).start();
						} catch (Throwable e) {
						}
					}

					c.a(path, info, b);
				}
			} catch (Throwable e) {
			}

			c.d();

			c.b(file);

			c.d(adId);

		} catch (Throwable e) {
		}

	}
}
