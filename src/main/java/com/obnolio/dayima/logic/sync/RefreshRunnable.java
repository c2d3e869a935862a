/*
 * Background loop that waits 10 seconds at start, then uploads any recorded crashes at once and
 * again every three hours, checking the clock every 10 seconds.
 */
package com.obnolio.dayima.logic.sync;

import com.obnolio.dayima.activity.core.Base;

final class RefreshRunnable implements Runnable {
	final SyncManager owner;

	RefreshRunnable(SyncManager syncManager) {
		owner = syncManager;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		long nextTime = 0;
		while (true) {
			try{
				// The catch sits outside this loop, so an interrupt ends the wait early and the
				// crash check runs at once.
				while (System.currentTimeMillis() < nextTime) {
					Thread.sleep(10000);
				}
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			if (Base.getCrashHandler().hasCrashes()) {
				Base.getCrashHandler().uploadCrashes();
			}
			// 每3小时检查一次
			nextTime = System.currentTimeMillis() + 3 * 3600 * 1000L;

		}
	}
}
