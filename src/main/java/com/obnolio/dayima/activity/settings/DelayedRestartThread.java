/*
 * Waits five seconds in the background, then exits the app through the import screen held by the
 * owning ImportFileTask.
 */
package com.obnolio.dayima.activity.settings;

final class DelayedRestartThread extends Thread {
	final ImportFileTask owner;

	DelayedRestartThread(ImportFileTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			sleep(5000);
		} catch (InterruptedException e) {}

		owner.importExport.exitApp();

		super.run();
	}
};
