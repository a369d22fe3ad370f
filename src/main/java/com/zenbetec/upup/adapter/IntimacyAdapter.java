/*
 * Lists intimacy entries as a dated timeline, each row showing a date, a thumbnail, the record
 * text and a plus score. getView reuses recycled rows through a holder kept in the view tag. It
 * shows a date only when the entry's formatted day differs from the previous entry's. bindDate
 * turns the day offset from now into a today or yesterday label, or into a day and month block.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.UserIntimacy;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

public class IntimacyAdapter extends BaseListAdapter<UserIntimacy> {

    public IntimacyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntimacyViewHolder holder;
        if (convertView == null) {
            holder = new IntimacyViewHolder();
            convertView = getInflater().inflate(R.layout.item_user_intimacy, parent, false);

            holder.timeText = (TextView) convertView.findViewById(R.id.user_intimacy_tv_time);
            holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.user_intimacy_ll_time);
            holder.dayText = (TextView) convertView.findViewById(R.id.user_intimacy_tv_day);
            holder.monthText = (TextView) convertView.findViewById(R.id.user_intimacy_tv_month);
            holder.image = (RoundedImageView) convertView.findViewById(R.id.record_resource_iv_image);
            holder.videoIcon = convertView.findViewById(R.id.record_resource_view_video);
            holder.recordText = (TextView) convertView.findViewById(R.id.user_intimacy_iv_record_text);
            holder.intimacyText = (TextView) convertView.findViewById(R.id.user_intimacy_iv_intimacy);

            // Set once at inflation, so the thumbnail stays a rounded rectangle rather than an
            // oval for every later reuse of this row.
            holder.image.setOval(false);

            convertView.setTag(holder);
        } else {
            holder = (IntimacyViewHolder) convertView.getTag();
        }

        UserIntimacy userIntimacy = getItem(position);
        // The first row has no predecessor and always gets a date. Later rows compare their
        // formatted day with the previous item's, so a run of entries on one day shows the date
        // only on its first row.
        if (position > 0) {
            String currentDate = DateUtils.formatDate(DateUtils.parseDateTime(userIntimacy.getTime()));
            UserIntimacy preUserIntimacy = getItem(position - 1);
            String preDate = DateUtils.formatDate(DateUtils.parseDateTime(preUserIntimacy.getTime()));
            if (currentDate.equals(preDate)) {//若与上一条记录是同一天，则不显示时间
                // INVISIBLE keeps the label's space while GONE removes the day/month block; both
                // are set because the row may be recycled from one that showed a date.
                holder.timeText.setVisibility(View.INVISIBLE);
                holder.timeLayout.setVisibility(View.GONE);
            } else {//若不是同一天，则正常显示
                bindDate(userIntimacy.getTime(), holder.timeText, holder.timeLayout, holder.dayText, holder.monthText);
            }
        } else {
            bindDate(userIntimacy.getTime(), holder.timeText, holder.timeLayout, holder.dayText, holder.monthText);
        }

        // Only type 0 entries show the image, record text and score; other types clear them.
        if (userIntimacy.getType() == 0) {
            Record record = userIntimacy.getRecord();
            // Record type 0 uses its first resource URL as the thumbnail, so its resource list
            // must not be empty; any other type shows the video cover and the play icon.
            if (record.getRecordType() == 0) {
                ImageUtils.displayImageWithSpec(record.getResourceUrls().get(0), ImageWith.W200, holder.image, R.drawable.def_avatar);
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                String video = record.getVideoCover();
                ImageUtils.displayImageWithSpec(video, ImageWith.W200, holder.image, R.drawable.def_avatar);
                holder.videoIcon.setVisibility(View.VISIBLE);
                // The play icon opens the player with the record's first resource URL, not with
                // the cover image.
                holder.videoIcon.setOnClickListener(new IntimacyVideoClickListener(this, record.getResourceUrls().get(0)));
            }
            holder.recordText.setText(record.getText());
            holder.intimacyText.setText("+" + userIntimacy.getIntimacy());
        } else {
            ImageUtils.displayImageWithSpec(null, ImageWith.W200, holder.image, R.drawable.def_avatar);
            holder.videoIcon.setVisibility(View.GONE);
            holder.recordText.setText("");
            holder.intimacyText.setText("");
        }

        return convertView;
    }

    /**
     * Picks one of two date displays: a one-word label for today or yesterday, or the two-digit
     * day and month block. Each branch sets both visibilities so a reused row never shows both.
     */
    private void bindDate(String dateTimeStr, TextView timeText, View timeLayout, TextView dayText, TextView monthText) {
        DecimalFormat decimalFormat = new DecimalFormat("00");//获取格式化对象
        Calendar todayCalendar = Calendar.getInstance();//获取当前的日期
        Calendar calendar = DateUtils.parseDate(dateTimeStr);
        Calendar dateTimeCalendar = DateUtils.parseDateTime(dateTimeStr);
        // Whole days between the parsed date and now, by long division that truncates toward zero.
        // A difference of -10 hours gives 0 and -30 hours gives -1, while any difference under one
        // day either side of now gives 0.
        int space = Long.valueOf((calendar.getTimeInMillis() - todayCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24)).intValue();
        if (space == 0) {//今天
            timeText.setText("今天");
            timeText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else if (space == -1) {//昨天
            timeText.setText("昨天");
            timeText.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else {//其他
            timeText.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            dayText.setText(decimalFormat.format(dateTimeCalendar.get(Calendar.DAY_OF_MONTH)));
            // Calendar.MONTH counts from 0, hence the +1; with the "00" pattern January prints as
            // 01 and day 5 as 05.
            monthText.setText(decimalFormat.format(dateTimeCalendar.get(Calendar.MONTH) + 1));
        }
    }

    private class IntimacyViewHolder {
        private TextView timeText;
        private LinearLayout timeLayout;
        private TextView dayText;
        private TextView monthText;
        private RoundedImageView image;
        private View videoIcon;
        private TextView recordText;
        private TextView intimacyText;
    }
}
