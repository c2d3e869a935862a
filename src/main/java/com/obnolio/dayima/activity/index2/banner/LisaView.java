/*
 * Tip banner that keeps a list of event type codes, shows the message for one picked at random,
 * and wires the tip button to that code's handler. reloadEvents clears the list and hands the view
 * to LisaTipRunnable on the TaskHub pool. The static helpers let other classes in the package
 * change the list and the pending flag. The callbacks for types 1 to 3 remove their type and call
 * showRandomTip, so an answered prompt leaves the rotation. When the list is empty, the banner
 * hides itself.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;

public class LisaView extends LinearLayout {

    public LisaView(Context context) {
        this(context, null);
    }

    /**
     * getActivity casts this to Activity, so it must be an Activity wherever getActivity is
     * called.
     */
    Context context = null;

    public LisaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setPadding(AppUtils.scaleForScreen(10.0F), 0, AppUtils.scaleForScreen(10.0F), 0);
        setGravity(Gravity.BOTTOM);
        LayoutInflater.from(context).inflate(R.layout.main_lisa, this, true);
        messageView = (TextView) findViewById(R.id.message);
    }

    /**
     * Set by markPending; cleared by reloadEvents and when showRandomTip finds no types left.
     */
    boolean pending = false;
    /**
     * Created lazily by getEventTypes, so callers never see null; addEventType keeps each code at
     * most once.
     */
    private ArrayList<Integer> eventTypes = null;

    static void removeEventType(LisaView view, int type) {
        ArrayList<Integer> types = view.getEventTypes();
        if (types.contains(type)) {
            // Removes by position found with indexOf, because remove(type) with an int argument
            // would treat the code as a list position.
            types.remove(types.indexOf(Integer.valueOf(type)));
        }
    }

    static void markPending(LisaView view) {
        view.pending = true;
    }

    static void addEventType(LisaView view, int type) {
        ArrayList<Integer> types = view.getEventTypes();
        if (!types.contains(type)) {
            types.add(Integer.valueOf(type));
        }
    }

    final ArrayList<Integer> getEventTypes() {
        if (eventTypes == null) {
            eventTypes = new ArrayList<Integer>();
        }
        return eventTypes;
    }

    static Activity getActivity(LisaView view) {
        // Throws ClassCastException if the view was built with a non-Activity context.
        return (Activity) view.context;
    }

    public final void showRandomTip() {
        int size = getEventTypes().size();

        if (size > 0) {
            double r = Math.random();
            // Math.random() is in [0, 1), so rr runs from 0 to size - 1. For example, size 3 and r
            // 0.7 give 2.1, truncated to 2, so the third code in the list is shown.
            int rr = (int) ((double) size * r);
            int index = 0;
            for (Integer type : getEventTypes()) {
                if (rr == index++) {
                    switch (type.intValue()) {
                    case 0:
                        messageView.setText(AppUtils
                                .getStringById(R.string.main_lisa_event_0));
                        findViewById(R.id.btn_tips).setOnClickListener(
                                new LisaNickListener(this));
                        return;
                    case 1:
                        messageView.setText(AppUtils
                                .getStringById(R.string.main_lisa_event_1));
                        findViewById(R.id.btn_tips).setOnClickListener(
                                new LisaDelayListener(this));
                        return;
                    case 2:
                        messageView.setText(AppUtils
                                .getStringById(R.string.main_lisa_event_2));
                        findViewById(R.id.btn_tips).setOnClickListener(
                                new LisaStartListener(this));
                        return;
                    case 3:
                        messageView.setText(AppUtils
                                .getStringById(R.string.main_lisa_event_3));
                        findViewById(R.id.btn_tips).setOnClickListener(
                                new LisaEndListener(this));
                        return;
                    // Type 4 returns without touching the text or the listener, so the previous
                    // tip stays on screen.
                    case 4:
                        return;
                    case 5:
                        SparseArray<ArrayList<Integer>> cycleLengthHistory = CycleAnalyzer
                                .getCycleLengthHistory();

                        // With no history, nothing is changed. Otherwise it uses keyAt(0), the
                        // smallest key, since SparseArray keeps keys in ascending order.
                        if (cycleLengthHistory.size() > 0) {
                            String last3Month = "";
                            // If reading the preference fails, last3Month stays empty and that
                            // part of the sentence is left out.
                            try {
                                last3Month = Prefs.getString("info_cycle")
                                        + AppUtils.getStringById(R.string.main_mayi_days);
                            } catch (Exception e) {

                            }
                            messageView
                                    .setText(AppUtils
                                            .getStringById(R.string.main_lisa_event_5)
                                            + cycleLengthHistory.keyAt(0)
                                            + AppUtils
                                                    .getStringById(R.string.main_lisa_event_6)
                                            + last3Month
                                            + AppUtils
                                                    .getStringById(R.string.main_lisa_event_7));
                            findViewById(R.id.btn_tips).setOnClickListener(
                                    new ChangePeriodClickListener(this));
                        }
                        return;
                    default:
                        return;
                    }
                }
            }
        } else {
            // With no event types left, pending is cleared and the banner hidden.
            pending = false;
            setVisibility(GONE);
        }
    }

    /**
     * Read by LisaNickListener to gate its menu; it starts true.
     */
    boolean clickable = true;
    private TextView messageView = null;

    public final void reloadEvents() {
        // The list is cleared on the calling thread before the task is queued, so LisaTipRunnable
        // starts from an empty list.
        pending = false;

        getEventTypes().clear();
        TaskHub.getThreadPool().execute(new LisaTipRunnable(this));
    }

}
