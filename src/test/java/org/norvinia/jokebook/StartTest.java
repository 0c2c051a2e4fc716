/*
 * Starts the activity named by the app's launcher intent and expects Splash. It checks the
 * two-cover flipper with its fade-in animation, and the flip to the second cover within 5 seconds
 * once the window is visible. It also checks that Start opens MainActivity with a slide-in
 * transition and finishes Splash. The main screen, built from that same intent, must show page 1
 * with its title.
 */
package org.norvinia.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Starts the app as a phone's launcher does, flips the covers, presses Start and shows the joke screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsSplashAndStartOpensTheJokeScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Finds the launcher activity through the manifest instead of naming Splash, so the
		// manifest's launcher entry is tested too.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(Splash.class, splash.getClass());

		ViewFlipper flipper = (ViewFlipper) splash.findViewById(R.id.viewflipper);
		assertEquals(2, flipper.getChildCount());
		ImageView second = (ImageView) flipper.getChildAt(1);
		assertEquals(R.drawable.cover2, shadowOf(second.getDrawable()).getCreatedFromResId());
		assertTrue(flipper.getInAnimation() instanceof AlphaAnimation);
		// isFlipping only reports that flipping was started; the flipper advances only while its
		// window is visible.
		assertTrue(flipper.isFlipping());
		// the phone's window manager shows the window, which sets the flipper going
		ReflectionHelpers.callInstanceMethod(splash.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", ClassParameter.from(boolean.class, true));
		ShadowLooper.idleMainLooper();
		// Right after the window becomes visible the first cover still shows, and 5 seconds later
		// the second one does.
		assertEquals(0, flipper.getDisplayedChild());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(1, flipper.getDisplayedChild());

		splash.findViewById(R.id.start).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Splash must call overridePendingTransition with in_from_right after starting
		// MainActivity.
		assertEquals(R.anim.in_from_right, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertTrue(splash.isFinishing());

		// Builds MainActivity from the very intent Splash sent, so whatever that intent carries
		// reaches the main screen.
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		String title = ((TextView) main.findViewById(R.id.title_show)).getText().toString();
		String text = ((TextView) main.findViewById(R.id.content_show)).getText().toString();
		String page = ((TextView) main.findViewById(R.id.pageShow)).getText().toString();
		// Prints the first joke for anyone reading the test output; no assertion depends on it.
		System.out.println("\n" + title + "\n" + text + "\n" + page + "\n");
		assertEquals("1 / 19462", page);
		assertEquals("站着", title);
	}
}
