/*
 * Checks recharge, withdrawal and the wallet records against the in-memory backend, starting from
 * the ¥100.00 balance that wallet() waits for. WalletChangeActivity serves both recharge and
 * withdrawal, chosen by the wallet row that opened it. A recharge creates an order whose payment
 * runs through PayTask, whose outcome the test sets with a static flag. Amounts are refused on the
 * screen first (minimum, cap, balance); a withdrawal can still be refused by the server, which the
 * test provokes by lowering the balance after the screen has loaded it.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ScreenTestBase {

	/**
	 * The paid flag is static and would carry over, so it is cleared after each test.
	 */
	@After
	public void unpaid() {
		PayTask.setPaidForTest(false);
	}

	private BalanceActivity wallet() throws InterruptedException {
		BalanceActivity balance = start(BalanceActivity.class, null);
		// The balance text showing ¥100.00 is the sign that the wallet has loaded u1's balance.
		TestServer.waitFor(() -> "¥100.00元".equals(balance.balanceText.getText().toString()));
		return balance;
	}

	/** Opens recharge (balance_tv_recharge) or withdraw from the wallet, its balance loaded. */
	private WalletChangeActivity change(BalanceActivity wallet, int row) throws InterruptedException {
		// The click only records the intent; the screen is built from that intent, and its balance
		// is loaded before it is returned.
		wallet.findViewById(row).performClick();
		WalletChangeActivity change = start(WalletChangeActivity.class, nextIntent(wallet, WalletChangeActivity.class));
		TestServer.waitFor(() -> change.balance != null);
		return change;
	}

	private static void confirm(WalletChangeActivity change, String amount) {
		((EditText) change.findViewById(R.id.wallet_change_et_bonus)).setText(amount);
		change.findViewById(R.id.wallet_change_tv_confirm).performClick();
	}

	/** The amount the wallet records' row at the position shows. */
	static String fee(WalletRecordsActivity records, int position) {
		// Builds the row through the adapter so the text is checked as the list would display it,
		// sign and format included.
		View row = records.adapter.getView(position, null, records.listView.getRefreshableView());
		return ((TextView) row.findViewById(R.id.wallet_record_tv_fee)).getText().toString();
	}

	private List<JsonObject> orders() {
		// Copied in insertion order, so index 0 is the first order placed.
		return new ArrayList<>(server.table("orders").values());
	}

	@Test
	public void rechargeThroughAlipayAndWeixinCreatesOrdersThatStayUnpaid() throws Exception {
		WalletChangeActivity recharge = change(wallet(), R.id.balance_tv_recharge);
		confirm(recharge, "0.5");
		// 0.5 is below the recharge minimum of 1; 200.01 is over the cap of 200.
		assertEquals("金额需要大于等于1元", ShadowToast.getTextOfLatestToast());
		confirm(recharge, "200.01");
		assertEquals("金额不可超过200元", ShadowToast.getTextOfLatestToast());
		// Amounts refused on the screen create no order.
		assertEquals(0, orders().size());

		confirm(recharge, "50");
		// Dialog item 0 is Alipay (paymentType 0) and item 1 Weixin (paymentType 1).
		tapDialogItem(0);
		// Without the paid flag the Alipay payment fails, yet its order of 50.00 remains, unpaid.
		TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("50.00", orders().get(0).get("fee").getAsString());
		assertEquals(0, orders().get(0).get("paymentType").getAsInt());
		assertFalse(orders().get(0).get("paid").getAsBoolean());

		confirm(recharge, "20");
		tapDialogItem(1);
		// This waits both for the second order and for its paymentType to be filled in.
		TestServer.waitFor(() -> orders().size() == 2 && orders().get(1).has("paymentType"));
		assertEquals(1, orders().get(1).get("paymentType").getAsInt());
		assertFalse(recharge.isFinishing());
		// Neither order was paid, so the balance stays at 100.
		assertEquals("100", user("u1", "balance"));
	}

	@Test
	public void paidAlipayRechargeEndsWithSuccess() throws Exception {
		// With the flag set, the payment succeeds and the screen closes with "充值成功" (recharge
		// done).
		PayTask.setPaidForTest(true);
		WalletChangeActivity recharge = change(wallet(), R.id.balance_tv_recharge);
		confirm(recharge, "1");
		tapDialogItem(0);
		TestServer.waitFor(recharge::isFinishing);
		assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withdrawWithinTheBalanceIsTakenAndOneOverItRefusedThenRecordsListIt() throws Exception {
		BalanceActivity wallet = wallet();
		// recreated (say, turned) before use, it stays the withdrawal screen
		wallet.findViewById(R.id.balance_tv_withdraw).performClick();
		// recreate() rebuilds the activity from the same intent, and the title "提现" (withdraw)
		// shows the mode survives it.
		WalletChangeActivity withdraw = Robolectric.buildActivity(WalletChangeActivity.class,
				nextIntent(wallet, WalletChangeActivity.class)).setup().recreate().get();
		TestServer.waitFor(() -> withdraw.balance != null);
		assertEquals("提现", withdraw.getTitle().toString());
		// 4.99 is below the withdrawal minimum of 5; 100.01 is over the loaded balance of 100.
		confirm(withdraw, "4.99");
		assertEquals("金额需要大于等于5元", ShadowToast.getTextOfLatestToast());
		confirm(withdraw, "100.01");
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
		confirm(withdraw, "30");
		TestServer.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
		// 100 plus a fee of -30 is stored as 70; setScale(2) turns it into "70.00" for the
		// comparison.
		assertEquals("70.00", server.users.get("u1").get("balance").getAsBigDecimal().setScale(2).toString());
		// back to the wallet below, not a second wallet on top
		Intent back = nextIntent(withdraw, BalanceActivity.class);
		// CLEAR_TOP with SINGLE_TOP returns to the wallet already below rather than starting
		// another.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

		// the balance went down elsewhere since the screen loaded it: the server refuses
		server.users.get("u1").addProperty("balance", 10);
		// Cleared so that the earlier on-screen "余额不足" toast can't satisfy the wait below.
		ShadowToast.reset();
		confirm(withdraw, "30");
		TestServer.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// The refused withdrawal leaves the balance at 10.
		assertEquals("10", user("u1", "balance"));

		wallet.findViewById(R.id.balance_tv_records).performClick();
		WalletRecordsActivity records = start(WalletRecordsActivity.class, nextIntent(wallet, WalletRecordsActivity.class));
		// Three records: this withdrawal (fee type 7) first, then the two already in the seed.
		TestServer.waitFor(() -> records.adapter.getCount() == 3);
		assertEquals(7, records.adapter.getItem(0).getFeeType());
		// money out shows negative: this withdraw and the seed's; the recharge positive
		assertEquals("-30.00", fee(records, 0));
		assertEquals("-20.00", fee(records, 1));
		assertEquals("+120.00", fee(records, 2));
		// Tapping the withdrawal row opens a dialog that names its cash order's number.
		records.listView.getRefreshableView().performItemClick(null, 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
				.contains(records.adapter.getItem(0).getCashOrder().getOrderNo()));
	}
}
