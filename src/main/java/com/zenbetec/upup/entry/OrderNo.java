/*
 * Read-only wrapper around a single order number string, with nothing else.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 订单号
 */
public class OrderNo implements Serializable {

	private static final long serialVersionUID = 3052300788000325047L;

	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}
}
