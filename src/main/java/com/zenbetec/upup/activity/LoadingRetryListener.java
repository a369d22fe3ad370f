/*
 * Click listener that forwards each tap to the given LoadingFragment's onRetry. LoadingFragment
 * attaches it to its error view.
 */
package com.zenbetec.upup.activity;

import android.view.View;

class LoadingRetryListener implements View.OnClickListener {
   final LoadingFragment fragment;

   LoadingRetryListener(LoadingFragment loadingFragment) {
      fragment = loadingFragment;
   }

   public void onClick(View v) {
      fragment.onRetry();
   }
}
