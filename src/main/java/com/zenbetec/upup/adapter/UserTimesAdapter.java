/*
 * Builds a mixed feed in which each item is either an idea or a record, picked by the item's type.
 * getView inflates a fresh row on every call and hands it to bindIdeaItem or bindRecordItem.
 * Records lay out their pictures or video cover in a grid through bindResources. Click listeners
 * built here open idea details, a picture gallery at the tapped index, or the video player.
 * Screen-size math casts the context to Activity, so the adapter must be built with one.
 */
package com.zenbetec.upup.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.entry.UserTimes;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.ZenbetecGridLayout;

import java.math.BigDecimal;
import java.util.List;

public class UserTimesAdapter extends BaseListAdapter<UserTimes> {

    public UserTimesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTimes userTimes = getItem(position);
        View view;
        // Type 0 is an idea and any other value a record. convertView is not reused, so a row of
        // one layout is never rebound as the other.
        if (userTimes.getType() == 0) {
            view = getInflater().inflate(R.layout.item_user_times_idea, parent, false);
            bindIdeaItem(view, userTimes.getIdea());
        } else {
            view = getInflater().inflate(R.layout.item_record, parent, false);
            bindRecordItem(view, userTimes.getRecord());
        }
        return view;
    }

    private void bindRecordItem(View view, Record record) {
        RoundedImageView userAvatar = (RoundedImageView) view.findViewById(R.id.record_item_iv_user_avatar);
        TextView userName = (TextView) view.findViewById(R.id.record_item_tv_user_name);
        TextView time = (TextView) view.findViewById(R.id.record_item_tv_time);
        TextView text = (TextView) view.findViewById(R.id.record_item_tv_text);
        ZenbetecGridLayout resource = (ZenbetecGridLayout) view.findViewById(R.id.record_item_gl_resource);
        User user = record.getUser();
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, userAvatar, R.drawable.def_avatar);
        userName.setText(user.getName());
        // Record rows show a relative time built from the raw create time, while idea rows parse
        // and format an absolute date and time.
        time.setText(DateUtils.formatRelativeTime(record.getCreateTime()));
        text.setText(record.getText());
        bindResources(record, resource);
    }

    private void bindIdeaItem(View view, final Idea idea) {
        RoundedImageView userAvatarView = (RoundedImageView) view.findViewById(R.id.user_times_idea_iv_user_avatar);
        TextView userNameText = (TextView) view.findViewById(R.id.user_times_idea_tv_user_name);
        TextView timeText = (TextView) view.findViewById(R.id.user_times_idea_tv_time);
        RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.user_times_idea_iv_image);
        TextView ideaText = (TextView) view.findViewById(R.id.user_times_idea_tv_text);
        // The layout holds a second avatar, name and time set, filled with the same user and time
        // as the first.
        RoundedImageView userAvatarView1 = (RoundedImageView) view.findViewById(R.id.user_times_idea_iv_user_avatar1);
        TextView userNameText1 = (TextView) view.findViewById(R.id.user_times_idea_tv_user_name1);
        TextView timeText1 = (TextView) view.findViewById(R.id.user_times_idea_tv_time1);
        ImageView authed = (ImageView) view.findViewById(R.id.user_times_idea_iv_authed);

        //改变图片的高度，保证图片比例为400:290
        View imageViewParent = view.findViewById(R.id.user_times_idea_view_idea);
        LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams) imageViewParent.getLayoutParams();
        // The height is the screen width less 15dp, times 400 over 290, in integer steps. On a
        // 1080 px screen with 15dp at 45 px, 1035 * 400 / 290 gives 1427.
        pl.height = (ScreenUtil.getScreenWidth((Activity) getContext()) - ScreenUtil.dpToPx(getContext(), 15.0F)) * 400 / 290;

        //绑定数据
        User user = idea.getUser();
        userNameText.setText(user.getName());
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, userAvatarView, R.drawable.def_avatar);
        timeText.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(idea.getCreateTime())));

        userNameText1.setText(user.getName());
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, userAvatarView1, R.drawable.def_avatar);
        timeText1.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(idea.getCreateTime())));
        ideaText.setText(idea.getText());
        ImageUtils.displayImageWithSpec(idea.getImage(), ImageWith.W300, imageView, R.drawable.def_avatar);

        // upBonus must not be null; the authed badge shows only for an amount above zero.
        if (idea.getUpBonus().compareTo(BigDecimal.ZERO) <= 0) {
            authed.setVisibility(View.GONE);
        } else {
            authed.setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new IdeaClickListener(this, idea));
    }

    private void bindResources(Record record, ZenbetecGridLayout resource) {
        List<String> resources = record.getResourceUrls();
        // Cleared first so the grid holds exactly one tile per resource URL.
        resource.removeAllViews();
        for (int i = 0; i < resources.size(); i++) {
            String url = resources.get(i);
            View view = getInflater().inflate(R.layout.item_record_resource, resource, false);
            RoundedImageView image = (RoundedImageView) view.findViewById(R.id.record_resource_iv_image);
            image.setOval(false);
            View video = view.findViewById(R.id.record_resource_view_video);
            // Record type 0 is a picture record: each tile shows its own URL and opens the gallery
            // at its index. Otherwise every tile shows the video cover and opens the player with
            // the record's first URL.
            if (record.getRecordType() == 0) {
                video.setVisibility(View.GONE);
                image.setOnClickListener(new UserTimesPictureClickListener(this, resources, i));
                ImageUtils.displayImageWithSpec(url, ImageWith.W200, image, R.drawable.def_avatar);
            } else {
                video.setVisibility(View.VISIBLE);
                image.setOnClickListener(new UserTimesVideoClickListener(this, record));
                ImageUtils.displayImageWithSpec(record.getVideoCover(), ImageWith.W200, image, R.drawable.def_avatar);
            }
            resource.addView(view);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
            // Tile width splits what is left after two 15dp edges, 40dp and the gaps between
            // columns. On a 1080 px screen at 3 px per dp, with 3 columns and a 15 px margin,
            // (1080 - 90 - 120 - 30) / 3 gives 280.
            params.width = (ScreenUtil.getScreenWidth((Activity) getContext()) - ScreenUtil.dpToPx(getContext(), 15.0F) * 2 - ScreenUtil.dpToPx(getContext(), 40.0F) - (resource.getColumnCount() - 1) * resource.getMarginHorizontal()) / resource.getColumnCount();
            params.height = params.width;
        }
    }

    /**
     * Shows the idea's image at W200 and opens a one-image preview of the same URL when tapped.
     */
    private void bindIdeaImage(Idea idea, ImageView image) {
        String url = idea.getImage();
        ImageUtils.displayImageWithSpec(url, ImageWith.W200, image, R.drawable.def_avatar);
        image.setOnClickListener(new ImagePreviewClickListener(this, url));
    }
}
