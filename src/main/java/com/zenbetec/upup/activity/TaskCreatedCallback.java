/*
 * Handles the response to a task-creation request from the invite screen. On success it opens
 * IdeaAdoptedActivity. onFinished stops the loading animation whether or not the request
 * succeeded.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class TaskCreatedCallback extends ResultHandler<BaseContentInfo> {
    final CreateTaskInviteActivity activity;

    TaskCreatedCallback(CreateTaskInviteActivity activity,
            Context context, Class<BaseContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseContentInfo content) {
        Intent intent = new Intent(activity.activity, IdeaAdoptedActivity.class);
        // The task type is fixed at 0 here, whereas StartIdeaAdoptedRunnable forwards the
        // activity's own taskType.
        intent.putExtra("taskType", 0);
        activity.startActivity(intent);
    }

    @Override
    public void showToast(String content) {
        super.showToast(content);
    }

    @Override
    public void onFinished() {
        activity.stopLoadingAnim();
    }
}
