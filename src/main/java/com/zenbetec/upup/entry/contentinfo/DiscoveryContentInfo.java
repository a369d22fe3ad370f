/*
 * BaseContentInfo subclass carrying one Discovery in data, so a whole discovery view travels as
 * one object.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Discovery;

public class DiscoveryContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 6345585378862668356L;
	private Discovery data;

	public Discovery getData() {
		return data;
	}

	public void setData(Discovery data) {
		this.data = data;
	}
}
