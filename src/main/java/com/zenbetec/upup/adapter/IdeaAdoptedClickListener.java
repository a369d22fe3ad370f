/*
 * Opens IdeaAdoptedActivity for the adopted idea captured when PlayingIdeaAdapter bound the card,
 * passing only that idea's id under "ideaAdoptedId".
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.IdeaAdoptedActivity;
import com.zenbetec.upup.entry.IdeaAdopted;

class IdeaAdoptedClickListener implements View.OnClickListener {
    final PlayingIdeaAdapter adapter;
    /**
     * Fixed at construction, so rebinding a holder to another idea needs a new listener.
     */
    private final IdeaAdopted idea;

    IdeaAdoptedClickListener(PlayingIdeaAdapter adapter, IdeaAdopted ideaAdopted) {
        this.adapter = adapter;
        idea = ideaAdopted;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, IdeaAdoptedActivity.class);
        intent.putExtra("ideaAdoptedId", idea.getId());
        adapter.context.startActivity(intent);
    }
}
