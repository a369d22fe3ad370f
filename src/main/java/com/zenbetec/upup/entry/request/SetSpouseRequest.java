/*
 * Carries a single spouse id string, set through setSpouse.
 */
package com.zenbetec.upup.entry.request;

/**
 * 设置配偶
 */
public class SetSpouseRequest extends BaseRequest {

	private static final long serialVersionUID = 4055953335087779674L;

	private String spouse;

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}
}
