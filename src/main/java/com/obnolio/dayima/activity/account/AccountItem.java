/*
 * Holds a card's id and title and binds them to a grid cell. inflate creates the cell layout, and
 * setView sets the title, puts a placeholder picture, then starts an asynchronous card load whose
 * AvatarCallback replaces the picture. The id is also returned by getId, which lists and click
 * handlers use.
 */
package com.obnolio.dayima.activity.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.account.CardLoader;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.TitledItem;

import org.json.JSONObject;

/**
 * One muffin card in a grid: its picture and title.
 */
final class AccountItem implements TitledItem, ViewInflater {
    private final int id;
    private final String title;

    AccountItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    AccountItem(JSONObject card) {
        // optInt and optString fall back to 0 and an empty string when a key is missing.
        this(card.optInt("id"), card.optString("title"));
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final View inflate(Context cx) {
        return AppUtils.inflateLayout(cx, R.layout.account_grid_item);
    }

    @Override
    public final void setView(Context cx, View view) {
        ((TextView) view.findViewById(R.id.card_title)).setText(title);
        ImageView image = (ImageView) view.findViewById(R.id.card_image);
        // The placeholder is set before the load so a reused view does not show an earlier picture
        // while waiting.
        image.setImageResource(R.drawable.card_placeholder);
        new CardLoader(new AvatarCallback(cx, image)).load(id);
    }
}
