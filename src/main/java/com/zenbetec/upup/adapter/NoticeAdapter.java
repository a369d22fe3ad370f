/*
 * Binds each Message from the base list adapter to a row with its content and a relative time
 * string. A row is inflated, and its views cached in a tagged NoticeViewHolder, only when no
 * recycled view is passed. Every call then rewrites both texts, so reused rows show no stale
 * notice.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Message;
import com.zenbetec.upup.util.DateUtils;

/**
 * List adapter for system notices. Each row shows the notice text and its relative time; a notice
 * has no publisher to show.
 */
public class NoticeAdapter extends BaseListAdapter<Message> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder;
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = getInflater().inflate(R.layout.item_notice, parent, false);
            holder.content = (TextView) convertView.findViewById(R.id.item_notice_tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.item_notice_tv_time);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }

        Message item = getItem(position);
        holder.content.setText(item.getContent());
        // The message time is passed unchanged to DateUtils.formatRelativeTime, the same call
        // DetailCommentAdapter uses for comment times.
        holder.time.setText(DateUtils.formatRelativeTime(item.getTime()));
        return convertView;
    }

    private class NoticeViewHolder {

        private TextView content;

        private TextView time;

    }

}
