/*
 * Base for the forum screens. It pins extra views to the bottom of main_content and scales
 * TextViews from their first-seen size. It also switches between the primary and secondary title
 * bars. setTextScale is an empty hook that subclasses override.
 */
package com.obnolio.dayima.activity.forum;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.LightableActivity;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.Scheduler;
import com.obnolio.dayima.utils.prefs.Prefs;

/**
 * 论坛板块主界面
 */
public class ForumMainActivity extends LightableActivity {

    Scheduler scaler = new Scheduler();
    SparseArray<Float> textSizes = new SparseArray<Float>();

    /**
     * 是否需要登陆
     */
    static boolean needsLogin() {
        // Login is required when the stored PeriodPrefs.forumLoginKey flag is false.
        return !Prefs.getBoolean(PeriodPrefs.forumLoginKey);
    }

    void setTextScale(float scale) {

    }

    /**
     * 在底部添加ForumBottomView
     * 
     * @param view View to be added to bottom.
     */
    public final void addBottomView(View view) {
        // main_content has to be a RelativeLayout, or the cast throws ClassCastException.
        RelativeLayout base = (RelativeLayout) findViewById(R.id.main_content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        base.addView(view, params);
    }

    /**
     * 设置TextSize的scale
     */
    public final void scaleText(TextView view) {
        // The first call records the view's current pixel size under its hashCode. Later calls
        // scale from that recorded size, so sizes do not compound. Example: 20px at scale 1.5
        // gives 30px, and a second call at 1.5 gives 30px again, not 45.
        float origin = view.getTextSize();
        int key = view.hashCode();
        if (textSizes.get(key) == null) {
            textSizes.put(key, origin);
        }
        float target = textSizes.get(key) * Scheduler.getScale();
        if (origin != target) {
            // COMPLEX_UNIT_PX matches getTextSize, which returns pixels. The size is set only when
            // it changes.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, target);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 显示次级面板（主题相关按钮面板）
     */
    public final void showSecondaryPanel() {
        // INVISIBLE, unlike GONE, keeps the hidden bar's layout space, so the two bars can swap
        // without the layout shifting.
        this.findViewById(R.id.main_tab_title).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.main_tab_fourm_title).setVisibility(View.VISIBLE);
    }

    /**
     * 显示初级面板（列表相关按钮面板）
     */
    public final void showPrimaryPanel() {
        this.findViewById(R.id.main_tab_title).setVisibility(View.VISIBLE);
        this.findViewById(R.id.main_tab_fourm_title).setVisibility(View.INVISIBLE);
    }

}
