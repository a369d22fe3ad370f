/*
 * Chooses the screen after the splash: MainActivity if App has a current user, otherwise
 * LoginActivity. Both open without a transition animation. The splash activity then finishes, so
 * it does not stay in the back stack.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;

import com.zenbetec.upup.App;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        if (App.currentUser != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
        }

        activity.finish();
    }
}
