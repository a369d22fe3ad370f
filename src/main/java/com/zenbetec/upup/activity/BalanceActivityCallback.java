/*
 * Shows the balance from a balance reply in BalanceActivity's text view, and closes the activity's
 * progress dialog in onFinished.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.util.MoneyFormat;

class BalanceActivityCallback extends ResultHandler<BalanceContentInfo> {
   final BalanceActivity activity;

   BalanceActivityCallback(BalanceActivity balanceActivity, Context context, Class cls) {
      super(context, cls);
      activity = balanceActivity;
   }

   public void onSuccess(BalanceContentInfo balanceContentInfo) {
      // The amount is formatted by MoneyFormat.toMoneyString, then wrapped with a yuan sign in
      // front and the 元 unit after.
      activity.balanceText.setText(String.format("¥%s元", MoneyFormat.toMoneyString(balanceContentInfo.getData().getBalance())));
   }

   public void onFinished() {
      activity.dismissProgressDialog();
   }
}
