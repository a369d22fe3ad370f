// Stand-in for the Umeng social SDK's UMShareAPI (not served by any registry). Sign-in always
// succeeds, for the account given by the Java system properties umeng.unionid, umeng.openid,
// umeng.nickname and umeng.headimgurl (a fixed demo account by default), so a run can sign in as
// different people. Like the real SDK, it answers later, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_GET_PROFILE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void complete(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> account = new HashMap<String, String>();
        account.put("unionid", System.getProperty("umeng.unionid", "wx-unionid-1"));
        account.put("openid", System.getProperty("umeng.openid", "wx-openid-1"));
        account.put("nickname", System.getProperty("umeng.nickname", "微信用户"));
        account.put("headimgurl", System.getProperty("umeng.headimgurl", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, account);
            }
        });
    }
}
