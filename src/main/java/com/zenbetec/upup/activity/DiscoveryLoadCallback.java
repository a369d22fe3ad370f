/*
 * Replaces the TestActivity list contents with the recommendation records from a discovery
 * response, then makes the list visible. When given an error message, it shows the network-error
 * view only if the list is still GONE, so content already on screen stays. onFinished ends the
 * list's loading state and hides the loading indicator.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.contentinfo.DiscoveryContentInfo;

class DiscoveryLoadCallback extends ResultHandler<DiscoveryContentInfo> {
    final TestActivity activity;

    DiscoveryLoadCallback(TestActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(DiscoveryContentInfo result) {
        activity.adapter.clearItems();
        activity.adapter.addItems(result.getData().getRecommendationRecords());
        activity.adapter.notifyDataSetChanged();

        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String error) {
        super.showToast(error);

        if (activity.listView.getVisibility() == View.GONE) {
            activity.showNetworkError();
        }
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.hideLoading();
    }
}
