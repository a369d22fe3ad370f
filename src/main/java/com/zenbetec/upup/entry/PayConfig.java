/*
 * Wraps one string named payConfig in a serializable bean; nothing here parses its content.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

public class PayConfig implements Serializable{
	
	private static final long serialVersionUID = -1027571384419501070L;
	private String payConfig;

	public String getPayConfig() {
		return payConfig;
	}

	public void setPayConfig(String payConfig) {
		this.payConfig = payConfig;
	}

}
