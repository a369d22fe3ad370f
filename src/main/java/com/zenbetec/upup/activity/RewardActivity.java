/*
 * Lets the user tip an adopted idea. The idea id comes from saved state or from the launching
 * intent, and the wallet balance is loaded again on every resume. Each edit of the amount field
 * becomes the bonus, shown with a ¥ sign. Confirm checks that the bonus is above zero and within
 * the loaded balance, then posts the bonus and idea id to the reward endpoint. The add link opens
 * the wallet change screen instead.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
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
import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.entry.request.RewardRequest;
import com.zenbetec.upup.util.MoneyFormat;
import com.zenbetec.upup.util.ToastUtil;

import java.math.BigDecimal;

public class RewardActivity extends ToolbarBaseActivity
        implements TextWatcher, View.OnClickListener {

    /**
     * The same key is used for the launching intent extra and for the saved-state bundle, so the
     * id keeps one name across recreation.
     */
    public static final String EXTRA_IDEA_ADOPTED_ID = "ideaAdoptedId";

    private TextView addView;
    TextView balanceView;
    private EditText bonusEdit;
    private TextView bonusView;
    private TextView confirmButton;

    /**
     * Nothing in this class assigns it. While it is null, submitReward treats the balance as zero,
     * so it refuses every positive bonus.
     */
    Balance balance;

    private String ideaAdoptedId;

    /**
     * Starts at zero, so the label reads ¥ plus the formatted zero before any typing, and
     * submitReward refuses to send until the field holds a positive amount.
     */
    private BigDecimal bonus = BigDecimal.ZERO;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打赏");
        setContentView(R.layout.activity_reward);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_IDEA_ADOPTED_ID, ideaAdoptedId);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Saved state wins over the intent, so a recreated screen keeps the id it was first given.
        if (savedInstanceState != null) {
            ideaAdoptedId = savedInstanceState.getString(EXTRA_IDEA_ADOPTED_ID);
        } else {
            ideaAdoptedId = getIntent().getStringExtra(EXTRA_IDEA_ADOPTED_ID);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        balanceView = (TextView) findViewById(R.id.reward_tv_blance);
        addView = (TextView) findViewById(R.id.reward_tv_add);
        bonusEdit = (EditText) findViewById(R.id.reward_et_bonus);
        bonusView = (TextView) findViewById(R.id.reward_tv_bonus);
        confirmButton = (TextView) findViewById(R.id.reward_tv_confirm);

        // Seeds the label from the initial zero bonus, since afterTextChanged only runs once the
        // field is edited.
        bonusView.setText("\u00a5" + MoneyFormat.toMoneyString(bonus));

        bonusEdit.addTextChangedListener(this);
        addView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void afterViewsInit() {
        super.afterViewsInit();
    }

    private void loadBalance() {
        showDefaultLoading();
        BaseRequest request = new BaseRequest();
        ResultHandler<BalanceContentInfo> requestCallback =
                new RewardBalanceCallback(this, activity, BalanceContentInfo.class);

        RequestManager.getInstance().requestWithToken(activity, "/walletApi/wallet/myBalance",
                request, requestCallback);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reward_tv_add:
                openWalletChange();
                break;
            case R.id.reward_tv_confirm:
                submitReward();
                break;
            default:
                break;
        }
    }

    private void openWalletChange() {
        Intent intent = new Intent(activity, WalletChangeActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void submitReward() {
        // compareTo ignores scale, so 0.00 counts as zero. A field holding only a dot also ends
        // here, because afterTextChanged maps it to 0.
        if (bonus.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showShort(activity, "请输入金额");
            return;
        }
        // Example: with a balance of 10, a bonus of 12.50 compares greater than 10.00, so the
        // insufficient-balance toast shows and nothing is sent.
        BigDecimal myBalance = balance == null ? BigDecimal.ZERO : MoneyFormat.scaleTwoDecimals(balance.getBalance());
        if (bonus.compareTo(myBalance) > 0) {
            ToastUtil.showShort(activity, "余额不足");
            return;
        }
        showDefaultLoading();
        RewardRequest request = new RewardRequest();
        request.setBonus(bonus.toString());
        request.setIdeaAdoptedId(ideaAdoptedId);
        ResultHandler<BaseContentInfo> requestCallback =
                new RewardSuccessCallback(this, activity, BaseContentInfo.class);
        RequestManager.getInstance().requestWithToken(activity, "/ideaApi/idea/reward", request,
                requestCallback);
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
        // Each edit recomputes bonus from the whole field text, so deleting back to empty resets
        // it to zero instead of keeping the last value.
        bonus = MoneyFormat.scaleTwoDecimals(new BigDecimal(num));
        bonusView.setText("\u00a5" + bonus.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Because the balance reloads on every resume, it is fetched again after returning from
        // another screen, such as the wallet screen opened by the add link.
        showDefaultLoading();
        loadBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
