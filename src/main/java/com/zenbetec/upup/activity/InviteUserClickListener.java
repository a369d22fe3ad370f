/*
 * Invites one user after the dialog is confirmed by wrapping that user's id in a one-element list,
 * because CreateTaskInviteActivity.inviteUsers takes a list of ids.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

import com.zenbetec.upup.entry.User;

import java.util.ArrayList;
import java.util.List;

class InviteUserClickListener implements DialogInterface.OnClickListener {
    private final User user;
    final CreateTaskInviteActivity activity;

    InviteUserClickListener(CreateTaskInviteActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { // 单个邀请好友
        List userIds = new ArrayList<>();
        userIds.add(user.getId());
        CreateTaskInviteActivity.inviteUsers(activity, userIds);
    }
}
