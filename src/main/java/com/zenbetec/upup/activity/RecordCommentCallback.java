/*
 * After a comment is posted, puts the returned comment at the top of RecordDetailActivity's list,
 * raises the record's comment count and its label, clears the input box and scrolls up; onFinished
 * hides the loading view.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedCommentContentInfo;

class RecordCommentCallback extends ResultHandler<IdeaAdoptedCommentContentInfo> {
    final RecordDetailActivity activity;

    RecordCommentCallback(RecordDetailActivity activity,Context context, Class<IdeaAdoptedCommentContentInfo> clazz) {
        super(context,clazz);
        this.activity=activity;
    }
    @Override
    public void onSuccess(IdeaAdoptedCommentContentInfo result) {
        activity.commentAdapter.getItems().add(0,result.getData());
        // The count is raised locally without refetching the record; for example 4 becomes 5 and
        // the label reads 5条评论.
        activity.record.setCommentCount(activity.record.getCommentCount()+1);
        activity.commentCountView.setText(activity.record.getCommentCount()+"条评论");
        activity.commentListView.setPrompt(null);
        activity.commentAdapter.notifyDataSetChanged();
        activity.commentEditText.setText(null);
        // ListView positions include header views, so position 1 is not necessarily the first
        // adapter item.
        activity.commentListView.getRefreshableView().smoothScrollToPosition(1);
    }

    @Override
    public void onFinished() {
        activity.hideLoading();
    }
}
