/*
 * Receives one page of adopted ideas for IdeaAdoptedListFragment. A refresh clears the adapter
 * before adding, a load-more appends, and paging stays on only after a full page. Failures show
 * the network error while the list is still gone. The list's load state and the loading end in
 * every case.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedsContentInfo;

import java.util.List;

class IdeaAdoptedListCallback extends ResultHandler<IdeaAdoptedsContentInfo> {

    final IdeaAdoptedListFragment fragment;

    /**
     * 0 for a refresh from the start and 1 for load more, as loadIdeas passes them.
     */
    private final int type;

    IdeaAdoptedListCallback(IdeaAdoptedListFragment ideaAdoptedListFragment, Context context, Class cls, int type) {
        super(context, cls);
        this.fragment = ideaAdoptedListFragment;
        this.type = type;
    }

    @Override
    public void onSuccess(IdeaAdoptedsContentInfo ideaAdoptedsContentInfo) {
        if (this.type == 0) {
            // Cleared only on success, so a failed refresh keeps the old items on screen.
            this.fragment.adapter.clearItems();
        }
        List<IdeaAdopted> data = ideaAdoptedsContentInfo.getData();
        if (data == null || data.size() <= 0) {
            this.fragment.listView.setHasMore(false);
        } else {
            this.fragment.adapter.addItems(data);
            this.fragment.adapter.notifyDataSetChanged();

            // The page size is 10: a page of 10 keeps load more on, while 9 ends it.
            if (data.size() < 10) {
                this.fragment.listView.setHasMore(false);
            } else {
                this.fragment.listView.setHasMore(true);
            }
        }
        this.fragment.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        if (this.fragment.listView.getVisibility() == View.GONE) {
            this.fragment.showNetworkError();
        }
    }

    @Override
    public void onFinished() {
        this.fragment.listView.onLoadComplete();
        this.fragment.hideLoading();
    }
}
