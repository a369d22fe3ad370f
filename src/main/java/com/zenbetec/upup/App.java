package com.zenbetec.upup;

import android.app.Application;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenbetec.upup.entry.MessageUnReadCount;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.Prefs;

/**
 * The application: holds the signed-in user, kept in Prefs under "userJson" so that it outlives a
 * restart, and the unread message counts.
 */
public class App extends Application {

	/** The signed-in user, or null when nobody is signed in. */
	public static User currentUser;

	/** The unread message counts; never null. */
	public static MessageUnReadCount messageCount = new MessageUnReadCount();

	private static App application;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		currentUser = new Gson().fromJson((String) Prefs.getValue(this, "userJson", ""), User.class);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
	}

	/** Sets the current user and keeps it for the next start. */
	public static void saveProfile(User user) {
		currentUser = user;
		Prefs.putValue(application, "userJson", new Gson().toJson(user));
	}

	public static String getVersionName() {
		try {
			return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
