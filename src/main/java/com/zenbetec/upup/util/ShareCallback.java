/*
 * Receives the server reply to the share request: on success it passes the returned share content
 * and the chosen channel to ShareHelper.doShare, and when the request finishes it hides whichever
 * loading indicator ShareHelper.share started for the activity's base class.
 */
package com.zenbetec.upup.util;

import android.content.Context;

import com.zenbetec.upup.activity.MessageBaseActivity;
import com.zenbetec.upup.activity.ToolbarBaseActivity;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ShareContentInfo;

class ShareCallback extends ResultHandler<ShareContentInfo> {
    final ShareHelper helper;
    private final int shareType;

    ShareCallback(ShareHelper helper, Context context, Class clazz, int shareType) {
        super(context, clazz);
        this.helper = helper;
        this.shareType = shareType;
    }

    @Override
    public void onSuccess(ShareContentInfo result) {
        helper.doShare(result.getData(), shareType);
    }

    @Override
    public void onFinished() {
        // These branches mirror those in ShareHelper.share, so the indicator started there is the
        // one stopped here; other activities show none.
        if (helper.activity instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) helper.activity).dismissProgressDialog();
        } else if (helper.activity instanceof MessageBaseActivity) {
            ((MessageBaseActivity) helper.activity).stopLoadingAnim();
        }
    }

}
