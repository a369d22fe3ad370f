/*
 * Advances the discovery activity carousel by one page and then reposts itself on the fragment's
 * handler after 4000 ms, the same delay as the fragment's scroll interval. It therefore keeps
 * looping until the fragment calls removeCallbacks on it.
 */
package com.zenbetec.upup.activity;

class ActivityAutoScrollTask implements Runnable {
	private final DiscoveryFragment fragment;

	ActivityAutoScrollTask(DiscoveryFragment discoveryFragment) {
		fragment = discoveryFragment;
	}

	@Override
	public void run() {
		int pos = fragment.activityPager.getCurrentPosition();
		fragment.activityPager.smoothScrollToPosition(pos + 1);
		fragment.handler.postDelayed(this, 4000L);
	}
}
