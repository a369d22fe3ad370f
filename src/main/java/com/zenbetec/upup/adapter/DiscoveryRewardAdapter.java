/*
 * Supplies a RecyclerView with reward cards built from a fixed list, each showing title, text,
 * formatted bonus, an image and the poster's avatar. A tap on a card goes to RewardClickListener.
 * That listener reads this adapter's package-visible context and rewards fields to open the
 * adopted idea behind that reward.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Reward;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.MoneyFormat;

import java.util.List;

public class DiscoveryRewardAdapter extends RecyclerView.Adapter<DiscoveryRewardAdapter.RewardViewHolder> {

    public DiscoveryRewardAdapter(Context context, List<Reward> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_discovery_reward, parent, false);
        return new RewardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        // Each bind overwrites every view in the holder, so a recycled card keeps nothing from the
        // reward it showed before.
        Reward reward = rewards.get(position);
        holder.titleView.setText(reward.getTitle());
        holder.textView.setText(reward.getText());
        holder.bonusView.setText(MoneyFormat.toMoneyString(reward.getBonus()));
        ImageUtils.displayImageWithSpec(reward.getImage(), ImageWith.W300, holder.image, R.drawable.def_avatar);
        ImageUtils.displayImageWithSpec(reward.getUser().getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        // The listener stores the index, not the reward, and looks the reward up in rewards only
        // when tapped.
        holder.itemView.setOnClickListener(new RewardClickListener(this, position));
    }

    /**
     * Looks up the card's five child views once at creation; the outer adapter reads the private
     * fields directly, which Java allows within the same top-level class.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public RewardViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.discovery_reward_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.discovery_reward_tv_title);
            textView = (TextView) itemView.findViewById(R.id.discovery_reward_tv_text);
            avatar = (RoundedImageView) itemView.findViewById(R.id.discovery_reward_iv_user_avatar);
            bonusView = (TextView) itemView.findViewById(R.id.discovery_reward_tv_bonus);
        }

        private RoundedImageView image;

        private TextView titleView;

        private TextView textView;

        private RoundedImageView avatar;

        private TextView bonusView;
    }

    final Context context;
    final List<Reward> rewards;
}
