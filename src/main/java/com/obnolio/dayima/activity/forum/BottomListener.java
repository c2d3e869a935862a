package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.view.ForumBottomListener;

/**
 * Bottom bar of the topic list: back, and a new topic.
 */
final class BottomListener implements ForumBottomListener {
    final ForumActivity activity;

    BottomListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
        case ID_BACK:
            activity.finish();
            break;
        case ID_NEW:
            new ReplyClickListener(activity).onClick(null);
            break;
        }
    }
}
