// Stand-in for the WeChat SDK's WXAPIFactory (not served by any registry). Its IWXAPI says WeChat is
// installed and up to date, so the pay path runs, and pays nothing: a payment request is taken and
// dropped, and no result ever comes back (the tree has no result activity).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }
        };
    }
}
