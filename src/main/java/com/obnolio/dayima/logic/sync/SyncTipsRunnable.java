/*
 * Background loop that waits five minutes, then syncs tip categories and then tips. On success it
 * schedules the next run and keeps that time in Prefs in seconds; on failure it retries an hour
 * later.
 */
package com.obnolio.dayima.logic.sync;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.prefs.Prefs;

final class SyncTipsRunnable implements Runnable {
	final SyncManager owner;

	SyncTipsRunnable(SyncManager syncManager) {
		owner = syncManager;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(5 * 60 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		long nextTime = Prefs.getLong("sync_tips_run_time") * 1000L;
		while (true) {
            try {
                while (System.currentTimeMillis() < nextTime) {
                    Thread.sleep(10000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
			// && short-circuits, so tips are not synced when the category sync fails.
			boolean syncResult = owner.syncTipCategories() && owner.syncTips();
			if (syncResult) {
				// With no clock offset, d is 48 hours after today's start; whenever that is not
				// later than now plus 48 hours, a day is added.
				long d = SyncManager.clientToServerTime + CalendarDate.todayStartEpoch() + 48*3600L;
				if (d<=System.currentTimeMillis()/1000+48*3600L){
					d += 86400;
				}
				nextTime = d * 1000L;
				Prefs.put("sync_tips_run_time", d);
			} else {
				nextTime = System.currentTimeMillis() + 1 * 3600 * 1000L;
			}
		}
	}
}
