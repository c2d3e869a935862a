/*
 * Click listener that closes the pop menu through hide, which slides the panel out and then
 * finishes the activity.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;

final class PopMenuCloseClickListener implements View.OnClickListener {
    final PopMenuBase menu;

    PopMenuCloseClickListener(PopMenuBase popMenu) {
        menu = popMenu;
    }

    public final void onClick(View view) {
        menu.hide();
    }
}
