package com.obnolio.dayima.activity;

import android.view.MenuItem;
import android.view.View;

/**
 * A tapped panel item closes the panel and goes to the activity as an options item.
 */
final class MenuClickListener implements View.OnClickListener {
    final MenuPanel panel;

    MenuClickListener(MenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        MenuItem item = (MenuItem) v.getTag();
        this.panel.hide();
        this.panel.activity.onOptionsItemSelected(item);
    }
}
