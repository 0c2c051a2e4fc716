/*
 * Orders files by last-modified time, so a sort puts the oldest file first.
 */
package net.youmi.android.c.f;

import java.io.File;
import java.util.Comparator;

/**
 * 按修改时间排序，最旧的文件在前
 * 
 */
class c implements Comparator<File> {

	final a cache;

	c(a cache) {
		this.cache = cache;
	}

	@Override
	public int compare(File lhs, File rhs) {
		long l = lhs.lastModified();
		long r = rhs.lastModified();
		// Compares instead of subtracting, because a long difference cast to int could overflow or
		// flip sign.
		return l < r ? -1 : (l == r ? 0 : 1);
	}
}
