/*
 * Logs out on confirm: brings up MainActivity with a logout extra, clears the in-memory user and
 * the saved userJson preference, then finishes SettingActivity.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenbetec.upup.App;
import com.zenbetec.upup.util.Prefs;

class LogoutClickListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;
    LogoutClickListener(SettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog,int which) {
        Intent main=new Intent(activity.context,MainActivity.class);
        main.putExtra("logout",true);
        // CLEAR_TOP removes activities stacked above an existing MainActivity in the task, so
        // MainActivity becomes the top screen.
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(main);
        /** 退出登录 **/
        App.currentUser = null;
        Prefs.removeValue(activity.context, "userJson");
        activity.finish();
    }
}
