/*
 * Derives cycle facts from the calendar day map built by CalendarLogic20: cycle-length statistics,
 * a day count through today's isDanger run, and up to six phase boundary dates around today.
 * getCalendarInfo builds the boundaries once and keeps them in a static cache shared across
 * threads. getCurrentPhase, getPhaseTipText and hasFullCycleData all read that cache, while
 * getPregnancyRange keeps its own cached pair. clearCache drops both under the same lock, and the
 * next call rebuilds them from current data. isCycleChanged builds on getCycleLengthHistory and
 * compares its average with the stored info_cycle preference.
 */
package com.obnolio.dayima.activity.index2;

import android.util.Pair;
import android.util.SparseArray;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.DateRangeResult;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarDay;
import com.obnolio.dayima.logic.calendar.CalendarDayMap;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.model.calendar.Range;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;

/**
 * 周期/经期 分析函数整理
 *
 */
public final class CycleAnalyzer {
    /**
     * cacheLock guards cache and cachedPregnancy. clearCache and the build in getCalendarInfo both
     * take it, so a clear cannot land halfway through a build.
     */
    private static Object cacheLock = new Object();
    /**
     * Volatile because getCalendarInfo reads it before taking the lock; a thread that sees a
     * non-null value also sees the fully built result.
     */
    private static volatile DateRangeResult cache;
    /**
     * Only touched inside cacheLock; null means not computed yet, so a null result from
     * CalendarLogic20 is looked up again on every call.
     */
    private static Pair<Long, Long> cachedPregnancy = null;;

    /**
     * 清 缓存
     */
    public static void clearCache() {
        synchronized (cacheLock) {
            cache = null;
            cachedPregnancy = null;
            // Resets the cache_dynamic_cycle preference to 0 inside the same lock as the in-memory
            // caches.
            Prefs.put("cache_dynamic_cycle", 0);
        }
    }

    /**
     * 距离排卵日天数
     */
    public static int getDaysToOvulation() {
        // 当前时间戳
        long curr = CalendarLogic20.getTodayDateline();
        // 日期表
        CalendarDayMap daymap = CalendarLogic20.getBasicRange(curr);
        // Stays 0 when no qualifying day is found, and the result is then daysBetween(curr, 0).
        long ovulationTimestamp = 0;

        // Takes the first match in the map's iteration order: a future day that is isPeriod while
        // the day before is not, or today if it is such a start and not isExcluded.
        for (CalendarDay day : daymap.values()) {
            if (day.dateline > curr) {
                // 未来
                CalendarDay tDay = daymap.getDay(CalendarLogic20.addDays(day.dateline, -1l));
                if (day.isPeriod && !tDay.isPeriod) {
                    // 该天为区间起始日
                    ovulationTimestamp = day.dateline;
                    break;
                }
            } else if (day.dateline == curr) {
                CalendarDay tDay = daymap.getDay(CalendarLogic20.addDays(day.dateline, -1l));
                if (day.isPeriod && !tDay.isPeriod && !day.isExcluded) {
                    // 该天为区间起始日
                    ovulationTimestamp = day.dateline;
                    break;
                }
            }
        }
        return (int) (CalendarLogic20.daysBetween(curr, ovulationTimestamp));

    }

    /**
     * 周期长度 历史
     */
    public static SparseArray<ArrayList<Integer>> getCycleLengthHistory() {
        SparseArray<ArrayList<Integer>> result = new SparseArray<ArrayList<Integer>>();
        long now = CalendarLogic20.getTodayDateline();
        // Each pair's first is a range start; entries whose second is 0 are skipped as cycle
        // starts but still serve as the next start for the entry before them.
        ArrayList<Pair<Long, Long>> list = CalendarLogic20.getPeriodRangesWithPregnancy(now - 50000L, now);
        int length = list.size() - 1;
        if (length > 0) {
            // First pass: m counts and g sums the gaps of at most 100 days between one start and
            // the next, giving a rough integer average.
            int m = 0, g = 0;
            for (int i = 0; i < length; i++) {
                if (list.get(i).second == 0) {
                    continue;
                }
                int t = (int) CalendarLogic20.daysBetween(list.get(i).first, list.get(i + 1).first);
                if (t <= 100) {
                    m++;
                    g += t;
                }
            }
            if (m == 0) {
                return result;
            }
            m = g / m;
            if (m == 0) {
                return result;
            }
            // Local list, unrelated to the static cache field it shadows.
            ArrayList<Integer> cache = new ArrayList<Integer>();
            // Second pass keeps only gaps within 70% to 130% of that average; e.g. gaps 28, 30,
            // 120, 29 give average 87 / 3 = 29, bounds 20..37 and kept list [28, 30, 29].
            int min = (int) (m * 0.7f);
            int max = (int) (m * 1.3f);
            for (int i = 0; i < length; i++) {
                if (list.get(i).second == 0) {
                    continue;
                }
                int t = (int) CalendarLogic20.daysBetween(list.get(i).first, list.get(i + 1).first);
                if (t >= min && t <= max) {
                    cache.add(t);
                }
            }
            if (cache.size() > 0) {
                m = 0;
                g = 0;
                // Averages only the last 18 kept gaps, walking from the end of the list; the loop
                // breaks when a 19th would be added.
                for (int i = cache.size() - 1; i >= 0; i--) {
                    if (cache.size() - i > 18) {
                        break;
                    }
                    g += cache.get(i);
                    m++;
                }
                if (m != 0) {
                    g = g / m;
                    // The single key is the recent average and the value is the full kept list; an
                    // empty array means too little usable data.
                    result.put(g, cache);
                }
            }
        }

        return result;
    }

    /**
     * 判断周期长度是否有显著变化
     */
    public static boolean isCycleChanged() {
        boolean result = false;
        SparseArray<ArrayList<Integer>> cycleArray = getCycleLengthHistory();
        ArrayList<Integer> cycleList = new ArrayList<Integer>();
        if (cycleArray.size() > 0) {
            // Key 0 is the recent average from getCycleLengthHistory and value 0 the list of kept
            // gaps.
            int avg = cycleArray.keyAt(0);
            cycleList = cycleArray.valueAt(0);
            int t = 0;
            for (int i : cycleList) {
                // t is the integer sum of squared deviations from avg.
                t += (i - avg) * (i - avg);
            }
            // 信息中的平均周期
            int infoCycle = Prefs.getInt("info_cycle");
            double standardDeviation = 0;

            int cycleCount = cycleList.size();

            // do/while(false) acts as a block that break can leave once one rule has decided; a
            // deviation above 8 leaves result false.
            do {
                // With three or fewer cycles only a gap of more than 7 days from info_cycle counts
                // as a change.
                if (cycleCount <= 3) {
                    if (Math.abs(avg - infoCycle) > 7) {
                        result = true;
                    }
                    break;
                }
                standardDeviation = Math.sqrt((double) t / cycleCount);

                // e.g. gaps 26, 30, 26, 30 with avg 28 give t = 16 and deviation sqrt(16 / 4) = 2,
                // so any difference from info_cycle counts.
                if (standardDeviation <= 2) {
                    if (avg != infoCycle) {
                        result = true;
                    }
                    break;
                }
                if (standardDeviation <= 8 && standardDeviation > 2) {
                    // Between 2 and 8 the stored value must differ by more than deviation + 1,
                    // e.g. more than 5 days for a deviation of 4.
                    if (Math.abs((double) infoCycle - avg) > standardDeviation + 1) {
                        if (avg != infoCycle) {
                            result = true;
                        }
                        break;
                    }
                }
            } while (false);
        }
        return result;
    }

    /**
     * 经期开始后天数
     */
    public static int getDaysSincePeriodStart() {
        // Stays 0 when today is not isDanger or the map has no entry for today.
        int result = 0;
        // 当前时间戳
        long curr = CalendarLogic20.getTodayDateline();
        // 日期表
        CalendarDayMap daymap = CalendarLogic20.getBasicRange(curr);

        boolean currIsPeriod = false;
        if (daymap != null && daymap.getDay(curr) != null) {
            currIsPeriod = daymap.getDay(curr).isDanger;
        }

        if (currIsPeriod) {
            int k = 0;
            // Steps back one day at a time until a day is not isDanger.
            while (currIsPeriod) {
                k++;
                if (daymap != null && daymap.getDay(CalendarLogic20.addDays(curr, -k)) != null) {
                    currIsPeriod = daymap.getDay(CalendarLogic20.addDays(curr, -k)).isDanger;
                }
            }
            // 回到该区间的第一天
            k--;
            // After the decrement, curr - k is the first isDanger day of the run that holds today.
            boolean hasEgg = false;// 记录是否遇到排卵日
            currIsPeriod = true;
            result = 1;
            // Walks forward from the run's first day, past today if needed, and stops at the first
            // day that is isEgg or not isDanger; result counts from the run's first day through
            // that stopping day inclusive, e.g. run starts yesterday, today isDanger, tomorrow
            // not: result goes 1, 2, 3 and 3 is returned.
            while (!hasEgg && currIsPeriod) {
                result++;
                k--;
                if (daymap != null && daymap.getDay(CalendarLogic20.addDays(curr, -k)) != null) {
                    hasEgg = daymap.getDay(CalendarLogic20.addDays(curr, -k)).isEgg;
                    currIsPeriod = daymap.getDay(CalendarLogic20.addDays(curr, -k)).isDanger;
                }
            }
        }
        return result;
    }

    /**
     * 获取当前时间 以及前后两个时间点的经期阶段划分信息
     */
    public static DateRangeResult getCalendarInfo() {
        // Double-checked: the unlocked test skips the lock once built, and the second test inside
        // the lock keeps two threads from building twice.
        if (cache == null) {
            synchronized (cacheLock) {
                if (cache == null) {
                    long curday = CalendarLogic20.getTodayDateline();
                    CalendarDayMap daymap = CalendarLogic20.getBasicRange(curday);
                    int cylen = PeriodPrefs.getCycleLength();
                    // The window spans three cycle lengths on each side of today, e.g. a length of
                    // 28 gives 84 days back and 84 days ahead.
                    long st = (long) -(cylen * 3);
                    long et = (long) (cylen * 3);

                    ArrayList<Pair<Long, Long>> periodList = CalendarLogic20.getPeriodRanges(
                            CalendarLogic20.addDays(curday, st), CalendarLogic20.addDays(curday, et));
                    ArrayList<Long> dateList = new ArrayList<Long>();
                    // Without any period range the result holds the ranges with an empty date
                    // list.
                    if (periodList.size() > 0) {
                        daymap.getDay(curday);
                        // fileterInt tracks the backward walk: 0 before any period day, 1 inside a
                        // period, 2 after leaving it into non-period days; daki marks that an
                        // isDanger day has been seen.
                        int fileterInt = 0;
                        boolean daki = false;
                        long pstart = 0;
                        // 从今天向前查找阶段起点
                        while (curday > 0) {
                            CalendarDay cd = daymap.getDay(curday);
                            // A day missing from the map stops the walk with pstart still 0, which
                            // leaves the date list empty.
                            if (cd == null) {
                                break;
                            }
                            // A later period day ends the walk when it is an iconPeriodEnd day met
                            // in state 1 or any period day met in state 2, and the start is then
                            // the day after it.
                            if (cd.isPeriod) {
                                if (fileterInt == 0) {
                                    fileterInt = 1;
                                } else if ((cd.iconPeriodEnd && fileterInt == 1) || fileterInt == 2) {
                                    pstart = CalendarLogic20.addDays(curday, 1);
                                    break;
                                }
                            } else if (!cd.isPeriod) {
                                if (fileterInt == 1) {
                                    fileterInt = 2;
                                }
                            }
                            // Leaving an isDanger run going backward also ends the walk, with the
                            // start on the day after the non-danger day.
                            if (cd.isDanger && daki == false) {
                                daki = true;
                            } else if (!cd.isDanger && daki == true) {
                                pstart = CalendarLogic20.addDays(curday, 1);
                                break;
                            }
                            // A pregnant day ends the walk the same way, so the boundaries start
                            // after it.
                            if (cd.isPregnant) {
                                pstart = CalendarLogic20.addDays(curday, 1);
                                break;
                            }
                            curday = CalendarLogic20.addDays(curday, -1);
                        }

                        long pd = pstart;
                        if (pd > 0) {
                            dateList.add(pd);
                            // 从起点向后记录各阶段分界日期
                            while (true) {
                                // Each boundary is the first day, from the previous one on, that
                                // meets its test: index 1 first non-danger day, 2 first period or
                                // pregnant day, 3 first non-period day, 4 first danger, period or
                                // pregnant day, 5 first non-danger day.
                                CalendarDay cd = daymap.getDay(pd);
                                if (cd == null) {
                                    break;
                                }

                                // The checks run in sequence on the same day, so one date can fill
                                // several boundaries when it meets consecutive tests.
                                if (dateList.size() == 1 && cd.isDanger == false) {
                                    dateList.add(pd);
                                }
                                if (dateList.size() == 2 && (cd.isPeriod || cd.isPregnant)) {
                                    dateList.add(pd);
                                }
                                if (dateList.size() == 3 && !cd.isPeriod) {
                                    dateList.add(pd);
                                }
                                if (dateList.size() == 4 && (cd.isDanger || cd.isPeriod || cd.isPregnant)) {
                                    dateList.add(pd);
                                }
                                if (dateList.size() == 5 && !cd.isDanger) {
                                    dateList.add(pd);
                                }

                                // Stops after six dates or at the first day outside the map, so a
                                // shorter list means the map ended first.
                                if (dateList.size() >= 6) {
                                    break;
                                }

                                pd = CalendarLogic20.addDays(pd, 1);
                                if (dateList.size() > 5) {
                                    break;
                                }
                            }
                        }
                    }
                    // The built result, even with an empty date list, stays cached until
                    // clearCache.
                    cache = new DateRangeResult(periodList, dateList);
                }

            }

        }
        return cache;
    }

    /**
     * 当前周期的阶段 ，及天数
     */
    public static Pair<TipType, Integer> getCurrentPhase() {
        Pair<TipType, Integer> p = null;
        try {
            // Reads the cached boundaries, so the phase reflects the data as of the last rebuild.
            ArrayList<Long> datePoints = CycleAnalyzer.getCalendarInfo().dateList;
            if (datePoints != null) {
                ArrayList<Range> rs = Range.toRanges(datePoints);
                long currDayLine = CalendarLogic20.getTodayDateline();
                Range r = Range.getRange(rs, currDayLine);
                // The index of today's range among the boundary ranges selects the TipType by
                // ordinal: 0 EGG1, 1 SAFE1, 2 PERIOD, 3 SAFE2, 4 EGG2.
                int sindex = rs.indexOf(r);
                TipType tp = null;
                if (sindex >= 0 && sindex < TipType.values().length) {
                    tp = TipType.values()[sindex];
                    // Counts days inclusively, so the range's first day is day 1; a range that
                    // began two days ago gives 3.
                    long odlen = CalendarLogic20.daysBetween(r.st, currDayLine) + 1;
                    p = new Pair<TipType, Integer>(tp, (int) odlen);
                }
            }
        } catch (Exception e) {
        }

        // Null when the index falls outside the five types or an exception was thrown along the
        // way.
        return p;
    }

    /**
     * 当前阶段提示语
     *
     * @return 提示语
     */
    public static String getPhaseTipText() {
        // Without a current phase this is the text shown when the period data is missing.
        Pair<TipType, Integer> p = CycleAnalyzer.getCurrentPhase();
        if (p == null) {
            return AppUtils.getStringById(R.string.profile_missing);
        }
        // Joins the phase label, the day_str text, the day number and the tzd_cycle text in that
        // order.
        return AppUtils.concatAll(p.first.getLabel(), AppUtils.concatAll(AppUtils.getStringById(R.string.day_str)),
                p.second, AppUtils.concatAll(AppUtils.getStringById(R.string.tzd_cycle)));
    }

    /**
     * 判断是否有完整的六个日期点
     *
     * @return false: 不可提供
     *
     */
    public static boolean hasFullCycleData() {
        // Six points means the forward walk in getCalendarInfo found every boundary; any shorter
        // list returns false.
        if (CycleAnalyzer.getCalendarInfo() == null || CycleAnalyzer.getCalendarInfo().dateList == null
                || CycleAnalyzer.getCalendarInfo().dateList.size() != 6) {
            return false;
        }
        return true;
    }

    /**
     * 今天所在的怀孕期的范围（不在怀孕期时为 null）
     *
     * @return range
     */
    public static Pair<Long, Long> getPregnancyRange() {
        // Shares cacheLock with clearCache, so a clear and a lazy fill cannot interleave.
        synchronized (cacheLock) {
            if (cachedPregnancy == null) {
                cachedPregnancy = CalendarLogic20.getPregnancyRangeOfToday();
            }
            return cachedPregnancy;
        }
    }

}
