/*
 * Drives feedback from the settings screen. An empty submit only shows a toast and writes no row.
 * A filled submit disables the button, finishes the screen and stores one row holding the
 * signed-in user u1 and the typed text.
 */
package com.zenbetec.upup.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ScreenTestBase {

	@Test
	public void feedbackFromTheSettingsReachesTheServer() throws Exception {
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.setting_tv_feedback).performClick();
		FeedbackActivity feedback = (FeedbackActivity) TestServer.startNext(settings);
		// Nothing is typed yet, so the screen must refuse the submit before any request and leave
		// the feedbacks table empty.
		feedback.findViewById(R.id.feedback_tv_submit).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertTrue(server.table("feedbacks").isEmpty());

		((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("希望能多些户外玩法");
		feedback.findViewById(R.id.feedback_tv_submit).performClick();
		// Checked right after the click, before the reply arrives, so the button is already
		// disabled while the request is in flight.
		assertFalse(feedback.findViewById(R.id.feedback_tv_submit).isEnabled());
		TestServer.waitFor(feedback::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The table is expected to hold one row only, so its first value is the submitted
		// feedback.
		JsonObject row = server.table("feedbacks").values().iterator().next();
		assertEquals("u1", row.get("userId").getAsString());
		assertEquals("希望能多些户外玩法", row.get("content").getAsString());
	}
}
