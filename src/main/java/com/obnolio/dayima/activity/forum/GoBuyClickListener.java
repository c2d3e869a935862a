package com.obnolio.dayima.activity.forum;

import android.view.View;

/**
 * The topic's shop button. A topic carries no shop link, so the button stays hidden and does
 * nothing.
 */
final class GoBuyClickListener implements View.OnClickListener {
    final ForumThread thread;

    GoBuyClickListener(ForumThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onClick(View v) {
    }
}
