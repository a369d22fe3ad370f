package com.zenbetec.upup.entry.contentinfo;

import java.io.Serializable;

/**
 * 服务器返回的父类。code 0 means success; any other code is a refusal whose msg says why.
 */
public class BaseContentInfo implements Serializable {

	private static final long serialVersionUID = -1460425283012446373L;

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
