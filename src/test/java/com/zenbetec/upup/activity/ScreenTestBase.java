package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenbetec.upup.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens' tests: a fresh stand-in for each test, signed in as the seed's u1 unless a test signs in again. */
abstract class ScreenTestBase {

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

	static <T extends Activity> T start(Class<T> type, String extra, String value) {
		return start(type, new Intent().putExtra(extra, value));
	}

	/** Starts the activity the given one asked for next, which must be of the type. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Activity next = TestServer.startNext(from);
		assertEquals(type, next.getClass());
		return (T) next;
	}

	/** The activity the given one asked for next must be of the type; answers its intent. */
	static Intent nextIntent(Activity from, Class<?> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Presses the positive button of the dialog shown last. */
	static void confirmDialog() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the item of the list dialog shown last. */
	static void tapDialogItem(int which) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, which, which);
	}

	/** Lets animations and layout run for a while. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** The card at the position of a pager, once paged to and laid out. */
	static View card(RecyclerView pager, int position) {
		pager.scrollToPosition(position);
		pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 1080, 1600);
		return pager.findViewHolderForAdapterPosition(position).itemView;
	}

	String field(String table, String id, String name) {
		return server.table(table).get(id).get(name).getAsString();
	}

	String user(String id, String field) {
		return server.users.get(id).has(field) ? server.users.get(id).get(field).getAsString() : null;
	}

	/** The rows of a server collection whose field has the value. */
	List<JsonObject> rows(String table, String field, String value) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject row : server.table(table).values()) {
			if (row.has(field) && value.equals(row.get(field).getAsString())) {
				rows.add(row);
			}
		}
		return rows;
	}
}
