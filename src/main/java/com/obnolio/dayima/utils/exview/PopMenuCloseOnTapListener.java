/*
 * Tap listener that closes the pop menu through hide; it does nothing while a slide is already
 * running.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;

final class PopMenuCloseOnTapListener implements View.OnClickListener {
    final PopMenuBase menu;

    PopMenuCloseOnTapListener(PopMenuBase popMenu) {
        menu = popMenu;
    }

    public final void onClick(View view) {
        menu.hide();
    }
}
