/*
 * Shows five profile values taken from PeriodPrefs and Prefs, each converted by
 * AppUtils.stringOrNull. Each row gets its own click listener, and every listener is given this
 * view, whose TextView fields are package-visible.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

public class SelfInfo extends LinearLayout {
    /**
     * The field names do not match what is shown: periodDaysView displays the age from
     * PeriodPrefs.getAge, and startDateView displays the menarche age gap.
     */
    TextView periodDaysView;
    TextView heightView;
    TextView startDateView;
    TextView periodLengthView;
    TextView cycleLengthView;

    public SelfInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addView(AppUtils.inflateLayout(context, R.layout.selfinfo));

        this.periodDaysView = (TextView) findViewById(R.id.periodDayVal);
        this.heightView = (TextView) findViewById(R.id.heightVal);
        this.startDateView = (TextView) findViewById(R.id.menarche_ageVal);
        this.periodLengthView = (TextView) findViewById(R.id.periodDaysVal);
        this.cycleLengthView = (TextView) findViewById(R.id.cycleDaysVal);

        // The values are read only here, at construction; nothing in this class reloads them
        // later.
        int age = PeriodPrefs.getAge();
        long menarcheGap = PeriodPrefs.getMenarcheAgeGap();
        long cycleLength = Prefs.getLong("info_cycle");
        long periodLength = Prefs.getLong("info_period");
        String height = Prefs.getString("info_height");
        this.periodDaysView.setText(AppUtils.stringOrNull(age));
        this.heightView.setText(AppUtils.stringOrNull(height));
        this.startDateView.setText(AppUtils.stringOrNull(menarcheGap));
        this.cycleLengthView.setText(AppUtils.stringOrNull(cycleLength));
        this.periodLengthView.setText(AppUtils.stringOrNull(periodLength));

        // The row ids and the value ids differ, so a click on a row such as i_periodDay is handled
        // apart from the text view it updates.
        this.findViewById(R.id.i_periodDay).setOnClickListener(new AgeClickListener(this));
        this.findViewById(R.id.i_height   ).setOnClickListener(new HeightClickListener(this));
        this.findViewById(R.id.i_start    ).setOnClickListener(new MenarcheClickListener(this));
        this.findViewById(R.id.i_periodAvg).setOnClickListener(new PeriodClickListener(this));
        this.findViewById(R.id.i_cycleAvg ).setOnClickListener(new CycleClickListener(this));
    }
}
