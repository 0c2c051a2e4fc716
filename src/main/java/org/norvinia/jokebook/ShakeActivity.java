/*
 * Runs the shake-for-a-joke screen: accelerometer readings in onSensorChanged close the drawer,
 * play a shake sound and animation, and post a delayed SHOWAWARD message. The handler for that
 * message looks up the next joke after the saved index and shows it in the drawer. The joke index
 * and a speaker on/off flag are shared through the private "jook.xml" preferences, which are read
 * in onCreate and rewritten on each change. The sensor listener is registered in onResume and
 * removed in onPause and onStop, so shakes are only seen while this screen is in front.
 */
package org.norvinia.jokebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;

/**
 * 摇一摇笑话界面
 * 
 * An X-axis acceleration above 11 starts a 2 s wait, then shows the next joke in the sliding
 * drawer and saves its index in "jook.xml".
 */
public class ShakeActivity extends Activity implements SensorEventListener, AdsMogoInterstitialListener {
	private TextView mContentShow;
	private TextView mTitleShow;
	private SensorManager mSensorManager;
	private Animation shakeAni;
	private View shake_ly_wait;
	private ImageView shake_tv_icon;
	private Timer mAdTimer = null;
	private AdsMogoInterstitial adsmogoFull;
	private SlidingDrawer mSlidingDraw;
	/**
	 * Index of the last joke shown. It is loaded from the stored CURRENT_PAGE with a default of 1,
	 * and the handler advances it before each lookup, so with the default the first shake shows
	 * joke 2.
	 */
	private int currentPage = 0;
	private SharedPreferences settings;
	/** 声音 */
	private SoundPool soundPool;
	/** 声音管理MAP */
	private HashMap<Integer, Integer> soundPoolMap;

	protected static final int SHOWAWARD = 10;
	protected static final int SHOWAD = 11;
	public static final String TAG = "ShakeActivity";

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_page);
		settings = getSharedPreferences("jook.xml", MODE_PRIVATE);
		this.currentPage = settings.getInt("CURRENT_PAGE", 1);
		shake_tv_icon = (ImageView) findViewById(R.id.shake_tv_icon);
		mSlidingDraw = (SlidingDrawer) findViewById(R.id.slidingdrawer);
		// The drawer starts closed so that it only opens once a shake has produced a joke.
		this.mSlidingDraw.close();
		mContentShow = (TextView) findViewById(R.id.content_show);
		mTitleShow = (TextView) findViewById(R.id.title_show);
		// 读取摇一摇动画
		shakeAni = AnimationUtils.loadAnimation(this, R.anim.shake);
		shake_ly_wait = findViewById(R.id.shake_ly_wait);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// 初始化声音管理
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		// Playback happens in this listener rather than right after load(), because SoundPool
		// loads samples asynchronously and a sample cannot play until its load completes.
		soundPool.setOnLoadCompleteListener(loadCompleteListener);
		// 创建
		soundPoolMap = new HashMap<Integer, Integer>();
		// 应用启动初始化
		AdManager.getInstance(this).init("YOUMI_APP_ID",
				"YOUMI_APP_SECRET", false);

		OffersManager.getInstance(this).onAppLaunch();
		// 声音图标单击事件
		ImageView speakerBt = (ImageView) findViewById(R.id.speakerBt);
		// CURRENT_SPEAKER is 0 for sound on and 1 for muted; the icon is set from the stored value
		// so it matches the saved state.
		int speakStatus = settings.getInt("CURRENT_SPEAKER", 0);
		if (speakStatus == 0) {
			speakerBt.setImageResource(R.drawable.speaker);
		} else {
			speakerBt.setImageResource(R.drawable.speaker_mute);
		}
		speakerBt.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 修改声音状态
				int speak = settings.getInt("CURRENT_SPEAKER", 0);
				SharedPreferences sharedata = getSharedPreferences("jook.xml",
						MODE_PRIVATE);
				Editor edit = sharedata.edit();
				if (speak == 0) {
					speakerBt.setImageResource(R.drawable.speaker_mute);
					edit.putInt("CURRENT_SPEAKER", 1);
				} else {
					speakerBt.setImageResource(R.drawable.speaker);
					edit.putInt("CURRENT_SPEAKER", 0);
				}
				edit.commit();
			}
		});
		// 退出
		Button returnBt = (Button) findViewById(R.id.returnBt);
		returnBt.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When a joke is open, the first press only closes the drawer; a press with the
				// drawer closed returns to MainActivity and finishes this screen. dispatchKeyEvent
				// repeats this logic for the hardware back key.
				if (mSlidingDraw.isOpened()) {
					mSlidingDraw.close();
				} else {
					Intent mIntent = new Intent();
					mIntent.setClass(getBaseContext(), MainActivity.class);
					startActivity(mIntent);
					overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left); // 动画
					ShakeActivity.this.finish();
				}
			}
		});

		Button modelBt = (Button) findViewById(R.id.groupBts);
		modelBt.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				OffersManager.getInstance(
						ShakeActivity.this).showOffersWall();
			}
		});
	}

	SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
		// 当加载完毕播放音乐
		public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			// Plays at full volume on both channels, with priority 0, no loop and normal rate; any
			// exception is caught here and not passed on.
			try {
				// 开始播放音乐，下面参数的意思见soundPool中介绍 音量，音量 优先级 循环播放（0不循环,-1循环，其他数字为播放数字次）播放速度(0.5~2倍速度)
				soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
			} catch (Exception e) {
			}
		}
	};
	/**
	 * The Handler is built when the activity is created on the main thread, so the delayed message
	 * updates the views on that thread. Returning false lets the Handler's own handleMessage run
	 * as well.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SHOWAWARD:
				JokeInfo mInfo = null;
				// Advances first, then keeps advancing past every ID for which HandleJoke returns
				// null. For example, from 4, if 5 is null and 6 exists, joke 6 is shown and 6 is
				// saved.
				currentPage++;
				mInfo = HandleJoke.getJokeInfoWithID(currentPage);
				while (mInfo == null) {
					currentPage++;
					mInfo = HandleJoke.getJokeInfoWithID(currentPage);
				}
				mTitleShow.setText(mInfo.getJokeTitle());
				mContentShow.setText(mInfo.getJokeText());

				// The index is saved when the joke is shown, so the next visit to this screen
				// continues after it.
				writeShareData();
				mSlidingDraw.open();
				// Hides the waiting view that onSensorChanged made visible.
				shake_ly_wait.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * commit() writes synchronously, so the index is stored by the time this method returns.
	 */
	private void writeShareData() {
		SharedPreferences sharedata = getSharedPreferences("jook.xml",
				MODE_PRIVATE);
		Editor edit = sharedata.edit();
		edit.putInt("CURRENT_PAGE", currentPage);
		edit.commit();
	}

	@Override
	protected void onResume() {
		// This registration pairs with the unregister in onPause, so readings arrive only between
		// resume and pause.
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		super.onResume();
	}

	@Override
	protected void onStop() {
		mSensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		mSensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent e) {
		int sensorType = e.sensor.getType();
		float[] values = e.values;
		// values[0] is the acceleration along the device X axis in m/s². Only the positive
		// direction is compared, so a reading of -12 does not count as a shake.
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			/** X 轴加速度超过该值即视为摇晃手机。 */
			int shakeThreshold = 11;
			// 一次摇晃有多个读数，等待中的读数不再排队
			if (values[0] > shakeThreshold && !handler.hasMessages(SHOWAWARD)) {
				// Closing the drawer hides the previous joke while the 2 s wait runs.
				mSlidingDraw.close();
				// 2000ms 后加载
				handler.sendEmptyMessageDelayed(SHOWAWARD, 2000);
				shake_ly_wait.setVisibility(View.VISIBLE);
				shake_tv_icon.startAnimation(shakeAni);
				// The sound is loaded again on each shake, and only when not muted; the load
				// listener then plays it. soundPoolMap keeps only the latest sample id, under key
				// 1.
				int speak = settings.getInt("CURRENT_SPEAKER", 0);
				if (speak == 0) {
					int id = soundPool.load(this, R.raw.shake, 1);
					soundPoolMap.put(1, id);
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onDestroy() {
		// Releasing the SoundPool frees its loaded samples; the timer is cancelled only if one was
		// created.
		super.onDestroy();
		soundPool.release();
		if (this.mAdTimer != null) {
			this.mAdTimer.cancel();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back event is consumed, but only the first press (no repeat) acts on it.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				if (mSlidingDraw.isOpened()) {
					mSlidingDraw.close();
				} else {
					Intent mIntent = new Intent();
					mIntent.setClass(getBaseContext(), MainActivity.class);
					startActivity(mIntent);
					overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left); // 动画
					ShakeActivity.this.finish();
				}
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public void onInterstitialClickAd(String adName) {
	}

	@Override
	public boolean onInterstitialCloseAd() {
		return false;
	}

	@Override
	public int onInterstitialFailed() {
		return 0;
	}

	@Override
	public View onInterstitialGetView() {
		return null;
	}

	@Override
	public void onInterstitialReadyed(String adName) {
	}

	@Override
	public void onInterstitialRealClickAd(String adName) {
	}

	@Override
	public void onInterstitialStartReady(String adName) {
	}

	@Override
	public int onInterstitialSucceed(String adName) {
		return 0;
	}

	class AdTask extends TimerTask {
		@Override
		public void run() {
			handler.sendEmptyMessage(SHOWAD);
		}
	}

}
