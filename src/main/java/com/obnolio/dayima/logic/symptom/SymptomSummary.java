/*
 * Derives health notes keyed 1 to 11, each pairing a label with a suggestion string. It reads
 * symptom records stored in the events table under event = 6, plus a list of cycle start and end
 * datelines. Each record holds tokens joined by "||". Tokens logged during the current cycle,
 * tokens logged today and the spacing of recent cycles each raise flags in a boolean array, and a
 * raised flag i yields key i + 1 in the returned map. The private database helpers return empty or
 * null results when a query throws.
 */
package com.obnolio.dayima.logic.symptom;

import android.text.TextUtils;
import android.util.Pair;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SymptomSummary {
    /**
     * Collects the data string of every event = 6 row whose dateline lies in the inclusive range.
     * The list is empty when nothing matches or the query throws.
     */
    private static ArrayList<String> loadDataBetween(long begin, long end) {
        PeriodDatabase db = null;
        QueryResult result = null;
        DbQuery query = new DbQuery("event = 6 and dateline >= ? and dateline <= ?", new ArrayList<String>());
        query.second.add(begin + "");
        query.second.add(end + "");

        try {
            db = new PeriodDatabase("events");
            result = new QueryResult(db.query(query));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        ArrayList<String> rst = new ArrayList<String>();
        if (result != null) {
            for (DbRow row : result) {
                rst.add(row.getString("data"));
            }
        }

        return rst;
    }

    /**
     * The today flag enables the current-cycle scan and blocks flag 10. cycles holds (start, end)
     * pairs with the latest one last, and a pair whose end is null or 0 is never used as an end
     * bound.
     */
    public static HashMap<Integer, Pair<String, String>> getSymptoms(boolean today, ArrayList<Pair<Long, Long>> cycles) {
        HashMap<Integer, Pair<String, String>> rst = new HashMap<Integer, Pair<String, String>>();

        // Gives the label and suggestion for each key; only keys whose flag is raised are copied
        // into the result.
        HashMap<Integer, Pair<String, String>> source = new HashMap<Integer, Pair<String, String>>();
        source.put(1, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodTired), AppUtils.getStringById(R.string.checkPeriodSuggest1)));
        source.put(2, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodUnset), AppUtils.getStringById(R.string.checkPeriodSuggest2)));
        source.put(3, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodStaySick), AppUtils.getStringById(R.string.checkPeriodSuggest3)));
        source.put(4, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodNoAppetite), AppUtils.getStringById(R.string.checkPeriodSuggest4)));
        source.put(5, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodLd), AppUtils.getStringById(R.string.checkPeriodSuggest5)));
        source.put(6, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodSick), AppUtils.getStringById(R.string.checkPeriodSuggest6)));
        source.put(7, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodSleepBad), AppUtils.getStringById(R.string.checkPeriodSuggest7)));
        source.put(8, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodAnorexia), AppUtils.getStringById(R.string.checkPeriodSuggest8)));
        source.put(9, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodHScheap), AppUtils.getStringById(R.string.checkPeriodSuggest9)));
        source.put(10, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodHDo), AppUtils.getStringById(R.string.checkPeriodSuggest10)));
        source.put(11, new Pair<String, String> (AppUtils.getStringById(R.string.checkPeriodLongCycle), AppUtils.getStringById(R.string.checkPeriodSuggest11)));

        long today1 = CalendarLogic20.getTodayDateline();

        int len = cycles.size();
        // The flag at index i stands for key i + 1 in source, so the 11 slots cover keys 1 to 11.
        boolean[] condition = new boolean[11];

        if (cycles != null && len > 0) {
            Pair<Long, Long> last = cycles.get(len - 1);
            // The scan runs only when today lies between the last start and end, inclusive at both
            // ends; it then reads records from that start through today.
            if (today && last.first != null && today1 >= last.first && last.second != null && last.second != 0 && today1 <= last.second) {
                //Today in the cycle
                ArrayList<String> dataLst = loadDataBetween(last.first, today1);
                outer:
                for (String data : dataLst) {
                    if (data != null) {
                        // Records are split on the literal "||", and empty tokens left by doubled
                        // separators are skipped below.
                        String[] symptoms = data.split("\\|\\|");
                        if (symptoms != null) {
                            for (String symptom : symptoms) {
                                if (!TextUtils.isEmpty(symptom)) {
                                    if (!condition[0] && (symptom.equals("血量较多") || symptom.equals("血量很多") || symptom.equals("头痛") || symptom.equals("烦躁"))) {
                                        condition[0] = true;
                                    }

                                    if (!condition[1] && (symptom.equals("血量较多") || symptom.equals("血量很多"))) {
                                        condition[1] = true;
                                    }

                                    if (!condition[2] && (symptom.equals("血量较多") || symptom.equals("血量很多"))) {
                                        condition[2] = true;
                                    }

                                    // Flags 3 and 5 are set nowhere else and are raised together
                                    // by the same tokens, so keys 4 and 6 appear as a pair.
                                    if (!condition[3] && !condition[5] && (symptom.equals("血量较少") || symptom.equals("血量很少"))) {
                                        condition[3] = true;
                                        condition[5] = true;
                                    }

                                    if (!condition[6] && symptom.equals("烦躁")) {
                                        condition[6] = true;
                                    }

                                    if (!condition[7] && (symptom.equals("发热") || symptom.equals("贪冷饮"))) {
                                        condition[7] = true;
                                    }

                                    if (!condition[9] && symptom.equals("运动普通")) {
                                        condition[9] = true;
                                    }

                                    // This scan never sets flags 4, 8 or 10, so the loop can stop
                                    // once the eight flags it can set are all raised.
                                    if (condition[0] && condition[1] && condition[2] && condition[3]
                                            && condition[5] && condition[6] && condition[7]
                                            && condition[9]) {
                                        break outer;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Cycle lengths are measured between consecutive starts, so at least two pairs are
            // needed.
            if (len > 1) {
                List<Long> cycleLst = new ArrayList<Long>();
                List<Long> periodLst = new ArrayList<Long>();

                // Walks back over at most five intervals. With 8 pairs, i runs from 8 down to 4,
                // giving 5 intervals; with 3 pairs, i runs 3 then 2, giving 2.
                for (int i = len; i > (len > 5 ? len - 5 : 1); i--) {
                    Pair<Long, Long> cur = cycles.get(i - 1);
                    Pair<Long, Long> pri = cycles.get(i - 2);
                    // An interval is used only when the earlier pair has a nonzero end, since its
                    // period length runs from its start to that end.
                    if (pri.second != null && pri.second != 0) {
                        cycleLst.add(CalendarLogic20.daysBetween(pri.first, cur.first));
                        periodLst.add(CalendarLogic20.daysBetween(pri.first, pri.second));
                    }
                }

                List<Long> cycleLst1 = new ArrayList<Long>();
                List<Long> periodLst1 = new ArrayList<Long>();

                int lenx = cycleLst.size();
                long cycle = 0;
                for (int i = 0; i < lenx; i++) {
                    cycle = cycleLst.get(i);
                    // Cycle lengths outside 10 to 100 days are dropped together with their period
                    // lengths, so both lists stay aligned by index.
                    if (cycle >= 10 && cycle <= 100) {
                        cycleLst1.add(cycle);
                        periodLst1.add(periodLst.get(i));
                    }
                }

                if (cycleLst1.size() > 0) {
                    long average = (long) averageOf(cycleLst1);
                    long normal = 0;
                    for (long p : periodLst1) {
                        if (p >= 3 && p <= 7) {
                            normal++;
                        }
                    }

                    // Flag 8 (key 9) needs an average of 21 to 35 days and a strict majority of
                    // periods lasting 3 to 7 days. With 3 periods, 2 normal ones pass because 2 *
                    // 2 = 4 > 3.
                    if (average >= 21 && average <= 35 && normal * 2 > periodLst1.size()) {
                        condition[8] = true;
                    }
                }
            }
        }

        // Today's record is read whatever the today flag says; only flag 10 depends on that flag.
        String[] todaySymptoms = loadTodayData();
        if (todaySymptoms != null) {
            for (String symptom : todaySymptoms) {
                if (!condition[4] && symptom != null && (symptom.equals("白带粘稠") || symptom.equals("白带异味") ||
                        symptom.equals("白带块状") || symptom.equals("白带泡沫") ||
                        symptom.equals("白带发黄") || symptom.equals("白带渣状") ||
                        symptom.equals("白带量多") || symptom.equals("白带血色") ||
                        symptom.equals("白带发白"))) {
                    condition[4] = true;
                }

                if (!condition[10] && !today && symptom != null && symptom.equals("非经期出血")) {
                    condition[10] = true;
                }

                // Stops early once both flags this loop can set are raised.
                if (condition[4] && condition[10]) {
                    break;
                }
            }
        }

        for (int i = 0; i < condition.length; i++) {
            if (condition[i]) {
                rst.put(i + 1, source.get(i + 1));
            }
        }

        return rst;
    }

    /**
     * Sums into an int and divides as integers before widening, so the fraction is lost: 28, 29
     * and 31 give 88 / 3 = 29. The list must not be empty, because its size is the divisor.
     */
    private static double averageOf(List<Long> list) {
        int rst = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            rst += list.get(i);
        }
        return (rst / size);
    }

    /**
     * Takes the first event = 6 row for today's dateline and splits its data on "||". Returns null
     * when the query throws or the row has no data.
     */
    private static String[] loadTodayData() {
        String[] rst = null;
        PeriodDatabase db = null;
        DbRow row = null;
        long today = CalendarLogic20.getTodayDateline();
        DbQuery query = new DbQuery("event = 6 and dateline = ?", new ArrayList<String>());
        query.second.add(today + "");

        try {
            db = new PeriodDatabase("events");
            row = new DbRow(db.queryFirst(query));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        if (row != null) {
            String tmp = row.getString("data");
            if (tmp != null) {
                rst = tmp.split("\\|\\|");
            }
        }

        return rst;
    }

}
