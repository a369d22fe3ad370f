package com.zenbetec.upup;

import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void savedUserOutlivesARestartUntilLogoutRemovesIt() {
		App app = (App) RuntimeEnvironment.getApplication();
		User user = new User();
		user.setId("u7");
		user.setName("乐乐");
		App.saveProfile(user);

		App.currentUser = null;
		app.onCreate();
		assertEquals("乐乐", App.currentUser.getName());

		Prefs.removeValue(app, "userJson");
		app.onCreate();
		assertNull(App.currentUser);
	}
}
