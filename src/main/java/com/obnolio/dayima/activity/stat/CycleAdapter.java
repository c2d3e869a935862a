/*
 * Builds the rows of the periods list for the selected year. The constructor fetches period ranges
 * from a start dateline to an end chosen by the year. It keeps only ranges whose start lies inside
 * that year and whose end is set. It inserts each kept range at index 0, so rows come out in the
 * reverse of the range order. Each CycleItem carries a flag that getView turns into text: the gap
 * to the next start, or a marker for the last period.
 */
package com.obnolio.dayima.activity.stat;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CycleAdapter extends BaseAdapter {
    final StatCycle cycle;
    /**
     * This is a synchronized wrapper, filled once in the constructor and read by getCount, getItem
     * and getView.
     */
    List<CycleItem> items = Collections.synchronizedList(new ArrayList<>());

    public CycleAdapter(StatCycle cycle, long nativeDate) {
        super();
        this.cycle = cycle;
        loadCycles(nativeDate);
    }

    private CycleItem getItemAt(int position) {
        return this.items.get(position);
    }

    private void loadCycles(long lastCycleTime) {
        long todayDateline = 0L;
        // In the year that contains today, ranges stop at today. For any other year the end comes
        // from the year two after the selected one, so ranges past the year are fetched; they are
        // filtered out below but can still serve as the next start for a gap.
        if (cycle.getSelectedCycle() == cycle.getTodayCycle()) {
            todayDateline = CalendarLogic20.getTodayDateline();
        } else {
            todayDateline = StatCycle.yearToDateline(cycle.getSelectedCycle() + 2);
        }

        ArrayList<Pair<Long, Long>> ranges = CalendarLogic20.getPeriodRanges(lastCycleTime, todayDateline);
        if (ranges.size() > 1) {
            int size = ranges.size();
            // The loop stops one short of the end because each gap is measured to the next range's
            // start; the last range is handled after the loop.
            for (int i = 0; i < size - 1; i++) {
                Pair<Long, Long> range = ranges.get(i);
                if (range.first == 0) {
                    continue;
                }
                //超过当年的，不显示
                if (range.first >= StatCycle.yearToDateline(cycle.getSelectedCycle() + 1)) {
                    continue;
                }
                //低于当年的，不显示
                if (range.first < StatCycle.yearToDateline(cycle.getSelectedCycle())) {
                    continue;
                }
                if (range.second == 0) {
                    continue;
                }
                //当排除完第最后一个可能的半截周期后就可以开始组装Cycle数据了
                int length = (int) CalendarLogic20.daysBetween(ranges.get(i).first, ranges
                        .get(i + 1).first);
                // The flag is the day count from this start to the next start, not the period's
                // own length, which CycleItem derives from start and end.
                items.add(0, new CycleItem(range, length));
            }
            //最后1个，如果当年能拿到则显示
            Pair<Long, Long> last = ranges.get(ranges.size() - 1);
            // The last range has no next start, so it takes a marker flag: -1 in the current year,
            // which getView shows as the discontinuity text, or 200 in other years, which it shows
            // as a dash.
            if (last.first < StatCycle.yearToDateline(cycle.getSelectedCycle() + 1)
                    && last.first >= StatCycle.yearToDateline(cycle.getSelectedCycle()) && last.second != 0) {
                CycleItem cycleItem;
                if (cycle.getSelectedCycle() == cycle.getTodayCycle()) {
                    //如果当前年度，则负数
                    cycleItem = new CycleItem(ranges.get(ranges.size() - 1), -1);
                } else {
                    cycleItem = new CycleItem(ranges.get(ranges.size() - 1), 200);
                }
                items.add(0, cycleItem);
            }
        } else if (ranges.size() == 1) {
            Pair<Long, Long> range = ranges.get(0);
            if (range.first >= StatCycle.yearToDateline(cycle.getSelectedCycle() + 1)) {
                return;
            }
            //低于当年的，不显示
            if (range.first < StatCycle.yearToDateline(cycle.getSelectedCycle())) {
                return;
            }
            if (range.second == 0) {
                return;
            }
            if (cycle.getSelectedCycle() == cycle.getTodayCycle()) {
                items.add(0, new CycleItem(range, -1));
            } else {
                items.add(0, new CycleItem(range, 200));
            }

        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A position outside 0 to getCount()-1 throws from the list get; the null check only
        // covers a null entry.
        CycleItem cycleItem = this.getItemAt(position);
        if (cycleItem != null) {
            View mview;
            if (convertView == null) {
                mview = AppUtils.inflateLayout(cycle, R.layout.adapter_cycle_item);
            } else {
                mview = convertView;
            }
            StringBuilder startDate = new StringBuilder();
            // The start dateline is split into three dot-joined parts by its decimal digits,
            // without zero padding; for example 20230405 gives 2023.4.5.
            startDate.append(cycleItem.startDate / 10000);
            startDate.append(".");
            startDate.append(cycleItem.startDate % 10000 / 100);
            startDate.append(".");
            startDate.append(cycleItem.startDate % 100);
            // A negative flag shows the discontinuity string, 100 or more shows a dash, and
            // anything else shows the number; so -1 gives the string, 200 gives a dash and 28
            // gives 28.
            String flag = cycleItem.flag >= 0 ? cycleItem.flag >= 100 ? "-" : AppUtils.stringOrNull(cycleItem.flag) :AppUtils.getStringById(R.string.discontinuity_record);
            // A period ending after the cached today shows the discontinue_count string. Otherwise
            // a length of 15 or more shows a dash, and a shorter one shows the number, e.g. 5.
            String length = cycleItem.endDate <= StatCycle.getCachedToday() ?  cycleItem.length >= 15 ? "-" : AppUtils.stringOrNull(cycleItem.length):AppUtils.getStringById(R.string.discontinue_count);
            ((TextView) mview.findViewById(R.id.date_start)).setText(startDate.toString());
            ((TextView) mview.findViewById(R.id.stat_impinge)).setText(flag);
            ((TextView) mview.findViewById(R.id.stat_length)).setText(length);
            return mview;
        }
        return convertView;
    }
}
