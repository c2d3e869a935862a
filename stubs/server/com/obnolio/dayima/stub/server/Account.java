package com.obnolio.dayima.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for an account record of the app's server: login data, the user info of user/getinfo,
 * the calendar events of calendar/*, muffin cards, avatar, forum favourites and credit.
 */
final class Account {
    final long uid;
    String nick = "";
    String password;
    String email = "";
    long groupId;
    long avatar;
    long credit;
    final Map<String, Object> info = new LinkedHashMap<String, Object>();
    /** "dateline/eventtype" to the event as last uploaded, with the server's updatetime. */
    final Map<String, Map<String, Object>> events = new LinkedHashMap<String, Map<String, Object>>();
    /** card id to the time it was given. */
    final Map<Long, Long> cards = new LinkedHashMap<Long, Long>();
    final List<Long> favs = new ArrayList<Long>();

    Account(long uid, String password) {
        this.uid = uid;
        this.password = password;
        for (String key : new String[] {"age", "period", "cycle", "menarche", "last_period", "recent_symptom_user", "extra_info"}) {
            info.put(key, null);
        }
    }
}
