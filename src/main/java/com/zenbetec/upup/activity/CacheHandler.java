/*
 * Receives the result of a cache clear posted from a worker thread and reports it on the thread of
 * the looper this handler was built on. It closes SettingActivity's progress dialog and shows a
 * short toast.
 */
package com.zenbetec.upup.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbetec.upup.util.ToastUtil;

class CacheHandler extends Handler{
    final SettingActivity activity;

    CacheHandler(SettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg){
        // Nothing is dismissed or shown once the activity's context is null.
        if (activity.context != null) {
            activity.dismissProgressDialog();
            // A what of 1 means success; 0 and every other value are reported as failure.
            switch (msg.what){
                case 1:
                    ToastUtil.showShort(activity.context, "清除缓存成功");break;
                default:
                    ToastUtil.showShort(activity.context, "清除缓存失败");break;
            }
        }
    }
}
