/*
 * Base fragment with an animated loading image and a message view. Subclasses pass their inflated
 * root to initViews before using showLoading, hideLoading or showNetworkError.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;

public abstract class LoadingBaseFragment extends Fragment {
   protected ImageView loadingImage;
   protected View msgView;
   protected TextView msgText;

   protected void initViews(View rootView) {
      this.msgView = rootView.findViewById(R.id.view_msg);
      this.msgText = (TextView)rootView.findViewById(R.id.msg_tv_msg);
      this.loadingImage = (ImageView)rootView.findViewById(R.id.common_iv_loading);
      // common_iv_loading must be in the layout because it is used unchecked. msgView and msgText
      // may be missing, since showView and the msgText check skip null.
      this.loadingImage.setVisibility(View.GONE);
   }

   public void showLoading() {
      // Acting only from GONE keeps repeated calls from restarting the animation, and the drawable
      // must be an AnimationDrawable or the cast fails. An image left INVISIBLE is changed by
      // neither method.
      if(this.loadingImage.getVisibility() == View.GONE) {
         this.loadingImage.setVisibility(View.VISIBLE);
         ((AnimationDrawable)this.loadingImage.getDrawable()).start();
      }

   }

   public void hideLoading() {
      if(this.loadingImage.getVisibility() == View.VISIBLE) {
         ((AnimationDrawable)this.loadingImage.getDrawable()).stop();
         this.loadingImage.setVisibility(View.GONE);
      }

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

   protected void showNetworkError() {
      this.showView(this.msgView);
      if(this.msgText != null) {
         this.msgText.setText("网络不给力~");
      }

   }

   public void hideKeyboard() {
      // getActivity() must be non-null, so this works only while the fragment is attached.
      InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm.isActive() && this.getActivity().getCurrentFocus() != null && this.getActivity().getCurrentFocus().getWindowToken() != null) {
         imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }
}
