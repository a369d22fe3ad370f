/*
 * Handles paged idea results for the activity detail screen. A successful page goes into the
 * adapter, the list's has-more flag follows the page size, and the list is shown. An error toast
 * also brings up the network error view while the list is still hidden. onFinished ends both the
 * list's loading state and the loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.contentinfo.IdeasContentInfo;

import java.util.List;

/**
 * Appends each page of ideas. It never clears the adapter, so every result is added to what is
 * already listed.
 */
class IdeaListLoader extends ResultHandler<IdeasContentInfo> {

    final ActivityDetailActivity activity;

    IdeaListLoader(ActivityDetailActivity activity, Context context, Class<IdeasContentInfo> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdeasContentInfo ideasContentInfo) {
        List<Idea> ideas = ideasContentInfo.getData();
        if (ideas != null && ideas.size() > 0) {
            activity.adapter.addItems(ideas);
            activity.adapter.notifyDataSetChanged();
            // Fewer than 10 ideas marks the last page; a page of exactly 10 leaves more to load.
            if (ideas.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Only a success here makes the list visible, so GONE means no ideas are on screen.
        if (activity.listView.getVisibility() == View.GONE) {
            activity.showNetworkError();
        }
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.stopLoadingAnim();
    }
}
