/*
 * Withdrawal request carrying only the amount, kept as a string and set through setFee.
 */
package com.zenbetec.upup.entry.request;

/**
 * 提现
 */
public class CashRequest extends BaseRequest {

	private static final long serialVersionUID = 7192220345621241919L;

	private String fee;

	public void setFee(String fee) {
		this.fee = fee;
	}
}
