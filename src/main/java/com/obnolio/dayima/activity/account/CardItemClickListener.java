/*
 * Opens MafenCardActivity for the tapped grid cell, looking the card up by position in the
 * activity's items list.
 */
package com.obnolio.dayima.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail page of the tapped card.
 */
final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final MyAccountActivity activity;

    CardItemClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MafenCardActivity.class);
        // position indexes activity.items, which CardListCallback fills in the same order as the
        // adapter it sets; the id goes as an int extra.
        intent.putExtra("id", activity.items.get(position).getId());
        activity.startActivity(intent);
    }
}
