package com.zenbetec.upup.activity;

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
      // With no related item, the home page is told its new-ideas pack changed and the user
      // returns to MainActivity.
      if (activity.relatedItem == null) {
         Intent intent = new Intent();
         intent.putExtra("cardPackType", HomePage.CardPackType.THE_NEW_IDEAS);
         intent.setAction("home_have_change");
         activity.sendBroadcast(intent);
         Intent intent2 = new Intent(activity.activity, MainActivity.class);
         // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity are
         // closed instead of another copy being stacked.
         intent2.setFlags(67108864);
         activity.startActivity(intent2);
         return;
      }
      // With a related item, the caller gets RESULT_OK and this screen closes.
      activity.setResult(-1);
      activity.finish();
   }
}
