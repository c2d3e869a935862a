/*
 * Exposes a period's start dateline paired with its length, and paired with its flag.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;

public interface CycleItemInfo {
    Pair<Long, Integer> getDurationPair();

    Pair<Long, Integer> getFlagPair();
}
