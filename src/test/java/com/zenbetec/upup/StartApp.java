package com.zenbetec.upup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not one of the tests: run it with -Dtest=StartApp, see the README). Starts the
 * backend stand-in, runs the app from the launcher activity the manifest declares, signs in through
 * the sign-in stand-in, shows each of the four tabs, and saves a screenshot of every screen it
 * passes under target/screens/. It only does the host's part: starting what the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	private final File screens = new File("target/screens");
	private int shots;

	@Test
	public void run() throws Exception {
		BackendServer server = TestServer.start();
		screens.mkdirs();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		show(activity, "splash");
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		activity = TestServer.startNext(activity);
		show(activity, "login");
		activity.findViewById(R.id.login_iv_weixin).performClick();
		Activity login = activity;
		TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		activity = TestServer.startNext(login);
		int[] tabs = {R.id.main_rb_home, R.id.main_rb_idea, R.id.main_rb_discover, R.id.main_rb_me};
		String[] names = {"home", "ideas", "discovery", "me"};
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			settle();
			show(activity, "main-" + names[i]);
		}
		server.stop();
	}

	/** Lets the app's requests to the stand-in come back. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private void show(Activity activity, String name) throws IOException, InterruptedException {
		settle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getSimpleName() + " (" + name + ") -> " + file);
	}
}
