/*
 * Lists rewards, one row each showing the reward's user avatar and name, a date, the title, the
 * text and the bonus as money text. getView inflates item_reward only when no recycled row is
 * offered, keeping the looked-up views in a holder stored as the view tag. It then refills every
 * field from the Reward on each call.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Reward;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.MoneyFormat;

public class RewardAdapter extends BaseListAdapter<Reward> {

    public RewardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardViewHolder holder;
        if (convertView == null) {
            holder = new RewardViewHolder();
            convertView = getInflater().inflate(R.layout.item_reward, parent, false);

            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.reward_iv_user_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.reward_tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.reward_tv_time);
            holder.title = (TextView) convertView.findViewById(R.id.reward_tv_title);
            holder.text = (TextView) convertView.findViewById(R.id.reward_tv_text);
            holder.bonus = (TextView) convertView.findViewById(R.id.reward_tv_bonus);

            convertView.setTag(holder);
        } else {
            holder = (RewardViewHolder) convertView.getTag();
        }

        Reward reward = getItem(position);
        // The reward must carry a user; its avatar is loaded at the W100 size with def_avatar as
        // the default drawable.
        User user = reward.getUser();
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.userName.setText(user.getName());
        // The time string goes through parseDate and then formatDate, so the row shows the date
        // form DateUtils produces rather than the raw value.
        holder.time.setText(DateUtils.formatDate(DateUtils.parseDate(reward.getTime())));
        holder.title.setText(reward.getTitle());
        holder.text.setText(reward.getText());
        holder.bonus.setText(MoneyFormat.toMoneyString(reward.getBonus()));
        return convertView;
    }

    private class RewardViewHolder {
        private RoundedImageView avatar;
        private TextView userName;
        private TextView time;
        private TextView title;
        private TextView text;
        private TextView bonus;
    }
}
