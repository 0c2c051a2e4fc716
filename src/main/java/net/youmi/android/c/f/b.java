/*
 * Runs one cleaning pass over a cache directory. It first deletes each entry the cache reports as
 * expired. When a positive size limit is set, it sorts the remaining files with comparator c and
 * deletes them from the front of that order until the total no longer exceeds the limit.
 */
package net.youmi.android.c.f;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class b implements Runnable {

	final a cache;

	b(a cache) {
		this.cache = cache;
	}

	@Override
	public void run() {

		try {

			File f = cache.dir;
			if (!f.exists()) {
				if (!f.mkdirs()) {
					return;
				}
			}

			File[] fs = cache.a();
			if (fs != null) {

				List<File> fileList = new ArrayList<File>();

				long totalSize = 0;

				for (int i = 0; i < fs.length; i++) {
					File file = fs[i];

					// 清理过期文件
					if (cache.a(file)) {
						try {
							file.delete();
						} catch (Throwable e) {
						}
						continue;
					}

					// Sizes are tallied only for surviving files and only when the size limit is
					// positive. Without a size limit, fileList stays empty and totalSize stays 0.
					if (file.exists()) {
						if (cache.sizeLimit != -1) {
							if (cache.sizeLimit > 0) {
								totalSize += file.length();
								fileList.add(file);
							}
						}
					}

				}

				Collections.sort(fileList, new c(cache));

				// This cap stops the trim loop after about 10000 iterations even if the total is
				// still over the limit.
				int deleteNum = 10000;

				Iterator<File> it = fileList.iterator();
				// As an example, take a limit of 100 and sorted files of 60, 50 and 40, totalling
				// 150. Removing the 60 drops the total to 90, and the loop stops. With no size
				// limit, the empty iterator makes the loop break at once.
				while (totalSize > cache.sizeLimit) {

					if (it.hasNext()) {

						try {

							File file = it.next();
							totalSize -= file.length();

							// 从迭代器中删除通过迭代器返回的最后一个元素
							it.remove();

							try {
								file.delete();
							} catch (Throwable e) {
							}

						} catch (Throwable e) {
						}

					} else {
						break;
					}

					// 限制循环次数
					deleteNum--;
					if (deleteNum < 0)
						break;
				}

			}

		} catch (Throwable e) {
		}
	}
}
