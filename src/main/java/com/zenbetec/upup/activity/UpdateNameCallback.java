/*
 * When a name change succeeds, notifies UpdateNameActivity, stores the returned profile through
 * App.saveProfile, and finishes with RESULT_OK. The profile is saved before finishing, so it is
 * already stored when the caller gets the result. onFinished closes the progress dialog.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class UpdateNameCallback extends ResultHandler<ProfileContentInfo> {
    final UpdateNameActivity activity;

    UpdateNameCallback(UpdateNameActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileContentInfo result) {
        activity.onUpdateSuccess();

        App.saveProfile(result.getData());

        activity.setResult(Activity.RESULT_OK);

        activity.finish();
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
    }
}
