/*
 * Binds comment messages to rows using the view-holder pattern. A new row is inflated once and its
 * four views are found and stored in a holder set as the row's tag. A recycled row reuses that
 * holder, and each bind fills in the publisher's avatar and name, the relative time and the text.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

/**
 * List adapter for comment messages. Each row shows the commenting user, the relative time and the
 * message text, in the comment row layout.
 */
public class CommentAdapter extends BaseListAdapter<Message> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // Inflates the row and looks up its views only for a new row; a recycled row takes its
        // holder from the tag.
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = getInflater().inflate(R.layout.item_idea_adoted_comment, parent, false);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.idea_adopted_comment_iv_user_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.idea_adopted_comment_tv_text);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // getItem indexes the backing list, so the position must be below getCount.
        Message item = getItem(position);
        // Every comment message must carry its publisher.
        User publisher = item.getPublisher();
        // Uses the 100-width spec, with def_avatar passed in for the avatar view.
        ImageUtils.displayImageWithSpec(publisher.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.userName.setText(publisher.getName());
        // The time is formatted as relative by DateUtils rather than shown raw.
        holder.time.setText(DateUtils.formatRelativeTime(item.getTime()));
        holder.content.setText(item.getContent());
        return convertView;
    }

    /**
     * Holds a row's four views so binding skips findViewById when a row is reused.
     */
    private class CommentViewHolder {

        private RoundedImageView avatar;

        private TextView userName;

        private TextView time;

        private TextView content;

    }

}
