/*
 * Banner with a button and a progress bar that rates the current cycle stage. computeFactor reads
 * CycleAnalyzer's static state and turns the phase into a bar percent and a status code from 0 to
 * 8. It also stores that code in the static factorLevel. refreshFactor runs FactorRefreshTask on
 * the TaskHub pool, which sends the percent to progressHandler to move the bar. Clicking the
 * button opens FactorDetailActivity with factorLevel as "flag", so the detail page shows whatever
 * the last computeFactor call set. That is 0 if computeFactor has not run.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.index2.TipType;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;

public class FactorView extends LinearLayout implements View.OnClickListener {

    public Context context;

    public FactorView(Context context) {
        this(context, null);
    }

    public FactorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setPadding(AppUtils.scaleForScreen(10.0F), 0, AppUtils.scaleForScreen(10.0F), 0);
        setGravity(Gravity.BOTTOM);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.main_factor, this, true);
        findViewById(R.id.btn_factor).setOnClickListener(this);
    }

    /**
     * Field initializers run during construction, so this handler is bound to the looper of the
     * thread that creates the view; worker threads post to it to move the bar.
     */
    Handler progressHandler = new FactorProgressHandler(this);
    public int barWidth;

    public static boolean isNotPregnant() {
        new CycleAnalyzer();
        // The new CycleAnalyzer() result is discarded. The answer comes from the static
        // getPregnancyRange().
        return CycleAnalyzer.getPregnancyRange() == null;
    }

    /**
     * Static, so it is shared by every FactorView; it always mirrors the status of the last
     * completed computeFactor.
     */
    public static int factorLevel = 0;

    /**
     * Without full cycle data the result is 60 with status 0 and inactive. Otherwise the phase
     * decides the result: PERIOD gives 20 and 8. SAFE1 gives 70 and 6 when its count is 1, else 40
     * and 7. SAFE2 gives 50 and 1 when its count is 1, else 60 and 2. EGG1 and EGG2 compare their
     * count with days: equal gives 90 and 4, smaller gives 80 and 3, larger gives 80 and 5.
     */
    public static FactorInfo computeFactor() {
        CycleAnalyzer cycleAnalyzer = new CycleAnalyzer();
        FactorInfo be = new FactorInfo();
        if (!CycleAnalyzer.hasFullCycleData()) {
            be.progress = 60;
            factorLevel = 0;
            be.status = 0;
            be.active = false;
        } else {
            // Compared with the phase's count in the EGG1 and EGG2 cases; for example, a phase of
            // (EGG1, 14) with days 14 gives 90 and status 4.
            int days = CycleAnalyzer.getDaysSincePeriodStart();
            be.active = true;
            Pair<TipType, Integer> days2 = CycleAnalyzer.getCurrentPhase();
            // If the phase or its type is null, nothing is set here. The result then keeps
            // progress and status at -1 while active is true, and factorLevel keeps its previous
            // value.
            if (days2 != null && days2.first != null)
                switch (days2.first) {
                case PERIOD:// 经期
                    be.progress = 20;
                    factorLevel = 8;
                    be.status = 8;
                    break;
                case EGG1:// 易孕期
                    if (days2.second.intValue() == days) {
                        be.progress = 90;
                        factorLevel = 4;
                        be.status = 4;
                    } else if (days2.second.intValue() < days) {
                        be.progress = 80;
                        factorLevel = 3;
                        be.status = 3;
                    } else {
                        be.progress = 80;
                        factorLevel = 5;
                        be.status = 5;
                    }
                    break;
                case SAFE1:// 安全期
                    if (days2.second.intValue() == 1) {
                        be.progress = 70;
                        factorLevel = 6;
                        be.status = 6;
                    } else {
                        be.progress = 40;
                        factorLevel = 7;
                        be.status = 7;
                    }
                    break;
                case SAFE2:// 安全期
                    if (days2.second.intValue() == 1) {
                        be.progress = 50;
                        factorLevel = 1;
                        be.status = 1;
                    } else {
                        be.progress = 60;
                        factorLevel = 2;
                        be.status = 2;
                    }
                    break;
                case EGG2: // 易孕期
                    if (days2.second.intValue() == days) {
                        be.progress = 90;
                        factorLevel = 4;
                        be.status = 4;
                    } else if (days2.second.intValue() < days) {
                        be.progress = 80;
                        factorLevel = 3;
                        be.status = 3;
                    } else {
                        be.progress = 80;
                        factorLevel = 5;
                        be.status = 5;
                    }
                    break;
                // Any other phase type falls back to the same 60 and 0 used when data is missing,
                // but with active left true.
                default:
                    be.progress = 60;
                    factorLevel = 0;
                    be.status = 0;
                }
        }
        return be;
    }

    /** 异步计算进度 */
    public final void refreshFactor() {
        TaskHub.getThreadPool().execute(new FactorRefreshTask(this));
    }

    @Override
    public void onClick(View v) {
        // Reads factorLevel at click time, not when the banner was last refreshed.
        Intent intent = new Intent(context, FactorDetailActivity.class);
        intent.putExtra("flag", factorLevel);
        AppUtils.startIntentWithFlags(context, intent);
    }
}
