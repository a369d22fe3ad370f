/*
 * Read-only top-up order: its number and a paymentType int using the codes above; other ints are
 * not rejected here.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 充值订单: paymentType 0 支付宝, 1 微信
 */
public class Order implements Serializable {

	private static final long serialVersionUID = -1730142987879398416L;

	private String orderNo;
	private int paymentType;

	public String getOrderNo() {
		return orderNo;
	}

	public int getPaymentType() {
		return paymentType;
	}
}
