/*
 * Drives sharing of one item: the user picks a channel in ShareActivity, the channel number comes
 * back in the result, the server is asked for share content for the stored request, and
 * ShareCallback hands that content to doShare, which posts it through the social sharing library.
 * The activity field is shared with ShareCallback, which stops the loading indicator on it.
 */
package com.zenbetec.upup.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenbetec.upup.R;
import com.zenbetec.upup.activity.MessageBaseActivity;
import com.zenbetec.upup.activity.ShareActivity;
import com.zenbetec.upup.activity.ToolbarBaseActivity;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Share;
import com.zenbetec.upup.entry.contentinfo.ShareContentInfo;
import com.zenbetec.upup.entry.request.ShareRequest;

/**
 * 分享操作辅助类
 */
public class ShareHelper {

    /**
     * Package-visible so ShareCallback can reach it to stop the loading indicator.
     */
    Activity activity;
    private ShareRequest request;
    private UMShareListener shareListener;

    public ShareHelper(Activity activity, String dataId, int type) {
        this.activity = activity;

        this.request = new ShareRequest();
        request.setDataId(dataId);
        request.setShareType(type);
    }

    public ShareHelper(Activity activity, ShareRequest request) {
        this.activity = activity;
        this.request = request;
    }

    /**
     * 打开分享界面
     */
    public void startShareActivity() {
        Intent intent = new Intent(activity, ShareActivity.class);
        // Request code 1101 must match the check in onShareResult, and the host Activity must
        // forward its onActivityResult there.
        activity.startActivityForResult(intent, 1101);
    }

    /**
     * 分享界面返回的结果
     */
    public void onShareResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1101) {
            // -1 means the channel extra is missing, in which case nothing is shared.
            int channel = data.getIntExtra("shareChannel", -1);
            if (channel != -1) {
                // No target view is passed; share does not use it.
                share(channel, null);
            }
        }
    }

    public void share(int channel, View target) {
        // A loading indicator is shown only for the two known base activities, and
        // ShareCallback.onFinished stops the same one.
        if (activity instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) activity).showDefaultLoading();
        } else if (activity instanceof MessageBaseActivity) {
            ((MessageBaseActivity) activity).startLoadingAnim();
        }

        // The same request object is sent on each call, so repeated shares ask for the same item.
        RequestManager.getInstance().requestWithToken(
                activity,
                "/ideaApi/share/share",
                request,
                new ShareCallback(this, activity, ShareContentInfo.class, channel)
        );
    }

    /**
     * 正式进行第三方分享
     */
    void doShare(Share shareTO, int shareType) {
        UMImage image;
        // Falls back to the launcher icon when the content has no icon URL.
        if (!StringUtils.isEmpty(shareTO.getIcon())) {
            image = new UMImage(activity, shareTO.getIcon());
        } else {
            image = new UMImage(activity, R.drawable.ic_launcher);
        }

        SHARE_MEDIA media = null;
        // Channels map as 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ and 3 SINA; any other number leaves
        // media null.
        if (shareType == 0) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (shareType == 1) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (shareType == 2) {
            media = SHARE_MEDIA.QQ;
        } else if (shareType == 3) {
            media = SHARE_MEDIA.SINA;
        }

        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(media)
                .withTitle(shareTO.getTitle())
                .withText(shareTO.getText())
                .withTargetUrl(shareTO.getUrl())
                .withMedia(image);
        // The listener is optional; set it with setShareListener before sharing to hear the
        // outcome.
        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }
        shareAction.share();
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

}
