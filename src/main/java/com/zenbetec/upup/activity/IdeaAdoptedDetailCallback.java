/*
 * Fills IdeaAdoptedActivity from the idea detail reply. It stores the idea, shows its image, texts
 * and counts, and seeds the comment list with the comments embedded in the reply. Paging stays on
 * only when a full first page of 10 arrives. A failure shows the network error only while the list
 * is still gone, so content already on screen stays. The list's load state and the loading
 * indicator end in every case.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.R;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedContentInfo;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.StringUtils;

import java.util.List;

class IdeaAdoptedDetailCallback extends ResultHandler<IdeaAdoptedContentInfo> {
    final IdeaAdoptedActivity activity;

    IdeaAdoptedDetailCallback(IdeaAdoptedActivity ideaAdoptedActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = ideaAdoptedActivity;
    }

    @Override
    public void onSuccess(IdeaAdoptedContentInfo ideaAdoptedContentInfo) {
        // Stored first, because the other callbacks and listeners read the comment count and the
        // favorite flag from this field.
        this.activity.ideaAdopted = ideaAdoptedContentInfo.getData();
        ImageUtils.displayImageWithSpec(this.activity.ideaAdopted.getImage(), ImageWith.W750, this.activity.imageView, R.drawable.def_avatar);
        this.activity.titleText.setText(this.activity.ideaAdopted.getTitle());
        this.activity.contentText.setText(this.activity.ideaAdopted.getText());
        // The guide view is hidden when its text is empty, so no blank block shows.
        if (StringUtils.isEmpty(this.activity.ideaAdopted.getExecuteGuide())) {
            this.activity.guideText.setVisibility(View.GONE);
        } else {
            this.activity.guideText.setVisibility(View.VISIBLE);
            this.activity.guideText.setText(this.activity.ideaAdopted.getExecuteGuide());
        }
        this.activity.playingCountText.setText(this.activity.ideaAdopted.getPlayingCount() + "人领取");
        this.activity.recordCountText.setText(this.activity.ideaAdopted.getRecordCount() + "条记录");
        this.activity.commentCountText.setText(this.activity.ideaAdopted.getCommentCount() + "条评论");
        // A zero count skips the embedded list and shows the no-comments prompt instead.
        if (this.activity.ideaAdopted.getCommentCount() == 0) {
            this.activity.listView.setHasMore(false);
            this.activity.listView.setPrompt("暂无评论");
        } else {
            List<Comment> data = this.activity.ideaAdopted.getCommentList();
            // A nonzero count with no embedded comments clears the prompt and stops paging.
            if (data == null || 0 >= data.size()) {
                this.activity.listView.setHasMore(false);
                this.activity.listView.setPrompt(null);
            } else {
                this.activity.commentAdapter.addItems(data);
                this.activity.commentAdapter.notifyDataSetChanged();
                // Fewer than 10 embedded comments means there is no further page: 3 comments stop
                // paging, while 10 leave it on for CommentsLoadCallback.
                if (data.size() < 10) {
                    this.activity.listView.setHasMore(false);
                    this.activity.listView.setPrompt(null);
                } else {
                    this.activity.listView.setHasMore(true);
                }
            }
        }
        this.activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        if (this.activity.listView.getVisibility() == View.GONE) {
            this.activity.showNetworkError();
        }
    }

    @Override
    public void onFinished() {
        this.activity.listView.onLoadComplete();
        this.activity.hideLoading();
    }
}
