/*
 * Login payload of account id, open id, name, avatar and an int source code; it has setters only
 * and checks no field, so an unset source stays 0.
 */
package com.zenbetec.upup.entry.request;

/**
 * 登录请求。
 */
public class LoginRequest extends BaseRequest {

	private static final long serialVersionUID = -5118290335262349310L;

	private String accountId;
	private String avatar;
	private String name;
	private String openId;
	private int source;

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setSource(int source) {
		this.source = source;
	}
}
