/*
 * Starts UserListActivity for the card that MafenCardActivity shows, passing that card's id.
 */
package com.obnolio.dayima.activity.account;

import android.content.Intent;
import android.view.View;

/**
 * Opens the list of users who got this card.
 */
final class CardClickListener implements View.OnClickListener {
    final MafenCardActivity activity;

    CardClickListener(MafenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, UserListActivity.class);
        // The card id is sent as a String extra under "id".
        intent.putExtra("id", String.valueOf(activity.cardId));
        activity.startActivity(intent);
    }
}
