/*
 * Opens the reward screen for adopted idea a1 as u1 and waits until the balance text has loaded. A
 * bonus of 120 is refused with 余额不足 at once. A bonus of 30 is then sent, leaving u1 with 70 and u3
 * with 30, adding one rewards row and finishing the screen with RESULT_OK. The wallet list then
 * holds three entries, the reward first with fee type 1 shown as -30.00, while u3's wallet row
 * records +30.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends ScreenTestBase {

	@Test
	public void rewardingMovesTheAmountToTheAuthorAndMoreThanTheBalanceIsRefused() throws Exception {
		RewardActivity activity = start(RewardActivity.class, "ideaAdoptedId", "a1");
		TextView balance = (TextView) activity.findViewById(R.id.reward_tv_blance);
		TestServer.waitFor(() -> balance.getText().length() > 0);
		EditText bonus = (EditText) activity.findViewById(R.id.reward_et_bonus);

		bonus.setText("120");
		activity.findViewById(R.id.reward_tv_confirm).performClick();
		// The refusal toast is there straight after the tap, with no wait, so it comes from the
		// screen's own balance check.
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

		bonus.setText("30");
		activity.findViewById(R.id.reward_tv_confirm).performClick();
		TestServer.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(70, server.users.get("u1").get("balance").getAsInt());
		assertEquals(30, server.users.get("u3").get("balance").getAsInt());
		assertEquals(1, rows("rewards", "fromUserId", "u1").size());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// the reward paid shows negative in the wallet's records; the author's record is positive
		WalletRecordsActivity records = start(WalletRecordsActivity.class, null);
		// Polls until u1's wallet list holds its 3 entries.
		TestServer.waitFor(() -> records.adapter.getCount() == 3);
		assertEquals(1, records.adapter.getItem(0).getFeeType());
		assertEquals("-30.00", WalletTest.fee(records, 0));
		assertEquals(30, rows("walletRecords", "userId", "u3").get(0).get("fee").getAsInt());
	}
}
