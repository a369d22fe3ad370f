/*
 * Opens ActivityDetailActivity for the first recommended activity, reading homePage's list when
 * the card is tapped rather than when it is bound, and sends that activity's id under
 * "activityId".
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.ActivityDetailActivity;

class RecommendActivityClickListener implements View.OnClickListener {
    final HomeCardAdapter adapter;

    RecommendActivityClickListener(HomeCardAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityDetailActivity.class);
        intent.putExtra("activityId",
                adapter.homePage.getRecommendationActivities().get(0).getId());
        adapter.context.startActivity(intent);
    }
}
