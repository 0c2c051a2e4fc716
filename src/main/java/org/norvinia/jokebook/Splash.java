/*
 * Shows the two cover images in a ViewFlipper that fades from one to the next every 5 seconds.
 * Pressing the start button opens MainActivity and finishes this screen.
 */
package org.norvinia.jokebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

/**
 * 启动界面
 * 
 * Full-screen slideshow of the cover images, with a button that opens MainActivity.
 */
public class Splash extends Activity {

	private ViewFlipper viewFlipper = null;
	/**
	 * Drawable ids are added to the flipper in this order, so each new entry becomes one more
	 * slide with no other change needed.
	 */
	private int imgs[] = { R.drawable.cover1, R.drawable.cover2 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		this.viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		// 加入动画效果
		Animation rInAnim = AnimationUtils.loadAnimation(this,
				R.anim.fade_in_anim); // 淡入效果
		Animation rOutAnim = AnimationUtils.loadAnimation(this,
				R.anim.fade_out_anim); // 淡出效果
		// 添加动画效果
		viewFlipper.setInAnimation(rInAnim);
		viewFlipper.setOutAnimation(rOutAnim);

		for (int i = 0; i < imgs.length; i++) {
			// 循环 把图片加入到 ImageView组件中
			ImageView iv = new ImageView(this);
			iv.setImageResource(imgs[i]);
			// FIT_XY stretches each image to fill the flipper and ignores its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// ViewFlipper添加ImageView
			viewFlipper.addView(iv, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		}
		// 设置ViewFlipper 自动播放的方法
		viewFlipper.setAutoStart(true);
		// 设置ViewFlipper自动播放的会 播放图片 切换的间隔时间
		viewFlipper.setFlipInterval(5000);
		// setAutoStart only acts when the view is attached to a window; this check starts flipping
		// at once if it is not already running.
		if (viewFlipper.isAutoStart() && !viewFlipper.isFlipping()) {
			// 开始自动播放
			viewFlipper.startFlipping();
		}

		Button mStartBt = (Button) findViewById(R.id.start);
		mStartBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.setAutoStart(false);
				Intent mIntent = new Intent();
				mIntent.setClass(getBaseContext(), MainActivity.class);
				startActivity(mIntent);
				// Slide transition in which the new screen enters from the right while this one
				// leaves to the left.
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left); // 动画
				Splash.this.finish();
			}
		});
	}
}
