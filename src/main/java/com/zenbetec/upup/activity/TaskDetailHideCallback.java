/*
 * Handles a response whose success hides the record list and shows the task-deleted state on
 * TaskDetailActivity. When given an error message, it shows the message and closes the progress
 * dialog. onFinished does nothing.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

class TaskDetailHideCallback extends ResultHandler<BaseContentInfo> {

    final TaskDetailActivity activity;

    TaskDetailHideCallback(TaskDetailActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseContentInfo result) {
        activity.listView.setVisibility(View.GONE);
        activity.showTaskDeleted();
    }

    @Override
    public void showToast(String error) {
        super.showToast(error);

        // Loading is dismissed here on error; on success showTaskDeleted dismisses it.
        activity.dismissProgressDialog();
    }

    @Override
    public void onFinished() {

    }
}
