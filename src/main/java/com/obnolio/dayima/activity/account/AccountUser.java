/*
 * Wraps one user entry from a JSON response, keeping uid, nick and dateline. It fills a user row
 * with the nick and with an elapsed-time text that CalendarDate derives from dateline. uid is
 * returned as getId, which list click handlers use to open that user's page.
 */
package com.obnolio.dayima.activity.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.model.ViewInflater;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.TitledItem;

import org.json.JSONObject;

/**
 * A user who got a card: nick and how long ago.
 */
final class AccountUser implements TitledItem, ViewInflater {
    private final int uid;
    private final String nick;
    private final long dateline;

    /**
     * Missing keys become 0, an empty string and 0L through the opt getters.
     */
    AccountUser(JSONObject user) {
        uid = user.optInt("uid");
        nick = user.optString("nick");
        dateline = user.optLong("dateline");
    }

    @Override
    public final String getTitle() {
        return nick;
    }

    @Override
    public final int getId() {
        return uid;
    }

    @Override
    public final View inflate(Context cx) {
        return AppUtils.inflateLayout(cx, R.layout.user_list_item);
    }

    @Override
    public final void setView(Context cx, View view) {
        ((TextView) view.findViewById(R.id.user_nick)).setText(nick);
        ((TextView) view.findViewById(R.id.user_time)).setText(new CalendarDate(dateline).describeElapsed());
    }
}
