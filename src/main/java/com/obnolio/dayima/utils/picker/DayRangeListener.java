package com.obnolio.dayima.utils.picker;

/**
 * A new year or month resets the day picker's range to that month's length.
 */
final class DayRangeListener implements OnChangedListener {
    final LocalDatePicker picker;

    DayRangeListener(LocalDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(int value) {
        this.picker.updateDayRange();
    }
}
