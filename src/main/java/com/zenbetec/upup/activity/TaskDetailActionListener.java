/*
 * Maps the dialog's confirm action to a task operation based on expiry, card type and status. An
 * expired task is deleted. For card type 0, status 1 completes the task and status 2 deletes it.
 * For card type 1, status 0 or 2 deletes it. Any other combination does nothing, and the clicked
 * button index is ignored.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class TaskDetailActionListener implements DialogInterface.OnClickListener {
    final TaskDetailActivity activity;

    TaskDetailActionListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.task.isExpired()) {
            if (activity.cardType == 0) {
                if (activity.task.getStatus() == 1) {
                    activity.completeTask();
                } else if (activity.task.getStatus() == 2) {
                    activity.deleteTask();
                }
            } else if (activity.cardType == 1) {
                if (activity.task.getStatus() == 0 ||
                        activity.task.getStatus() == 2) {
                    activity.deleteTask();
                }
            }
        } else {
            activity.deleteTask();
        }
    }
}
