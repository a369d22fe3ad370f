// Stand-in for the Alipay SDK's PayTask (not served by any registry): pays nothing and answers
// "cancelled" (6001) in Alipay's result format; only a test's own call to setPaidForTest makes it
// answer "paid" (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
