/*
 * Handles a tap on the blood-volume row by reporting it to both analytics channels and then
 * opening the shared symptom popup anchored at the row's title view.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;

final class BloodVolumeClickListener implements View.OnClickListener {
    final BloodVolumeItem owner;
    
    BloodVolumeClickListener(BloodVolumeItem item) {
        this.owner = item;
    }

    @Override
    public final void onClick(View v) {
        Analytics.track(AnalyticsEvent.BLOOD_FLOW);
        EventReporter.reportEvent(AnalyticsEvent.BLOOD_FLOW, Base.currentContext());
        // Passes 2 to showPopup before anchoring; the popup is fetched from addevent on each of
        // the two calls.
        this.owner.addevent.getSymptomPopup().showPopup(2);
        this.owner.addevent.getSymptomPopup().showAt(owner.titleView);
    }
}
