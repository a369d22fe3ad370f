package com.zenbetec.upup.entry.request;

import com.zenbetec.upup.App;

import java.io.Serializable;

/**
 * request 的父类，提交的时候统一带上currUid
 *
 */
public class BaseRequest implements Serializable {

	private static final long serialVersionUID = 4523390333941758326L;

	private String currUid;
	
	public BaseRequest(){
		// currUid is assigned only here, so it stays null when nobody is signed in.
		if (App.currentUser != null){
			currUid = App.currentUser.getId();
		}
	}
}
