/*
 * Opens IdeaAdoptedActivity for the reward at a stored index, reading the reward from the
 * adapter's list only when tapped and passing its adopted-idea id as the "ideaAdoptedId" extra.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaAdoptedActivity;

class RewardClickListener implements View.OnClickListener {
    private final int position;

    final DiscoveryRewardAdapter adapter;

    RewardClickListener(DiscoveryRewardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, IdeaAdoptedActivity.class);
        intent.putExtra("ideaAdoptedId", adapter.rewards.get(position).getIdeaAdoptedId());
        adapter.context.startActivity(intent);
    }

}
