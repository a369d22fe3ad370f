/*
 * Opens IdeaAdoptedActivity for one idea when its card is tapped. It sends the idea's id as the
 * "ideaAdoptedId" extra and starts the activity from the context of the adapter that created this
 * listener.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaAdoptedActivity;
import com.zenbetec.upup.entry.IdeaAdopted;

class RecommendClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;

    private final IdeaAdopted idea;

    RecommendClickListener(RecommendAdapter adapter, IdeaAdopted idea) {
        this.adapter = adapter;
        this.idea = idea;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, IdeaAdoptedActivity.class);
        intent.putExtra("ideaAdoptedId", idea.getId());
        adapter.context.startActivity(intent);
    }

}
