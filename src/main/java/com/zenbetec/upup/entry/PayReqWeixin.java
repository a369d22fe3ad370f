/*
 * Holds WeChat Pay request parameters as read-only strings, kept exactly as received; the class
 * computes and verifies none of them, sign included.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class PayReqWeixin implements Serializable {

	private static final long serialVersionUID = 4003377155545844410L;

	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String timestamp;
	/**
	 * Named packageValue because package is a reserved word in Java and cannot be a field name.
	 */
	private String packageValue;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getSign() {
		return sign;
	}
}
