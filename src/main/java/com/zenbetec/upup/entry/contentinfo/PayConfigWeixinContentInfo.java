/*
 * BaseContentInfo subclass carrying a PayConfigWeixin, which in turn wraps a PayReqWeixin under
 * payConfig.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.PayConfigWeixin;

public class  PayConfigWeixinContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = -842123111343926508L;
	private PayConfigWeixin data;

	public PayConfigWeixin getData() {
		return data;
	}

	public void setData(PayConfigWeixin data) {
		this.data = data;
	}
}
