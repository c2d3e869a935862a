/*
 * Click listener that does nothing; on the menu panel it consumes taps so they do not close the
 * menu.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;

final class PopMenuEmptyClickListener implements View.OnClickListener {
    final PopMenuBase menu;

    PopMenuEmptyClickListener(PopMenuBase popMenu) {
        menu = popMenu;
    }

    public final void onClick(View view) {
    }
}
