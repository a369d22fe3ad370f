/*
 * Handles the server's reply to a record post made from RecordAddActivity. A success shows a short
 * toast and closes the screen. onFinished then hides the progress dialog and re-enables the
 * confirm button so the user can submit again.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.util.ToastUtil;

class AddRecordCallback extends ResultHandler<BaseContentInfo> {

    final RecordAddActivity activity;

    AddRecordCallback(RecordAddActivity activity, Context context, Class type) {
        super(context, type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseContentInfo result) {
        ToastUtil.showShort(activity.activity, "发表成功");
        activity.finish();
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
        activity.confirmButton.setEnabled(true);
    }
}
