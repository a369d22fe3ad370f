/*
 * Holds the local image path until an upload token arrives, then starts an AvatarUploadRunnable on
 * a new thread with that path and token. When given an error message, it also closes the
 * UpdateProfileActivity progress dialog. onFinished does nothing.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;

class AvatarUploadTokenCallback extends ResultHandler<TokenContentInfo>{
    final UpdateProfileActivity activity;
    private final String imagePath;

    AvatarUploadTokenCallback(UpdateProfileActivity activity, Context context, Class c, String imagePath) {
        super(context, c);

        this.activity = activity;
        this.imagePath = imagePath;
    }
    @Override
    public void onSuccess(TokenContentInfo result) {
        new Thread(new AvatarUploadRunnable(this, imagePath, result)).start();
    }

    @Override
    public void showToast(String error) {
        super.showToast(error);
        activity.dismissProgressDialog();
    }

    @Override
    public void onFinished() {
    }
}
