/*
 * Builds the rows of a feed of records. Each row shows the author's avatar, name and relative
 * creation time, the record text, either a grid of picture thumbnails or one video cover, and up
 * to two comment lines. getView reuses rows through a RecordViewHolder tag. bindResources then
 * rebuilds the resource grid from scratch, and buildCommentText turns each comment into a string
 * with coloured name spans. Taps on a thumbnail go to PictureClickListener and taps on the video
 * icon go to VideoClickListener; both read the context from this adapter.
 */
package com.zenbetec.upup.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.ZenbetecGridLayout;

import java.util.List;

public class RecordAdapter extends BaseListAdapter<Record> {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecordViewHolder holder;
        // Rows are inflated and their views looked up only when there is no row to reuse. A reused
        // row gets its holder back from the tag.
        if (convertView == null) {
            holder = new RecordViewHolder();
            convertView = getInflater().inflate(R.layout.item_record, parent, false);

            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.record_item_iv_user_avatar);
            holder.userName = (TextView) convertView.findViewById(R.id.record_item_tv_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.record_item_tv_time);
            holder.text = (TextView) convertView.findViewById(R.id.record_item_tv_text);
            holder.resourceGrid = (ZenbetecGridLayout) convertView.findViewById(R.id.record_item_gl_resource);
            holder.commentBox = (LinearLayout) convertView.findViewById(R.id.record_item_ll_comment);
            holder.comment0 = (TextView) convertView.findViewById(R.id.record_item_tv_comment0);
            holder.comment1 = (TextView) convertView.findViewById(R.id.record_item_tv_comment1);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        Record item = getItem(position);
        User user = item.getUser();
        ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, holder.avatar, R.drawable.def_avatar);
        holder.userName.setText(user.getName());
        holder.time.setText(DateUtils.formatRelativeTime(item.getCreateTime()));
        holder.text.setText(item.getText());

        // Runs on every bind because the grid of a reused row still holds the views of the
        // previous record.
        bindResources(item, holder.resourceGrid);

        List<Comment> commentList = item.getCommentList();
        // Only the first two comments are shown, and a null or empty list hides the whole comment
        // box. With one comment the second line is hidden; with two or more, both lines are
        // filled.
        if (commentList != null && !commentList.isEmpty()) {
            holder.commentBox.setVisibility(View.VISIBLE);
            if (commentList.size() == 1) {
                holder.comment0.setText(buildCommentText(commentList.get(0)));
                holder.comment1.setVisibility(View.GONE);
            } else {
                holder.comment0.setText(buildCommentText(commentList.get(0)));
                holder.comment1.setText(buildCommentText(commentList.get(1)));
                holder.comment1.setVisibility(View.VISIBLE);
            }
        } else {
            holder.commentBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Builds the comment line with coloured name spans. When getReplyUser returns null, the line
     * reads the author's name ("游客" when there is none) and "：" followed by the comment text.
     */
    private SpannableStringBuilder buildCommentText(Comment comment) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        User replyUser = comment.getReplyUser();
        User user = comment.getUser();
        if (user == null) {
            user = new User();
            user.setName("游客");
        }
        if (replyUser != null) {
            builder.append(user.getName());
            builder.append(" 回复 ");
            builder.append(replyUser.getName());
            builder.append("：");
            // Span flags are 0. For user "Ann" replying to "Bo", the text starts "Ann 回复 Bo：" and
            // the first span covers 0 to 3. The separator is four characters, so start is 3 + 4 =
            // 7 and the second span covers 7 to 9.
            builder.setSpan(new CommentSpan(user.getId()), 0, user.getName().length(), 0);
            int start = user.getName().length() + " 回复 ".length();
            builder.setSpan(new CommentSpan(replyUser.getId()), start, start + replyUser.getName().length(), 0);
        } else {
            builder.append(user.getName());
            builder.append("：");
        }

        builder.append(comment.getText());
        return builder;
    }

    private void bindResources(Record record, ZenbetecGridLayout resourceGrid) {

        // Clears the views added by the last bind. Without this, a reused row would keep adding
        // thumbnails.
        resourceGrid.removeAllViews();

        List<String> resourceUrls = record.getResourceUrls();
        // type 1 holds a video, any other type pictures
        if (record.getRecordType() == 1) {

            View recordResource = getInflater().inflate(R.layout.item_record_resource, resourceGrid, false);
            RoundedImageView image = (RoundedImageView) recordResource.findViewById(R.id.record_resource_iv_image);
            image.setOval(false);
            View videoIcon = recordResource.findViewById(R.id.record_resource_view_video);
            ImageUtils.displayImageWithSpec(record.getVideoCover(), ImageWith.W200, image, R.drawable.def_avatar);
            videoIcon.setVisibility(View.VISIBLE);
            // The listener gets the whole URL list and plays its first entry.
            videoIcon.setOnClickListener(new VideoClickListener(this, resourceUrls));
            resourceGrid.addView(recordResource);
            // The layout params are read after addView. At that point they are the
            // GridLayout.LayoutParams generated when the view was inflated against the grid.
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) recordResource.getLayoutParams();
            // Cell width is the screen width minus 15 dp on each side, a further 40 dp and the
            // gaps between columns, split evenly across the columns. For example, a 1080 px screen
            // at 3 px per dp, with 3 columns and a 10 px margin, gives 1080 - 90 - 120 - 20 = 850,
            // then 850 / 3 = 283 px by integer division.
            int width = ScreenUtil.getScreenWidth((Activity) getContext()) - ScreenUtil.dpToPx(getContext(), 15.0F) * 2 -
                    ScreenUtil.dpToPx(getContext(), 40.0F) -
                    (resourceGrid.getColumnCount() - 1) * resourceGrid.getMarginHorizontal();
            width /= resourceGrid.getColumnCount();
            layoutParams.width = width;
            // Height equals width, so each cell is square.
            layoutParams.height = width;

        } else {
            // Any type other than 1 adds one thumbnail per URL, in list order, with the video icon
            // hidden.
            for (int index = 0; index < resourceUrls.size(); index++) {
                String url = resourceUrls.get(index);
                View recordResource = getInflater().inflate(R.layout.item_record_resource, resourceGrid, false);
                RoundedImageView image = (RoundedImageView) recordResource.findViewById(R.id.record_resource_iv_image);
                image.setOval(false);
                View videoIcon = recordResource.findViewById(R.id.record_resource_view_video);
                ImageUtils.displayImageWithSpec(url, ImageWith.W200, image, R.drawable.def_avatar);
                videoIcon.setVisibility(View.GONE);
                resourceGrid.addView(recordResource);
                GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) recordResource.getLayoutParams();
                int width = ScreenUtil.getScreenWidth((Activity) getContext()) - ScreenUtil.dpToPx(getContext(), 15.0F) * 2 -
                        ScreenUtil.dpToPx(getContext(), 40.0F) -
                        (resourceGrid.getColumnCount() - 1) * resourceGrid.getMarginHorizontal();
                width /= resourceGrid.getColumnCount();
                layoutParams.width = width;
                layoutParams.height = width;

                // The index lets the picture viewer open at the thumbnail that was tapped.
                image.setOnClickListener(new PictureClickListener(this, resourceUrls, index));
            }
        }

    }

    /*
        Colours a user name inside a comment; clicking it does nothing.
     */
    private class CommentSpan extends ClickableSpan {

        private String userId;

        private CommentSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Sets the span colour and drops the underline that ClickableSpan draws by default, so
            // names read as coloured text rather than links.
            ds.setColor(Color.parseColor("#385a9e"));
            ds.setUnderlineText(false);
        }

    }

    /**
     * Caches the row's child views so they are looked up only once per inflated row.
     */
    private class RecordViewHolder {

        private RoundedImageView avatar;

        private TextView userName;

        private TextView time;

        private TextView text;

        private ZenbetecGridLayout resourceGrid;

        private LinearLayout commentBox;

        private TextView comment0;

        private TextView comment1;

    }

}
