/*
 * Shows remark history as a stack of list pages in a ViewFlipper, one per month, spanning from the
 * current month back to the month of the earliest PERIOD_INFO event with non-empty data. Touches
 * go first to a GestureDetector built with RemarkFlingListener. goNext steps one month back and
 * adds a page when the flipper is on its last one; goPrevious steps one month forward; each stops
 * at its end month. updateSelection keeps a row of month indicators in R.id.navi in step with
 * currentPeriod. The period fields are static, so every instance shares them, and onCreate resets
 * them.
 */
package com.obnolio.dayima.activity.statistics;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 以前的备注详情
 */

public class RemarkDetailActivity extends Main {
    static MonthPeriod currentPeriod = null;
    private static MonthPeriod todayPeriod = null;
    private static MonthPeriod lastPeriod = null;

    static View.OnClickListener clickListener = new RemarkOpenListener();

    private GestureDetector gestureDetector;// 全局手势监听器

    /**
     * Datelines are handled as yyyymmdd numbers: year = value / 10000, month = value / 100 % 100.
     * The start fields describe the earliest month and the today fields the current one; onCreate
     * sets them before its first updateSelection call.
     */
    long startDate;
    long startYear;
    long startMonth;
    long todayDate;
    long todayYear;
    long todayMonth;

    /**
     * currentMonthKey is the year the indicator row was last built for (0 before the first call);
     * selectedIndex is the highlighted child of R.id.navi.
     */
    long currentMonthKey = 0;
    int selectedIndex = 1;

    /**
     * Rebuilds the indicator row whenever the year of currentPeriod differs from currentMonthKey,
     * then moves the highlight: +1 one step right, -1 one step left, 0 no move. A year shows 12
     * indicators, fewer in the start year (from startMonth on) and in today's year (up to
     * todayMonth). Example: start month 3 and today month 5 in one year give 12 - 2 = 10, then 10
     * - 7 = 3.
     */
    private void updateSelection(float direction) {
        long date = CalendarLogic20.toDateline(currentPeriod.getTime());
        long key = date / 10000;

        if (this.currentMonthKey != key) { // 更新显示的导航图标个数
            int count = 12;

            // A single indicator is shown only when currentPeriod's dateline equals both the start
            // and today datelines.
            if (date == this.startDate && date == this.todayDate) {
                count = 1;
            } else {
                if (key == this.startYear) {
                    count = (int) (12 - (this.startMonth - 1));
                }

                if (key == this.todayYear) {
                    count -= 12 - this.todayMonth;
                }
            }

            ViewGroup navi = (ViewGroup) this.findViewById(R.id.navi);
            int child_count = navi.getChildCount();

            for (int i = 0; i < child_count; ++i) {
                navi.getChildAt(i).setVisibility(View.GONE);
                navi.getChildAt(i).setSelected(false);
            }

            for (int i = 0; i < count; ++i) {
                navi.getChildAt(i).setVisibility(View.VISIBLE);
            }

            this.currentMonthKey = key;

            // The index is set one step past its target so the step below lands on it. Entering a
            // year going forward highlights index 0, going backward highlights count - 1, and the
            // first call highlights count - 1, the current month.
            if (direction > 0) {
                this.selectedIndex = -1;
            } else if (direction < 0) {
                this.selectedIndex = count;
            } else {
                this.selectedIndex = count - 1;
            }
        }

        ViewGroup navi = (ViewGroup) this.findViewById(R.id.navi);
        View oldSelectedItem = navi.getChildAt(this.selectedIndex);

        if (oldSelectedItem != null) {
            oldSelectedItem.setSelected(false);
        }

        if (direction > 0) {
            View newSelectedItem = navi.getChildAt(++this.selectedIndex);

            if (newSelectedItem != null) {
                newSelectedItem.setSelected(true);
            }
        } else if (direction < 0) {
            View mewSelectedItem2 = navi.getChildAt(--this.selectedIndex);

            if (mewSelectedItem2 != null) {
                mewSelectedItem2.setSelected(true);
            }
        } else {
            View curMewSelectedItem = navi.getChildAt(this.selectedIndex);

            if (curMewSelectedItem != null) {
                curMewSelectedItem.setSelected(true);
            }
        }
    }

    /**
     * 向ViewFlipper添加一页列表
     */
    private void addPage() {
        // Each page is a fresh item_list with its own EventAdapter, and no item click listener is
        // set.
        ViewFlipper pager = (ViewFlipper) this.findViewById(R.id.view_pager);
        View view = AppUtils.inflateLayout(this, R.layout.item_list);
        EventAdapter adapter = new EventAdapter();
        ListView lv = (ListView) view.findViewById(R.id.listContactes);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(null);

        pager.addView(view);
    }

    /**
     * 此方法完成ViewFlipper中View的切换，并请求动画
     */
    public final void goPrevious() {
        // Moves toward the current month and does nothing once it is reached. Otherwise
        // currentPeriod advances one month, the flipper fades to its previous page and the
        // highlight moves right.
        if (currentPeriod.getTime() != todayPeriod.getTime()) {
            ViewFlipper pager = (ViewFlipper) this.findViewById(R.id.view_pager);

            this.currentPeriod = this.currentPeriod.nextMonth();

            // 切换到上一页，指定IN和OUT的动画
            pager.setInAnimation(AnimationPresets.fadeIn);
            pager.setOutAnimation(AnimationPresets.fadeOut);
            pager.showPrevious();

            this.updateSelection(1);
        }
    }

    /**
     * 此方法完成ViewFlipper中View的切换，并请求动画
     */
    public final void goNext() {
        // Moves back in time until lastPeriod's month. A page is added only when the flipper is on
        // its last child, so stepping back and forth reuses existing pages.
        if (currentPeriod.getTime() != lastPeriod.getTime()) {
            // 切换到下一页
            ViewFlipper pager = (ViewFlipper) this.findViewById(R.id.view_pager);

            this.currentPeriod = this.currentPeriod.previousMonth();

            int index = pager.indexOfChild(pager.getCurrentView());
            boolean atLast = (index == pager.getChildCount() - 1);

            if (atLast) {
                addPage();
            }

            // 切换到下一页，指定IN和OUT的动画
            pager.setInAnimation(AnimationPresets.slideDown);
            pager.setOutAnimation(AnimationPresets.slideUp);
            pager.showNext();

            this.updateSelection(-1);
        }
    }

    /**
     * 更新标题中的年和月
     */
    public final void updateTitle() {
        TextView title = (TextView) this.findViewById(R.id.title);
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + AppUtils.getStringById(R.string.format_year) + "MM" + AppUtils.getStringById(R.string.format_month));
        // getTime() is in seconds, hence the * 1000L for Date; the pattern places localized year
        // and month suffixes after the numbers.
        String text = format.format(new Date(this.currentPeriod.getTime() * 1000L));

        title.setText(text);
    }

    /**
     * 触屏事件先交给手势检测器，如果没有被GestureDetector消化，则调用super的方法。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An event the gesture detector consumes never reaches child views; anything else is
        // dispatched normally.
        if (this.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitleText(AppUtils.getStringById(R.string.remark));

        this.showLeftButton();

        this.gestureDetector = new GestureDetector(this, new RemarkFlingListener(this));
        // currentPeriod and todayPeriod both start at the current month, and the title is taken
        // from it.
        this.currentPeriod = MonthPeriod.now();
        this.todayPeriod = MonthPeriod.now();
        this.updateTitle();

        ArrayList<String> date = new ArrayList<String>();
        PeriodDatabase helper = null;
        HashMap<String, String> row = null;

        date.add(AppUtils.stringOrNull(EventType.PERIOD_INFO.getId()));

        // Ascending dateline order with queryFirst yields the earliest matching event. A failed
        // query is printed and leaves row null, so lastPeriod stays at the current month.
        DbQuery query = new DbQuery("event = ? and data != '' order by dateline ASC", date);

        try {
            helper = new PeriodDatabase("events");
            row = helper.queryFirst(query);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        this.lastPeriod = MonthPeriod.now();
        if (row != null) {
            DbRow r = new DbRow(row);
            String dateline = r.getString("dateline");
            if (dateline != null) {
                this.lastPeriod = new MonthPeriod(CalendarLogic20.toTimestamp(Long.parseLong(dateline)));
            }
        } else {
            this.lastPeriod = MonthPeriod.now();
        }

        this.addPage();

        // These must be set before updateSelection(0), which reads them to size the indicator row.
        this.startDate = CalendarLogic20.toDateline(this.lastPeriod.getTime());
        this.startYear = this.startDate / 10000;
        this.startMonth = this.startDate / 100 % 100;
        this.todayDate = CalendarLogic20.toDateline(this.todayPeriod.getTime());
        this.todayYear = this.todayDate / 10000;
        this.todayMonth = this.todayDate / 100 % 100;

        this.updateSelection(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 把触屏事件交给手势检测器处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return this.gestureDetector.onTouchEvent(e);
    }

}
