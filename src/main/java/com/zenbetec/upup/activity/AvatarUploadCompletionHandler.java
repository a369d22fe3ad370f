package com.zenbetec.upup.activity;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenbetec.upup.App;
import com.zenbetec.upup.entry.request.UpdateProfileRequest;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.json.JSONObject;

class AvatarUploadCompletionHandler implements UpCompletionHandler {
    final AvatarUploadRunnable task;

    AvatarUploadCompletionHandler(AvatarUploadRunnable task) {
        this.task = task;
    }

    @Override
    public void complete(final String imageKey, ResponseInfo response, JSONObject ext)
    {
        // Logs key, response and extra info for every upload, including failures.
        Log.i("qiniu", imageKey + ",\r\n " + response + ",\r\n " + ext);
        // On success, the avatar URL is the image host plus the key. Gender and name come from the
        // current user, so only the avatar changes.
        if (response.isOK()) {
            UpdateProfileRequest data = new UpdateProfileRequest();
            data.setAvatar(ImageUrlBuilder.BASE_URL + imageKey);
            data.setGender(App.currentUser.getGender());
            data.setName(App.currentUser.getName());
            task.callback.activity.updateProfile(data);
        }
        else {
            // Goes through the callback's showToast, which also dismisses the progress.
            task.callback.showToast("图片上传失败");
        }
    }
}
