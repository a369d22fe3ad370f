package com.zenbetec.upup.api;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * Hands a parsed reply to its handler on the main thread.
 */
class ResultTask<T extends BaseContentInfo> implements Runnable {
	private final ResultHandler<T> handler;
	private final T response;

	ResultTask(ResultHandler<T> handler, T response) {
		this.handler = handler;
		this.response = response;
	}

	@Override
	public void run() {
		handler.deliver(response);
	}
}
