/*
 * Fills IdeaDetailActivity from a loaded idea. The idea is stored on the activity, then the code
 * fills in the image, bonus section, text, author, time, favorite state and comment header, and
 * seeds the comment list with the comments embedded in the response. Any toast from the base
 * handler also switches to the network-error view, and onFinished ends list loading and hides the
 * indicator.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.contentinfo.IdeaContentInfo;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.R;

import java.math.BigDecimal;
import java.util.List;

class IdeaLoadCallback extends ResultHandler<IdeaContentInfo> {
	final IdeaDetailActivity activity;

	IdeaLoadCallback(IdeaDetailActivity activity, Context context, Class cls) {
		super(context, cls);
		this.activity=activity;
	}

	@Override
	public void onSuccess(IdeaContentInfo response) {
		// Stored before anything else because the rest of this method, and the favorite and
		// comment callbacks, read activity.idea.
		activity.idea = response.getData();
		ImageUtils.displayImageWithSpec(activity.idea.getImage(), ImageWith.W300, activity.ideaImage, R.drawable.def_avatar);
		// the bonus views are only shown when the idea carries a positive bonus
		if(activity.idea.getUpBonus().compareTo(BigDecimal.ZERO)<=0){
			activity.bonusLayout.setVisibility(View.GONE);
			activity.bonusHeader.setVisibility(View.GONE);
		}else{
			activity.bonusHeader.setVisibility(View.VISIBLE);
			activity.bonusLayout.setVisibility(View.VISIBLE);
			// The quoted title is written only in the bonus branch; with no bonus the title view
			// keeps whatever text it had.
			activity.titleText.setText(String.format("“%s”", activity.idea.getTitle()));
		}
		activity.contentText.setText(activity.idea.getText());
		final User u = activity.idea.getUser();
		ImageUtils.displayImageWithSpec(u.getAvatar(), ImageWith.W100, activity.avatarImage, R.drawable.def_avatar);
		activity.userNameText.setText(u.getName());
		activity.timeText.setText(activity.getShowDate(activity.idea.getCreateTime()));
		activity.updateIdeaState();
		// A zero count shows a fixed empty label; otherwise the label is the count with a suffix,
		// so 12 shows 12 followed by that suffix.
		if (activity.idea.getCommentCount() == 0) {
			activity.commentCountText.setText("还没有人评论");
		} else {
			activity.commentCountText.setText(activity.idea.getCommentCount() + "条评论");
		}
		if (activity.idea.getCommentCount() == 0) {
			activity.listView.setHasMore(false);
			activity.listView.setPrompt("暂无评论");
		} else {
			List<Comment> comments = activity.idea.getCommentList();
			if (comments != null && comments.size() > 0) {
				activity.commentAdapter.addItems(comments);
				activity.commentAdapter.notifyDataSetChanged();
				// Paging follows the embedded list: fewer than 10 ends paging and clears the
				// prompt, while 10 or more enables loading more. A non-zero count with no embedded
				// comments also ends paging.
				if (comments.size() < 10) {
					activity.listView.setHasMore(false);
					activity.listView.setPrompt(null);
				} else {
					activity.listView.setHasMore(true);
				}
			} else {
				activity.listView.setHasMore(false);
				activity.listView.setPrompt(null);
			}
		}
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String message) {
		super.showToast(message);
		
		// Unlike the records callback, this shows the error view even if content is already on
		// screen.
		activity.showNetworkError();
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
		activity.hideLoading();
	}
}
