/*
 * Top-up request carrying only the amount, as a string.
 */
package com.zenbetec.upup.entry.request;

/**
 * 充值
 */
public class WalletAddRequest extends BaseRequest {

	private static final long serialVersionUID = -2155966678985366433L;

	private String fee;

	public void setFee(String fee) {
		this.fee = fee;
	}
}
