/*
 * After a task request succeeds, broadcasts a home_have_change intent naming the card pack that
 * changed, then opens MainActivity. Card type 0 maps to MY_TASKS, and any other value maps to
 * TASK_TO_OTHERS. The response body is not read.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class TaskDetailHomeCallback extends ResultHandler<ProfileContentInfo> {
    final TaskDetailActivity activity;

    TaskDetailHomeCallback(TaskDetailActivity activity, Context context, Class c) {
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
        intent.setAction("home_have_change");
        activity.sendBroadcast(intent);

        Intent homeIntent = new Intent(activity.context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task, including this detail screen.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(homeIntent);
    }

    @Override
    public void onFinished() {
        activity.dismissProgressDialog();
    }
}
