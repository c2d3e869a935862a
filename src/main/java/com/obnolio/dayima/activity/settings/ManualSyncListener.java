/*
 * Dialog callback for a manual sync prompt. The first button records the MANUAL analytics event,
 * reports it with the sync screen, and then starts the sync thread of SetOnlineSync. The other
 * buttons do nothing, and there is no custom content view.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class ManualSyncListener implements DialogCallbacks {
    final SetOnlineSync sync;
    ManualSyncListener(SetOnlineSync sync) {
        this.sync = sync;
    }
    @Override
    public final View getContentView() {
        return null;
    }

    
    @Override
    public final void onFirstClick() {
        Analytics.track(AnalyticsEvent.MANUAL);
        EventReporter.reportEvent(AnalyticsEvent.MANUAL, this.sync);
        SetOnlineSync.startSyncThread(this.sync);
    }

    
    @Override
    public final void onSecondClick() {}
    
    @Override
    public final void onThirdClick() {}
}
