/*
 * Server response whose data is an UpdateInfo, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.UpdateInfo;

public class UpdateContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 3315063741238592047L;
	private UpdateInfo data;
	public UpdateInfo getData() {
		return data;
	}
}
