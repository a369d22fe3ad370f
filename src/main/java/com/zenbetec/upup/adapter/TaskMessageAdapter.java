/*
 * Fills the rows of a task message list. Each row shows the publisher's avatar and name, the
 * message time and content, and the image, title and record guide of the adopted idea the message
 * is about. getView inflates item_message_task only when no row can be reused and keeps the
 * looked-up views in a TaskMessageViewHolder stored as the row's tag.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

public class TaskMessageAdapter extends BaseListAdapter<Message> {

    public TaskMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TaskMessageViewHolder holder;
        if (convertView == null) {
            holder = new TaskMessageViewHolder();
            convertView = getInflater().inflate(R.layout.item_message_task, parent, false);

            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.message_task_iv_user_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.message_task_tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.message_task_tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.message_task_tv_content);
            holder.ideaImage = (RoundedImageView) convertView.findViewById(R.id.message_task_iv_idea_adopted_image);
            holder.ideaTitle = (TextView) convertView.findViewById(R.id.message_task_tv_idea_adopted_title);
            holder.ideaGuide = (TextView) convertView.findViewById(R.id.message_task_tv_idea_adopted_record_guide);

            convertView.setTag(holder);
        } else {
            holder = (TaskMessageViewHolder) convertView.getTag();
        }

        Message item = getItem(position);
        User publisher = item.getPublisher();
        // A message may have no publisher. In that case the avatar and name are cleared so a
        // reused row does not show the previous message's publisher.
        if (publisher != null) {
            ImageUtils.displayImageWithSpec(publisher.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
            holder.userName.setText(publisher.getName());
        } else {
            // Resource id 0 sets no drawable, which leaves the avatar empty.
            holder.avatar.setImageResource(0);
            holder.userName.setText(null);
        }
        // The time string is parsed and reformatted by DateUtils before display.
        holder.time.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(item.getTime())));
        holder.content.setText(item.getContent());
        IdeaAdopted ideaAdopted = item.getIdeaAdopted();
        // The idea fields are set on every bind, so reused rows always show the current message's
        // idea.
        ImageUtils.displayImageWithSpec(ideaAdopted.getImage(), ImageWith.W200, holder.ideaImage, R.drawable.def_avatar);
        holder.ideaTitle.setText(ideaAdopted.getTitle());
        holder.ideaGuide.setText(ideaAdopted.getRecordGuide());

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row.
     */
    private class TaskMessageViewHolder {

        private RoundedImageView avatar;

        private TextView userName;

        private TextView time;

        private TextView content;

        private RoundedImageView ideaImage;

        private TextView ideaTitle;

        private TextView ideaGuide;

    }

}
