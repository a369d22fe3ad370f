package com.zenbetec.upup.activity;

class MainResetRunnable implements Runnable {
	final MainActivity mainActivity;

	MainResetRunnable(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
	}

	@Override
	public void run() {
		// exitPending holds only until this runnable executes.
		mainActivity.exitPending = false;
	}
}
