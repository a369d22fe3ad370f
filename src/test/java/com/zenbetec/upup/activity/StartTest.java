/*
 * Checks app start-up, the main tabs, back-to-exit, the update prompt and the settings screen.
 * Each test starts its own server and signs in itself where needed, so signing-in stays under test
 * control. startApp builds the splash screen, advances the main looper two seconds, checks that
 * the splash is finishing and starts what it asked for next. settle alternates looper idling and
 * short sleeps, letting background replies reach the main thread. shows walks a view tree for a
 * TextView on screen with exactly the given text.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.util.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
		// Clears the union id a test may have set, so later tests start without it.
		System.clearProperty("umeng.unionid");
	}

	private static Activity startApp() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Two seconds of looper time let the splash's delayed step run and finish the screen.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		return TestServer.startNext(splash);
	}

	private static void settle() throws InterruptedException {
		// 50 rounds of idle plus 10 ms sleep give roughly half a second of real time.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private static boolean shows(View view, String text) {
		// isShown needs the view and its ancestors to be visible; contentEquals compares the text
		// as a CharSequence.
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		// The instanceof check is part of the loop condition, so a leaf view skips the loop and
		// returns false.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void newUserSignsInWithWechatAndReachesHome() throws Exception {
		// The new user's stored accountId ends up equal to this value.
		System.setProperty("umeng.unionid", "wx-new-user");
		Activity login = startApp();
		assertTrue(login instanceof LoginActivity);
		login.findViewById(R.id.login_iv_weixin).performClick();
		TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		MainActivity main = (MainActivity) TestServer.startNext(login);
		assertEquals(0, main.viewPager.getCurrentItem());
		assertEquals("wx-new-user", server.users.get(App.currentUser.getId()).get("accountId").getAsString());
	}

	@Test
	public void returningUserGoesStraightToMain() throws Exception {
		TestServer.signIn("wx-unionid-1", null);
		assertTrue(startApp() instanceof MainActivity);
	}

	@Test
	public void tabsSwitchByTheTabBarOnlyAndBackTwiceLeaves() throws Exception {
		TestServer.signIn("wx-unionid-1", null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = {R.id.main_rb_home, R.id.main_rb_idea, R.id.main_rb_discover, R.id.main_rb_me};
		String[] shown = {"手绘贺卡", "一起搭积木", "读绘本", "小明妈妈"};
		// Tabs are tapped from last to first, so every tap changes the page; each fragment must
		// then show its expected text.
		for (int i = tabs.length - 1; i >= 0; i--) {
			main.findViewById(tabs[i]).performClick();
			settle();
			assertEquals(i, main.viewPager.getCurrentItem());
			assertTrue(shown[i], shows(main.getSupportFragmentManager().getFragments().get(i).getView(), shown[i]));
		}
		// The pager returns false for a touch-down, so a swipe cannot change tabs.
		assertFalse(main.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		main.findViewById(R.id.main_rb_me).performClick();
		// A new intent sends the screen back to tab 0 after the me tab was chosen.
		main.onNewIntent(new Intent());
		assertEquals(0, main.viewPager.getCurrentItem());

		// The first back only shows the hint. After 3 seconds the hint has expired, so the next
		// back shows it again, and a third back inside the window finishes.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		main.onBackPressed();
		assertFalse("the hint expires after two seconds", main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateDialogShowsOnlyWhenTheServerHasANewerVersion() throws Exception {
		TestServer.signIn("wx-unionid-1", null);
		Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		// At the app's own version no update dialog appears.
		assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);

		// Setting versionName to 0.9 makes the server's version newer, so the dialog shows, and
		// its positive button opens the market page for the package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
		Robolectric.buildActivity(MainActivity.class).setup();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.zenbetec.upup", market.getDataString());
	}

	@Test
	public void settingsClearCacheAndLogout() throws Exception {
		TestServer.signIn("wx-unionid-1", null);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The settings screen shows the version as v1.0.
		assertEquals("当前版本v1.0", ((TextView) settings.findViewById(R.id.setting_tv_version)).getText().toString());
		settings.findViewById(R.id.setting_tv_cache).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));

		// Confirming logout clears currentUser and the saved userJson. The intent it sends is
		// handed to MainActivity, which opens LoginActivity and finishes.
		settings.findViewById(R.id.setting_tv_exit).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(App.currentUser);
		assertEquals("", Prefs.getValue(settings, "userJson", ""));
		Intent logout = shadowOf(settings).getNextStartedActivity();
		main.newIntent(logout);
		assertTrue(TestServer.startNext(main.get()) instanceof LoginActivity);
		assertTrue(main.get().isFinishing());

		((App) RuntimeEnvironment.getApplication()).onCreate();
		// With nothing saved, running App.onCreate again makes start-up land on the login screen.
		assertTrue(startApp() instanceof LoginActivity);
	}
}
