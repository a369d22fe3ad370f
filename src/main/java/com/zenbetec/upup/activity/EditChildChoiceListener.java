/*
 * Writes the tapped dialog item, looked up by its index in the activity's choices array, into the
 * activity's choice text view.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class EditChildChoiceListener implements android.content.DialogInterface.OnClickListener {
	private final EditChildActivity activity;

	EditChildChoiceListener(EditChildActivity editChildActivity) {
		activity = editChildActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.choiceText.setText(activity.choices[which]);
	}
}
