/*
 * Bottom bar listener for MyFavActivity. Only the back id is handled, which finishes the activity;
 * other ids are ignored.
 */
package com.obnolio.dayima.activity.forum;

import com.obnolio.dayima.view.ForumBottomListener;

/**
 * Bottom bar of the favourites: back.
 */
final class FavBottomViewListener implements ForumBottomListener {
    final MyFavActivity activity;

    FavBottomViewListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int id) {
        if (id == ID_BACK) {
            activity.finish();
        }
    }
}
