/*
 * Lists wallet records page by page in a pull-to-refresh list. Each load hides the message view,
 * starts from 0 for a refresh or from the current item count for load-more, and flags the previous
 * callback as cancelled before sending a new request. Tapping a record opens idea details for fee
 * types 1 to 6, shows an order-number dialog for types 0 and 7, and ignores any other type.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.WalletRecordAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.WalletRecord;
import com.zenbetec.upup.entry.contentinfo.WalletRecordsContentInfo;
import com.zenbetec.upup.entry.request.BaseListRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * 钱包明细
 */
public class WalletRecordsActivity extends MessageBaseActivity implements PtrListView.OnRefreshListener, AdapterView.OnItemClickListener {

	PtrListView listView;
	WalletRecordAdapter adapter;
	/**
	 * Holds the latest request's callback so it can be flagged as cancelled when a refresh or
	 * load-more replaces it.
	 */
	private ResultHandler<WalletRecordsContentInfo> callback;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("明细");
		setContentView(R.layout.activity_listview);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent sent to an instance that is already running closes the screen instead of
		// reloading it.
		finish();
	}

	@Override
	public void initViews() {
	    super.initViews();
	    
    	listView = (PtrListView) findViewById(R.id.lv_common);
    	adapter = new WalletRecordAdapter(activity);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this);
    	listView.setOnRefreshListener(this);
	}
	
	@Override
	public void afterViewsInit() {
	    super.afterViewsInit();

        startLoadingAnim();
        // The first page loads once the views are ready, so the adapter exists before any result
        // arrives.
        loadRecords(0);
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WalletRecord record = adapter.getItem(position);
        
        switch (record.getFeeType()) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            openIdeaDetail(record);
            break;
        case 0:
        case 7:
            showOrderDialog(record);
            break;

        default:
            break;
        }
    }
    
    private void showOrderDialog(final WalletRecord record) {
        String msg = null;

        // Type 0 reads the number from getOrder() and type 7 from getCashOrder(); for any other
        // type msg stays null and no dialog appears.
        if (record.getFeeType() == 0) {
            msg = "您的订单编号为：\n" + record.getOrder().getOrderNo();
        } else if (record.getFeeType() == 7) {
            msg = "您的订单编号为：\n" + record.getCashOrder().getOrderNo();
        }
        
        if (msg != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).create();
            dialog.show();
        }
    }

    /**
     * 打开创意采纳详情
     */
    private void openIdeaDetail(final WalletRecord record) {
        Intent intent = new Intent(activity, IdeaAdoptedActivity.class);
        // The idea's id is passed as ideaAdoptedId, so records of types 1 to 6 need a non-null
        // getIdea().
        intent.putExtra("ideaAdoptedId", record.getIdea().getId());
        startActivity(intent);
    }
    
    private void loadRecords(int refreshing) {
        hideView(msgView);
        
        BaseListRequest request = new BaseListRequest();
        // The start offset is the number of items already loaded; for example, with 20 shown,
        // load-more asks for records from 20 on, while a refresh asks from 0.
        if (refreshing == 0) {
            request.setStart(0);
        } else {
            request.setStart(adapter.getCount());
        }
        
        // Flagging the old callback before replacing it covers a refresh and a load-more that
        // overlap.
        if (callback != null) {
            callback.setCancelled(true);
        }
        callback = new WalletRecordsCallback(this, activity, WalletRecordsContentInfo.class, refreshing);
        RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/getWalletRecords", request, callback);
    }
	
	@Override
	public void onRefresh() {
	    loadRecords(0);
	}

    @Override
    public void onLoadMore() {
        loadRecords(1);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
