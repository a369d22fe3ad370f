/*
 * Dialog button listener that deletes one child. It shows the activity's loading dialog and sends
 * a token-bearing request carrying the child's id, and DeleteChildCallback handles the reply.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Child;
import com.zenbetec.upup.entry.contentinfo.ProfileContentInfo;
import com.zenbetec.upup.entry.request.DeleteCommentRequest;

class DeleteChildClickListener implements DialogInterface.OnClickListener {
   private final Child child;
   final ChildrenActivity activity;

   DeleteChildClickListener(ChildrenActivity childrenActivity, Child child) {
      activity = childrenActivity;
      this.child = child;
   }

   /**
    * The which argument is ignored, so any button this listener is attached to starts the
    * deletion.
    */
   public void onClick(DialogInterface dialogInterface, int which) {
      activity.showDefaultLoading();
      DeleteCommentRequest request = new DeleteCommentRequest();
      request.setId(child.getId());
      RequestManager.getInstance().requestWithToken(activity.activity, "/userApi/user/deleteChild", request, new DeleteChildCallback(this, activity.activity, ProfileContentInfo.class));
   }
}
