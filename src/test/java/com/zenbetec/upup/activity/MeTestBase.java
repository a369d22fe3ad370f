package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.zenbetec.upup.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's tests: a fresh stand-in for each test, signed in as the seed's u1 unless a test signs in again. */
abstract class MeTestBase {

	BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		TestServer.signIn("wx-unionid-1", null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the item of the list dialog shown last. */
	static void tapDialogItem(int which) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, which, which);
	}

	/** The activity the given one started next must be of the type; answers its intent. */
	static Intent next(Activity from, Class<?> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	String user(String id, String field) {
		return server.users.get(id).has(field) ? server.users.get(id).get(field).getAsString() : null;
	}
}
