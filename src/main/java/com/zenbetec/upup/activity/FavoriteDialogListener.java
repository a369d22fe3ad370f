/*
 * On a dialog button press, asks RecordDetailActivity to toggle the favourite state, passing the
 * record's current isFavorited value; which button was pressed is not checked.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class FavoriteDialogListener implements DialogInterface.OnClickListener{
    final RecordDetailActivity activity;

    FavoriteDialogListener(RecordDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        activity.toggleFavorite(activity.record.isFavorited());
    }
}
