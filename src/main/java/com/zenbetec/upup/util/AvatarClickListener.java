/*
 * On click, starts UserPageActivity with the captured user's id in the "id" extra; context and
 * user are fixed at construction, so each listener always opens the same user.
 */
package com.zenbetec.upup.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.UserPageActivity;
import com.zenbetec.upup.entry.User;

/**
 * 头像点击处理
 */
class AvatarClickListener implements View.OnClickListener {

    private final Context context;
    private final User user;

    AvatarClickListener(Context context, User user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, UserPageActivity.class);
        // The id is read from the user at click time, not when the listener is built.
        intent.putExtra("id", user.getId());
        context.startActivity(intent);
    }
}
