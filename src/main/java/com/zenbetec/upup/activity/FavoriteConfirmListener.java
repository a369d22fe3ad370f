/*
 * Confirms a favorite change by passing the idea's current favorite flag to toggleFavorite on the
 * activity.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    final IdeaAdoptedActivity activity;

    FavoriteConfirmListener(IdeaAdoptedActivity ideaAdoptedActivity) {
        this.activity = ideaAdoptedActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.toggleFavorite(this.activity.ideaAdopted.isFavorited());
    }
}
