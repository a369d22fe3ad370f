/*
 * Gives the app one shared RequestManager whose requestWithToken turns a request into JSON with
 * Gson and queues a RequestTask on a cached thread pool. That task calls the static post, which
 * writes the JSON and returns the reply body, then parses it and posts the result back through
 * mainHandler. The static serverUrl is read by every request and by newUploadManager, so changing
 * it redirects both later calls.
 */
package com.zenbetec.upup.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each request object as JSON to the server, off the main thread, and hands the parsed
 * reply to its ResultHandler on the main thread.
 */
public class RequestManager {

	/** The server's address: this machine unless set otherwise. */
	public static String serverUrl = "http://127.0.0.1:8080";

	private static RequestManager instance;

	final Gson gson = new Gson();
	private final ExecutorService executor = Executors.newCachedThreadPool();
	final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Lazy singleton, synchronized so two threads calling it first at the same time still share
	 * one instance.
	 */
	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	/** An upload manager that sends files to the server's own host, not to the internet's zones. */
	public static UploadManager newUploadManager() {
		Config.isRecord = false;
		String host = serverUrl.replaceFirst("^https?://", "");
		return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[] {host})).build());
	}

	public <T extends BaseContentInfo> void requestWithToken(Context context, String path, Object request, ResultHandler<T> handler) {
		String body = gson.toJson(request);
		// The full URL is built when the call is made, so a later serverUrl change does not affect
		// a request already queued.
		executor.execute(new RequestTask<T>(this, serverUrl + path, body, handler));
	}

	static String post(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200, including other 2xx codes, becomes an IOException, which
			// RequestTask turns into a null reply.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					bytes.write(buffer, 0, n);
				}
				return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}
}
