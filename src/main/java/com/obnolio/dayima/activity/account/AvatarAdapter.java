/*
 * Lists the cards whose ids UserInfo stores as a comma-separated string, and tracks the chosen
 * card id in selected, starting from the stored avatar id. getView paints the matching cell pink
 * and clears the others. Selection changes come from outside, by writing selected and notifying
 * the adapter.
 */
package com.obnolio.dayima.activity.account;

import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.extend.ItemAdapter;
import com.obnolio.dayima.logic.account.UserInfo;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;

/**
 * The user's own cards to choose the avatar from; the chosen one is highlighted.
 */
final class AvatarAdapter extends ItemAdapter<AccountItem> {
    final SetAvatarActivity activity;
    int selected;

    AvatarAdapter(SetAvatarActivity activity) {
        super(new ArrayList<AccountItem>());
        this.activity = activity;
        // A missing or unparsable avatar id falls back to 0.
        selected = AppUtils.parseIntOrDefault(UserInfo.getAvatarId(), 0);
        for (String id : UserInfo.getCardIds().split(",")) {
            // Skips empty pieces, so "3,,7," yields cards 3 and 7.
            if (id.length() > 0) {
                items.add(new AccountItem(AppUtils.parseIntOrDefault(id, 0), ""));
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Setting 0 (transparent) on non-matching cells keeps a reused convertView from keeping an
        // old highlight.
        view.setBackgroundColor(getItem(position).getId() == selected ? 0xffff8dbd : 0);
        return view;
    }
}
