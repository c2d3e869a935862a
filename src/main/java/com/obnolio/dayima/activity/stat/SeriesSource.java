/*
 * Describes a chart data source: keyed points, x-axis labels as key-text pairs, and a start and
 * end range set separately from the points.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;

import java.util.ArrayList;

/**
 * <p>
 * 用于描述数据源
 * <p/>
 */
public interface SeriesSource<X, Y> {
    ArrayList<? extends Pair<X, String>> getLabels();

    void setRange(Long start, Long end);

    void addPoint(X key, Y value);

    ArrayList<? extends Pair<X, Y>> getPoints();

    Long getStart();

    Long getEnd();
}
