/*
 * Click handler for SyncDataView's button. It records the MANUAL event in both Analytics and
 * EventReporter, then calls SyncDataView.startSync to queue the sync on the shared thread pool.
 */
package com.obnolio.dayima.view.more;

import android.view.View;

import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class SyncClickListener implements View.OnClickListener {
    final SyncDataView syncView;

    SyncClickListener(SyncDataView sv) {
        syncView = sv;
    }

    @Override
    public final void onClick(View v) {
        Analytics.track(AnalyticsEvent.MANUAL);
        EventReporter.reportEvent(AnalyticsEvent.MANUAL, syncView.getContext());

        SyncDataView.startSync(syncView);
    }
}
