/*
 * Button and content callbacks for the dialog of SleepTimeDialogHolder, storing the entered
 * duration under the PERIOD_SLEEP_TIME id of the host's recordsBackup.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;

import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class SleepTimeDialogListener implements DialogCallbacks {
    final SleepTimeDialogHolder owner;

    SleepTimeDialogListener(SleepTimeDialogHolder holder) {
        owner = holder;
    }

    @Override
    public final void onFirstClick() {
        // Whole hours plus tenths of an hour
        final float sleep_time = owner.hourPicker.getCurrent() + owner.minutePicker.getCurrent() / 10f;
        // The pickers are read through the holder's fields, which only createContent fills. For
        // example, hour 7 and tenths 5 give 7 + 5/10f = 7.5.
        if (sleep_time >= 0) {
            owner.host.recordsBackup.put(EventType.PERIOD_SLEEP_TIME.getId(), AppUtils.stringOrNull(sleep_time));
            owner.host.rebuildRows();
        }
        owner.getDialog().dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        // Clearing stores an empty string under the id rather than removing the entry.
        owner.host.recordsBackup.put(EventType.PERIOD_SLEEP_TIME.getId(), "");
        owner.host.rebuildRows();
        owner.getDialog().dismiss();
    }

    @Override
    public final View getContentView() {
        return owner.createContent();
    }
}
