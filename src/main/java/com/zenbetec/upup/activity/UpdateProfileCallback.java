/*
 * Stores the profile returned by an update through App.saveProfile, then calls refreshProfile on
 * UpdateProfileActivity. The save happens before the screen refresh. onFinished closes the
 * progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.App;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class UpdateProfileCallback extends ResultHandler<ProfileContentInfo> {
    final UpdateProfileActivity activity;

    UpdateProfileCallback(UpdateProfileActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileContentInfo result) {
        App.saveProfile(result.getData());

        activity.refreshProfile();
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
    }
}
