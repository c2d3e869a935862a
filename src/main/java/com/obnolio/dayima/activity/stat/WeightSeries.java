/*
 * Stores weight points as date-value pairs in insertion order, plus an optional start and end
 * range. It builds x-axis labels once, from that range or, without one, from the first and last
 * point keys.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;

import com.obnolio.dayima.extend.CalendarDate;

import java.util.ArrayList;

final class WeightSeries implements SeriesSource {
    ArrayList<Pair<Long, Double>> points;
    Long start;
    Long end;
    /**
     * Cached by getLabels; points or a range set after the first call do not change it.
     */
    ArrayList<Pair<Long, String>> labels = null;

    WeightSeries() {
    }

    @Override
    public final ArrayList<Pair<Long, String>> getLabels() {
        if (labels == null) {
            labels = new ArrayList<Pair<Long, String>>();
            Long first = null, last = null;
            if (start != null) {
                first = start;
                last = end;
            } else {
                // Without a range at least one point is needed, since get(0) on an empty list
                // throws.
                first = getPoints().get(0).first;
                last = getPoints().get(getPoints().size() - 1).first;
            }
            ArrayList<Long> dates;
            if (last != first) {
                dates = CalendarDate.rangeOfDays(first, last);
            } else {
                dates = new ArrayList<Long>();
            }
            // A single date or none yields no labels.
            if (dates.size() > 1) {
                // Over 30 dates, only even positions get a label, so 60 dates give 30 labels.
                if (dates.size() > 30) {
                    int i = 0;
                    for (Long date : dates) {
                        if (i % 2 == 0) {
                            labels.add(
                                    new Pair<Long, String>(
                                            date,
                                            new CalendarDate(date).format("MM-dd")
                                    )
                            );
                        }
                        i++;
                    }
                } else {
                    for (Long date : dates) {
                        labels.add(new Pair<Long, String>(date, new CalendarDate(date).format("MM-dd")));
                    }
                }
            }
        }
        return labels;
    }

    @Override
    public final void setRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void addPoint(Object key, Object value) {
        // The raw SeriesSource signature takes Object, so a key other than a Long or a value other
        // than a Double throws ClassCastException.
        Long date = (Long) key;
        Double amount = (Double) value;
        this.getPoints().add(
                new Pair<Long, Double>(date, amount)
        );
    }

    @Override
    public final ArrayList<Pair<Long, Double>> getPoints() {
        // Created on first use so that addPoint works on a fresh instance.
        if (this.points == null) {
            this.points = new ArrayList<Pair<Long, Double>>();
        }
        return this.points;
    }

    @Override
    public final Long getStart() {
        return this.start;
    }

    @Override
    public final Long getEnd() {
        return this.end;
    }
}
