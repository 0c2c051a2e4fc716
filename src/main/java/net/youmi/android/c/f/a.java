package net.youmi.android.c.f;

import java.io.File;
import java.io.IOException;

/**
 * 文件缓存
 * 
 */
public class a {

	File c;

	long a = -1;

	private long b = -1;

	public a(File dir, long sizeLimit, long timeLimit) throws IOException {

		if (dir == null) {
			throw new IOException("directory must not be null");
		}

		if (dir.exists()) {
			if (!dir.isDirectory()) {
				throw new IOException("please set a file cache directory");
			}
		}

		this.c = dir;
		this.a = sizeLimit;
		this.b = timeLimit;

		// 确保目录存在，未做线程同步检测
		b();

		// 启动清理任务，未做线程同步检测
		c();

	}

	// 文件是否已超过保存时长
	boolean a(File file) {

		if (file == null)
			return false;

		if (b == -1)
			return false;

		if (b <= 0)
			return false;

		return (System.currentTimeMillis() - file.lastModified()) > b;
	}

	private void b() {
		try {
			if (c != null) {
				if (!c.exists()) {
					c.mkdirs();
				}
			}
		} catch (Throwable e) {
		}
	}

	private void c() {
		try {
			if (a == -1 && b == -1) {
				return;
			}

			if (a <= 0 && b <= 0) {
				return;
			}

			new Thread(new b(this)).start();
		} catch (Throwable e) {
		}
	}

	public String a(String fileKey) {
		return c.getAbsolutePath() + "/" + fileKey;
	}

	public File[] a() {
		return c.listFiles();
	}

	public File b(String fileKey) {

		File f = null;

		try {

			String filePath = a(fileKey);

			f = new File(filePath);

		} catch (Throwable e) {
		}

		return f;

	}

}
