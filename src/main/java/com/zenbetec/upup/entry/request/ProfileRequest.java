/*
 * Profile lookup request carrying one user id, set through setId.
 */
package com.zenbetec.upup.entry.request;

public class ProfileRequest extends BaseRequest {

	private static final long serialVersionUID = 1797513930546613364L;

	private String id;

	public void setId(String id) {
		this.id = id;
	}
}
