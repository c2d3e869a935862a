/*
 * Keeps a process-wide night-mode flag and applies the matching colours to whichever activity is
 * in front, and replaces the system options menu with a custom bottom panel. A theme is applied in
 * two places: in onResume, and when lightOn or afterFiveMinute flip the flag. Each calls
 * applyTheme and then the onThemeChanged hook that subclasses override. onPrepareOptionsMenu
 * rebuilds the MenuPanel from the visible menu items. The menu and back keys close the panel while
 * it is shown, and onPause hides it.
 */
package com.obnolio.dayima.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 可以变换颜色主题的Activity
 */
public class LightableActivity extends Main {

    /**
     * 是否开启了夜间模式
     */
    public static boolean nightMode = false;
    /**
     * 菜单面板
     */
    MenuPanel menuPanel;
    Drawable divider = null;

    /**
     * 根据颜色模式创建可选择背景
     * 
     * @return {@link StateListDrawable}
     */
    public static Drawable createSelectorDrawable() {
        // All four states share this top colour. Selected, pressed and focused draw the
        // mode-dependent divider colour, while the default state uses 0xffffff. StateListDrawable
        // picks the first state whose spec matches, so the empty catch-all spec has to be added
        // last. Added earlier, it would match every state and hide the highlights.
        final int top = ColorScheme.Divier.getColor();
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_selected }, new DividerDrawable(top, getDividerColor(), AppUtils.scaleForScreen(1)));
        drawable.addState(new int[] { android.R.attr.state_pressed }, new DividerDrawable(top, getDividerColor(), AppUtils.scaleForScreen(1)));
        drawable.addState(new int[] { android.R.attr.state_focused }, new DividerDrawable(top, getDividerColor(), AppUtils.scaleForScreen(1)));
        drawable.addState(new int[] {}, new DividerDrawable(top, 0xffffff, AppUtils.scaleForScreen(1)));
        return drawable;
    }

    /**
     * 创建分隔条
     */
    public static Drawable createDividerDrawable() {
        // The colour comes from getDividerColor at creation time, so a drawable built before a
        // mode switch keeps the old colour until it is rebuilt.
        return new DividerDrawable(ColorScheme.Divier.getColor(), getDividerColor(), AppUtils.scaleForScreen(1));
    }

    /**
     * 获取分隔条颜色
     */
    private static int getDividerColor() {
        // Reads the static flag on every call, so the result follows the latest lightOn or
        // afterFiveMinute call.
        return nightMode ? 0xff303030 : 0xfffff1f7;
    }

    /**
     * Invalidating the panel container makes it redraw with the new colours. The content
     * background is set straight from ColorScheme.Background.
     */
    protected final void applyTheme() {
        getMenuPanel().getContainer().invalidate();
        getContentView().setBackgroundColor(ColorScheme.Background.getColor());
    }

    /**
     * 关闭夜间模式
     */
    public static void lightOn() {
        // Other activities in the back stack are not touched here; they take the new mode from
        // onResume when they return to the front.
        nightMode = false;
        applyCurrentTheme();
    }

    /**
     * 开启夜间模式
     */
    public static void afterFiveMinute() {
        nightMode = true;
        applyCurrentTheme();
    }

    /**
     * Re-themes the foreground activity the way onResume does.
     */
    private static void applyCurrentTheme() {
        // Only the foreground activity is re-themed at once. If it is not a LightableActivity, the
        // change waits until one resumes.
        Activity current = Base.currentActivity();
        if (current instanceof LightableActivity) {
            ((LightableActivity) current).applyTheme();
            ((LightableActivity) current).onThemeChanged(nightMode);
        }
    }

    /**
     * 颜色主题更改事件
     * 
     * @param night 是否开启了夜间模式
     */
    protected void onThemeChanged(boolean night) {

    }

    /**
     * 获取底部菜单面板
     * 
     * @return {@link MenuPanel}
     */
    public final MenuPanel getMenuPanel() {
        // Created lazily by whichever caller comes first: applyTheme, onKeyDown, onPause or
        // onPrepareOptionsMenu.
        if (menuPanel == null) {
            menuPanel = new MenuPanel(this);
        }
        return menuPanel;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only key-down events are handled; any other action goes straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
                // With the panel open, menu or back closes it and consumes the key, so back does
                // not also leave the activity. With the panel closed, the key falls through to
                // super.
                if (getMenuPanel().getPanel().isShown()) {
                    getMenuPanel().hide();
                    consumed = true;
                }
            }
        }
        return consumed ? consumed : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Hidden before pausing so the panel is not left open when the activity returns.
        getMenuPanel().hide();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuPanel panel = this.getMenuPanel();
        // The panel is rebuilt from scratch each time the menu is prepared, so old rows are
        // cleared first.
        panel.getPanel().setVisibility(View.VISIBLE);
        panel.getContainer().removeAllViews();

        // Pass 1, group
        TreeMap<Integer, List<MenuItem>> group = new TreeMap<Integer, List<MenuItem>>();

        // The TreeMap keys rows by group id in ascending order, and within a group items keep menu
        // order. Example: A(group 1), B(group 0), C(group 1) gives a row with B, then a row with A
        // and C. Hidden items are skipped.
        for (int i = 0, count = menu.size(); i < count; i += 1) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                final int id = item.getGroupId();
                List<MenuItem> menuItems = group.get(id);
                if (menuItems == null) {
                    menuItems = new ArrayList<MenuItem>();
                    group.put(id, menuItems);
                }

                menuItems.add(item);
            }
        }

        // Pass 2, adding to the view hierarchy
        for (List<MenuItem> menuItems : group.values()) {
            // Each group becomes one full-width horizontal row.
            LinearLayout layout = new LinearLayout(panel.activity.asContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            for (MenuItem item : menuItems) {
                View itemView = AppUtils.inflateLayout(panel.activity.asContext(), R.layout.menuitem);
                // Width FILL_PARENT with weight 1 splits a row equally among its items; the height
                // is 66 scaled for the screen.
                LinearLayout.LayoutParams itemLayoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, AppUtils.scaleForScreen(66), 1);
                TextView itemText = (TextView) itemView.findViewById(R.id.menuItemText);
                itemView.setLayoutParams(itemLayoutParams);

                itemText.setText(item.getTitle());
                // The MenuItem rides in the view tag so MenuClickListener can find which item was
                // tapped. The view id mirrors the item id.
                itemView.setTag(item);
                itemView.setOnClickListener(new MenuClickListener(panel));
                MenuPanel.setItemEnabled(itemView, item.isEnabled());
                itemView.setId(item.getItemId());
                layout.addView(itemView);
            }
            panel.getContainer().addView(layout);
        }

        // Returning false keeps the system menu from appearing, so only the custom panel shows.
        this.closeOptionsMenu();

        return false;
    }

    @Override
    protected void onResume() {
        // Re-theming on every resume picks up any mode change made while this activity was in the
        // background.
        super.onResume();
        this.applyTheme();
        this.onThemeChanged(LightableActivity.nightMode);
    }
}
