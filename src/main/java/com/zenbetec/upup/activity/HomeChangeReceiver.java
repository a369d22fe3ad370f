/*
 * Reloads HomeFragment when the HOME_CHANGE_ACTION broadcast arrives, keeping the requested card
 * pack type for the next response.
 */
package com.zenbetec.upup.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbetec.upup.entry.HomePage;

class HomeChangeReceiver extends BroadcastReceiver {
	private final HomeFragment fragment;

	HomeChangeReceiver(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra leaves this null, and the response callback then centers position 0.
		fragment.selectedCardPack = (HomePage.CardPackType) intent
				.getSerializableExtra("cardPackType");
		fragment.loadHomePage();
	}
}
