package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaDetailActivity;
import com.zenbetec.upup.entry.Idea;

/**
 * Opens the idea detail screen for a card of the new ideas pack, passing its id under "ideaId".
 */
class NewIdeaClickListener implements View.OnClickListener {
    final CardsAdapter outer;
    private final Idea idea;

    NewIdeaClickListener(CardsAdapter outer, Idea idea) {
        this.outer = outer;
        this.idea = idea;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.context, IdeaDetailActivity.class);
        intent.putExtra("ideaId", idea.getId());
        outer.context.startActivity(intent);
    }
}
