/*
 * Lazily builds and caches a list of periods from date ranges. When no ranges were assigned
 * beforehand, it uses default ranges that end today.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;

import java.util.ArrayList;
import java.util.List;

final class CycleList {
    List<CycleItem> cycles = null;
    ArrayList<Pair<Long, Long>> ranges = null;
    Integer count = null;
    List<Pair<Integer, String>> labelPairs = null;

    public final double cycleCount() {
        return getCycles().size();
    }

    /**
     * 得到周期列表
     * <p/>
     * 这里有两种使用方式，流程就完全不同
     * <p/>
     * 一是：输入ranges，然后根据ranges得到的具体周期列表 二是：按照默认周期
     */
    public final synchronized List<CycleItem> getCycles() {
        // The list is built once under the lock. Later changes to ranges are not reflected,
        // because cycles then stays non-null.
        if (cycles == null) {
            cycles = new ArrayList<CycleItem>();
            // 如果没有指定ranges，那么就按照默认范围来获取
            if (ranges == null) {
                long now = CalendarLogic20.getTodayDateline();
                //获取周期列表
                ranges = CalendarLogic20.getPeriodRanges(now - 100000L, now);
            }

            ArrayList<Pair<Long, Long>> ranges = this.ranges;//获取上面获取的数据，用于包装出Cycle对象
            int size = ranges.size();
            if (size > 1) {
                for (int i = 0; i < size - 1; i++) {//周期长度要用下一个周期的开始来计算，所以最后一个不计入
                    if (ranges.get(i).second == 0) {//结束日期为0的跳过
                        continue;
                    }
                    //当排除完第最后一个可能的半截周期后就可以开始组装Cycle数据了
                    int length = (int) CalendarLogic20.daysBetween(ranges.get(i).first, ranges
                            .get(i + 1).first);
                    // Gaps of 100 days or more are dropped. As in the adapter, the gap goes into
                    // the flag, while CycleItem computes the length from start and end.
                    if (length < 100) {
                        CycleItem cycleItem = new CycleItem(ranges.get(i), length);
                        cycles.add(cycleItem);
                    }
                }
            } else {
                ranges.size();
            }
        }
        return cycles;
    }
}
