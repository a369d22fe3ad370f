package com.zenbetec.upup.api;

import com.google.gson.JsonParseException;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

import java.io.IOException;

/**
 * Sends one request off the main thread and posts its parsed reply (null when none came) to the
 * main thread.
 */
class RequestTask<T extends BaseContentInfo> implements Runnable {
	final RequestManager manager;
	private final String url;
	private final String body;
	private final ResultHandler<T> handler;

	RequestTask(RequestManager manager, String url, String body, ResultHandler<T> handler) {
		this.manager = manager;
		this.url = url;
		this.body = body;
		this.handler = handler;
	}

	@Override
	public void run() {
		T response;
		try {
			response = manager.gson.fromJson(RequestManager.post(url, body), handler.clazz);
		} catch (IOException | JsonParseException e) {
			response = null;
		}
		manager.mainHandler.post(new ResultTask<T>(handler, response));
	}
}
