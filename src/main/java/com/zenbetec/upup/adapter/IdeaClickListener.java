/*
 * Opens IdeaDetailActivity for one idea when its row is clicked, passing the idea id as the
 * "ideaId" extra and starting it from the owning UserTimesAdapter's context.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaDetailActivity;
import com.zenbetec.upup.entry.Idea;

class IdeaClickListener implements View.OnClickListener {
    final UserTimesAdapter outer;
    private final Idea idea;

    IdeaClickListener(UserTimesAdapter outer, Idea idea) {
        this.outer = outer;
        this.idea = idea;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getContext(), IdeaDetailActivity.class);
        intent.putExtra("ideaId", idea.getId());
        outer.getContext().startActivity(intent);
    }
}
