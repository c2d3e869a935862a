/*
 * Feedback menu action that has SuggestPopMenu send an email to the feedback_email string
 * resource, then hides the menu.
 */
package com.obnolio.dayima.activity.popmenu;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemActionCallback;

final class SuggestMenuAction1 implements ItemActionCallback {
    final SuggestPopMenu menu;

    SuggestMenuAction1(SuggestPopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        menu.sendEmail(AppUtils.getStringById(R.string.feedback_email));
        menu.hide();
    }
}
