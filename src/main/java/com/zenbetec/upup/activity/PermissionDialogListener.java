/*
 * Handles a choice in the two-item visibility dialog. It shows the chosen label and maps the
 * choice to the permission value that addRecord sends.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {

    private final String[] items;
    final RecordAddActivity activity;

    PermissionDialogListener(RecordAddActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.permissionText.setText(items[which]);
        // Item 0 gives 2 and any other item gives 0; 2 is also the activity's starting value.
        if (which == 0) {
            activity.permission = 2;
        } else {
            activity.permission = 0;
        }
    }
}
