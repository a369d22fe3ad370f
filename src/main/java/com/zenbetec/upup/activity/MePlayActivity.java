/*
 * Sizes a card container to 80% of the screen width with a fixed 290:436 width-to-height shape,
 * and stretches the window to the full screen height and full width. The screen closes with no
 * exit animation. Resume and pause are reported to Umeng analytics.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.util.ScreenUtil;

public class MePlayActivity extends ToolbarBaseActivity {

	private FrameLayout container;
	@SuppressLint("NewApi")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_me_play);
	}

	@Override
	public void initViews() {
		super.initViews();
		container = (FrameLayout) findViewById(R.id.home_item_fl_container);
		int width = ScreenUtil.getScreenWidth(activity) * 8 / 10;
		// Integer math keeps the shape. For example, a 1080-pixel-wide screen gives width 864 and
		// height 864 * 436 / 290 = 1298 after truncation.
		int height = width * 436 / 290;
		// This cast needs the container's parent in the layout to be a RelativeLayout, or it
		// throws ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container
				.getLayoutParams();
		params.width = width;
		params.height = height;
		container.setLayoutParams(params);
		
		getWindowManager();

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = ScreenUtil.getScreenHeight(activity);  //设置高度
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		System.out.println("height="+ScreenUtil.getScreenHeight(activity));
		getWindow().setAttributes(lp);
	}
	@Override
	public void finish()
	{
		super.finish();
		// Zero for both animation resources turns off the closing transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}


	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
