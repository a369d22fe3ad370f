/*
 * Lists users with avatar and name, marking the current user's spouse. The selectable flag, fixed
 * at construction, decides whether rows carry a selection circle; when they do, only the spouse's
 * circle is filled. Rows are recycled through a holder kept in the view tag. Each bind sets the
 * spouse label and the circle, so a reused row drops the previous user's state.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.ImageUtils;

public class UserRelationAdapter extends BaseListAdapter<User> {
    private boolean selectable;//用来显示是否选择icon

    public UserRelationAdapter(Context context, boolean hasIcon) {
        super(context);
        this.selectable = hasIcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        if (convertView == null) {
            holder = new UserViewHolder();
            convertView = getInflater().inflate(R.layout.item_user, parent, false);

            holder.selectIcon = (ImageView) convertView.findViewById(R.id.user_item_iv_select);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.user_item_iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.user_item_tv_name);
            holder.spouseTag = (TextView) convertView.findViewById(R.id.user_item_tv_spouse);
            // Decided only when the row is inflated. This is enough because selectable never
            // changes after construction, so every recycled row needs the same visibility.
            if (!selectable) {
                holder.selectIcon.setVisibility(View.GONE);
            } else {
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        User user = getItem(position);
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.name.setText(user.getName());
        if(selectable){//如果可以选择，则显示所有用户icon，根据是否配偶用户而选择
            // App.currentUser must be set and each user id non-null; an id equal to the current spouse
            // gets the selected circle.
            if(user.getId().equals(App.currentUser.getSpouse())){
                holder.selectIcon.setImageResource(R.drawable.circle_selected);
            }else{
                holder.selectIcon.setImageResource(R.drawable.circle_unselected);
            }
        }
        // Checked in both modes: the spouse label shows whether or not selection circles are on,
        // for the user whose id equals the current user's spouse value.
        if(user.getId().equals(App.currentUser.getSpouse())){
            holder.spouseTag.setVisibility(View.VISIBLE);
        }else{
            holder.spouseTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class UserViewHolder {
        private ImageView selectIcon;
        private RoundedImageView avatar;
        private TextView name;
        private TextView spouseTag;
    }
}
