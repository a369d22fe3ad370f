/*
 * Asks for payment parameters of an existing order: orderNo names the order and paymentType uses
 * the codes above, staying 0 when unset.
 */
package com.zenbetec.upup.entry.request;

/**
 * 支付参数: paymentType 0 支付宝, 1 微信
 */
public class PayConfigRequest extends BaseRequest {

	private static final long serialVersionUID = 6545169856862121314L;

	private String orderNo;
	private int paymentType;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
}
