/*
 * Shows a short toast of the message's toString text; ToastUtil.runOnUi posts it to the activity's
 * UI thread, where toasts are made.
 */
package com.zenbetec.upup.util;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    private final Activity activity;
    private final Object message;

    ToastRunnable(Activity activity, Object message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.makeToast(activity, message.toString(), Toast.LENGTH_SHORT);
    }
}
