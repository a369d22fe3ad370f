/*
 * Turns a gender choice in a dialog into a profile update. The clicked item index becomes the
 * gender value, while avatar and name are copied from the current user, so only gender changes.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.App;
import com.zenbetec.upup.entry.request.UpdateProfileRequest;

class UpdateGenderListener implements DialogInterface.OnClickListener {
    final UpdateProfileActivity activity;

    UpdateGenderListener(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateProfileRequest data = new UpdateProfileRequest();
        data.setAvatar(App.currentUser.getAvatar());
        data.setGender(which);
        data.setName(App.currentUser.getName());
        activity.updateProfile(data);
    }
}
