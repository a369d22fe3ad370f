package com.zenbetec.upup;

import android.os.Looper;

import com.zenbetec.upup.api.RequestManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on a free port, points the app at it, and waits for replies. */
public final class TestServer {

	private TestServer() {
	}

	public static BackendServer start() throws IOException {
		BackendServer server = new BackendServer(0);
		server.start();
		RequestManager.serverUrl = "http://127.0.0.1:" + server.getPort();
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
}
