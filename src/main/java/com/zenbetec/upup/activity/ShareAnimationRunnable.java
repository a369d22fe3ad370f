/*
 * Posted as a Runnable so that, when it runs, ShareActivity starts the share icon animation for
 * the channel index it was built with.
 */
package com.zenbetec.upup.activity;

class ShareAnimationRunnable implements Runnable{
    final ShareActivity activity;
    private final int index;

    ShareAnimationRunnable(ShareActivity activity,int index){
        this.activity=activity;
        this.index=index;
    }

    @Override
    public void run() {
        activity.startShareIconAnimation(index);
    }
}
