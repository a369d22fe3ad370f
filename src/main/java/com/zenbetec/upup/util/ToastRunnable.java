package com.zenbetec.upup.util;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    private final Activity activity;
    private final Object message;

    ToastRunnable(Activity ctx, Object msg) {
        this.activity = ctx;
        this.message = msg;
    }

    @Override
    public void run() {
        // toString() runs here on the UI thread, so a null message throws at this point.
        ToastUtil.makeToast(activity, message.toString(), Toast.LENGTH_SHORT);
    }
}
