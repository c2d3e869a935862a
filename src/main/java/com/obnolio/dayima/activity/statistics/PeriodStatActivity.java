/*
 * Builds a statistics screen over the last 365 days of period ranges. It takes start/end pairs
 * from CalendarLogic20 and fills a table of average, shortest and longest values. fillCycleStats
 * measures each range's own length, and fillPeriodStats measures the gaps between consecutive
 * starts; both write into the same three StringBuilders, which onCreate reuses in that order.
 * Advisory remarks are then chosen from the gaps (cycleRemark) and from range lengths after an
 * unfinished newest range is dropped (bleedRemark), and shown through showTip. Two chart rows open
 * StatCycleGraph or StatCycle when clicked.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.stat.StatCycle;
import com.obnolio.dayima.activity.stat.StatCycleGraph;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.record.RecordType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PeriodStatActivity extends BaseDetailActivity implements View.OnClickListener {
    private static void setTextById(View view, int id, String text) {
        TextView tv = (TextView) view.findViewById(id);
        tv.setText(text);
    }

    /**
     * Population standard deviation: the squared deviations are divided by n, not n - 1. For {28,
     * 30, 32} the mean is 30, the squares sum to 8, 8 / 3 ≈ 2.67 and the result is ≈ 1.63. An
     * empty array gives NaN, since the mean is 0.0 / 0; both callers pass at least three values.
     */
    private static double stdDev(int[] data) {
        double mean = 0d;
        double dev = 0d;
        for (int i = 0; i < data.length; i++) {
            mean = mean + data[i];
        }
        mean /= data.length;
        for (int i = 0; i < data.length; i++) {
            dev = dev + (data[i] - mean) * (data[i] - mean);
        }
        return Math.sqrt(dev / (double) data.length);
    }

    /**
     * Averages the inclusive length of each range, daysBetween(first, second) + 1, and appends
     * avg, min and max without clearing the builders, so they must be empty on entry. Lengths of
     * 100 or more, or 0 or less, are dropped from count. Example: lengths 5, 6 and 150 give count
     * 2, sum 11, avg Math.round(5.5) = 6, min 5, max 6. Returns false with the builders untouched
     * when the list is empty or every length is dropped.
     */
    private static boolean fillCycleStats(ArrayList<Pair<Long, Long>> dates, StringBuilder avg, StringBuilder min, StringBuilder max) {
        boolean state = false;
        int count = dates.size();
        if (count > 0) {
            int sum = 0;
            int minVal = 0;
            int maxVal = 0;
            for (Pair<Long, Long> date : dates) {
                int full_pregnancy = ((int) CalendarLogic20.daysBetween(date.first, date.second)) + 1;
                if (full_pregnancy >= 100 || full_pregnancy <= 0) {
                    count--;
                } else {
                    sum += full_pregnancy;
                    if (maxVal < full_pregnancy) {
                        maxVal = full_pregnancy;
                    }
                    // minVal of 0 means not yet set; the first kept length always replaces it,
                    // because kept lengths are at least 1.
                    if (minVal > full_pregnancy) {
                        minVal = full_pregnancy;
                    } else if (minVal == 0) {
                        minVal = full_pregnancy;
                    }
                }
            }
            if (count > 0) {
                avg.append(Math.round(sum * 1.0 / count));
                min.append(minVal);
                max.append(maxVal);
                return true;
            }
            return state;
        }
        return state;
    }

    /**
     * Clears the builders, then measures the days from each range's start to the next range's
     * start. A gap is kept only when the later pair has a non-null end and the gap is under 100;
     * otherwise count drops by one, so count - 1 always equals the number of kept gaps. Example:
     * starts on days 0, 28 and 58 give gaps 28 and 30, avg round(58 / 2) = 29, min 28, max 30.
     * Returns false with empty builders unless at least one gap is kept.
     */
    private static boolean fillPeriodStats(ArrayList<Pair<Long, Long>> dates, StringBuilder avg, StringBuilder min, StringBuilder max) {
        avg.setLength(0);
        min.setLength(0);
        max.setLength(0);
        int count = dates.size();
        if (count > 1) {
            int sum = 0;
            int maxVal = 0;
            int minVal = 0;
            for (int i = 0, n = count - 1; i < n; ++i) {
                Pair<Long, Long> periodStart = dates.get(i);
                Pair<Long, Long> periodEnd = dates.get(i + 1);
                int period;
                if (periodEnd.second != null) {
                    period = (int) CalendarLogic20.daysBetween(periodStart.first, periodEnd.first);
                    if (period < 100) {
                        sum = sum + period;
                        if (maxVal < period) {
                            maxVal = period;
                        }
                        // A minVal of 0 means unset, so the first kept gap always takes it.
                        if (minVal > period || minVal == 0) {
                            minVal = period;
                        }
                    } else {
                        count--;
                    }
                } else {
                    count--;
                }
            }
            if (count > 1) {
                avg.append(Math.round(sum * 1.0 / (count - 1)));
                min.append(minVal);
                if (maxVal >= 100) {
                    max.append("-");
                } else {
                    max.append(maxVal);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the chart section title and sends clicks on both chart rows to onClick.
     */
    @Override
    protected final void fillContent(ViewGroup vg) {
        TextView tv = (TextView) vg.findViewById(R.id.statCycleTitle);
        tv.setText(getString(R.string.label_period_chart_title));

        View v = vg.findViewById(R.id.linear_charts1);
        v.setOnClickListener(this);
        v = vg.findViewById(R.id.linear_charts2);
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each chart row opens its own statistics screen through AppUtils.startIntentWithFlags;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.linear_charts1:
            case 10086:
                intent = new Intent();
                intent.setClass(this, StatCycleGraph.class);
                AppUtils.startIntentWithFlags(this, intent);

                break;
            case R.id.linear_charts2:
                intent = new Intent();
                intent.setClass(this, StatCycle.class);
                AppUtils.startIntentWithFlags(this, intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(AppUtils.getStringById(R.string.title_period_statistics));

        // This activity is passed as the listener for the cycle-and-period detail item.
        this.addDetailItem(RecordType.CYCLE_AND_PERIOD, getString(R.string.usage_days_of_last_period), getString(R.string.usage_days_of_next_period), this);

        // The table has to be inflated here so that findViewById(R.id.layout_period_stat) below
        // can find it.
        inflateSection(R.layout.table_period_stat);
        long dateline = CalendarLogic20.getTodayDateline();
        // The window runs from 364 days before today through today, 365 day-lines in all. Ranges
        // whose start falls outside it are removed below, even if CalendarLogic20 returned them.
        long start = CalendarLogic20.addDays(dateline, -364);
        ArrayList<Pair<Long, Long>> dates = CalendarLogic20.getPeriodRanges(start, dateline);
        Iterator<Pair<Long, Long>> iterator = dates.iterator();
        while (iterator.hasNext()) {
            Pair<Long, Long> x = iterator.next();
            if (x.first < start || x.first > dateline) {
                iterator.remove();
            }
        }

        StringBuilder avg = new StringBuilder();
        StringBuilder min = new StringBuilder();
        StringBuilder max = new StringBuilder();
        View table = findViewById(R.id.layout_period_stat);

        // fillCycleStats must run first because it appends without clearing; fillPeriodStats
        // clears the same builders before it reuses them. When a helper returns false, its rows
        // show 0 and "-" placeholders.
        if (fillCycleStats(dates, avg, min, max)) {
            setTextById(table, R.id.value_avg_cycle, avg.toString());
            setTextById(table, R.id.value_min_cycle, min.toString() + " " + AppUtils.getStringById(R.string.label_period_length_unit_days));
            setTextById(table, R.id.value_max_cycle, max.toString() + " " + AppUtils.getStringById(R.string.label_period_length_unit_days));
        } else {
            setTextById(table, R.id.value_avg_cycle, "0");
            setTextById(table, R.id.value_min_cycle, "- " + AppUtils.getStringById(R.string.label_period_length_unit_days));
            setTextById(table, R.id.value_max_cycle, "- " + AppUtils.getStringById(R.string.label_period_length_unit_days));
        }
        if (fillPeriodStats(dates, avg, min, max)) {
            setTextById(table, R.id.value_avg_period, avg.toString());
            setTextById(table, R.id.value_min_period, min.toString() + " " + AppUtils.getStringById(R.string.label_period_length_unit_days));
            setTextById(table, R.id.value_max_period, max.toString() + " " + AppUtils.getStringById(R.string.label_period_length_unit_days));
        } else {
            setTextById(table, R.id.value_avg_period, "0");
            setTextById(table, R.id.value_min_period, "- " + AppUtils.getStringById(R.string.label_period_length_unit_days));
            setTextById(table, R.id.value_max_period, "- " + AppUtils.getStringById(R.string.label_period_length_unit_days));
        }
        //显示说明
        String cycleRemark = null;//周期
        // Cycle remarks need at least two ranges. The code treats the last list entry as the
        // newest, so every index below counts back from the end.
        if (dates.size() > 1) {
            //最近5组周期
            List<Integer> cycle_val = new ArrayList<Integer>();
            // cycle_val collects up to 5 gaps between consecutive starts, newest first. A pair
            // whose older range has an end of 0 is skipped and does not use up one of the 5 slots.
            for (int j = 0; j < dates.size() - 1; j++) {

                if (cycle_val.size() >= 5) {
                    break;
                }

                Pair<Long, Long> ls = dates.get(dates.size() - j - 1); //上一次的记录
                Pair<Long, Long> ll = dates.get(dates.size() - j - 2); //上上次的记录

                if (ll.second == 0) {
                    continue;
                }
                int er_val = (int) Math.abs(CalendarLogic20.daysBetween(ls.first, ll.first));

                cycle_val.add(er_val);
            }
            // Three or more of these gaps under 21 days, or else over 50 days, decides the remark
            // outright; the short-gap check wins when both hold.
            int cy21 = 0;
            int cy50 = 0;
            for (int i = 0; i < cycle_val.size(); i++) {
                if (cycle_val.get(i) < 21) {
                    cy21++;
                }
                if (cycle_val.get(i) > 50) {
                    cy50++;
                }
            }
            if (cy21 >= 3) {
                cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_21);
            } else if (cy50 >= 3) {
                cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_50);
            } else {
                // cycle_data grows by one copied array per kept gap, so it ends in newest-first
                // order.
                int[] cycle_data = new int[0];
                // Takes up to 6 of the newest gaps; with fewer than 7 periods, all size - 1 gaps
                // are used. Gaps are kept only within 10..120 days.
                int size_cycle_dates = dates.size() >= 7 ? 6 : dates.size() - 1;
                for (int i = 0; i < size_cycle_dates; ++i) { //连续6次的周期记录
                    Pair<Long, Long> p1 = dates.get(dates.size() - i - 1);
                    Pair<Long, Long> p2 = dates.get(dates.size() - i - 2);
                    int cycle = (int) Math.abs(CalendarLogic20.daysBetween(p1.first, p2.first));

                    if (cycle < 10 || cycle > 120) {//周期异常，跳过
                        continue;
                    }
                    int[] tmp = new int[cycle_data.length + 1];
                    System.arraycopy(cycle_data, 0, tmp, 0, cycle_data.length);
                    tmp[tmp.length - 1] = cycle;
                    cycle_data = tmp;
                }
                // i is the stored cycle length preference, compared against the gaps below.
                int i = PeriodPrefs.getCycleLength();

                // With three or more kept gaps, a population standard deviation over 7 days
                // selects remark_period_stat_error_daya_fully.
                if (cycle_data.length >= 3 && stdDev(cycle_data) > 7) {
                    cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_daya_fully);
                } else {
                    boolean flag = true;
                    // With fewer than 4 kept gaps, the same remark is chosen when every kept gap
                    // lies in 21..50 and exceeds the preference by more than 7 days. Example:
                    // preference 28 and gaps 36 and 40 exceed it by 8 and 12, so flagTimes 2
                    // equals length 2. With no kept gaps, flagTimes and the length are both 0, so
                    // this remark is chosen as well.
                    if (cycle_data.length < 4) {
                        int flagTimes = 0;
                        for (int ql = 0; ql < cycle_data.length; ql++) {
                            if (cycle_data[ql] >= 21 && cycle_data[ql] <= 50 && cycle_data[ql] - i > 7) {
                                flagTimes++;
                            }
                        }
                        if (cycle_data.length == flagTimes) {
                            flag = false;
                            cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_daya_fully);
                        }
                    }
                    if (flag) {
                        // Counts how often each gap length occurs among up to 5 of the newest
                        // gaps, without the 10..120 filter.
                        SparseIntArray counter = new SparseIntArray();
                        // k is the number of gaps counted: 5 when there are at least 6 ranges,
                        // otherwise all size - 1.
                        int k = dates.size() >= 6 ? 5 : dates.size() - 1;
                        for (int j = 0; j < k; ++j) { //连续5次的周期记录
                            Pair<Long, Long> p1 = dates.get(dates.size() - j - 1);
                            Pair<Long, Long> p2 = dates.get(dates.size() - j - 2);
                            int cycle = (int) Math.abs(CalendarLogic20.daysBetween(p1.first, p2.first));
                            int val = counter.get(cycle, 0);
                            counter.put(cycle, val + 1);
                        }
                        // exceptionTime ends as the highest repeat count of any single gap length;
                        // counter.get(counter.keyAt(j)) reads the j-th count.
                        int exceptionTime = 0;
                        for (int j = 0; j < counter.size(); ++j) {
                            int val = counter.get(counter.keyAt(j));
                            if (val > exceptionTime) {
                                exceptionTime = val;
                            }
                        }

                        boolean flagIs3 = false;
                        // With at least 3 gaps, one length seen 3 or more times selects
                        // remark_period_stat_error_daya. With 1 or 2 gaps, that remark needs every
                        // gap to be a single length equal to the stored preference, e.g. gaps 28
                        // and 28 with preference 28.
                        if (k >= 3) {
                            if (exceptionTime >= 3) {
                                flagIs3 = true;
                                cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_daya);
                            }
                        } else {//记录不足
                            if (counter.size() == 1 && i == counter.keyAt(0)) {
                                flagIs3 = true;
                                cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_daya);
                            }

                        }
                        // Reached only when no earlier rule set a remark. Gaps from cycle_val that
                        // stay close select remark_period_stat_error_cycle, judged by a standard
                        // deviation under 7 for three or more gaps, or by a difference under 7 for
                        // two. A single gap leaves cycleRemark null.
                        if (!flagIs3) {
                            if (cycle_val.size() >= 3) {
                                int[] cycle_Value = new int[cycle_val.size()];
                                for (int k1 = 0; k1 < cycle_Value.length; k1++) {
                                    cycle_Value[k1] = cycle_val.get(k1);
                                }
                                if (stdDev(cycle_Value) < 7) {
                                    cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_cycle);
                                }
                            } else if (cycle_val.size() == 2) {
                                if (Math.abs(cycle_val.get(0) - cycle_val.get(1)) < 7) {
                                    cycleRemark = AppUtils.getStringById(R.string.remark_period_stat_error_cycle);
                                }
                            }

                        }

                    }
                }
            }
        }

        //经期
        String bleedRemark;

        // Checks whether a PERIOD_END event is stored for today's dateline. A query failure is
        // printed and leaves flag false, and the helper is closed either way.
        if (dates.size() > 0) {
            boolean flag = false;
            ArrayList<String> lastPeriodEnd = new ArrayList<String>();
            lastPeriodEnd.add(AppUtils.stringOrNull(EventType.PERIOD_END.getId()));
            lastPeriodEnd.add(dateline + "");
            DbQuery lastPeriodEndQuery = new DbQuery("event = ? and dateline = ? and dateline > 19700101", lastPeriodEnd);

            PeriodDatabase helper = null;
            try {
                helper = new PeriodDatabase("events");
                if (helper.queryFirst(lastPeriodEndQuery) != null) {
                    flag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (helper != null) {
                    helper.close();
                }
            }


            Pair<Long, Long> pc = dates.get(dates.size() - 1); //上一次的记录
            // The newest range is dropped when its end is today or later, unless it ends exactly
            // today and today's end event was found, so only finished ranges are measured. This
            // removes the entry from dates itself, after the cycle remarks above have used the
            // list.
            if (pc.second >= dateline && !(pc.second == dateline && flag)) {//最近一次经期尚未结束，不计入
                dates.remove(dates.size() - 1);
            }


            if (dates.size() > 0) {
                // Collects up to 5 of the newest range lengths, skipping ranges whose end is 0.
                // Each length is the absolute daysBetween from the start to the end value plus
                // one.
                List<Integer> cycle_val = new ArrayList<Integer>();
                for (int j = 0; j < dates.size(); j++) {
                    if (cycle_val.size() >= 5) {
                        break;
                    }
                    Pair<Long, Long> ls = dates.get(dates.size() - j - 1); //上一次的记录
                    if (ls.second == 0) {
                        continue;
                    }
                    int er_val = (int) Math.abs(CalendarLogic20.daysBetween(ls.first, ls.second + 1));
                    cycle_val.add(er_val);
                }
                // The rules are checked in order and the first match wins: any length over 14,
                // then any over 7, then more than 2 lengths under 3 days, then more than 2 lengths
                // over 2 days. Example: lengths 4, 5, 5 pass the first three checks and give k =
                // 3, selecting remark_period_stat_keep_on_off; lengths 2, 2, 2, 5 stop earlier,
                // with bleeds = 3.
                boolean are15 = false;//有没有超过14天
                for (Integer e : cycle_val) {
                    if (e > 14) {
                        are15 = true;
                        break;
                    }
                }
                if (are15) {//超过14天
                    bleedRemark = AppUtils.getStringById(R.string.remark_period_stat_15);
                } else {
                    boolean are7 = false;//有没有超过7天
                    for (Integer e : cycle_val) {
                        if (e > 7) {
                            are7 = true;
                            break;
                        }
                    }
                    if (are7) {//超过7天
                        bleedRemark = AppUtils.getStringById(R.string.remark_period_stat_8);
                    } else {
                        int bleeds = 0;
                        for (int i : cycle_val) {
                            if (i < 3) {//少于3天
                                bleeds++;
                            }
                        }
                        if (bleeds > 2) {//超过2次
                            bleedRemark = AppUtils.getStringById(R.string.remark_period_stat_3);
                        } else {
                            int k = 0;
                            for (Integer i : cycle_val) {
                                if (i > 2) {//判断大于2天的次数
                                    k++;
                                }
                            }
                            if (k > 2) {
                                bleedRemark = AppUtils.getStringById(R.string.remark_period_stat_keep_on_off);
                            } else {
                                bleedRemark = null;
                            }
                        }
                    }
                }
            } else {
                bleedRemark = null;
            }
        } else {//无经期记录的情况下
            bleedRemark = null;
        }

        // With neither remark, an error_data message is reported and no tip is shown; otherwise
        // one or both remarks are shown, separated by a blank line.
        if (cycleRemark == null && bleedRemark == null) {
            AppUtils.reportMessage("error_data", "error_data");
        } else if (cycleRemark == null) {
            showTip(bleedRemark);
        } else if (bleedRemark == null) {
            showTip(cycleRemark);
        } else {
            showTip(cycleRemark + "\r\n\r\n" + bleedRemark);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
