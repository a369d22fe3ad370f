package com.zenbetec.upup;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.LoginRequest;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on a free port, points the app (server and pictures) at it, and waits for replies. */
public final class TestServer {

	private TestServer() {
	}

	public static BackendServer start() throws IOException {
		BackendServer server = new BackendServer(0);
		server.start();
		RequestManager.serverUrl = "http://127.0.0.1:" + server.getPort();
		ImageUrlBuilder.BASE_URL = RequestManager.serverUrl + "/";
		return server;
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Does the host's part: starts the activity the given one asked for; null when it asked for none. */
	@SuppressWarnings("unchecked")
	public static Activity startNext(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Signs in through the app's login call as the account (a new one gets the name), as the login screen keeps it. */
	public static void signIn(String accountId, String name) throws InterruptedException {
		LoginRequest request = new LoginRequest();
		request.setAccountId(accountId);
		request.setName(name);
		boolean[] done = new boolean[1];
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), "/userApi/user/login", request,
				new ResultHandler<ProfileContentInfo>(RuntimeEnvironment.getApplication(), ProfileContentInfo.class) {
					@Override
					public void onSuccess(ProfileContentInfo response) {
						App.saveProfile(response.getData());
						done[0] = true;
					}
				});
		waitFor(() -> done[0]);
	}
}
