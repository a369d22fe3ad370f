/*
 * Receives the category list for one age choice and hands it to the fragment, which rebuilds the
 * tabs. A failure shows the error view, and the loading ends either way.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.IdeaAdoptedAge;
import com.zenbetec.upup.entry.contentinfo.IdeasCategoryContentInfo;

class CategoryListCallback extends ResultHandler<IdeasCategoryContentInfo> {

    final IdeaAdoptedAllFragment fragment;
    /**
     * The age the categories were asked for, or null for no filter; it is passed on to each list
     * page.
     */
    private final IdeaAdoptedAge age;

    CategoryListCallback(IdeaAdoptedAllFragment ideaAdoptedAllFragment, Context context, Class cls, IdeaAdoptedAge ideaAdoptedAge) {
        super(context, cls);
        this.fragment = ideaAdoptedAllFragment;
        this.age = ideaAdoptedAge;
    }

    @Override
    public void onSuccess(IdeasCategoryContentInfo ideasCategoryContentInfo) {
        this.fragment.showCategories(ideasCategoryContentInfo.getData(), this.age);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        this.fragment.showError();
    }

    @Override
    public void onFinished() {
        this.fragment.hideLoading();
    }
}
