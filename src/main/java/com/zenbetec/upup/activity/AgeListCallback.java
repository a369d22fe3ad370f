/*
 * Receives the age list, builds the dialog names with an unfiltered entry in front, and starts the
 * first category load with no age. On failure it shows the error view instead and ends the loading
 * itself.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.IdeaAdoptedAge;
import com.zenbetec.upup.entry.contentinfo.IdeaAdoptedAgeContentInfo;

class AgeListCallback extends ResultHandler<IdeaAdoptedAgeContentInfo> {

    final IdeaAdoptedAllFragment fragment;

    AgeListCallback(IdeaAdoptedAllFragment ideaAdoptedAllFragment, Context context, Class cls) {
        super(context, cls);
        this.fragment = ideaAdoptedAllFragment;
    }

    @Override
    public void onSuccess(IdeaAdoptedAgeContentInfo ideaAdoptedAgeContentInfo) {
        int i;
        this.fragment.ageList = ideaAdoptedAgeContentInfo.getData();

        // One slot more than there are ages, since slot 0 holds the entry that AgeDialogListener
        // maps to no age filter; two ages give three names.
        this.fragment.ageNames = new String[(this.fragment.ageList.size() + 1)];
        this.fragment.ageNames[0] = "不限年龄";
        for (i = 0; i < this.fragment.ageList.size(); i++) {
            IdeaAdoptedAge age = this.fragment.ageList.get(i);
            // Each range is built from its min and max ages, so 3 and 6 become "3-6" followed by
            // the years suffix.
            this.fragment.ageNames[i + 1] = String.format("%s-%s岁", age.getMinAge(), age.getMaxAge());
        }
        this.fragment.ageText.setText(this.fragment.ageNames[0]);

        IdeaAdoptedAllFragment.requestCategories(this.fragment, null);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        this.fragment.showError();
        // No category request follows a failure, so the loading ends here.
        this.fragment.hideLoading();
    }

    @Override
    public void onFinished() {
    }
}
