/*
 * Formats a picked date into the activity's birthday text as year-month-day.
 */
package com.zenbetec.upup.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DecimalFormat;

class EditChildDateSetListener implements DatePickerDialog.OnDateSetListener {
	private final EditChildActivity activity;

	EditChildDateSetListener(EditChildActivity editChildActivity) {
		activity = editChildActivity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		DecimalFormat format = new DecimalFormat("00");

		// DatePicker months are 0-based, so 1 is added. The "00" pattern pads single digits,
		// turning month 0 into 01 and day 5 into 05.
		activity.birthdayText.setText(year + "-"
				+ format.format(monthOfYear + 1) + "-"
				+ format.format(dayOfMonth));
	}
}
