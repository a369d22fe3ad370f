/*
 * Turns each MessageFollow from the base list adapter into a row showing the publisher's avatar
 * and name. getView inflates item_follower only when no recycled row is offered, and caches its
 * two views in a FollowerViewHolder stored as the row's tag. It then rebinds both views from
 * getItem on every call, so a reused row never keeps the previous follower.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.MessageFollow;
import com.zenbetec.upup.util.ImageUtils;

/**
 * List adapter for new followers. Each row shows the follower's avatar and name.
 */
public class FollowerAdapter extends BaseListAdapter<MessageFollow> {

    public FollowerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowerViewHolder holder;
        // A null convertView means there is no row to reuse; the holder set as the tag here is
        // what the else branch casts back.
        if (convertView == null) {
            holder = new FollowerViewHolder();
            convertView = getInflater().inflate(R.layout.item_follower, parent, false);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.item_follower_iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.item_follower_tv_name);
            convertView.setTag(holder);
        } else {
            holder = (FollowerViewHolder) convertView.getTag();
        }

        MessageFollow item = getItem(position);
        ImageUtils.displayImageWithSpec(item.getPublisherAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.name.setText(item.getPublisherName());
        return convertView;
    }

    private class FollowerViewHolder {

        private RoundedImageView avatar;

        private TextView name;

    }

}
