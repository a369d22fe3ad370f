package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zenbetec.upup.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The Ideas and Discovery tests: a fresh stand-in for each test, signed in as the seed's u1. */
abstract class IdeasTestBase {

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

	static <T extends Activity> T start(Class<T> type, String extra, String value) {
		return Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
	}

	/** Presses the positive button of the dialog shown last. */
	static void confirmDialog() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
