/*
 * Resolves the pressed row through the adapter view and, for Topic rows only, passes the topic id
 * to MyFavActivity.showFavDialog.
 */
package com.obnolio.dayima.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.model.forum.Topic;

/**
 * A long press on a favourite asks whether to remove it.
 */
final class FavItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyFavActivity activity;

    FavItemLongClickListener(MyFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Topic) {
            MyFavActivity.showFavDialog(activity, ((Topic) item).getId());
            // Returning true consumes the press, so no ordinary item click follows; rows that
            // yield any other item return false and are left to normal handling.
            return true;
        }
        return false;
    }
}
