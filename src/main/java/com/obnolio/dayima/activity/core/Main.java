/*
 * Builds the standard screen inside Base's main layout. onCreate sizes the panelSecondary title
 * area to 45 scaled units and fills it with the layout from getLayoutId, or collapses it to height
 * 0 when titles are off. It then inflates a content layout chosen by class name into panelMain.
 * getContentView returns that content, found by id or as panelMain's first child.
 */
package com.obnolio.dayima.activity.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.Locale;

public abstract class Main extends Base {
    View cachedView = null;
    Boolean visibleFlag = Boolean.valueOf(true);

    /**
     * isShown is also false when an ancestor is hidden, so a view whose own visibility is already
     * VISIBLE can still be set to VISIBLE here.
     */
    public static void toggleVisibility(View v) {
        setVisible(v, Boolean.valueOf(!v.isShown()));
    }

    /**
     * Hiding uses INVISIBLE, so the view keeps its space in the layout.
     */
    public static void setVisible(View v, Boolean visible) {
        if (visible.booleanValue()) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    // Inflates the layout named after the class, walking up the class hierarchy until one is found
    private View inflateLayoutForClass(View rtn) {
        ViewGroup container = (ViewGroup) findViewById(R.id.panelMain);
        Class<?> c = getClass();
        while (true) {
            try {
                // The layout field name is the simple class name in lower case;
                // InvaildmarkDetailActivity looks up R.layout.invaildmarkdetailactivity. If that
                // fails, the superclass name is tried next.
                rtn = LayoutInflater.from(this).inflate(R.layout.class.getField(c.getSimpleName().toLowerCase(Locale.getDefault())).getInt(R.layout.class), null);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                c = c.getSuperclass();
                // Main and Base have no content layout; "main" is the window's root layout.
                if (c.equals(Main.class)) {
                    break;
                }
            }
        }
        // When no class below Main has a matching layout, rtn stays null and panelMain is left
        // empty.
        if (rtn != null) {
            container.addView(rtn);
        }
        return rtn;
    }

    protected final View getContentView() {
        // Cached after the first lookup, so later changes to panelMain are not seen.
        if (this.cachedView == null) {
            this.cachedView = findViewById(R.id.contentView);
            if (this.cachedView == null) {
                this.cachedView = ((ViewGroup) findViewById(R.id.panelMain)).getChildAt(0);
            }
        }
        return this.cachedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout titleLayout = (FrameLayout) findViewById(R.id.panelSecondary);
        ViewGroup.LayoutParams layoutParams = titleLayout.getLayoutParams();
        if (this.titleEnabled) {
            layoutParams.height = AppUtils.scaleForScreen(45.0f);
            titleLayout.addView(AppUtils.inflateLayout(this, getLayoutId()));
            // Only the default title layout gets the cancel and main-page listeners; other title
            // layouts get no listeners here.
            if (getLayoutId() == R.layout.optimize) {
                findViewById(R.id.leftButton).setOnClickListener(new CancelClickListener(this));
                findViewById(R.id.rightButton).setOnClickListener(new MainPageClickListener(this));
            }
        } else {
            layoutParams.height = 0;
        }
        titleLayout.setLayoutParams(layoutParams);
        inflateLayoutForClass(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
