/*
 * Marks the tapped card as chosen by storing its id in the activity's adapter, then redraws the
 * grid so that getView moves the highlight.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;
import android.widget.AdapterView;

final class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final SetAvatarActivity activity;

    AvatarItemClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.selected = activity.adapter.getItem(position).getId();
        activity.adapter.notifyDataSetChanged();
    }
}
