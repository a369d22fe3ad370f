/*
 * Handles a tap on a carousel cover by starting ActivityDetailActivity with the activity's id
 * under the "activityId" extra, using the owning adapter's context both to build the intent and to
 * launch it.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.ActivityDetailActivity;
import com.zenbetec.upup.entry.Activity;

class ActivityClickListener implements View.OnClickListener {
    ActivityClickListener(ActivityCarouselAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityDetailActivity.class);
        intent.putExtra("activityId", activity.getId());
        adapter.context.startActivity(intent);
    }

    private final Activity activity;
    final ActivityCarouselAdapter adapter;
}
