/*
 * Holds a file cache in one directory. The constructor rejects a null directory or an existing
 * non-directory, creates the directory if it is absent, and may start a background cleaner thread.
 * Keys become paths by appending them to the directory path. The cleaner in this package reads the
 * directory, the size limit and this class's expiry check.
 */
package net.youmi.android.c.f;

import java.io.File;
import java.io.IOException;

/**
 * 文件缓存
 * 
 */
public class a {

	File dir;

	/**
	 * A value of -1 means no size cap, and the cleaner only trims when the value is positive.
	 */
	long sizeLimit = -1;

	private long timeLimit = -1;

	public a(File dir, long sizeLimit, long timeLimit) throws IOException {

		if (dir == null) {
			throw new IOException("directory must not be null");
		}

		if (dir.exists()) {
			if (!dir.isDirectory()) {
				throw new IOException("please set a file cache directory");
			}
		}

		this.dir = dir;
		this.sizeLimit = sizeLimit;
		this.timeLimit = timeLimit;

		// 确保目录存在，未做线程同步检测
		makeDir();

		// 启动清理任务，未做线程同步检测
		startCleaner();

	}

	// 文件是否已超过保存时长
	boolean a(File file) {

		if (file == null)
			return false;

		if (timeLimit == -1)
			return false;

		if (timeLimit <= 0)
			return false;

		// Age is measured from the last-modified time. For example, with a 60000 ms limit, a file
		// modified 90000 ms ago counts as expired.
		return (System.currentTimeMillis() - file.lastModified()) > timeLimit;
	}

	private void makeDir() {
		try {
			if (dir != null) {
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}
		} catch (Throwable e) {
		}
	}

	private void startCleaner() {
		try {
			// The cleaner thread starts only when at least one limit is positive. For example, a
			// size limit of 0 with a time limit of -1 starts nothing.
			if (sizeLimit == -1 && timeLimit == -1) {
				return;
			}

			if (sizeLimit <= 0 && timeLimit <= 0) {
				return;
			}

			new Thread(new b(this)).start();
		} catch (Throwable e) {
		}
	}

	public String a(String fileKey) {
		// The key is appended as-is after a slash, and nothing checks whether that file exists.
		return dir.getAbsolutePath() + "/" + fileKey;
	}

	public File[] a() {
		return dir.listFiles();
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
