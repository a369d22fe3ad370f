/*
 * Wraps a PayReqWeixin object under the property name payConfig, the same name PayConfig uses for
 * its string.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

public class PayConfigWeixin implements Serializable {
	private static final long serialVersionUID = -707219785242333154L;
	private PayReqWeixin payConfig;

	public PayReqWeixin getPayConfig() {
		return payConfig;
	}

	public void setPayConfig(PayReqWeixin payConfig) {
		this.payConfig = payConfig;
	}
}
