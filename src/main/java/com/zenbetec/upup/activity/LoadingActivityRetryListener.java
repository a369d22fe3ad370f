/*
 * Calls its activity's onRetry on every click, whichever view the listener was attached to.
 */
package com.zenbetec.upup.activity;

import android.view.View;

/**
 * Forwards error-view taps to the activity's onRetry.
 */
class LoadingActivityRetryListener implements View.OnClickListener {
   final LoadingBaseActivity activity;

   LoadingActivityRetryListener(LoadingBaseActivity loadingBaseActivity) {
      activity = loadingBaseActivity;
   }

   public void onClick(View v) {
      activity.onRetry();
   }
}
