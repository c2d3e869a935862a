/*
 * Endless background loop that schedules calendar syncs through its SyncManager. It waits for the
 * stored run time, a pending local change or an explicit request, then calls syncCalendar and
 * plans the next run. The next run time is kept in Prefs in seconds, so it survives restarts.
 */
package com.obnolio.dayima.logic.sync;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class SyncCalendarRunnable implements Runnable{
	final SyncManager owner;
	SyncCalendarRunnable(SyncManager syncManager){
		owner=syncManager;
	}
    @Override
    public final void run() {
        long nextTime = Prefs.getLong("sync_calendar_runtime") * 1000;
        long lastUpdateTime = System.currentTimeMillis();
        if (nextTime < lastUpdateTime) {
            nextTime = lastUpdateTime + 120 * 1000; // 首次运行，则比当前时间延迟2分钟
        }

        while (true) {
        	owner.sysnPregnancyStatus();
        	boolean isDirty = false;
            // Leaves when nextTime is reached (isDirty true) or when dirtyFlag and tipsPending are
            // both set (isDirty false).
            while (true) {
                if (System.currentTimeMillis() >= nextTime) {
                    isDirty = true;
                    break;
                }
                try {
                    Thread.sleep(1000);
					if (owner.dirtyFlag && owner.tipsPending) {
						owner.onCalendarSyncRequested();
						isDirty = false;
						break;
					}
                	// 每2分钟检查一次数据库是否有待同步的数据
					if (System.currentTimeMillis() - lastUpdateTime >= 120 * 1000
							&& !isDirty) {
						lastUpdateTime = System.currentTimeMillis();
						isDirty = AppUtils.hasPendingUpdate("events");
						if (isDirty) {
							// Pending changes move nextTime to 180 seconds after this check,
							// replacing the time already scheduled, and stop further pending
							// checks until the inner loop exits.
							nextTime = lastUpdateTime + 180 * 1000;
						}
					}
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            // forceFlag is passed inverted, and isDirty is true only when the wait ended by
            // reaching nextTime.
            if (!owner.syncCalendar(!owner.forceFlag, isDirty)) {
                nextTime = System.currentTimeMillis() + 1800000 / 2;// 失败延迟15分钟
                owner.onCalendarSyncFinished();
            } else {
                owner.onCalendarSyncFinished();
                // These times are in seconds. Example with clientToServerTime 0, today starting at
                // S and now at S+3600: d = S+10800 is not later than S+3600+10800, so it becomes
                // S+97200, the next day's slot.
                long d = SyncManager.clientToServerTime + CalendarDate.todayStartEpoch() + 3 * 3600;
                if (d<=System.currentTimeMillis()/1000 + 3 * 3600){
                    d += 86400;
                }
                // 定时为每天凌晨3点
                //下次执行的时间
                nextTime = d * 1000L;
                Prefs.put("sync_calendar_runtime", d);
            }
        }
    }
}
