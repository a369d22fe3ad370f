/*
 * Fills rows of a children list, each showing one Child's avatar, name, gender text and birthday.
 * getView reuses a recycled row when one is offered, reaching its views through a holder kept in
 * the view tag. It inflates item_child only when no recycled row is given. The item at the
 * requested position is rebound on every call.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Child;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

public class ChildAdapter extends BaseListAdapter<Child> {

    public ChildAdapter(Context context, List<Child> children) {
        super(context, children);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        // Only a null view needs inflating and the four findViewById lookups; later calls for a
        // recycled row read the holder back from the tag.
        if (view == null) {
            holder = new ChildViewHolder();
            view = getInflater().inflate(R.layout.item_child, viewGroup, false);
            holder.avatar = (RoundedImageView) view.findViewById(R.id.children_item_iv_avatar);
            holder.name = (TextView) view.findViewById(R.id.children_item_tv_name);
            holder.gender = (TextView) view.findViewById(R.id.children_item_tv_gender);
            holder.birthday = (TextView) view.findViewById(R.id.children_item_tv_birthday);

            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        Child child = getItem(i);
        ImageUtils.displayImageWithSpec(child.getAvatar(), ImageWith.W200, holder.avatar, R.drawable.def_avatar);
        holder.name.setText(child.getName());
        holder.gender.setText(child.getGenderStr());
        holder.birthday.setText(child.getBirthday());
        return view;
    }

    private class ChildViewHolder {
        private RoundedImageView avatar;
        private TextView name;
        private TextView gender;
        private TextView birthday;
    }
}
