/*
 * Exercises RequestManager.requestWithToken against a fresh BackendServer for each test, recording
 * through Recorder which callbacks run and in what order. Each path ends with onFinished: success,
 * a refusal (code not 0) or a failed connection. The failure and network-error paths also show a
 * toast from the base handler. A cancelled handler gets no callback at all.
 */
package com.zenbetec.upup.api;

import android.os.Looper;

import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.LoginRequest;
import com.zenbetec.upup.entry.request.ProfileRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

	/**
	 * A new server for each test, started before it and stopped after it, so no state carries
	 * over.
	 */
	private BackendServer server;

	/** Records which callbacks ran, in order. */
	static class Recorder extends ResultHandler<ProfileContentInfo> {
		final List<String> calls = new ArrayList<>();
		ProfileContentInfo response;

		Recorder() {
			super(RuntimeEnvironment.getApplication(), ProfileContentInfo.class);
		}

		@Override
		public void onSuccess(ProfileContentInfo response) {
			this.response = response;
			calls.add("success");
		}

		@Override
		public void onFailure(ProfileContentInfo response) {
			super.onFailure(response);
			calls.add("failure");
		}

		@Override
		public void onNetworkError() {
			super.onNetworkError();
			calls.add("network");
		}

		@Override
		public void onFinished() {
			calls.add("finished");
		}
	}

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Recorder send(String path, Object request) throws InterruptedException {
		Recorder recorder = new Recorder();
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), path, request, recorder);
		// onFinished comes last on every path, so once it has run the recorded list is complete.
		TestServer.waitFor(() -> recorder.calls.contains("finished"));
		return recorder;
	}

	@Test
	public void goodReplyReachesOnSuccessThenOnFinished() throws Exception {
		LoginRequest login = new LoginRequest();
		login.setAccountId("wx-unionid-2");
		// An existing account id logs in as its user: wx-unionid-2 is u2.
		Recorder recorder = send("/userApi/user/login", login);
		assertEquals(Arrays.asList("success", "finished"), recorder.calls);
		assertEquals("u2", recorder.response.getData().getId());
	}

	@Test
	public void refusalReachesOnFailureAndShowsTheServersMessage() throws Exception {
		ProfileRequest request = new ProfileRequest();
		request.setId("nobody");
		// An unknown id makes the server refuse with code 1 and "用户不存在" (no such user), and that
		// message is what the toast shows.
		Recorder recorder = send("/userApi/user/getProfile", request);
		assertEquals(Arrays.asList("failure", "finished"), recorder.calls);
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerReachesOnNetworkError() throws Exception {
		// Stopping the server first makes the connection fail, which takes the network-error path.
		server.stop();
		Recorder recorder = send("/userApi/user/getProfile", new ProfileRequest());
		assertEquals(Arrays.asList("network", "finished"), recorder.calls);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("网络"));
	}

	@Test
	public void cancelledHandlerHearsNothing() throws Exception {
		Recorder cancelled = new Recorder();
		Recorder other = new Recorder();
		// Cancelled right after sending, before any reply can be handled. An empty login would
		// otherwise come back refused, as failure then finished.
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), "/userApi/user/login", new LoginRequest(), cancelled);
		cancelled.setCancelled(true);
		// The second request serves as a marker: by the time it has finished, the first reply has
		// had its chance to arrive.
		RequestManager.getInstance().requestWithToken(RuntimeEnvironment.getApplication(), "/userApi/user/login", new LoginRequest(), other);
		TestServer.waitFor(() -> other.calls.contains("finished"));
		Thread.sleep(100);
		// The sleep and the idle run any callback still queued for the main thread before the
		// empty list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(), cancelled.calls);
	}
}
