/*
 * Shows one joke per page, with buttons for previous, next, share and a switch to ShakeActivity,
 * plus an ad banner. The page number doubles as the joke id. It is restored on create from the
 * shared preferences file "jook.xml" under CURRENT_PAGE and written back after each move. Leaving
 * through the back key takes two presses, and every joke change resets that count.
 */
package org.norvinia.jokebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adsmogo.adview.AdsMogoLayout;

import java.util.HashMap;

public class MainActivity extends Activity {

	private TextView mContentShow = null;
	private TextView mTitleShow = null;
	private TextView mPageShow = null;

	private int currentPage = 0;

	HashMap<Integer, JokeInfo> mJokeList = null;

	/**
	 * At 0, the next back press only shows a warning; at 1, it finishes the activity.
	 */
	private int exitCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 读取sharedPreference
		SharedPreferences settings = getSharedPreferences("jook.xml", Context.MODE_PRIVATE);

		// Defaults to page 1 on first run.
		currentPage = settings.getInt("CURRENT_PAGE", 1);

		mContentShow = (TextView) this.findViewById(R.id.content_show);
		mTitleShow = (TextView) this.findViewById(R.id.title_show);
		mPageShow = (TextView) this.findViewById(R.id.pageShow);
		mPageShow.setText(currentPage + " / " + 19462);

		// 展示
		setJokeShow(1);

		Button filesShareBtn = (Button) this.findViewById(R.id.returnBt);
		filesShareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 打开分享文件的界面
				Intent shareIt = new Intent(Intent.ACTION_SEND);
				shareIt.setType("text/plain");
				shareIt.putExtra(Intent.EXTRA_SUBJECT, "笑歪歪");
				shareIt.putExtra(Intent.EXTRA_TEXT, mContentShow.getText());
				MainActivity.this.startActivity(Intent.createChooser(shareIt, "笑歪歪"));
			}
		});

		Button modelBtn = (Button) this.findViewById(R.id.groupBts);
		modelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 切换到摇一摇界面
				Intent mIntent = new Intent();
				mIntent.setClass(getBaseContext(), ShakeActivity.class);
				MainActivity.this.startActivity(mIntent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				// Finishing removes this activity so back does not return to it.
				MainActivity.this.finish();
			}
		});

		Button prevViewBt = (Button) this.findViewById(R.id.prevView);
		prevViewBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 前一个笑话
				currentPage -= 1;
				if (currentPage <= 0) {
					currentPage += 1;
					Toast.makeText(MainActivity.this, "已经是第一页", Toast.LENGTH_SHORT).show();
				} else {
					setJokeShow(-1);
					writeShareData();
				}
			}
		});

		Button NextViewBt = (Button) this.findViewById(R.id.NextView);
		NextViewBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 下一个笑话
				currentPage += 1;
				// From 19461, pressing next gives 19462, which is undone with a toast, so the
				// button never goes past 19461.
				if (currentPage >= 19462) {
					currentPage -= 1;
					Toast.makeText(MainActivity.this, "已经是最后一页", Toast.LENGTH_SHORT).show();
				} else {
					setJokeShow(1);
					writeShareData();
				}
			}
		});

		AdsMogoLayout adsMogoLayoutCode = new AdsMogoLayout(this, "YOUR_ADSMOGO_APP_ID", true);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;

		LinearLayout adlayout = (LinearLayout) this.findViewById(R.id.adlayout);
		adlayout.addView(adsMogoLayoutCode, params);

	}

	/**
	 * The mode is the step used to skip missing ids. For example, if page 5 has no joke, mode -1
	 * tries 4, then 3, until a joke is found. The display is updated and exitCount reset.
	 */
	private void setJokeShow(int mode) {
		JokeInfo mInfo = HandleJoke.getJokeInfoWithID(currentPage);
		while (mInfo == null) {
			currentPage += mode;
			mInfo = HandleJoke.getJokeInfoWithID(currentPage);
		}
		mTitleShow.setText(mInfo.getJokeTitle());
		mContentShow.setText(mInfo.getJokeText());
		mPageShow.setText(currentPage + " / " + 19462);

		exitCount = 0;
	}

	private void writeShareData() {
		// 写入sharedPreference
		SharedPreferences.Editor sharedata = getSharedPreferences("jook.xml", Context.MODE_PRIVATE).edit();
		sharedata.putInt("CURRENT_PAGE", currentPage);
		// commit writes the change synchronously on the calling thread.
		sharedata.commit();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back event is consumed, and only a first key-down with zero repeats counts. The
		// first press shows a toast and sets exitCount to 1; the second press finishes unless a
		// joke change has reset the count.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getRepeatCount() == 0) {
					// 再按一次退出程序
					if (exitCount == 0) {
						Toast.makeText(getBaseContext(), "再按一次返回键将退出当前程序", Toast.LENGTH_SHORT).show();
						++exitCount;
					} else {
						finish();
					}
				}
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

}
