package com.zenbetec.upup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The update dialog's "确定" button: opens the app's page in the market, where the new version is
 * downloaded.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback callback;

	UpdateConfirmListener(UpdateCheckCallback callback) {
		this.callback=callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ callback.mainActivity.activity.getPackageName()));
		callback.mainActivity.activity.startActivity(intent);
	}
}
