/*
 * List adapter that shows each Idea as a row with the author's avatar, name, relative creation
 * time, text and one image. Rows are recycled through a view holder kept in the view's tag, and
 * the square size of the image cell is computed only when a row is first inflated. A tap on the
 * image passes its URL to IdeaImageClickListener, which opens a picture viewer.
 */
package com.zenbetec.upup.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

public class IdeaAdapter extends BaseListAdapter<Idea> {

    public IdeaAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IdeaViewHolder viewHolder;
        // Only new rows inflate and look up their views. Recycled rows reuse the holder from the
        // tag, so the sizing below runs once per created view.
        if (convertView == null) {
            viewHolder = new IdeaViewHolder();
            convertView = getInflater().inflate(R.layout.item_idea, parent,
                    false);

            viewHolder.avatarView = (RoundedImageView) convertView
                    .findViewById(R.id.idea_item_iv_user_avatar);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.idea_item_tv_user_name);
            viewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.idea_item_tv_time);
            viewHolder.contentTextView = (TextView) convertView
                    .findViewById(R.id.idea_item_tv_text);
            viewHolder.contentImageView = (ImageView) convertView
                    .findViewById(R.id.idea_item_iv_image);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder
                    .contentImageView.getLayoutParams();
            // The width is a third of the screen width left after 15dp padding on each side and a
            // 50dp column. Example, a 1080px screen at density 3: (1080 - 90 - 150) / 3 = 280px.
            // The cast needs the context to be an Activity.
            params.width = (ScreenUtil.getScreenWidth((Activity) getContext())
                    - ScreenUtil.dpToPx(getContext(), 15) * 2 - ScreenUtil
                    .dpToPx(getContext(), 50)) / 3;
            params.height = params.width;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IdeaViewHolder) convertView.getTag();
        }

        Idea idea = getItem(position);
        // The user's avatar and name are read directly, so an idea without a user would throw
        // here.
        User user = idea.getUser();

        ImageUtils.displayImageWithSpec(user.getAvatar(),
                ImageWith.W100, viewHolder.avatarView,
                R.drawable.def_avatar);
        viewHolder.nameView.setText(user.getName());
        viewHolder.timeView.setText(DateUtils.formatRelativeTime(idea
                .getCreateTime()));
        viewHolder.contentTextView.setText(idea.getText());
        bindImage(idea, viewHolder.contentImageView);

        return convertView;
    }

    private void bindImage(Idea idea, ImageView contentImageView) {
        String imageUrl = idea.getImage();
        ImageUtils.displayImageWithSpec(imageUrl, ImageWith.W200,
                contentImageView, R.drawable.def_avatar);
        // A new listener is attached on every bind, so a recycled row always opens the URL of the
        // idea it now shows.
        contentImageView.setOnClickListener(new IdeaImageClickListener(this,
                imageUrl));
    }

    private class IdeaViewHolder {

        private RoundedImageView avatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView contentTextView;
        private ImageView contentImageView;
    }
}
