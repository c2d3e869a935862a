/*
 * Holds one period's start and end datelines, its inclusive length in days and a flag supplied by
 * the caller, and returns them as pairs keyed by the start.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;

/**
 * 周期点（start）
 */
final class CycleItem implements CycleItemInfo {//代表一个经期
    /**
     * 本次经期的开始时间
     */
    Long startDate;
    Long endDate;

    int length;
    Integer flag;

    public CycleItem(Pair<Long, Long> rang, Integer flag) {
        this(rang.first, rang.second, flag);
    }

    private CycleItem(Long startDate, Long endDate, Integer flag) {
        this.startDate = startDate;
        this.flag = flag;
        this.endDate = endDate;
        // The +1 counts the end day as part of the period, so the stored length is one more than
        // what daysBetween returns.
        this.length = (int) (CalendarLogic20.daysBetween(this.startDate, this.endDate) + 1);
    }

    @Override
    public final Pair<Long, Integer> getDurationPair() {
        //取出数据
        return new Pair<Long, Integer>(this.startDate, this.length);
    }

    @Override
    public final Pair<Long, Integer> getFlagPair() {
        //取出数据
        return new Pair<Long, Integer>(this.startDate, this.flag);
    }

}
