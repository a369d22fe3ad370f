package com.zenbetec.upup.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.zenbetec.upup.R;

/**
 * The launcher: shows the app's icon for a moment, then SplashNavigator sends a returning user to
 * the main screen and anyone else to login.
 */
public class SplashActivity extends AppCompatActivity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView logo = new ImageView(this);
		logo.setImageResource(R.drawable.ic_launcher);
		logo.setScaleType(ImageView.ScaleType.CENTER);
		setContentView(logo);
		handler.postDelayed(new SplashNavigator(this), 1000);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
