/*
 * Dialog button listener that opens RewardActivity for the task's adopted idea, ignoring the which
 * argument.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RewardClickListener implements DialogInterface.OnClickListener {
    final CompleteTaskActivity activity;

    RewardClickListener(CompleteTaskActivity completeTaskActivity) {
        activity = completeTaskActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(activity.activity, RewardActivity.class);
        intent.putExtra("ideaAdoptedId", activity.task.getIdeaAdoptedId());
        // The result comes back to CompleteTaskActivity.onActivityResult with request code 1201.
        activity.startActivityForResult(intent, 1201);
    }
}
