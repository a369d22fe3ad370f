package com.zenbetec.upup.activity;

import android.view.View;

/**
 * Forwards error-view taps to the activity's onRetry.
 */
class LoadingRetryListener2 implements View.OnClickListener {
   final LoadingBaseActivity activity;

   LoadingRetryListener2(LoadingBaseActivity loadingBaseActivity) {
      activity = loadingBaseActivity;
   }

   public void onClick(View v) {
      activity.onRetry();
   }
}
