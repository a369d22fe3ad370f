/*
 * Checks that the me tab shows the profile, spouse and children the server holds now rather than
 * the copy from sign-in. It also checks that the message button's unread badge follows the
 * server's read flags across a stop and restart of MainActivity.
 */
package com.zenbetec.upup.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends ScreenTestBase {

	@Test
	public void meTabShowsTheProfileSpouseChildrenAndUnreadBadgeFromTheServer() throws Exception {
		// changed on the server after the sign-in: the tab must show what the server holds now
		server.users.get("u1").getAsJsonArray("children").get(0).getAsJsonObject().addProperty("name", "小明明");
		server.users.get("u1").getAsJsonObject("spouseUser").addProperty("name", "明明妈妈");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.findViewById(R.id.main_rb_me).performClick();
		TextView children = (TextView) main.findViewById(R.id.user_home_tv_children_name);
		ImageView message = (ImageView) main.findViewById(R.id.user_home_iv_message);
		// Waits for both the renamed child and the unread badge; the badge is identified by the
		// drawable resource it was created from.
		TestServer.waitFor(() -> "小明明".equals(children.getText().toString())
				&& shadowOf(message.getDrawable()).getCreatedFromResId() == R.drawable.btn_message_unread);
		assertEquals("小明爸爸", ((TextView) main.findViewById(R.id.user_home_tv_user_name)).getText().toString());
		assertEquals("明明妈妈", ((TextView) main.findViewById(R.id.user_home_tv_spouse_name)).getText().toString());

		// once the messages are read, the badge is plain again when the tab comes back
		for (JsonObject row : server.table("messages").values()) {
			row.addProperty("read", true);
		}
		// The controller steps the activity from pause through resume, as when the app comes back,
		// so the tab loads from the server again and picks up the read flags.
		controller.pause().stop().restart().start().resume();
		TestServer.waitFor(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.drawable.btn_message);
	}
}
