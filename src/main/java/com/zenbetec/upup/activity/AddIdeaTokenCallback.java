/*
 * Receives an upload token for a new idea and starts an AddIdeaUploadTask on a new thread with
 * that token. When given an error message, it also closes the AddIdeaActivity progress dialog.
 * onFinished does nothing.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.TokenContentInfo;

class AddIdeaTokenCallback extends ResultHandler<TokenContentInfo> {
    final AddIdeaActivity activity;

    AddIdeaTokenCallback(AddIdeaActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenContentInfo result) {
        new Thread(new AddIdeaUploadTask(this, result)).start();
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
