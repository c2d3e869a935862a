/*
 * Builds once, lazily, a vertical LinearLayout attached bottom-aligned to the activity's content,
 * and keeps it hidden until shown; hide sets it back to GONE. getPanel and getContainer both yield
 * that same layout, so the first call of either creates it. setItemEnabled dims a disabled item
 * view to half opacity with an alpha animation whose end value is held.
 */
package com.obnolio.dayima.activity;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 底部菜单面板: menu item rows over the bottom of a LightableActivity, in place of the options menu.
 */
public final class MenuPanel {
    final LightableActivity activity;
    /**
     * Null until the first getContainer call and never reset, so the view is added to the window
     * only once.
     */
    private LinearLayout container = null;

    MenuPanel(LightableActivity activity) {
        this.activity = activity;
    }

    /**
     * Added to the window's content, hidden, on first use.
     */
    public final ViewGroup getContainer() {
        if (container == null) {
            container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            // The background colour is read at creation, so a later night-mode switch does not
            // recolour an existing panel.
            container.setBackgroundColor(ColorScheme.Background.getColor());
            container.setVisibility(View.GONE);
            activity.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return container;
    }

    public final View getPanel() {
        return getContainer();
    }

    public final void hide() {
        getPanel().setVisibility(View.GONE);
    }

    static void setItemEnabled(View itemView, boolean enabled) {
        itemView.setEnabled(enabled);
        // Starts from full opacity each time, so re-enabling animates 1.0 to 1.0; setFillAfter
        // keeps the end value after the animation.
        AlphaAnimation fade = new AlphaAnimation(1.0f, enabled ? 1.0f : 0.5f);
        fade.setFillAfter(true);
        itemView.startAnimation(fade);
    }
}
