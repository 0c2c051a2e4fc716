/*
 * Runs MainActivity under Robolectric and checks several behaviours: paging, the page saved as
 * CURRENT_PAGE in the preferences file jook.xml, the share and shake buttons, leaving with the
 * back key, and where the banner sits. Each test builds a fresh activity. A test can first store a
 * page, so that the activity starts on it.
 */
package org.norvinia.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsmogo.adview.AdsMogoLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Stores savedPage before the activity is set up, since the start page is read during setup;
	 * null keeps whatever page is already stored.
	 */
	private MainActivity open(Integer savedPage) {
		if (savedPage != null) {
			prefs().edit().putInt("CURRENT_PAGE", savedPage).commit();
		}
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("jook.xml", Context.MODE_PRIVATE);
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static void click(MainActivity main, int id) {
		main.findViewById(id).performClick();
	}

	@Test
	public void readingPagesToTheJokesThatExistAndSavesThePage() {
		MainActivity main = open(null);
		// The label shows current / 19462, and the total stays 19462 in every test.
		assertEquals("1 / 19462", text(main, R.id.pageShow));
		// Two Next clicks go from page 1 to page 5, so Next skips ids that have no joke instead of
		// simply adding one.
		click(main, R.id.NextView);
		click(main, R.id.NextView);
		assertEquals("闹钟", text(main, R.id.title_show));
		assertTrue(text(main, R.id.content_show).startsWith("我买了个会跑的闹钟"));
		assertEquals("5 / 19462", text(main, R.id.pageShow));
		assertEquals(5, prefs().getInt("CURRENT_PAGE", 0));

		// Reopening at the saved page 640 shows that joke. Next then jumps to 1015 and Prev goes
		// back to 640, so no jokes lie between them.
		main = open(640);
		assertEquals("无线网", text(main, R.id.title_show));
		click(main, R.id.NextView);
		assertEquals("1015 / 19462", text(main, R.id.pageShow));
		click(main, R.id.prevView);
		assertEquals("640 / 19462", text(main, R.id.pageShow));
		assertEquals(640, prefs().getInt("CURRENT_PAGE", 0));
	}

	@Test
	public void firstAndLastPagesStayAndSaySo() {
		// Page 1 is the first page: Prev stays there and shows a toast.
		MainActivity main = open(1);
		click(main, R.id.prevView);
		assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
		assertEquals("1 / 19462", text(main, R.id.pageShow));

		// Page 19461 is the last one with a joke: Next stays there with a toast, and Prev moves to
		// 19460.
		main = open(19461);
		assertEquals("最后一页", text(main, R.id.title_show));
		click(main, R.id.NextView);
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals("19461 / 19462", text(main, R.id.pageShow));
		click(main, R.id.prevView);
		assertEquals("19460 / 19462", text(main, R.id.pageShow));
	}

	@Test
	public void shareSendsTheShownJoke() {
		// returnBt shares here: it starts a chooser that wraps an ACTION_SEND intent carrying the
		// shown joke's text.
		MainActivity main = open(2);
		click(main, R.id.returnBt);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(text(main, R.id.content_show), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("朋友问我减肥"));
	}

	@Test
	public void groupButtonOpensTheShakeScreen() {
		MainActivity main = open(null);
		click(main, R.id.groupBts);
		assertEquals(ShakeActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The shake screen replaces this one, so this activity finishes.
		assertTrue(main.isFinishing());
	}

	@Test
	public void backTwiceLeaves() {
		// The first back press warns with a toast. After the click in between, the next back
		// leaves the activity running, and only the back after that finishes it.
		MainActivity main = open(null);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次返回键将退出当前程序", ShadowToast.getTextOfLatestToast());
		click(main, R.id.NextView);
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void bannerSitsInTheAdLayout() {
		// The banner is expected as the first child of adlayout; the AdsMogoLayout used here is a
		// TextView that only shows a word.
		LinearLayout adlayout = (LinearLayout) open(null).findViewById(R.id.adlayout);
		assertTrue(adlayout.getChildAt(0) instanceof AdsMogoLayout);
	}
}
