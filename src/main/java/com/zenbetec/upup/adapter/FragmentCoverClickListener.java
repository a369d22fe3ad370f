/*
 * Opens ActivityDetailActivity for the activity held by an ActivityFragment, passing its id as the
 * "activityId" extra. It starts the screen through the fragment, so the fragment must still be
 * attached when the tap arrives.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.ActivityDetailActivity;

class FragmentCoverClickListener implements View.OnClickListener {
    FragmentCoverClickListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), ActivityDetailActivity.class);
        intent.putExtra("activityId", fragment.activity.getId());
        fragment.startActivity(intent);
    }

    final ActivityFragment fragment;
}
