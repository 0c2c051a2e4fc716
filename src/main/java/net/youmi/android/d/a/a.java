/*
 * Single shared manager that extends a base class and overrides its request hooks. Info objects
 * are registered in infos under the hash of an ad display id, with optional extra data in
 * extraInfos. They are looked up again by the hash of a request's f() key. The two file hooks hand
 * work to runnables b and c on new threads; these save a cached-ad record, call d(), b(file) and
 * d(adId), and the last wraps the id in a d task submitted via c.j.a.
 */
package net.youmi.android.d.a;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;

import net.youmi.android.a.a.a_2;
import net.youmi.android.a.h.o;
import net.youmi.android.e.b.b_2;

public class a extends net.youmi.android.a.f.a {

	private static a instance = null;

	/**
	 * Keys are String.hashCode values, so two ids with the same hash share one slot and the later
	 * put replaces the earlier.
	 */
	private SparseArray extraInfos = new SparseArray();

	private SparseArray infos = new SparseArray();

	g callback;

	f b;

	/**
	 * Returns the absolute path only when the file exists and that path contains the files
	 * directory of context c. Before returning, it passes the file with "664" to c.k.e.a.
	 * Otherwise, or on any throwable, it returns null.
	 */
	String a(File cacheFile) {
		try {
			if (cacheFile != null) {
				if (cacheFile.exists()) {
					if (cacheFile.getAbsolutePath().contains(c.getFilesDir().getAbsolutePath())) {
						net.youmi.android.c.k.e.a(cacheFile, "664");
						return cacheFile.getAbsolutePath();
					}
				}
			}
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Lazily creates the single instance under the class lock. Later calls ignore their context
	 * argument.
	 */
	public static synchronized a a(Context context) {
		if (instance == null) {

			instance = new a(context);

		}

		return instance;
	}

	public a(Context context) {
		super(context);

		// Both helpers are registered with the base class right after being built. f also receives
		// the context field c, which the super constructor has set by this point.
		callback = new g(this);
		a(callback);

		b = new f(c, this);
		a(b);
	}

	/**
	 * Builds an a_2 record from the info and saves it through a.a.d. It returns silently if the
	 * info, its ad, the ad's g() section or that section's c() url is null. Each optional setter
	 * is wrapped so that one failure does not stop the save.
	 */
	void a(String path, net.youmi.android.a.h.i info, b_2 request) {

		if (info == null) {
			return;
		}

		try {

			// 获取广告
			net.youmi.android.a.a.a.a adInfo = info.e();
			if (adInfo == null) {
				return;
			}

			// 包含有下载信息的区域
			net.youmi.android.a.a.a.g downloadInfo = adInfo.g();
			if (downloadInfo == null) {
				return;
			}

			// 获取下载地址
			String url = downloadInfo.c();
			if (url == null) {
				return;
			}

			net.youmi.android.a.h.j cP = info.f();

			a_2 cachedAD = new a_2(url, k.b());

			// The info's f() object is attached only when its e() returns true.
			if (cP != null) {
				if (cP.e()) {
					cachedAD.a(cP);
				}
			}

			cachedAD.b(info.d());

			cachedAD.a(info.a());

			cachedAD.a(System.currentTimeMillis());

			cachedAD.a(info.g());

			try {
				cachedAD.c(info.b());
			} catch (Throwable e) {

			}

			if (path != null) {
				try {
					cachedAD.b(path);
				} catch (Throwable e) {
				}
			}

			// 设置点击mark
			try {
				// The click mark comes from f.c, and the request mark is the hash of the request
				// key.
				int clickMark = f.c(request);
				int requestMark = f(request);

				j mark = new j();
				mark.a(clickMark);
				mark.b(requestMark);

				cachedAD.a(mark);
			} catch (Throwable e) {

			}

			net.youmi.android.a.a.d.a(this.c).a(this.c, cachedAD);

		} catch (Throwable e) {

		}

	}

	@Override
	@Deprecated
	public boolean a(String filePath) {
		return super.a(filePath);
	}

	@Override
	@Deprecated
	public boolean b(String filePath, String url) {
		return super.b(filePath, url);
	}

	void b(File cacheFile) {
		try {

			net.youmi.android.c.k.h.d(this.c, cacheFile.getPath());

		} catch (Throwable e) {
		}
	}

	final void d() {
		h.a(this.c);
	}

	void d(String cacheId) {
		net.youmi.android.c.j.a.a().a(new d(this, cacheId));
	}

	/**
	 * Returns the request key's hash, or 0 when the request or its key is null. For example, the
	 * key "ab" gives 97*31+98 = 3105.
	 */
	public static int f(b_2 request) {
		try {
			if (request != null && request.f() != null) {
				return request.f().hashCode();
			}
		} catch (Throwable e) {
		}

		return 0;
	}

	/**
	 * Uses the same hash lookup as e(request) but returns the stored info's f() object.
	 */
	private net.youmi.android.a.h.j l(b_2 request) {
		if (request == null)
			return null;

		try {
			String key = request.f();
			if (key == null)
				return null;

			net.youmi.android.a.h.i info = (net.youmi.android.a.h.i) infos.get(key.hashCode());
			if (info != null) {
				return info.f();
			}
		} catch (Throwable e) {
		}

		return null;
	}

	@Override
	protected void b(b_2 request) {

		try {
			net.youmi.android.a.h.j info = l(request);
			if (info != null) {
				new net.youmi.android.d.d.a.d(this.c, info, 6).start();
			}
		} catch (Throwable e) {
		}

	}

	@Override
	protected void a(b_2 request, File cacheFile) {
		try {
			// Both file hooks run their work on a new thread so the caller is not blocked.
			new Thread(new b(this, cacheFile, request)).start();
		} catch (Throwable e) {
		}
	}

	@Override
	protected void b(b_2 request, File cacheFile) {
		try {
			new Thread(new c(this, cacheFile, request)).start();
		} catch (Throwable e) {
		}
	}

	@Override
	protected void c(b_2 request) {
	}

	/**
	 * The id is a hash key as stored by a(info, extraInfo). Missing entries reach the callback as
	 * null.
	 */
	public void a(int id) {
		try {
			net.youmi.android.a.h.i info = (net.youmi.android.a.h.i) infos.get(id);
			o extraInfo = (o) extraInfos.get(id);

			callback.a(info, extraInfo);

		} catch (Throwable e) {
		}

	}

	/**
	 * Registers the info under the hash of its display id. If the display gives a cached file
	 * name, it passes the id and that name to b(String, String); otherwise it passes the id to
	 * a(String).
	 */
	public void a(net.youmi.android.a.h.i info, o extraInfo) {

		if (info == null) {
			return;
		}

		try {
			net.youmi.android.a.a.a.a adInfo = info.e();
			if (adInfo == null) {
				return;
			}

			net.youmi.android.a.a.a.d adDisplay = adInfo.l();
			if (adDisplay == null) {
				return;
			}

			String id = adDisplay.c();
			if (adDisplay.c() == null) {
				return;
			}

			infos.put(id.hashCode(), info);

			if (extraInfo != null) {
				extraInfos.put(id.hashCode(), extraInfo);
			}

			String cachedFileName = adDisplay.d();
			if (cachedFileName != null) {
				b(id, cachedFileName);
			} else {
				a(id);
			}

		} catch (Throwable e) {

		}

	}

	net.youmi.android.a.h.i e(b_2 request) {
		if (request == null)
			return null;

		String key = request.f();
		if (key == null)
			return null;

		return (net.youmi.android.a.h.i) infos.get(key.hashCode());
	}

	o d(b_2 request) {
		if (request == null)
			return null;

		String key = request.f();
		if (key == null)
			return null;

		return (o) extraInfos.get(key.hashCode());
	}

}
