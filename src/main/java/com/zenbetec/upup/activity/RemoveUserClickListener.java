/*
 * Removes a chosen user and then rebuilds the whole selected-users row. It does this so each
 * remaining user is redrawn with its new index, and afterwards it refreshes the count and the
 * invite button.
 */
package com.zenbetec.upup.activity;

import android.view.View;

import com.zenbetec.upup.entry.User;

class RemoveUserClickListener implements View.OnClickListener {
    private final User user;
    final CreateTaskInviteActivity activity;

    RemoveUserClickListener(CreateTaskInviteActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // List.remove(Object) removes the first element that equals this user, so removal depends
        // on User's equals.
        activity.selectedUsers.remove(user);
        // The views are rebuilt rather than one being removed because the indices shift; removing
        // the second of three users redraws the other two at 0 and 1.
        activity.usersContainer.removeAllViews();
        for (int i = 0; i < activity.selectedUsers.size(); i++) {
            CreateTaskInviteActivity.addUserView(activity, i, activity.selectedUsers.get(i));
        }
        activity.updateSelectedCount();
        activity.updateInviteButton();
    }
}
