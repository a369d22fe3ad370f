/*
 * Loads pages of messages into the message screen's adapter. A load type of 0 clears the adapter
 * before the data is checked, so a refresh that returns null or empty data still leaves no items;
 * other values append. The has-more flag follows the page size, and an error toast also turns it
 * off. onFinished ends the list's loading state and the loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.contentinfo.MessagesContentInfo;

import java.util.List;

class MessageActivityLoader extends ResultHandler<MessagesContentInfo> {

    private final int loadType;

    final MessageActivity activity;

    MessageActivityLoader(MessageActivity activity, Context context, Class<MessagesContentInfo> clazz, int loadType) {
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
            // 10 items is a full page, so more may follow; 3 items, or an empty or null page, ends
            // paging.
            if (messages.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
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
        activity.listView.setHasMore(false);
    }
}
