/*
 * Base fragment with an inline loading view and a tappable error view, whose clicks reach the
 * subclass's onRetry through LoadingRetryListener. bindLoadingViews must be called with the
 * inflated layout before the show and hide methods.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbetec.upup.R;

public abstract class LoadingFragment extends Fragment {
   protected View errorView;
   protected View loadingView;

   public abstract void onRetry();

   public void onActivityCreated(@Nullable Bundle bundle) {
      super.onActivityCreated(bundle);
   }

   protected void bindLoadingViews(View view) {
      this.loadingView = view.findViewById(R.id.loading_view_loading);
      this.errorView = view.findViewById(R.id.loading_view_erro);
      // loading_view_erro must be in the passed layout, as errorView is used here without a null
      // check.
      this.errorView.setOnClickListener(new LoadingRetryListener(this));
   }

   protected void showLoading() {
      // This clears the error view, but showError leaves the loading view visible until
      // hideLoading runs.
      this.loadingView.setVisibility(View.VISIBLE);
      this.errorView.setVisibility(View.GONE);
   }

   protected void showError() {
      this.errorView.setVisibility(View.VISIBLE);
   }

   protected void hideLoading() {
      this.loadingView.setVisibility(View.GONE);
   }

   public void hideKeyboard() {
      InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getActivity().getCurrentFocus() != null && this.getActivity().getCurrentFocus().getWindowToken() != null) {
         imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }
}
