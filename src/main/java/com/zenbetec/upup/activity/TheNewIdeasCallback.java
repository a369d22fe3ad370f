/*
 * Appends the next page of new ideas to the CardsActivity home page and tells the adapter.
 * onFinished clears loadingMore so the pager may request again.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.contentinfo.IdeasContentInfo;

import java.util.List;

class TheNewIdeasCallback extends ResultHandler<IdeasContentInfo> {
    final CardsActivity activity;

    TheNewIdeasCallback(CardsActivity cardsActivity, Context context, Class cls) {
        super(context, cls);
        activity = cardsActivity;
    }

    @Override
    public void onFinished() {
        activity.loadingMore = false;
    }

    @Override
    public void onSuccess(IdeasContentInfo ideasContentInfo) {
        // This is taken before addAll, so it is the first new index. Example: with 9 held and 9
        // returned, rows are appended from 9 and hasMore stays true, because a full page of 9 came
        // back.
        int itemCount = activity.homePage.getTheNewIdeas().size();
        List<Idea> data = ideasContentInfo.getData();
        activity.homePage.getTheNewIdeas().addAll(data);
        if (data.size() < 9) {
            activity.cardsAdapter.setHasMore(false);
        } else {
            activity.cardsAdapter.setHasMore(true);
        }
        activity.cardsAdapter.notifyDataAppended(itemCount);
    }
}
