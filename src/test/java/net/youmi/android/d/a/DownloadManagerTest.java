/*
 * Drives the download manager a under Robolectric with the Youmi classes from stubs. A kept ad is
 * fetched from a file URL into the app's files folder, recorded in the shared in-memory record
 * store, reported through logged effects and handed to the package installer. It is then fetched
 * again by its request mark. Effect reports are written to the log under the tag Youmi, so the
 * test follows progress by polling that log.
 */
package net.youmi.android.d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import net.youmi.android.a.a.a_2;
import net.youmi.android.a.a.a.d;
import net.youmi.android.a.a.a.g;
import net.youmi.android.a.h.i;
import net.youmi.android.a.h.j;
import net.youmi.android.a.h.o;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds an ad whose id and download URL are both url, with a kept report (j(true)), type 3,
	 * name jokes, version 7 and installed set to false.
	 */
	private static i ad(String url) {
		return new i(url, new net.youmi.android.a.a.a.a(new d(url, null), new g(url)), new j(true), 3, "jokes",
				7, false);
	}

	/**
	 * Polls up to 500 times, 10 ms apart (about 5 seconds), then asserts, so a timeout fails while
	 * the condition is still false.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int n = 0; n < 500 && !done.call(); n++) {
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}

	/**
	 * Becomes true once any Youmi log message equals effects exactly, for example "effects [2,
	 * 7]".
	 */
	private static Callable<Boolean> logged(final String effects) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Youmi")) {
					if (item.msg.equals(effects)) {
						return true;
					}
				}
				return false;
			}
		};
	}

	@Test
	public void keptAdIsFetchedRecordedAndHandedOnAndStartsAgain() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		File source = tmp.newFile("ad.apk");
		FileOutputStream out = new FileOutputStream(source);
		out.write("apk".getBytes("UTF-8"));
		out.close();
		String url = source.toURI().toString();
		long before = System.currentTimeMillis();

		a manager = a.a(app);
		// The record store is one object for the whole process, so this list sees every record the
		// manager adds.
		final List<a_2> records = net.youmi.android.a.a.d.a(app).records;
		// This ad's file does not exist, so its fetch fails. The single record asserted below
		// shows that the failed ad adds no record.
		manager.a(ad(new File(tmp.getRoot(), "gone.apk").toURI().toString()), null);
		manager.a(ad(url), new o());
		await(logged("effects [6]"));
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		assertEquals(1, records.size());
		a_2 record = records.get(0);
		File fetched = new File(app.getFilesDir(), "ad.apk");
		assertEquals(3, fetched.length());
		assertEquals(url, record.url);
		assertEquals(fetched.getAbsolutePath(), record.path);
		// The request mark is the URL's hashCode; the click listener gives 0 for every download.
		assertEquals(url.hashCode(), record.mark.requestMark);
		assertEquals(0, record.mark.clickMark);
		assertTrue(record.time >= before && record.time <= System.currentTimeMillis());
		await(logged("effects [2, 7]"));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(fetched.getAbsolutePath(), install.getData().getPath());

		// Starts the download again by its request mark. The file is already in the files folder,
		// so the second record keeps the same path.
		manager.a(url.hashCode());
		await(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return records.size() == 2;
			}
		});
		assertEquals(fetched.getAbsolutePath(), records.get(1).path);
		await(logged("effects [7]"));
	}
}
