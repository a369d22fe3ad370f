package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 检查更新的结果: update is true when a newer version than the app's is out.
 */
public class UpdateInfo implements Serializable {

	private static final long serialVersionUID = 6392871520457186327L;

	private boolean update;

	public boolean isUpdate() {
		return update;
	}
}
