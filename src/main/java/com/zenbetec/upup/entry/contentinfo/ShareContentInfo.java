/*
 * BaseContentInfo subclass holding one Share in data, null until setData is called.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Share;

public class ShareContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 4256394903116517857L;
	private Share data;
	public Share getData() {
		return data;
	}
	public void setData(Share data) {
		this.data = data;
	}
}
