/*
 * Lists users with avatar and name, marks each row as selected or unselected, and tags the row
 * whose user is the current user's spouse. Two lists are involved. The items shown come from
 * BaseListAdapter, while the users list passed to the constructor acts as the selection, so a row
 * is drawn as selected when its user is in that list. Rows are reused through a UserViewHolder
 * kept in the view's tag.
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
import com.zenbetec.upup.util.StringUtils;

import java.util.List;

public class UserAdapter extends BaseListAdapter<User> {

    private List<User> users;

    public UserAdapter(Context context, List<User> users) {
        super(context);
        this.users = users;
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

            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        User item = getItem(position);
        ImageUtils.displayImageWithSpec(item.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.name.setText(item.getName());
        // contains relies on User.equals, so a selected user must match an item by whatever equals
        // compares.
        if (users.contains(getItem(position))) {
            holder.selectIcon.setImageResource(R.drawable.circle_selected);
        } else {
            holder.selectIcon.setImageResource(R.drawable.circle_unselected);
        }

        String spouse = App.currentUser.getSpouse();
        // With no spouse set, the tag is hidden on every row. Otherwise it shows only on the row
        // whose id equals the spouse value.
        if (StringUtils.isEmpty(spouse)) {
            holder.spouseTag.setVisibility(View.GONE);
        } else if (spouse.equals(item.getId())) {
            holder.spouseTag.setVisibility(View.VISIBLE);
        } else {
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
