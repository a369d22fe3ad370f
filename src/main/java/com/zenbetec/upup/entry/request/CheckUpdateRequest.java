package com.zenbetec.upup.entry.request;

import com.zenbetec.upup.App;

/**
 * 检查更新请求: carries the app's own version, as BaseRequest carries currUid.
 */
public class CheckUpdateRequest extends BaseRequest {

	private static final long serialVersionUID = -3608447731523805871L;

	private String version = App.getVersionName();
}
