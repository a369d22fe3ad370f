/*
 * Applies a pick from the age dialog: it shows the chosen name and reloads the categories for that
 * age.
 */
package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class AgeDialogListener implements DialogInterface.OnClickListener {

    final IdeaAdoptedAllFragment fragment;

    AgeDialogListener(IdeaAdoptedAllFragment ideaAdoptedAllFragment) {
        this.fragment = ideaAdoptedAllFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.ageText.setText(this.fragment.ageNames[which]);

        // Index 0 is the unfiltered entry that AgeListCallback puts before the ages, so it sends
        // no age. Other indices shift down by one, so which 2 maps to ageList entry 1.
        if (0 == which) {
            IdeaAdoptedAllFragment.requestCategories(this.fragment, null);
        } else {
            IdeaAdoptedAllFragment.requestCategories(this.fragment, this.fragment.ageList.get(which - 1));
        }
    }
}
