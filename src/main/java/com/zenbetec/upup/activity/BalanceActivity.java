package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;

/**
 * 我的钱包: the balance, reloaded on every resume, and the ways to recharge, withdraw and see the
 * records.
 */
public class BalanceActivity extends ToolbarBaseActivity implements View.OnClickListener {

	TextView balanceText;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的钱包");
		setContentView(R.layout.activity_balance);
	}

	@Override
	public void initViews() {
		super.initViews();
		balanceText = (TextView) findViewById(R.id.balance_tv_balance);
		findViewById(R.id.balance_tv_recharge).setOnClickListener(this);
		findViewById(R.id.balance_tv_withdraw).setOnClickListener(this);
		findViewById(R.id.balance_tv_records).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.balance_tv_recharge:
			intent.setClass(activity, WalletChangeActivity.class);
			intent.putExtra(WalletChangeActivity.EXTRA_TYPE, 0);
			break;
		case R.id.balance_tv_withdraw:
			intent.setClass(activity, WalletChangeActivity.class);
			intent.putExtra(WalletChangeActivity.EXTRA_TYPE, 1);
			break;
		default:
			intent.setClass(activity, WalletRecordsActivity.class);
			break;
		}
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		showDefaultLoading();
		RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/myBalance", new BaseRequest(),
				new BalanceActivityCallback(this, activity, BalanceContentInfo.class));
	}
}
