/*
 * Binds a list of comments into recycled rows showing the author's avatar, name, relative time and
 * text. Looked-up views are kept in a tag-held holder, so findViewById runs only when a row is
 * first inflated.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.AvatarBinder;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

public class DetailCommentAdapter extends BaseListAdapter<Comment> {

    public DetailCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(R.layout.item_idea_adoted_comment, parent, false);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.idea_adopted_comment_iv_user_avatar);
            holder.userNameView = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_user_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_time);
            holder.textView = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_text);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that setTag stored when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        Comment comment = getItem(position);
        User user = comment.getUser();
        // The avatar is first loaded at width W200 with the default avatar as placeholder, then
        // AvatarBinder binds it again at W100 into the same view.
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W200, holder.avatarView, R.drawable.def_avatar);
        AvatarBinder.bindAvatar(getContext(), user, ImageWith.W100, holder.avatarView);
        holder.userNameView.setText(user.getName());
        holder.timeView.setText(DateUtils.formatRelativeTime(comment.getTime()));
        User replyUser = comment.getReplyUser();
        // A reply is shown as the reply prefix, the replied-to user's name, a full-width colon and
        // the text; a comment with no reply user shows its text alone.
        if (replyUser != null) {
            holder.textView.setText("回复 " + replyUser.getName() + "：" + comment.getText());
        } else {
            holder.textView.setText(comment.getText());
        }
        return convertView;
    }

    private class ViewHolder {
        private RoundedImageView avatarView;

        private TextView userNameView;

        private TextView timeView;

        private TextView textView;
    }
}
