/*
 * Turns the three picker values into a date and time when the dialog is confirmed. The day picker
 * is an offset in days from now, while hour and minute are set directly. It writes a label into
 * CreateTaskActivity.timeView and stores the Calendar as selectedTime.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.zenbetec.upup.util.DateUtils;

import java.util.Calendar;

class DateTimePickListener implements DialogInterface.OnClickListener {
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    final CreateTaskActivity activity;

    DateTimePickListener(CreateTaskActivity activity, NumberPicker dayPicker,
            NumberPicker hourPicker, NumberPicker minutePicker) {
        this.activity = activity;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Calendar calendar = Calendar.getInstance();
        // For example, day 2, hour 9 and minute 30 give two days from now at 09:30; seconds and
        // milliseconds keep the current clock values.
        calendar.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());

        final StringBuilder builder = new StringBuilder();
        // Offset 0 is labelled today and 1 tomorrow; any larger offset uses the formatted date,
        // followed by the time from formatTime.
        if (dayPicker.getValue() == 0) {
            builder.append("今天");
        } else if (dayPicker.getValue() == 1) {
            builder.append("明天");
        } else {
            builder.append(DateUtils.formatDate(calendar));
        }

        builder.append(" ").append(activity.formatTime(calendar));
        activity.timeView.setText(builder.toString());

        activity.selectedTime = calendar;
    }
}
