/*
 * Clears the image memory cache off the calling thread and posts 1 to the activity's cacheHandler
 * on success, or 0 if any exception is thrown, so the progress dialog is closed either way.
 */
package com.zenbetec.upup.activity;

import com.zenbetec.upup.util.ImageUtils;

class ClearCacheRunnable implements Runnable{
    final ClearCacheClickListener listener;

    ClearCacheRunnable(ClearCacheClickListener listener){
        this.listener=listener;
    }

    @Override
    public void run(){
        try {
            ImageUtils.clearMemoryCache();
            listener.activity.cacheHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            listener.activity.cacheHandler.sendEmptyMessage(0);
        }
    }
}
