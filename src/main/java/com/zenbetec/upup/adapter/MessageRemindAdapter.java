/*
 * Fills the rows of a message list. Each row shows the publisher's avatar, name, formatted time
 * and message content, plus a thumbnail and the text of the record the message refers to. getView
 * inflates item_message_remind only for a new row and keeps its child views in a
 * MessageRemindViewHolder stored as the row's tag, so reused rows only need their data bound
 * again.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

public class MessageRemindAdapter extends BaseListAdapter<Message> {

    public MessageRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageRemindViewHolder holder;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its child views are looked up once. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new MessageRemindViewHolder();
            convertView = getInflater().inflate(R.layout.item_message_remind, parent, false);

            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.message_remind_iv_user_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.message_remind_tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.message_remind_tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.message_remind_tv_content);
            holder.image = (ImageView) convertView.findViewById(R.id.record_resource_iv_image);
            holder.videoIcon = convertView.findViewById(R.id.record_resource_view_video);
            holder.recordText = (TextView) convertView.findViewById(R.id.message_remind_tv_record_text);

            convertView.setTag(holder);
        } else {
            holder = (MessageRemindViewHolder) convertView.getTag();
        }

        // Every field below is set on every bind, including the case with no record, because a
        // reused row still shows whatever the previous message put there.
        Message item = getItem(position);
        User publisher = item.getPublisher();
        ImageUtils.displayImageWithSpec(publisher.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.userName.setText(publisher.getName());
        // The stored time string is parsed and then formatted again by DateUtils before display.
        holder.time.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(item.getTime())));
        holder.content.setText(item.getContent());
        Record record = item.getRecord();
        if (record != null) {
            // type 0 holds pictures, any other type a video
            if (record.getRecordType() == 0) {
                // Only the first resource URL is used as the thumbnail, at the W200 size.
                ImageUtils.displayImageWithSpec(record.getResourceUrls().get(0),
                        ImageWith.W200, holder.image, R.drawable.def_avatar);
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                ImageUtils.displayImageWithSpec(record.getVideoCover(), ImageWith.W200, holder.image, R.drawable.def_avatar);
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
            holder.recordText.setText(record.getText());
        } else {
            // With no record, the image is requested with a null URL, the video icon is hidden and
            // the record text is cleared. This stops the icon and text from a reused row's
            // previous record from staying visible.
            ImageUtils.displayImageWithSpec(null, ImageWith.W200, holder.image, R.drawable.def_avatar);
            holder.videoIcon.setVisibility(View.GONE);
            holder.recordText.setText("");
        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class MessageRemindViewHolder {

        private RoundedImageView avatar;

        private TextView userName;

        private TextView time;

        private TextView content;

        private ImageView image;

        private View videoIcon;

        private TextView recordText;

    }

}
