/*
 * When a dialog button is pressed, broadcasts the home_have_change action with the card pack type
 * as an extra, then starts MainActivity. FLAG_ACTIVITY_CLEAR_TOP means that if MainActivity is
 * already in the task, it is brought forward and every activity above it, this one included, is
 * finished.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenbetec.upup.entry.HomePage;

class IdeaAdoptedDialogListener implements DialogInterface.OnClickListener {

    final IdeaAdoptedActivity activity;
    private final HomePage.CardPackType type;

    IdeaAdoptedDialogListener(IdeaAdoptedActivity activity,
                              HomePage.CardPackType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        Intent i = new Intent();
        i.putExtra("cardPackType", type);
        i.setAction("home_have_change");
        activity.sendBroadcast(i);// 发送广播
        Intent intent = new Intent(activity.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
