/*
 * Lets the user choose a bonus amount and hands it back to the calling screen as an activity
 * result. The starting amount comes from the intent, and the wallet balance is fetched once after
 * the views are ready. Each edit re-derives the amount, shows it with a ¥ sign, and shows or hides
 * a reminder when it exceeds the balance or 200. Confirm repeats both checks on the field text. If
 * they pass, it returns the amount under EXTRA_BONUS with RESULT_OK and finishes.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenbetec.upup.R;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Balance;
import com.zenbetec.upup.entry.contentinfo.BalanceContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.util.MoneyFormat;
import com.zenbetec.upup.util.ToastUtil;

import java.math.BigDecimal;

public class SetBonusActivity extends ToolbarBaseActivity
        implements TextWatcher, View.OnClickListener {

    /**
     * One key serves both the incoming starting amount and the returned chosen amount.
     */
    public static final String EXTRA_BONUS = "bonus";

    private TextView remindView;
    TextView balanceView;
    private EditText bonusEdit;
    private TextView bonusView;
    private TextView confirmButton;

    /**
     * Nothing in this class assigns it. While it is null, both checks compare against zero, so any
     * positive amount is flagged as over balance.
     */
    Balance balance;

    /**
     * Read only from the intent and never written to saved state, so a recreated screen reads the
     * intent again.
     */
    private String initialBonus;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置奖励");
        setContentView(R.layout.activity_set_bonus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initialBonus = getIntent().getStringExtra(EXTRA_BONUS);
    }

    @Override
    public void initViews() {
        super.initViews();
        remindView = (TextView) findViewById(R.id.set_bonus_tv_remind);
        balanceView = (TextView) findViewById(R.id.set_bonus_tv_balance);
        bonusEdit = (EditText) findViewById(R.id.set_bonus_et_bonus);
        bonusView = (TextView) findViewById(R.id.set_bonus_tv_bonus);
        confirmButton = (TextView) findViewById(R.id.set_bonus_tv_confirm);

        // Callers must pass EXTRA_BONUS as numeric text, because a missing extra makes this
        // BigDecimal constructor throw.
        BigDecimal initial = new BigDecimal(initialBonus);
        // A zero start leaves the field blank instead of showing 0, while the label below still
        // shows the scaled zero.
        if (initial.compareTo(BigDecimal.ZERO) == 0) {
            bonusEdit.setText(null);
        } else {
            bonusEdit.setText(initialBonus);
        }
        BigDecimal bonus = MoneyFormat.scaleTwoDecimals(initial);
        bonusView.setText("\u00a5" + bonus.toString());

        // The watcher is attached only after the initial setText, so filling the field here does
        // not run the reminder checks before any balance is known.
        confirmButton.setOnClickListener(this);
        bonusEdit.addTextChangedListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
        loadBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_bonus_tv_confirm:
                confirmBonus();
                break;
            default:
                break;
        }
    }

    private void loadBalance() {
        showDefaultLoading();
        BaseRequest request = new BaseRequest();
        ResultHandler<BalanceContentInfo> requestCallback =
                new BonusBalanceCallback(this, activity, BalanceContentInfo.class);

        RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/myBalance",
                request, requestCallback);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String num = s.toString().trim();
        // an empty field or a lone dot counts as zero
        if (".".equals(num) || "".equals(num)) {
            num = "0";
        }
        BigDecimal bonus = MoneyFormat.scaleTwoDecimals(new BigDecimal(num));
        bonusView.setText("\u00a5" + bonus.toString());
        BigDecimal myBalance = balance == null ? BigDecimal.ZERO : MoneyFormat.scaleTwoDecimals(balance.getBalance());
        // The balance check comes first and returns, so only one reminder shows at a time. With a
        // balance of 150, typing 250 shows 余额不足, not the 200 limit.
        if (bonus.compareTo(myBalance) > 0) {
            remindView.setText("余额不足");
            remindView.setVisibility(View.VISIBLE);
            return;
        }
        // compareTo ignores scale, so exactly 200.00 passes and 200.01 is flagged.
        if (bonus.compareTo(new BigDecimal(200)) > 0) {
            remindView.setText("红包金额不可超过200");
            remindView.setVisibility(View.VISIBLE);
            return;
        }
        // Reached only when both limits hold, so any earlier reminder is cleared.
        remindView.setVisibility(View.GONE);
    }

    private void confirmBonus() {
        String num = bonusEdit.getText().toString().trim();
        // Unlike the reward screen, confirm allows zero. An empty field becomes 0, passes both
        // checks and is returned as the chosen bonus.
        if (".".equals(num) || "".equals(num)) {
            num = "0";
        }
        BigDecimal bonus = MoneyFormat.scaleTwoDecimals(new BigDecimal(num));
        if (bonus.compareTo(balance == null ? BigDecimal.ZERO : MoneyFormat.scaleTwoDecimals(balance.getBalance())) > 0) {
            ToastUtil.showShort(activity, "余额不足");
            return;
        }
        if (bonus.compareTo(new BigDecimal(200)) > 0) {
            ToastUtil.showShort(activity, "红包金额不可超过200");
            return;
        }
        Intent intent = new Intent();
        // toEngineeringString writes the amount as text. For a value such as 12.50 it gives the
        // same text as toString.
        intent.putExtra(EXTRA_BONUS, bonus.toEngineeringString());
        setResult(Activity.RESULT_OK, intent);
        finish();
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

    @Override
    public void finish() {
        super.finish();
        // Because finish itself is overridden, the keyboard is hidden on every route that closes
        // the screen through finish, confirm included.
        hideKeyboard();
    }
}
