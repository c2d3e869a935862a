/*
 * Saves a day's edits. It drops every entry in recordsBackup that matches recordsMain, stores the
 * rest under dateKey through EventStore, and then refreshes parts of the main page depending on
 * which types remain.
 */
package com.obnolio.dayima.widget.calendar;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.event.EventStore;
import com.obnolio.dayima.logic.event.EventType;

import java.util.ArrayList;

final class SaveEventsTask implements Runnable {
    final Addevent addevent;

    SaveEventsTask(Addevent addevent) {
        this.addevent = addevent;
    }

    @Override
    public final void run() {
        String recordValue;
        ArrayList<Long> keysList = new ArrayList<Long>();
        // The keys are copied first so that entries can be removed from recordsBackup while
        // looping.
        keysList.addAll(this.addevent.recordsBackup.keySet());
        for (Long typeId : keysList) {
            recordValue = this.addevent.recordsMain.get(typeId);
            String backupRecord = this.addevent.recordsBackup.get(typeId);
            recordValue = recordValue == null ? "" : recordValue;
            backupRecord = backupRecord == null ? "" : backupRecord;
            // Null and empty count as equal, so an absent main record and an empty backup drop the
            // entry. Type id 14 with a backup of "1" is kept even when it equals the main value;
            // for example, main "1" and backup "1" stays.
            if (backupRecord.equals(recordValue) && (14L != typeId.longValue() || !"1".equals(backupRecord))) {
                this.addevent.recordsBackup.remove(typeId);
            }
        }
        EventStore.saveEvents(this.addevent.recordsBackup, this.addevent.dateKey);
        try {
            // Period start, end or egg entries redraw the calendar and the stats, and the last
            // period is refreshed only for a start. Other entries redraw only the stats, and an
            // empty map refreshes knowledge. Any exception here is ignored.
            if (this.addevent.recordsBackup.size() > 0) {
                if (this.addevent.recordsBackup.containsKey(EventType.PERIOD_ST.getId()) 
                		|| this.addevent.recordsBackup.containsKey(EventType.PERIOD_END.getId())
                		|| this.addevent.recordsBackup.containsKey(EventType.PERIOD_EGG.getId())) {
                    if (this.addevent.recordsBackup.containsKey(EventType.PERIOD_ST.getId())) {
                        PeriodPrefs.refreshCalendarLastPeriod();
                    }
                    CycleAnalyzer.clearCache();
                    MainPageActivity.refreshCalendarAndStat();
                } else {
                    MainPageActivity.refreshStat();
                }
            } else {
                MainPageActivity.refreshKnowledge();
            }
        } catch (Exception e) {
        }
    }
}
