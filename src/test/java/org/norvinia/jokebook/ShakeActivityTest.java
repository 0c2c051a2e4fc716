/*
 * Runs ShakeActivity under Robolectric with a shadow accelerometer and drives it with fake
 * readings along the x axis. The tests check the following: one shake shows the next joke in a
 * sliding drawer after a delay, and the speaker setting is kept as CURRENT_SPEAKER in jook.xml.
 * They also check that leaving first closes the drawer and that the Youmi calls are logged. The
 * accelerometer is added before each test, so the activity can find it when it starts listening.
 */
package org.norvinia.jokebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("jook.xml", Context.MODE_PRIVATE);
	private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	/**
	 * The sensor manager lists this sensor only after addAccelerometer has run.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void addAccelerometer() {
		shadowOf(sensors).addSensor(accelerometer);
	}

	private ShakeActivity open() {
		return Robolectric.buildActivity(ShakeActivity.class).setup().get();
	}

	/**
	 * Sends one reading, with x on the x axis and 0 on the other two axes, to every registered
	 * listener.
	 */
	private void shake(float x) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, 0 }).build());
	}

	/**
	 * Reads the private soundPool field of the activity. Marking R.raw.shake as loaded throws
	 * IllegalArgumentException when the pool never loaded it, and that case counts as no sound
	 * played.
	 */
	private static boolean soundPlayed(ShakeActivity shake) {
		SoundPool pool = ReflectionHelpers.getField(shake, "soundPool");
		try {
			shadowOf(pool).notifyResourceLoaded(R.raw.shake, true);
		} catch (IllegalArgumentException notLoaded) {
			return false;
		}
		return shadowOf(pool).wasResourcePlayed(R.raw.shake);
	}

	/**
	 * Gives the resource id that the speaker button's drawable was created from, which tells
	 * speaker and speaker_mute apart.
	 */
	private static int icon(ShakeActivity shake) {
		return shadowOf(((ImageView) shake.findViewById(R.id.speakerBt)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void shakeShowsTheNextJokeInTheDrawer() {
		ShakeActivity shake = open();
		View wait = shake.findViewById(R.id.shake_ly_wait);
		SlidingDrawer drawer = (SlidingDrawer) shake.findViewById(R.id.slidingdrawer);
		// A reading of 11 leaves the waiting view hidden and 11.5 shows it, so the shake threshold
		// lies between these two values.
		shake(11);
		assertEquals(View.GONE, wait.getVisibility());

		shake(11.5f);
		assertEquals(View.VISIBLE, wait.getVisibility());
		assertTrue(soundPlayed(shake));
		// one shake gives several readings above the threshold, and still one joke
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		// A second strong reading 500 ms after the first must not start a second joke.
		shake(12);
		// 1900 ms after the first strong reading the drawer is still shut, and by 2000 ms it is
		// open. It shows the joke at page 2, and that page is saved.
		ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
		assertFalse(drawer.isOpened());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(drawer.isOpened());
		assertEquals(View.GONE, wait.getVisibility());
		assertEquals("减肥", ((TextView) shake.findViewById(R.id.title_show)).getText().toString());
		assertEquals(2, prefs.getInt("CURRENT_PAGE", 0));
		// One more second changes nothing, which confirms that the extra reading brought no second
		// joke.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertTrue(drawer.isOpened());
		assertEquals(2, prefs.getInt("CURRENT_PAGE", 0));
	}

	@Test
	public void speakerSwitchFlipsTheSoundSetting() {
		ShakeActivity shake = open();
		assertEquals(R.drawable.speaker, icon(shake));
		// The click stores 1 in CURRENT_SPEAKER and shows the mute icon; the next activity reads
		// that value back.
		shake.findViewById(R.id.speakerBt).performClick();
		assertEquals(1, prefs.getInt("CURRENT_SPEAKER", 0));
		assertEquals(R.drawable.speaker_mute, icon(shake));

		shake = open();
		assertEquals(R.drawable.speaker_mute, icon(shake));
		// While muted, a shake plays no sound.
		shake(12);
		assertFalse(soundPlayed(shake));
		shake.findViewById(R.id.speakerBt).performClick();
		assertEquals(0, prefs.getInt("CURRENT_SPEAKER", 1));
		assertEquals(R.drawable.speaker, icon(shake));
	}

	private static void leave(ShakeActivity shake, boolean byBack) {
		if (byBack) {
			shake.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			shake.findViewById(R.id.returnBt).performClick();
		}
	}

	@Test
	public void returnAndBackCloseTheDrawerThenLeave() {
		// Checks both ways of leaving in the same way: the first press closes the open drawer and
		// keeps the activity, and the second starts MainActivity and finishes.
		for (boolean byBack : new boolean[] { false, true }) {
			ShakeActivity shake = open();
			SlidingDrawer drawer = (SlidingDrawer) shake.findViewById(R.id.slidingdrawer);
			drawer.open();
			leave(shake, byBack);
			assertFalse(drawer.isOpened());
			assertFalse(shake.isFinishing());
			leave(shake, byBack);
			assertEquals(MainActivity.class.getName(),
					shadowOf(shake).getNextStartedActivity().getComponent().getClassName());
			assertTrue(shake.isFinishing());
		}
	}

	@Test
	public void youmiStartsWithTheScreenAndGroupShowsTheOffersWall() {
		ShakeActivity shake = open();
		shake.findViewById(R.id.groupBts).performClick();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Youmi")) {
			calls.add(item.msg);
		}
		// init and onAppLaunch are logged while the screen starts, and showOffersWall is logged by
		// the group button, in that order.
		assertEquals("[init YOUMI_APP_ID, onAppLaunch, showOffersWall]", calls.toString());
	}
}
