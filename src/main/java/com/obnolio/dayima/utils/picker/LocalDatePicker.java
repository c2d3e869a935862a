/*
 * Composite date picker: three NumberPickers start at today, and one DayRangeListener on year and
 * month calls updateDayRange so the day range fits the chosen month.
 */
package com.obnolio.dayima.utils.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obnolio.dayima.tv.R;

import java.util.Calendar;

/**
 * Year, month and day pickers, starting at today. The day range follows the chosen month.
 */
public class LocalDatePicker extends LinearLayout {
    final NumberPicker yearPicker;
    final NumberPicker monthPicker;
    final NumberPicker dayPicker;

    public LocalDatePicker(Context context) {
        this(context, null);
    }

    public LocalDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_date_picker, this, true);
        yearPicker = (NumberPicker) findViewById(R.id.date_year);
        monthPicker = (NumberPicker) findViewById(R.id.date_month);
        dayPicker = (NumberPicker) findViewById(R.id.date_day);
        Calendar today = Calendar.getInstance();
        // Years run from 1970 to the current year, so no future year is offered.
        yearPicker.setRange(1970, today.get(Calendar.YEAR));
        yearPicker.setCurrent(today.get(Calendar.YEAR));
        monthPicker.setRange(1, 12);
        // Calendar counts months from 0; the picker shows 1 to 12 and getMonth subtracts the 1
        // again.
        monthPicker.setCurrent(today.get(Calendar.MONTH) + 1);
        dayPicker.setRange(1, today.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setCurrent(today.get(Calendar.DAY_OF_MONTH));
        DayRangeListener dayRange = new DayRangeListener(this);
        yearPicker.setOnChangeListener(dayRange);
        // The day picker gets no listener, as a day change leaves the range alone.
        monthPicker.setOnChangeListener(dayRange);
    }

    public int getYear() {
        return yearPicker.getCurrent();
    }

    /**
     * 0 for January, as Calendar and Time count months.
     */
    public int getMonth() {
        return monthPicker.getCurrent() - 1;
    }

    public int getDay() {
        return dayPicker.getCurrent();
    }

    final void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Day 1 keeps the calendar inside the chosen month; e.g. 2024 and February give 29 days,
        // and setRange clamps a current day of 31 to 29.
        month.set(getYear(), getMonth(), 1);
        dayPicker.setRange(1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
