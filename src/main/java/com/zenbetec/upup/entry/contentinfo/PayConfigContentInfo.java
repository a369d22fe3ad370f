/*
 * BaseContentInfo subclass carrying a PayConfig, whose own payload is a single configuration
 * string.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.PayConfig;

public class PayConfigContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 3356542665566388697L;
	private PayConfig data;

	public PayConfig getData() {
		return data;
	}

	public void setData(PayConfig data) {
		this.data = data;
	}
}
