/*
 * Takes a profile reply for ChildrenActivity, stores it as the app-wide profile and rebuilds the
 * children list from it. onFinished closes the progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.App;
import com.zenbetec.upup.adapter.ChildAdapter;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;

class ChildrenProfileCallback extends ResultHandler<ProfileContentInfo> {
   final ChildrenActivity activity;

   ChildrenProfileCallback(ChildrenActivity childrenActivity, Context context, Class cls) {
      super(context, cls);
      activity = childrenActivity;
   }

   public void onFinished() {
      activity.dismissProgressDialog();
   }

   public void onSuccess(ProfileContentInfo profileContentInfo) {
      // The profile is stored in App first, because the new adapter reads the children from
      // App.currentUser.
      App.saveProfile(profileContentInfo.getData());
      // A new ChildAdapter is built on each success rather than the old one being updated, and it
      // replaces the list view's adapter.
      activity.childAdapter = new ChildAdapter(activity.activity, App.currentUser.getChildren());
      activity.listView.setAdapter(activity.childAdapter);
   }
}
