/*
 * Binds wallet history entries into recycled rows with a date column, an amount coloured by sign,
 * and a reason, title and icon chosen by the entry's fee type. bindTime fills the date column from
 * the entry's time string. getView then fills the amount and picks the fee-type branch, and each
 * branch reads the related order, idea or cash order that its type carries.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.WalletRecord;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.MoneyFormat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

public class WalletRecordAdapter extends BaseListAdapter<WalletRecord> {

    public WalletRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(R.layout.item_wallet_record, parent, false);
            holder.monthView = (TextView) convertView.findViewById(R.id.wallet_record_tv_month);
            holder.timeView = (TextView) convertView.findViewById(R.id.wallet_record_tv_time);
            holder.imageView = (RoundedImageView) convertView.findViewById(R.id.wallet_record_iv_image);
            holder.reasonView = (TextView) convertView.findViewById(R.id.wallet_record_tv_reason);
            holder.titleView = (TextView) convertView.findViewById(R.id.wallet_record_tv_title);
            holder.feeView = (TextView) convertView.findViewById(R.id.wallet_record_tv_fee);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WalletRecord record = getItem(position);
        bindTime(record.getTime(), holder.monthView, holder.timeView);

        BigDecimal fee = record.getFee();
        // Negative amounts use one colour and MoneyFormat.toMoneyString as is; zero and positive
        // ones use another colour and a leading "+" before MoneyFormat.scaleTwoDecimals, so a zero
        // fee also gets the "+".
        if (fee.compareTo(BigDecimal.ZERO) < 0) {
            holder.feeView.setTextColor(Color.parseColor("#ffd477"));
            holder.feeView.setText(MoneyFormat.toMoneyString(fee));
        } else {
            holder.feeView.setTextColor(Color.parseColor("#7ccb87"));
            holder.feeView.setText("+" + MoneyFormat.scaleTwoDecimals(fee));
        }

        switch (record.getFeeType()) {
            case 0:
                holder.reasonView.setText("充值" + MoneyFormat.toMoneyString(record.getFee()) + "元");
                // The title shows one payment label for payment type 0 and the other label for any
                // other value.
                holder.titleView.setText(record.getOrder().getPaymentType() == 0 ? "支付宝" : "微信");
                holder.imageView.setImageResource(R.drawable.ico_recharge);
                break;

            case 1:
                holder.reasonView.setText("打赏任务灵感创作者");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_spend);
                break;

            case 2:
                holder.reasonView.setText("获得打赏");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_reward);
                break;

            case 3:
                holder.reasonView.setText("指派红包");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_spend);
                break;

            case 4:
                holder.reasonView.setText("退回赏金");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_reward_back);
                break;

            case 5:
                holder.reasonView.setText("获得红包");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_reward);
                break;

            case 6:
                holder.reasonView.setText("获得Up认证奖励");
                holder.titleView.setText(record.getIdea().getTitle());
                holder.imageView.setImageResource(R.drawable.ico_reward);
                break;

            case 7:
                holder.reasonView.setText("提现到微信零钱");
                // Cash status 0 shows the waiting-for-processing label; any other status shows the
                // processed label.
                holder.titleView.setText(record.getCashOrder().getCashStatus() == 0 ? "等待处理" : "处理成功");
                holder.imageView.setImageResource(R.drawable.ico_withdrawals);
                break;
        }
        return convertView;
    }

    /**
     * Indexed by Calendar.MONTH, which runs from 0 for January to 11 for December.
     */
    private String[] monthNames = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月",};

    /**
     * Sets the date column: today or yesterday shows that word with the hour and minute, and any
     * other date shows the month name with the two-digit day of month.
     */
    private void bindTime(String timeStr, TextView monthView, TextView timeView) {
        DecimalFormat twoDigits = new DecimalFormat("00");
        Calendar today = Calendar.getInstance();

        Calendar day = DateUtils.parseDate(timeStr);
        Calendar time = DateUtils.parseDateTime(timeStr);
        // Whole-day difference between the parsed day and now. Integer division truncates toward
        // zero, so any gap shorter than 24 hours gives 0 and a gap from 24 up to 48 hours back
        // gives -1. For example, 30 hours back is -108000000 ms, and / 86400000 gives -1.
        Long t = (day.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        if (t.intValue() == 0) {
            monthView.setText("今天");
            // twoDigits pads single digits, so 9:05 shows as 09:05.
            timeView.setText(twoDigits.format(time.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits.format(time.get(Calendar.MINUTE)));
        } else if (t.intValue() == -1) {
            monthView.setText("昨天");
            timeView.setText(twoDigits.format(time.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits.format(time.get(Calendar.MINUTE)));
        } else {
            monthView.setText(monthNames[day.get(Calendar.MONTH)]);
            // In this branch the second view shows the day of month, not a clock time.
            timeView.setText(twoDigits.format(time.get(Calendar.DAY_OF_MONTH)));
        }
    }

    private class ViewHolder {
        private TextView monthView;

        private TextView timeView;

        private RoundedImageView imageView;

        private TextView reasonView;

        private TextView titleView;

        private TextView feeView;
    }
}
