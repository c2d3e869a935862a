/*
 * Picks a tip that matches the user's cycle or pregnancy state and hands its display data to a
 * Handler. loadTip chooses the tip, and setContent packs the title, body, subtitle, footer keyword
 * and link fields into a Bundle and sends it as message 1; requestTip sends message 0. refresh
 * runs TipRefreshRunnable on the TaskHub pool. The last pregnancy flag, phase keyword, day index
 * and show time are remembered so that repeated loads within 10 seconds can be skipped.
 */
package com.obnolio.dayima.activity.index2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.TipSearch;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.model.tips.Tip;
import com.obnolio.dayima.model.tips.TipCategory;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.tabs.ViewRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

@SuppressWarnings("unchecked")
public class TipWidget2 extends ScrollView implements ViewRefreshListener {
    /**
     * Bound to the looper of the thread that constructs the widget, so its messages are processed
     * there.
     */
    Handler handler;
    /**
     * Time in ms of the last shown tip with a non-zero id; the starting value of 0 lets the first
     * load pass the 10-second check.
     */
    long lastShownTime;
    /**
     * Phase name and day index remembered from the last non-pregnant load; loadTip reloads early
     * when either one differs.
     */
    String lastKeyword;
    int lastDayIndex;
    /**
     * Pregnancy state at the last load, which also chooses the default text when no tip is found.
     */
    boolean pregnant;
    ViewGroup tipView;
    /**
     * Weak references to scheduled tasks, which are cancelled when the widget leaves the window.
     */
    List<WeakReference<ScheduledFuture<?>>> futures;
    static Pair<Integer, Integer> EMPTY_PAIR = new Pair<Integer, Integer>(-1, -1);

    public TipWidget2(Context context) {
        this(context, null);
    }

    public TipWidget2(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(new TipMessageHandler(this));
        lastShownTime = 0;
        lastKeyword = "";
        lastDayIndex = 0;
        pregnant = false;
        futures = new CopyOnWriteArrayList<WeakReference<ScheduledFuture<?>>>();
        addView(getTipContainer());
        requestTip(true);
    }

    static void requestTipQuietly(TipWidget2 widget) {
        // Passes false, so requestTip sends no message.
        widget.requestTip(false);
    }

    static void updateTagMark(TipWidget2 widget, String text) {
        // The tag mark is visible only while the text contains the tip_tag_marker string.
        if (text.contains(AppUtils.getStringById(R.string.tip_tag_marker))) {
            widget.getTipContainer().findViewById(R.id.tip_tag_mark).setVisibility(View.VISIBLE);
        } else {
            widget.getTipContainer().findViewById(R.id.tip_tag_mark).setVisibility(View.GONE);
        }
    }

    final void requestTip(boolean forced) {
        // Only a forced request posts message 0, and the handler's looper thread processes it.
        if (forced) {
            Message tipMessage = new Message();
            tipMessage.what = 0;
            handler.sendMessage(tipMessage);
        }
    }

    static void loadTip(TipWidget2 widget) {
        new CycleAnalyzer();
        // A tip shown within the last 10 seconds is kept unless the cycle state changed
        if (System.currentTimeMillis() - widget.lastShownTime <= 10000L) {
            // A flip between pregnant and not pregnant always counts as a change; otherwise only a
            // new phase name or day index counts, and a null phase counts as unchanged, so the
            // call returns.
            boolean changed;
            if (widget.pregnant && CycleAnalyzer.getPregnancyRange() == null
                    || !widget.pregnant && CycleAnalyzer.getPregnancyRange() != null) {
                changed = true;
            } else {
                Pair phase = CycleAnalyzer.getCurrentPhase();
                changed = phase != null
                        && (!widget.lastKeyword.equals(((TipType) phase.first).name())
                                || widget.lastDayIndex != ((Integer) phase.second).intValue());
            }
            if (!changed) {
                return;
            }
        }
        List tips = Collections.synchronizedList(new ArrayList());
        new CycleAnalyzer();
        Pair pregnancy = CycleAnalyzer.getPregnancyRange();
        // Pregnancy tips are keyed by week and day: 10 days since the start give dayIndex 9, week
        // 9/7+1 = 2 and day 9%7+1 = 3, so the key is ",2W3D,". A negative dayIndex gives ",0W0D,".
        if (pregnancy != null) {
            int dayIndex = (int) CalendarLogic20.daysBetween(((Long) pregnancy.first).longValue(),
                    CalendarLogic20.getTodayDateline()) - 1;
            int week;
            if (dayIndex < 0) {
                week = 0;
            } else {
                week = dayIndex / 7 + 1;
            }
            // Keys look like ",<week>W<day>D,"
            List weekTips = TipSearch.searchTips("," + week + "W" + (dayIndex < 0 ? 0 : dayIndex % 7 + 1) + "D,");
            // Falls back to the week's day-0 key, and then to ",0W0D," when the week has no tips
            // either.
            if (weekTips.size() == 0) {
                weekTips = TipSearch.searchTips("," + week + "W0D,");
            }
            tips.addAll(weekTips.size() == 0 ? TipSearch.searchTips(",0W0D,") : weekTips);
        } else {
            Set<String> tags = new HashSet<String>();
            if (CycleAnalyzer.hasFullCycleData()) {
                long today = CalendarLogic20.getTodayDateline();
                Iterator<Long> iterator = CycleAnalyzer.getCalendarInfo().dateList.iterator();
                int passed = 0;
                // Counts dateList entries up to and including today, stopping at the first later
                // one; when today falls between the third and fourth dates, passed is 3 and the
                // tag is _period. Counts of 2 and 4 give _safe2 and _safe1, and every other count,
                // 0, 1 or 5 and more, gives _egg.
                while (iterator.hasNext() && today >= iterator.next().longValue()) {
                    passed++;
                }
                if (passed == 2) {
                    tags.add("_safe2");
                } else if (passed == 3) {
                    tags.add("_period");
                } else if (passed == 4) {
                    tags.add("_safe1");
                } else {
                    tags.add("_egg");
                }
                tips.addAll(TipSearch.getRowsByKeywords(tags));
            } else {
                tags.add("_general");
                tips.addAll(TipSearch.getRowsByKeywords(tags));
            }
            // Either tag search can come back empty, so TipCategory's normal keywords serve as the
            // last fallback, and only outside pregnancy.
            if (tips.size() == 0) {
                tips.addAll(TipSearch.getTipsFromKeywords(TipCategory.getNormalKeywords()));
            }
        }
        Tip tip = (Tip) AppUtils.randomElement(tips);
        // Marking the tip as pregnant makes setContent skip the user-keyword footer.
        if (tip != null && pregnancy != null) {
            tip.isPregnant = true;
        }
        // Stores the state that the next throttled call compares against; the keyword and day
        // index keep their values during pregnancy or when no phase is known.
        widget.pregnant = CycleAnalyzer.getPregnancyRange() != null;
        if (!widget.pregnant) {
            Pair phase = CycleAnalyzer.getCurrentPhase();
            if (phase != null) {
                widget.lastKeyword = ((TipType) phase.first).name();
                widget.lastDayIndex = (Integer) phase.second;
            }
        }
        // A null tip, or one with id 0, does not start the 10-second hold, so the next call
        // searches again.
        if (tip != null && tip.getId() != 0) {
            widget.lastShownTime = System.currentTimeMillis();
        }
        widget.setContent(tip);
    }

    /**
     * Synchronized so that concurrent first calls inflate the layout only once; the content spans
     * the full width and wraps its height.
     */
    final synchronized ViewGroup getTipContainer() {
        if (tipView == null) {
            tipView = (ViewGroup) AppUtils.inflateLayout(getContext(), R.layout.fv_custom_tip_content);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipView.setLayoutParams(params);
        }
        return tipView;
    }

    @Override
    public final void refresh() {
        TaskHub.getThreadPool().execute(new TipRefreshRunnable(this));

    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels each still-referenced task with interruption, skipping cleared references; a
        // failing cancel is printed, so the loop goes on to the rest.
        for (WeakReference<ScheduledFuture<?>> ref : futures) {
            if (ref.get() != null) {
                try {
                    ref.get().cancel(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * A null tip yields the pregnant or general default text, id -1, and no label, link, package
     * or footer keyword.
     */
    public void setContent(Tip content) {
        final CharSequence matchedKeyword;
        int id = -1;
        int topicid = 0;
        String link = null;
        String pkg = null;
        final CharSequence buttonLabel;
        final CharSequence textContent;

        if (content != null) {
            id = content.getId();
            topicid = content.getTopicid();
            buttonLabel = content.getLabel();
            link = content.getLink();
            pkg = content.getPkg();
            // First tip keyword the user follows that is not a cycle phase tag
            String keyword = null;
            // Pregnancy tips skip this search, so they never get a footer keyword.
            if (!content.isPregnant) {
                Set<String> userKeywords = User.getKeywords();
                for (String candidate : content.getKeywords()) {
                    if (userKeywords.contains(candidate) && !candidate.equals("_safe2") && !candidate.equals("_safe1")
                            && !candidate.equals("_egg") && !candidate.equals("_period") && !candidate.equals("_general")) {
                        keyword = candidate;
                        break;
                    }
                }
            }
            matchedKeyword = keyword;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(AppUtils.concatAll(content.getTitle(), "\n"));
            // The colour span covers only the title and the newline appended so far, and because
            // it is exclusive at both ends it does not spread over the body appended next.
            builder.setSpan(new ForegroundColorSpan(0xFFFA7CB0), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(content.getTextContent());
            textContent = builder;

            // Only positive ids are tracked, and the event label gets the id appended, so label L
            // with id 42 gives L42.
            if (id > 0) {
                AnalyticsEvent event = AnalyticsEvent.TIP_INDEX_ID;
                Analytics.trackEvent(event.getCategory(), event.getAction(),
                        new StringBuilder(String.valueOf(event.getLabel())).append(id).toString());
            }
        } else {
            matchedKeyword = null;
            buttonLabel = null;
            if (pregnant) {
                textContent = AppUtils.getStringById(R.string.default_pregnant_tip);
            } else {
                textContent = AppUtils.getStringById(R.string.default_general_tip);
            }
        }
        Bundle b = new Bundle();
        b.putCharSequence("content", textContent);
        new CycleAnalyzer();
        Pair range = CycleAnalyzer.getPregnancyRange();
        // The pregnancy subtitle counts whole days since the start: 17 days give week 2 and
        // remainder 3, shown as the prefix, 2, the middle string, then +3 and the days string. A
        // zero remainder drops the + part.
        if (range != null) {
            int dayDiff = (int) CalendarLogic20.daysBetween(((Long) range.first).longValue(),
                    CalendarLogic20.getTodayDateline());
            int weekDiff = dayDiff / 7;
            int remDiff = dayDiff % 7;
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.getStringById(R.string.share_prefix_des_back));
            sb.append(weekDiff);
            sb.append(AppUtils.getStringById(R.string.share_prefix_des_middle));
            if (remDiff != 0) {
                sb.append("+").append(remDiff).append(AppUtils.getStringById(R.string.days));
            }
            b.putCharSequence(AppUtils.stringOrNull(R.id.counter_sub_title), sb.toString());
        } else if (CycleAnalyzer.hasFullCycleData()) {
            b.putCharSequence(AppUtils.stringOrNull(R.id.counter_sub_title), CycleAnalyzer.getPhaseTipText());
        } else {
            b.putCharSequence(AppUtils.stringOrNull(R.id.counter_sub_title), AppUtils.getStringById(R.string.profile_missing));
        }

        if (matchedKeyword != null) {
            // The footer key is set only when a keyword matched, and the keyword is cut by
            // AppUtils.truncateWithSuffix to 5 with the ellipsis string.
            b.putCharSequence(AppUtils.stringOrNull(R.id.tip_counter_footer), AppUtils.truncateWithSuffix(matchedKeyword.toString(), 5, AppUtils.getStringById(R.string.utils_ellipsis)));
        }
        b.putInt("id", id);
        b.putInt("topicid", topicid);
        b.putString("link", link);
        b.putString("pkg", pkg);
        b.putCharSequence("btnlabel", buttonLabel);
        // The method touches no views itself; the Bundle is delivered as message 1 on the
        // handler's looper thread.
        Message tipMessage = new Message();
        tipMessage.what = 1;
        tipMessage.obj = b;
        handler.sendMessage(tipMessage);
    }
}
