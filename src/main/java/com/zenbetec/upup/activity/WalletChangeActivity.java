/*
 * Serves both top-up and withdrawal, chosen by changeType, which comes from saved state or else
 * the launching intent and defaults to top-up. Typing an amount updates a live preview. Confirm
 * checks the amount's bounds, and then top-up shows a payment-channel list while withdrawal also
 * checks the balance and posts a cash request. The later top-up steps are package-visible methods:
 * createOrder takes the fee and channel, the two pay-config requests take an order number, and
 * payInBackground or sendWeixinPay take the pay data. The balance is requested again on every
 * onResume.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Balance;
import com.zenbetec.upup.entry.PayReqWeixin;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.contentinfo.OrderNoContentInfo;
import com.zenbetec.upup.entry.contentinfo.PayConfigContentInfo;
import com.zenbetec.upup.entry.contentinfo.PayConfigWeixinContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.entry.request.CashRequest;
import com.zenbetec.upup.entry.request.PayConfigRequest;
import com.zenbetec.upup.entry.request.WalletAddRequest;
import com.zenbetec.upup.util.MoneyFormat;
import com.zenbetec.upup.util.ToastUtil;

import java.math.BigDecimal;

/**
 * 钱包充值和提现
 */
public class WalletChangeActivity extends ToolbarBaseActivity implements
		TextWatcher, View.OnClickListener {
    public static final String EXTRA_TYPE = "type";
	private static final int PAY_TYPE_DEFAULT = 1;

    TextView balanceView;
	private TextView bonusRemindView;
	private EditText bonusEdit;
	private TextView bonusView;
	private TextView confirmButton;
	private TextView remindView;
	private TextView remind2View;

	/**
	 * Dialog items are reported by index, so this order fixes which index means Alipay (0) and
	 * which means WeChat (1).
	 */
	private final String[] payChannelNames = { "支付宝", "微信" };
	
	/**
	 * Never assigned in this class; while it is null, submitWithdraw compares against a zero
	 * balance, so every withdrawal of 5 or more is refused as insufficient.
	 */
	Balance balance;
	IWXAPI wxApi;
	int changeType; // 0表示充值；1表示提现

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_change);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that init restores the same mode after the activity is recreated, instead of
		// reading the intent again.
		outState.putInt(EXTRA_TYPE, changeType);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");

		if (savedInstanceState != null) {
		    changeType = savedInstanceState.getInt(EXTRA_TYPE);
		} else {
		    // Without saved state the mode comes from the intent extra, and a missing extra gives
		    // 0, which means top-up.
		    changeType = getIntent().getIntExtra(EXTRA_TYPE, 0);
		}

		if (changeType == 0) {
			setTitle("充值");
		} else {
			setTitle("提现");
		}
	}

	@Override
	public void initViews() {
		super.initViews();

		balanceView = (TextView) findViewById(R.id.wallet_change_tv_balance);
		bonusRemindView = (TextView) findViewById(R.id.wallet_change_tv_bonus_remind);
		bonusEdit = (EditText) findViewById(R.id.wallet_change_et_bonus);
		bonusView = (TextView) findViewById(R.id.wallet_change_tv_bonus);
		confirmButton = (TextView) findViewById(R.id.wallet_change_tv_confirm);
		remindView = (TextView) findViewById(R.id.wallet_change_tv_remind);
		remind2View = (TextView) findViewById(R.id.wallet_change_tv_remind2);

		// This relies on changeType already being set, so init has to run before initViews.
		if (changeType == 0) {
			bonusRemindView.setText("输入充值金额");
			confirmButton.setText("立即充值");
			remind2View.setText("充值说明：每次充值金额需要大于等于1元，每天最大充值额为200元");
		} else {
			bonusRemindView.setText("输入提现金额");
			confirmButton.setText("立即提现");
			remind2View.setText("提现说明：每次提现金额需要大于等于5元，每天最多提现金额为200元");
		}

		bonusView.setText("¥0.00");
		bonusEdit.addTextChangedListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
	}

	private void requestBalance() {
		showDefaultLoading();

		BaseRequest request = new BaseRequest();
		// Called on every resume, so the balance is fetched again after returning from a payment
		// or a withdrawal.
		RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/myBalance",
				request, new BalanceCallback(WalletChangeActivity.this, activity, BalanceContentInfo.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wallet_change_tv_confirm:
			// A changeType of 0 means top-up and any other value means withdrawal.
			if (changeType == 0) { // 充值
			    showRechargeDialog();
			} else {
				submitWithdraw();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 充值
	 */
	private void showRechargeDialog() {
	    String bonus = bonusEdit.getText().toString().trim();
        // BigDecimal cannot parse "" or ".", so both become 0 and then fail the minimum check; any
        // other text it cannot parse throws NumberFormatException.
        if (".".equals(bonus) || "".equals(bonus)) {
            bonus = "0";
        }
        BigDecimal decimal = MoneyFormat.scaleTwoDecimals(new BigDecimal(bonus));
        // compareTo ignores scale, so 200.00 equals 200 and passes, while 1 is the lowest value
        // allowed; for example, 0.50 is refused with the minimum toast.
        if (decimal.compareTo(new BigDecimal(1)) < 0) {
            ToastUtil.showShort(activity, "金额需要大于等于1元");
            return;
        }
        if (decimal.compareTo(new BigDecimal(200)) > 0) {
            ToastUtil.showShort(activity, "金额不可超过200元");
            return;
        }
        
        final String fee = decimal.toString();
        // The validated fee is bound into the listener now, so later edits to the field do not
        // change this order.
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(payChannelNames, new PayChannelClickListener(this, fee)).create();
        dialog.show();
	}

	/**
	 * 提现
	 */
	private void submitWithdraw() {
		// 判断金钱格式是否合法
		String bonus = bonusEdit.getText().toString().trim();
		if (".".equals(bonus) || "".equals(bonus)) {
			bonus = "0";
		}
		BigDecimal decimal = MoneyFormat.scaleTwoDecimals(new BigDecimal(bonus));
		// Withdrawals must be between 5 and 200 inclusive; for example, 4.99 is refused and 5.00
		// passes.
		if (decimal.compareTo(new BigDecimal(5)) < 0) {
            ToastUtil.showShort(activity, "金额需要大于等于5元");
			return;
		}
		if (decimal.compareTo(new BigDecimal(200)) > 0) {
            ToastUtil.showShort(activity, "金额不可超过200元");
			return;
		}

		BigDecimal balanceDecimal = BigDecimal.ZERO;
		if (balance != null) {
			balanceDecimal = MoneyFormat.scaleTwoDecimals(balance.getBalance());
		}
		// This check comes after the bounds, so an amount over 200 is refused for the limit even
		// when the balance would cover it.
		if (decimal.compareTo(balanceDecimal) > 0) { // 比较提现金额和余额
            ToastUtil.showShort(activity, "余额不足");
			return;
		}

		String fee = decimal.toString();
		
		CashRequest request = new CashRequest();
		request.setFee(fee);
		RequestManager.getInstance().requestWithToken(activity, "/walletApi/order/cash", request, new WithdrawCallback(this, activity, BaseContentInfo.class));
	}

	void createOrder(final String fee, final int paymentType) {
        // WalletAddRequest carries only the fee; paymentType goes to OrderNoCallback and is not
        // sent with this request.
        showLoading(false);
        hideKeyboard();
        
        WalletAddRequest request = new WalletAddRequest();
        request.setFee(fee);
        RequestManager.getInstance().requestWithToken(activity, "/walletApi/order/add",
                request, new OrderNoCallback(WalletChangeActivity.this, activity, OrderNoContentInfo.class, paymentType));
	}

	void requestWeixinPayConfig(String orderNo) {
        PayConfigRequest request = new PayConfigRequest();
        request.setOrderNo(orderNo);
        // Both config requests hit the same endpoint and differ only in this type (1 here, 0 for
        // Alipay) and in the callback that reads the reply.
        request.setPaymentType(1); // 微信支付
    
        RequestManager.getInstance().requestWithToken(activity, "/walletApi/order/getPayString",
                request, new PayConfigWeixinCallback(WalletChangeActivity.this, activity, PayConfigWeixinContentInfo.class));
	}

	void requestAlipayPayConfig(String orderNo) {
        PayConfigRequest request = new PayConfigRequest();
        request.setOrderNo(orderNo);
        request.setPaymentType(0); // 支付宝支付
    
        RequestManager.getInstance().requestWithToken(activity, "/walletApi/order/getPayString",
                request, new PayConfigCallback(WalletChangeActivity.this, activity, PayConfigContentInfo.class));
	}

	@SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);

    /**
     * AlipayPayRunnable runs on a new plain thread, so its work stays off the main thread.
     */
    void payInBackground(final String orderInfo) {
        Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

	/**
	 * 微信支付
	 */
	void sendWeixinPay(PayReqWeixin payReqWeixin) {
		// The app is registered on each call, just before sendReq.
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");
		
		PayReq req = new PayReq();
		// Each signed field is copied unchanged from the server's PayReqWeixin; only extData is
		// set locally.
		req.appId = payReqWeixin.getAppid();
		req.partnerId = payReqWeixin.getPartnerid();
		req.prepayId = payReqWeixin.getPrepayid();
		req.nonceStr = payReqWeixin.getNoncestr();
		req.timeStamp = payReqWeixin.getTimestamp();
		req.packageValue = payReqWeixin.getPackageValue();
		req.sign = payReqWeixin.getSign();
		req.extData = "app data";
		wxApi.sendReq(req);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// This uses the same empty and "." handling as the confirm checks, so clearing the field
		// previews the amount as zero.
		String bonus = s.toString().trim();
		if (".".equals(bonus) || "".equals(bonus)) {
			bonus = "0";
		}
		BigDecimal decimal = MoneyFormat.scaleTwoDecimals(new BigDecimal(bonus));
		bonusView.setText("¥" + decimal.toString());
	}

	@Override
	public void onResume() {
	    super.onResume();
		MobclickAgent.onResume(this);

		// Refreshing here rather than once in init keeps the balance current for the withdrawal
		// check.
		requestBalance();
	}

	@Override
	public void onPause() {
	    super.onPause();
		MobclickAgent.onPause(this);
	}
}
