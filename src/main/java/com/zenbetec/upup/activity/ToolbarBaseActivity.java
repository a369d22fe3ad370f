/*
 * Base activity with a toolbar and one reusable progress dialog. onCreate stores the activity and
 * runs init. setContentView(int) then creates the dialog, makes the toolbar the action bar with an
 * Up button and runs afterViewsInit. The dialog methods therefore need setContentView(int) to have
 * run, and finishing also hides the soft keyboard.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.zenbetec.upup.R;

public abstract class ToolbarBaseActivity extends AppCompatActivity {
   protected Activity activity;
   protected Activity context;
   private ProgressDialog progressDialog;
   private Toolbar toolbar;

   @SuppressLint({"NewApi"})
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.activity = this;
      this.context = this;
      this.init(bundle);
   }

   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.initViews();
      this.afterViewsInit();
   }

   public void init(Bundle bundle) {
   }

   public void initViews() {
      this.initProgressDialog();
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      if (this.toolbar != null) {
         this.setSupportActionBar(this.toolbar);
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

   }

   private void initProgressDialog() {
      // This runs on each initViews call, so a second setContentView(int) puts a new dialog in
      // this field.
      this.progressDialog = new ProgressDialog(this.activity);
   }

   public void afterViewsInit() {
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case android.R.id.home:
         // There is no break, so after finish the call falls through and returns the superclass
         // result.
         this.finish();
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   public void hideKeyboard() {
      InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
         // Nothing happens unless some view has focus and a window token.
         imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }

   public void showDefaultLoading() {
      // Gives the fixed wait text with cancelable true.
      this.showLoading(true);
   }

   public void showLoading(boolean cancelable) {
      this.showProgressDialog("请稍候", cancelable);
   }

   public void showProgressDialog(String message, boolean cancelable) {
      // Each call reuses the one dialog and replaces its message and cancelable setting.
      this.progressDialog.setMessage(message);
      this.progressDialog.setCancelable(cancelable);
      this.progressDialog.show();
   }

   public void dismissProgressDialog() {
      // cancel() dismisses the dialog and also notifies any cancel listener set on it.
      this.progressDialog.cancel();
   }

   public void finish() {
      super.finish();
      this.hideKeyboard();
   }
}
