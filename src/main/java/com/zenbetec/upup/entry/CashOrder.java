/*
 * Holds an order number and an integer status, both readable but not settable through this class.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 提现订单
 */
public class CashOrder implements Serializable {

	private static final long serialVersionUID = -8302193421795284035L;

	private String orderNo;
	private int cashStatus;

	public String getOrderNo() {
		return orderNo;
	}

	public int getCashStatus() {
		return cashStatus;
	}
}
