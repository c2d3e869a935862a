/*
 * Background loop that syncs user info through its SyncManager, either when the scheduled time
 * arrives or early, when the manager sets syncRunning or stopped. It calls onUserInfoSyncFinished
 * after each attempt. Success schedules the next run from today's start plus three hours and
 * stores that time in Prefs in seconds; failure retries after a fixed shorter delay.
 */
package com.obnolio.dayima.logic.sync;

import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.utils.prefs.Prefs;

final class SyncUserInfoRunnable implements Runnable {
    final SyncManager owner;

    SyncUserInfoRunnable(SyncManager syncManager) {
        owner = syncManager;
    }

    @Override
    public final void run() {
        long nextTime = Long.valueOf(Prefs.getLong("sync_userinfo_runtime")).longValue() * 1000;
        long now = System.currentTimeMillis();
        if (nextTime < now) {
            nextTime = now + 60000;// 首次运行，则比当前时间延迟1分钟
        }

        while (true) {
            // Stays true only when the wait runs out on schedule; an early exit through
            // syncRunning or stopped passes false to syncUserInfo.
            boolean forceFlag = true;
            //当存在当前时间小于下次计划才会进入
            while (System.currentTimeMillis() < nextTime) {
                // The catch is inside the loop, so an interrupt skips one poll and the wait goes
                // on.
                try {
                    //本次定时，每次间隔1秒
                    Thread.sleep(1000);
                    if (owner.syncRunning) {
                        owner.onUserInfoSyncRequested();
                        forceFlag = false;
                        break;
                    }else if(owner.stopped){
                        owner.onUserInfoSyncStopped();
                        forceFlag = false;
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            boolean syncResult = owner.syncUserInfo(forceFlag);
            if (!syncResult) {
                nextTime = System.currentTimeMillis() + 1800000 / 2;// 失败延迟15分钟
                owner.onUserInfoSyncFinished();
            } else {
                owner.onUserInfoSyncFinished();
            	long d = SyncManager.clientToServerTime + CalendarDate.todayStartEpoch() + 3 * 3600;
                if (d<=System.currentTimeMillis()/1000 + 3 * 3600){
                    d += 86400;
                }
                // 定时为每天凌晨3点
                nextTime = d * 1000L;
                Prefs.put("sync_userinfo_runtime", d);
            }
        }
    }
}
