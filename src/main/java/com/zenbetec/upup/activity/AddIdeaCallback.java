/*
 * Handles the server's reply to publishing an idea from AddIdeaActivity. onFinished closes the
 * progress dialog. onSuccess shows a short toast, then leaves the screen in one of two ways
 * depending on whether the activity has a relatedItem.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.util.ToastUtil;

class AddIdeaCallback extends ResultHandler<BaseContentInfo> {
   final AddIdeaActivity activity;

   AddIdeaCallback(AddIdeaActivity addIdeaActivity, Context context, Class cls) {
      super(context, cls);
      activity = addIdeaActivity;
   }

   public void onFinished() {
      activity.dismissProgressDialog();
   }

   public void onSuccess(BaseContentInfo baseContentInfo) {
      ToastUtil.showShort(activity.activity, "发布成功");
      // Without a relatedItem, a "home_have_change" broadcast tagged with the THE_NEW_IDEAS pack
      // is sent and MainActivity is brought forward. The return skips setResult and finish.
      if (activity.relatedItem == null) {
         Intent intent = new Intent();
         intent.putExtra("cardPackType", HomePage.CardPackType.THE_NEW_IDEAS);
         intent.setAction("home_have_change");
         activity.sendBroadcast(intent);
         Intent mainIntent = new Intent(activity.activity, MainActivity.class);
         // Activities above an existing MainActivity are closed instead of another copy being
         // stacked.
         mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         activity.startActivity(mainIntent);
         return;
      }
      // With a relatedItem, RESULT_OK reaches the caller only if that caller started this activity
      // for a result.
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
   }
}
