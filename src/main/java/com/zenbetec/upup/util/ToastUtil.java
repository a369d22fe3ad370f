package com.zenbetec.upup.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Package-private so ToastRunnable can use it. Toast.makeText needs a Looper thread, so call
     * these from the UI thread or use runOnUi.
     */
    static void makeToast(Context context, CharSequence content, int duration) {
        Toast.makeText(context, content, duration).show();
    }

    /**
     * show short toast of res
     */
    public static void showShortRes(Context context, int resId) {
        makeToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * show short toast
     */
    public static void showShort(Context context, String text) {
        makeToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * show long toast of res
     */

    public static void showLongRes(Context context, int resId) {
        makeToast(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * show long toast
     */
    public static void showLong(Context context, String text) {
        makeToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * show short toast of the message on the UI thread
     *
     * @param activity activity context
     * @param message  arbitrary string
     */
    public static void runOnUi(Activity activity, Object message) {
        // Posts to the UI thread so it can be called from background threads; the message is only
        // converted to text when the runnable runs.
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
