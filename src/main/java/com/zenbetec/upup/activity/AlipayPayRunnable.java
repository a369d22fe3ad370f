package com.zenbetec.upup.activity;

import android.os.Message;

// Runs the Alipay SDK call off the UI thread and posts its result to the activity's handler.
class AlipayPayRunnable implements Runnable {
   /**
    * Payload handed unchanged to the Alipay call in run().
    */
   private final String orderInfo;
   final WalletChangeActivity activity;

   AlipayPayRunnable(WalletChangeActivity walletChangeActivity, String orderInfo) {
      activity = walletChangeActivity;
      this.orderInfo = orderInfo;
   }

   public void run() {
      String result = new com.alipay.sdk.app.PayTask(activity.activity).pay(orderInfo, true);
      Message message = new Message();
      // The handler recognises this payment result by what == 1, so both sides must use the same
      // value.
      message.what = 1;
      message.obj = result;
      activity.handler.sendMessage(message);
   }
}
