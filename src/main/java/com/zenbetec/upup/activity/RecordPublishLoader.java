/*
 * Callback for the final publish request of a post. On success it shows a toast, opens
 * CompleteTaskActivity with the returned data under "data", and finishes the editor. onFinished
 * closes the progress dialog and re-enables the publish button.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.RecordAddContentInfo;
import com.zenbetec.upup.util.ToastUtil;

class RecordPublishLoader extends ResultHandler<RecordAddContentInfo> {

    final RecordAddActivity activity;

    RecordPublishLoader(RecordAddActivity activity, Context context, Class<RecordAddContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordAddContentInfo recordAddContentInfo) {
        ToastUtil.showShort(activity.context, "发表成功");
        Intent intent = new Intent(activity.context, CompleteTaskActivity.class);
        intent.putExtra("data", recordAddContentInfo.getData());
        activity.startActivity(intent);
        // Finishing removes the editor from the back stack, so pressing back from the next screen
        // does not return to the sent post.
        activity.finish();
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
        activity.confirmButton.setEnabled(true);
    }
}
