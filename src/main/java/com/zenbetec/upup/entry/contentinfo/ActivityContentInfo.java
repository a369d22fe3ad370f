/*
 * Extends BaseContentInfo with a data field typed as a single Activity, null until setData is
 * called.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Activity;

public class ActivityContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = -5324232571091998667L;
	private Activity data;

	public Activity getData() {
		return data;
	}

	public void setData(Activity data) {
		this.data = data;
	}
}
