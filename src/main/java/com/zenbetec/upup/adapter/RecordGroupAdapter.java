/*
 * Shows recommendation groups as rows, each with a title header and a grid of up to four record
 * cells built afresh on every bind. Cells are sized in code from the screen width, so the
 * adapter's context must be an Activity. A tap on a cell goes to RecordClickListener for that
 * record, and a tap on the header goes to RecordsClickListener for the whole group.
 */
package com.zenbetec.upup.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.RecommendationRecord;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

public class RecordGroupAdapter extends BaseListAdapter<RecommendationRecord> {

    public RecordGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(R.layout.item_discovery_record, parent, false);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.discovery_record_ll_record_name);
            holder.titleView = (TextView) convertView.findViewById(R.id.discovery_record_tv_record_name);
            holder.recordGrid = (GridLayout) convertView.findViewById(R.id.discovery_record_gl_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RecommendationRecord recommendationRecord = getItem(position);
        holder.titleView.setText(recommendationRecord.getTitle());

        View recordView = null;
        // The grid of a recycled row still holds the previous group's cells, so they are removed
        // before new ones are added.
        holder.recordGrid.removeAllViews();
        for (int i = 0; i < recommendationRecord.getRecordList().size(); i++) {
            Record record = recommendationRecord.getRecordList().get(i);
            recordView = getInflater().inflate(R.layout.discovery_record_item, holder.recordGrid, false);
            RoundedImageView avatarView = (RoundedImageView) recordView.findViewById(R.id.discovery_record_iv_user_avatar);
            TextView userNameView = (TextView) recordView.findViewById(R.id.discovery_record_tv_user_name);
            RoundedImageView imageView = (RoundedImageView) recordView.findViewById(R.id.discovery_record_iv_image);
            TextView textView = (TextView) recordView.findViewById(R.id.discovery_record_tv_text);

            User user = record.getUser();
            // A record without a user gets the default avatar and an empty name.
            if (user != null) {
                ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, avatarView, R.drawable.def_avatar);
                userNameView.setText(user.getName());
            } else {
                avatarView.setImageResource(R.drawable.def_avatar);
                userNameView.setText(null);
            }
            // Only the first resource URL is shown, so each record needs at least one.
            ImageUtils.displayImageWithSpec(record.getResourceUrls().get(0), ImageWith.W300, imageView, R.drawable.def_avatar);
            textView.setText(record.getText());

            int leftAndRightPadding = ScreenUtil.dpToPx(getContext(), 15);
            int horizontalSpacing = ScreenUtil.dpToPx(getContext(), 15);

            // Cell width shares out what is left after the side padding and gaps: on a 1080-pixel
            // screen where 15dp is 45 pixels and the grid has 2 columns, (1080 - 90 - 45) / 2 =
            // 472 by integer division.
            int width = (ScreenUtil.getScreenWidth((Activity) getContext())
                    - 2 * leftAndRightPadding
                    - (holder.recordGrid.getColumnCount() - 1) * horizontalSpacing)
                    / holder.recordGrid.getColumnCount();

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Only cells after the first in each grid row get the left gap; with 2 columns, i = 1
            // and 3 do and i = 0 and 2 do not.
            if (i % holder.recordGrid.getColumnCount() != 0) {
                params.leftMargin = horizontalSpacing;
            }
            holder.recordGrid.addView(recordView, params);
            recordView.setOnClickListener(new RecordClickListener(this, record));

            // Stops after the fourth cell (i = 3), so longer record lists show only their first
            // four.
            if (i == 3) {
                break;
            }
        }

        holder.layout.setOnClickListener(new RecordsClickListener(this, recommendationRecord));
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout layout;

        private TextView titleView;

        private GridLayout recordGrid;
    }

}
