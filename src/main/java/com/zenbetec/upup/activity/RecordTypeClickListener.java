/*
 * Dialog listener for choosing a post's permission. It shows the chosen label and sets the
 * editor's permission code: 2 for the first option and 0 for any other.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class RecordTypeClickListener implements DialogInterface.OnClickListener {

    private final String[] types;

    final RecordAddActivity activity;

    RecordTypeClickListener(RecordAddActivity activity, String[] types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.permissionText.setText(types[which]);
        if (which == 0) {
            activity.permission = 2;
        } else {
            activity.permission = 0;
        }
    }
}
