package com.zenbetec.upup.api;

import android.content.Context;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.util.ToastUtil;

/**
 * Receives the reply of one request on the main thread: onSuccess for code 0, onFailure for
 * another code, onNetworkError when no readable reply came, and onFinished last in every case.
 * A cancelled handler hears none of these.
 */
public abstract class ResultHandler<T extends BaseContentInfo> {

	private final Context context;
	final Class<T> clazz;
	private volatile boolean cancelled;

	public ResultHandler(Context context, Class<T> clazz) {
		this.context = context;
		this.clazz = clazz;
	}

	public abstract void onSuccess(T response);

	public void onFailure(T response) {
		showToast(response.getMsg());
	}

	public void onNetworkError() {
		showToast("网络连接失败，请稍后重试");
	}

	public void onFinished() {
	}

	public void showToast(String msg) {
		ToastUtil.showShort(context, msg);
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/** Hands a parsed reply (null when none came) to the callbacks. */
	void deliver(T response) {
		if (cancelled) {
			return;
		}
		if (response == null) {
			onNetworkError();
		} else if (response.getCode() == 0) {
			onSuccess(response);
		} else {
			onFailure(response);
		}
		onFinished();
	}
}
