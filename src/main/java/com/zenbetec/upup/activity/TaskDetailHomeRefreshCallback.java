/*
 * Follows the same flow as TaskDetailHomeCallback. On success, it broadcasts which home card pack
 * changed: MY_TASKS for card type 0 and TASK_TO_OTHERS otherwise. It then opens MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. onFinished closes the progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class TaskDetailHomeRefreshCallback extends ResultHandler<ProfileContentInfo> {
    final TaskDetailActivity activity;

    TaskDetailHomeRefreshCallback(TaskDetailActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileContentInfo result) {
        Intent intent = new Intent();
        if (activity.cardType == 0) {
            intent.putExtra("cardPackType", HomePage.CardPackType.MY_TASKS);
        } else {
            intent.putExtra("cardPackType", HomePage.CardPackType.TASK_TO_OTHERS);
        }

        // Receivers filtering on home_have_change get the pack type under the cardPackType extra.
        intent.setAction("home_have_change");
        activity.sendBroadcast(intent);

        Intent homeIntent = new Intent(activity.context, MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
    }
}
