package com.zenbetec.upup.activity;

class ExitResetTask implements Runnable {
	final MainActivity mainActivity;

	ExitResetTask(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
	}

	@Override
	public void run() {
		// doubleBackToExitPressedOnce holds only until this runnable executes.
		mainActivity.doubleBackToExitPressedOnce = false;
	}
}
