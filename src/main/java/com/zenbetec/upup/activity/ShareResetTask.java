/*
 * A Runnable that closes ShareActivity by passing -1 as the channel to dismissWithChannel.
 */
package com.zenbetec.upup.activity;

class ShareResetTask implements Runnable {
    final ShareActivity activity;

    ShareResetTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissWithChannel(-1);
    }
}
