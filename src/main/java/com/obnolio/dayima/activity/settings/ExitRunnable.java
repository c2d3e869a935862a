/*
 * Ends the whole process with status 0 when run; ExitDelayRunnable posts it on the UI thread.
 */
package com.obnolio.dayima.activity.settings;

final class ExitRunnable implements Runnable {
	final ExitDelayRunnable parent;

	ExitRunnable(ExitDelayRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		System.exit(0);
	}
}
