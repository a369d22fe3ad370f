/*
 * Dialog listener that passes the idea's current favorited flag to toggleFavorite, so the request
 * flips whatever state holds at the moment of the click.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class IdeaDetailFavoriteConfirmListener implements DialogInterface.OnClickListener {
	final IdeaDetailActivity activity;

	IdeaDetailFavoriteConfirmListener(IdeaDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.toggleFavorite(activity.idea.isFavorited());
	}
}
