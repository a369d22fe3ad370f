/*
 * Fills the notice message screen's list with pages of messages. A load type of 0 clears the
 * adapter before the data is checked, so even a null or empty refresh removes what was listed;
 * other types add to it. Has-more is set from the page size, and the list is shown or hidden by
 * whether the adapter ends up with any item. onFinished stops the list's loading state and the
 * loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;

import java.util.List;

class MessageNoticeLoader extends ResultHandler<MessagesContentInfo> {

    private final int loadType;

    final MessageNoticeActivity activity;

    MessageNoticeLoader(MessageNoticeActivity activity, Context context, Class<MessagesContentInfo> clazz, int loadType) {
        super(context, clazz);
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(MessagesContentInfo messagesContentInfo) {
        // load type 0 replaces the old items
        if (loadType == 0) {
            activity.adapter.clearItems();
        }
        List<Message> messages = messagesContentInfo.getData();
        if (messages != null && messages.size() > 0) {
            activity.adapter.addItems(messages);
            activity.adapter.notifyDataSetChanged();
            if (messages.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }
        if (activity.adapter.getCount() > 0) {
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            activity.listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.stopLoadingAnim();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // A hidden list means no items are on screen, so the network error view takes its place;
        // while items show, only the toast appears.
        if (activity.listView.getVisibility() == View.GONE) {
            activity.showNetworkError();
        }
    }
}
