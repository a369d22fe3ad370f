/*
 * Base activity whose screens use a message view for empty or failed states and a centered
 * animated image as the loading indicator. onCreate keeps the activity in both activity and
 * context and runs init. setContentView(int) then binds the message text, adds the loading image
 * over the content, sets up the toolbar and runs afterViewsInit. Every showLoading variant starts
 * the image animation, hideLoading stops it, and finishing also hides the soft keyboard.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.util.StringUtils;

public abstract class MessageBaseActivity extends AppCompatActivity {
   protected Activity activity;
   protected Activity context;
   public ImageView loadingImage;
   public View msgView;
   protected TextView msgSubText;
   protected TextView msgText;
   private ProgressDialog progressDialog;
   protected Toolbar toolbar;

   @SuppressLint({"NewApi"})
   protected void onCreate(Bundle bundle) {
      this.setTitle(null);
      super.onCreate(bundle);
      this.activity = this;
      this.context = this;
      this.init(bundle);
   }

   /**
    * Only this overload binds views, and loadingImage stays null until it runs, so
    * startLoadingAnim depends on it.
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

   protected void showMessage(String message) {
      // Example: showMessage("") shows 暂无, while showMessageView("") called directly shows 网络异常.
      // The second fallback is never reached through showMessage.
      if(StringUtils.isEmpty(message)) {
         message = "暂无";
      }

      this.showMessageView(message);
   }

   protected void showMessageView(String message) {
      // The message view is shown even when msgText is missing, and then its text is left
      // unchanged.
      this.showView(this.msgView);
      if(StringUtils.isEmpty(message)) {
         message = "网络异常";
      }

      if(this.msgText != null) {
         this.msgText.setText(message);
      }

   }

   protected void showNetworkError() {
      this.showView(this.msgView);
      if(this.msgText != null) {
         this.msgText.setText("网络不给力~");
      }

   }

   public void init(Bundle bundle) {
   }

   public void initViews() {
      this.msgView = this.findViewById(R.id.view_msg);
      this.msgText = (TextView)this.findViewById(R.id.msg_tv_msg);
      this.initLoadingImage();
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      if(this.toolbar != null) {
         this.setSupportActionBar(this.toolbar);
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

   }

   private void initLoadingImage() {
      // The null check keeps the image from being created and added twice when both initViews and
      // stopLoadingAnim reach here.
      if(this.loadingImage == null) {
         this.loadingImage = new ImageView(this);
         this.loadingImage.setImageResource(R.drawable.default_ptr_flip_duoduo);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
               FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         params.gravity = Gravity.CENTER;
         // addContentView places the image over the layout set by setContentView, full width and
         // centered, and it starts hidden.
         this.addContentView(this.loadingImage, params);
         this.loadingImage.setVisibility(View.GONE);
      }

   }

   public void afterViewsInit() {
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case android.R.id.home:
         this.finish();
      default:
         return super.onOptionsItemSelected(item);
      }
   }

   public void showLoading() {
      this.startLoadingAnim();
   }

   /**
    * The parameters of these variants are ignored, and each starts the same animation.
    */
   public void showLoadingCancelable(boolean cancelable) {
      this.startLoadingAnim();
   }

   public void showLoadingAt(int index) {
      this.startLoadingAnim();
   }

   public void showLoadingIndexed(int index, boolean cancelable) {
      this.startLoadingAnim();
   }

   public void showLoadingMessage(String message, boolean cancelable) {
      this.startLoadingAnim();
   }

   public void hideLoading() {
      if(this.progressDialog != null && this.progressDialog.isShowing()) {
         this.progressDialog.dismiss();
         this.progressDialog = null;
      }

      this.stopLoadingAnim();
   }

   public void startLoadingAnim() {
      // Acting only from GONE keeps repeated calls from restarting the animation. loadingImage
      // must already exist, so setContentView(int) has to have run first.
      if(this.loadingImage.getVisibility() == View.GONE) {
         this.loadingImage.setVisibility(View.VISIBLE);
         ((AnimationDrawable)this.loadingImage.getDrawable()).start();
      }

   }

   public void stopLoadingAnim() {
      // Unlike startLoadingAnim, this creates the image when it is missing, so it always has an
      // image to check.
      if(this.loadingImage == null) {
         this.initLoadingImage();
      }

      if(this.loadingImage.getVisibility() == View.VISIBLE) {
         ((AnimationDrawable)this.loadingImage.getDrawable()).stop();
         this.loadingImage.setVisibility(View.GONE);
      }

   }

   public ImageView getLoadingImage() {
      return this.loadingImage;
   }

   public void hideKeyboard() {
      InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
         imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }

   public void finish() {
      super.finish();
      this.hideKeyboard();
   }
}
