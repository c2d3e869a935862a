/*
 * Waits three seconds on the thread that runs it, then hands ExitRunnable to the activity's UI
 * thread.
 */
package com.obnolio.dayima.activity.settings;

final class ExitDelayRunnable implements Runnable {
	final SetDayima activity;

	ExitDelayRunnable(SetDayima activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(3000L);
		} catch (InterruptedException localInterruptedException) {
		}
		activity.runOnUiThread(new ExitRunnable(this));
	}
}
