/*
 * Completes a child deletion started by DeleteChildClickListener. The dialog is closed in
 * onFinished, and on success ChildrenActivity reloads its children instead of reading the returned
 * profile.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class DeleteChildCallback extends ResultHandler<ProfileContentInfo> {
   final DeleteChildClickListener outer;

   DeleteChildCallback(DeleteChildClickListener listener, Context context, Class cls) {
      super(context, cls);
      outer = listener;
   }

   public void onFinished() {
      outer.activity.dismissProgressDialog();
   }

   public void onSuccess(ProfileContentInfo profileContentInfo) {
      outer.activity.refreshChildren();
   }
}
