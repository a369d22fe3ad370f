/*
 * Base activity for screens that show an inline loading view and a tappable error view. onCreate
 * stores the activity and runs the init hook. setContentView(int) then finds the loading, error,
 * shade and toolbar views and runs afterViewsInit, so the loading methods work only after it has
 * run. Subclasses implement onRetry, and finishing also hides the soft keyboard.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenbetec.upup.R;

public abstract class LoadingBaseActivity extends AppCompatActivity {
   protected Activity activity;
   protected View errorView;
   protected View loadingView;
   protected View shadeView;
   protected Toolbar toolbar;

   @SuppressLint({"NewApi"})
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.activity = this;
      this.setTitle(null);
      this.init(bundle);
   }

   /**
    * Only this overload is overridden, so setContentView with a View does not bind the views or
    * run the hooks.
    */
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.initViews();
      this.afterViewsInit();
   }

   protected void hideView(View view) {
      if(view != null) {
         view.setVisibility(View.GONE);
      }

   }

   protected void showView(View view) {
      if(view != null) {
         view.setVisibility(View.VISIBLE);
      }

   }

   public void init(Bundle bundle) {
   }

   public void initViews() {
      // loading_view_loading and loading_view_erro must exist in the layout. Both are used without
      // null checks: the error view gets a listener below, and both are used by the show and hide
      // methods.
      this.loadingView = this.findViewById(R.id.loading_view_loading);
      this.errorView = this.findViewById(R.id.loading_view_erro);
      this.shadeView = this.findViewById(R.id.listview_view_shade);
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      if(this.toolbar != null) {
         this.setSupportActionBar(this.toolbar);
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

      // Taps on the error view go to a LoadingActivityRetryListener built with this activity.
      this.errorView.setOnClickListener(new LoadingActivityRetryListener(this));
   }

   public void afterViewsInit() {
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      // The home case has no break, so after finish it falls through and returns the superclass
      // result.
      case android.R.id.home:
         this.finish();
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   public void showLoadingDefault() {
      this.showLoading();
   }

   /**
    * The cancelable, index and message parameters of these variants are ignored, and each shows
    * the same inline loading view.
    */
   public void showLoadingCancelable(boolean cancelable) {
      this.showLoading();
   }

   public void showLoadingAt(int index) {
      this.showLoading();
   }

   public void showLoadingIndexed(int index, boolean cancelable) {
      this.showLoading();
   }

   public void showLoadingMessage(String message, boolean cancelable) {
      this.showLoading();
   }

   protected void showLoading() {
      // Showing loading also hides the error view. showError leaves the loading view as it is, so
      // both stay visible until hideLoading runs.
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
      InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
         imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }

   public void showKeyboard(EditText editText) {
      InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
         // Nothing is shown unless some view already has focus with a window token.
         imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }

   }

   public void finish() {
      super.finish();
      this.hideKeyboard();
   }

   public abstract void onRetry();
}
