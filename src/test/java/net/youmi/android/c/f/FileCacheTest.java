/*
 * Tests the file cache a against real files in a temporary folder: how its constructor treats the
 * folder, and a cleanup that finishes after construction returns. The test waits for that cleanup
 * by polling. The helper backdates each file, so each file's age and the order of ages are set by
 * the test.
 */
package net.youmi.android.c.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCacheTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final long MINUTE = 60 * 1000;

	/**
	 * Writes 100 zero bytes and then backdates the file by minutesOld minutes, so the four files
	 * below total 400 bytes.
	 */
	private File file(File dir, String name, long minutesOld) throws IOException {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[100]);
		out.close();
		f.setLastModified(System.currentTimeMillis() - minutesOld * MINUTE);
		return f;
	}

	@Test
	public void cleanerDropsExpiredThenOldestFilesUntilTheRestFit() throws Exception {
		File dir = tmp.newFolder("cache");
		file(dir, "expired", 120);
		File oldest = file(dir, "oldest", 40);
		file(dir, "older", 30);
		file(dir, "newest", 20);

		// Uses a 250-byte limit and a 60-minute age. The file expired (120 minutes) goes for its
		// age, which leaves 300 bytes. Dropping oldest (40 minutes) leaves 200 bytes, which fits,
		// so older and newest stay.
		a cache = new a(dir, 250, 60 * MINUTE);
		// Cleanup finishes after the constructor, so the test polls for up to about 5 seconds
		// until oldest is gone. It then waits 100 ms more, so that any wrong extra deletion would
		// show.
		for (int i = 0; i < 500 && oldest.exists(); i++) {
			Thread.sleep(10);
		}
		Thread.sleep(100);
		assertEquals("[newest, older]", new TreeSet<String>(Arrays.asList(dir.list())).toString());
		assertEquals(new File(dir, "key").getAbsolutePath(), cache.a("key"));
		assertEquals(new File(dir, "key"), cache.b("key"));
	}

	@Test
	public void makesAMissingFolderAndRefusesAFile() throws Exception {
		File dir = new File(tmp.getRoot(), "missing/cache");
		// Passes -1 for both limits; the constructor is still expected to create the missing
		// nested folders.
		new a(dir, -1, -1);
		assertTrue(dir.isDirectory());
		try {
			new a(tmp.newFile("plain"), 250, -1);
			fail("a file is no cache folder");
		} catch (IOException expected) {
		}
	}
}
