/*
 * Opens IdeaAdoptedActivity with the invite screen's current taskType when run, and leaves the
 * invite screen open.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;

class StartIdeaAdoptedRunnable implements Runnable {
    final CreateTaskInviteActivity activity;

    StartIdeaAdoptedRunnable(CreateTaskInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, IdeaAdoptedActivity.class);
        intent.putExtra("taskType", activity.taskType);
        activity.startActivity(intent);
    }
}
