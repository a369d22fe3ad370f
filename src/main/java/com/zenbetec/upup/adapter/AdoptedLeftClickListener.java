/*
 * Opens IdeaAdoptedActivity for one adopted idea when the left card of a row is tapped, using the
 * adapter's context.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaAdoptedActivity;

class AdoptedLeftClickListener implements View.OnClickListener {

    final IdeaAdoptedAdapter adapter;
    private final int position;

    AdoptedLeftClickListener(IdeaAdoptedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), IdeaAdoptedActivity.class);
        // The position is the flat item index, twice the row index, so getItem returns the left
        // idea itself and not a row.
        intent.putExtra("ideaAdoptedId", adapter.getItem(position).getId());
        adapter.getContext().startActivity(intent);
    }
}
