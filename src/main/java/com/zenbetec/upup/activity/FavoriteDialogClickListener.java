package com.zenbetec.upup.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that passes the current isFavorited value of activityData to toggleFavorite.
 */
class FavoriteDialogClickListener implements
        DialogInterface.OnClickListener {

    final ActivityDetailActivity activity;

    FavoriteDialogClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        activity.toggleFavorite(activity.activityData
                .isFavorited());
    }
}
