/*
 * Fills WalletRecordsActivity's list from one page of wallet records. Page 0 replaces the rows,
 * later pages append, and the page size decides whether the list may load more. onFinished ends
 * the list's load state and stops the loading animation.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.WalletRecord;
import com.zenbetec.upup.entry.contentinfo.WalletRecordsContentInfo;

import java.util.List;

class WalletRecordsCallback extends ResultHandler<WalletRecordsContentInfo> {
   private final int pageNo;
   final WalletRecordsActivity activity;

   WalletRecordsCallback(WalletRecordsActivity walletRecordsActivity, Context context, Class cls, int pageNo) {
      super(context, cls);
      activity = walletRecordsActivity;
      this.pageNo = pageNo;
   }

   public void onFinished() {
      activity.listView.onLoadComplete();
      activity.stopLoadingAnim();
   }

   public void onSuccess(WalletRecordsContentInfo walletRecordsContentInfo) {
      List<WalletRecord> data = walletRecordsContentInfo.getData();
      // Example: a page 2 reply of 7 records appends them and sets hasMore false. A page 0 reply
      // clears old rows first, even when it is empty.
      if (pageNo == 0) {
         activity.adapter.clearItems();
      }
      if (data == null || data.size() <= 0) {
         activity.listView.setHasMore(false);
      } else {
         activity.adapter.addItems(data);
         activity.adapter.notifyDataSetChanged();
         // A page of fewer than 10 records is taken as the last one.
         if (data.size() < 10) {
            activity.listView.setHasMore(false);
         } else {
            activity.listView.setHasMore(true);
         }
      }
      activity.listView.setVisibility(View.VISIBLE);
      activity.hideKeyboard();
   }
}
