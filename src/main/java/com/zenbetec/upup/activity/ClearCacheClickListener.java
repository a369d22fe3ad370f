/*
 * When the clear-cache dialog button is pressed, shows SettingActivity's loading view and starts a
 * new thread running ClearCacheRunnable, which reports back through the activity's CacheHandler.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class ClearCacheClickListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        activity.showDefaultLoading();
        new Thread(new ClearCacheRunnable(this)).start();
    }
}
