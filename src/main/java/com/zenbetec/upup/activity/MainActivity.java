/*
 * Hosts the app's four main pages in a pager with swiping turned off, so the radio-button tab bar,
 * through TabCheckListener, is what changes pages. After the views are built it sends an update
 * check to the version endpoint, with UpdateCheckCallback handling the reply. A new intent whose
 * logout extra is true replaces this screen with the login screen, and any other new intent
 * returns to the home tab. Leaving by back needs two presses: the first sets a flag and shows a
 * toast, and a delayed task is posted on the handler.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FragmentTabPagerAdapter;
import com.zenbetec.upup.entry.contentinfo.UpdateContentInfo;
import com.zenbetec.upup.entry.request.CheckUpdateRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.util.ToastUtil;
import com.zenbetec.upup.weight.NoScrollViewPager;

public class MainActivity extends ToolbarBaseActivity {

	NoScrollViewPager viewPager;

	// 标签栏
	private RadioGroup tabGroup;

	// 标签
	private RadioButton homeTab, ideaTab,discoverTab,meTab;

	// 记录按两次后退时退出应用事件
	boolean doubleBackToExitPressedOnce = false;
	private FragmentTabPagerAdapter pagerAdapter;
	/**
	 * Created while the activity is constructed on the main thread, so the delayed task runs on
	 * the UI thread. onDestroy clears its queue.
	 */
	private Handler handler = new Handler();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// A missing extra counts as false, so only an explicit logout flag leads to the login
		// screen.
		if (intent.getBooleanExtra("logout", false)) {
			startActivity(new Intent(activity, LoginActivity.class));
			finish();
		}
		else {
			// tabGroup is set in initViews, so this branch relies on the views already being
			// built.
			tabGroup.check(R.id.main_rb_home);
		}
	}

	@Override
	public void init(Bundle savedInstanceState)
	{
		super.init(savedInstanceState);
	}

	@Override
	public void initViews() {
		super.initViews();
		viewPager = (NoScrollViewPager) findViewById(R.id.main_pager_main);
		tabGroup = (RadioGroup) findViewById(R.id.main_rg_tab);
		homeTab = (RadioButton) findViewById(R.id.main_rb_home);
		ideaTab = (RadioButton) findViewById(R.id.main_rb_idea);
		discoverTab = (RadioButton) findViewById(R.id.main_rb_discover);
		meTab = (RadioButton) findViewById(R.id.main_rb_me);
		viewPager.setScrollable(false);
		pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(HomeFragment.newInstance());
		pagerAdapter.addFragment(IdeaAdoptedAllFragment.newInstance());
		pagerAdapter.addFragment(DiscoveryFragment.newInstance());
		pagerAdapter.addFragment(UserHomeFragment.newInstance());
		// A limit equal to the page count (four here) keeps every fragment alive off screen, so
		// switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager.setAdapter(pagerAdapter);
		// The home tab is checked before the listener is attached, so this first selection never
		// reaches TabCheckListener.
		tabGroup.check(R.id.main_rb_home);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		requestUpdateCheck();
	}

	private void requestUpdateCheck(){
		// 检查更新
		CheckUpdateRequest request = new CheckUpdateRequest();
		RequestManager.getInstance().requestWithToken(activity,
				"/userApi/version/checkUpdate", request, new UpdateCheckCallback(this, activity,
						UpdateContentInfo.class));
	}
	public View getTabGroup()
	{
		return tabGroup;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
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

	// 两次按钮实现退出
	@Override
	public void onBackPressed() {
		if (!doubleBackToExitPressedOnce) {
			doubleBackToExitPressedOnce = true;
			ToastUtil.showShort(activity,
					"再次点击退出应用");
			// ExitResetTask runs after 2000 ms. A second press while the flag is still true leaves
			// through super.onBackPressed.
			handler.postDelayed(new ExitResetTask(this), 2000);
		} else
			super.onBackPressed();
	}
	
	@Override
	protected void onDestroy() {
		// Removes the pending ExitResetTask, so it cannot run after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
