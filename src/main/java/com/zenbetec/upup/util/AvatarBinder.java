/*
 * Shows a user's avatar in an ImageView, falling back to the default avatar drawable, and makes
 * tapping it open that user's page.
 */
package com.zenbetec.upup.util;

import android.content.Context;
import android.widget.ImageView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;

/**
 * 绑定头像帮助类
 */
public class AvatarBinder {

    public static void bindAvatar(Context context, User user, ImageWith imageWithSpec, ImageView avatarImageView) {
        ImageUtils.displayImageWithSpec(user.getAvatar(), imageWithSpec, avatarImageView, R.drawable.def_avatar);
        // A new listener replaces any earlier one, so rebinding a recycled view sends its tap to
        // the latest user.
        avatarImageView.setOnClickListener(new AvatarClickListener(context, user));
    }

}
