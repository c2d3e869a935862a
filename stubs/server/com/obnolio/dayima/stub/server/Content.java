package com.obnolio.dayima.stub.server;

import static com.obnolio.dayima.stub.server.StubServer.fail;
import static com.obnolio.dayima.stub.server.StubServer.find;
import static com.obnolio.dayima.stub.server.StubServer.num;
import static com.obnolio.dayima.stub.server.StubServer.ok;
import static com.obnolio.dayima.stub.server.StubServer.str;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the service part of the app's server: app/ping, app/ver, crash/upload, the calendar
 * sync (calendar/update_v2 and getdata_v2, per account), and the tips and quiz data paged by
 * lastupdate (tips/getcategoryall, tips/gettipslistall, test/getcategory).
 */
final class Content {
    static final int EVENT_PAGE = 100;
    static final int ITEM_PAGE = 20;

    private final StubServer server;
    final List<Map<String, String>> crashes = new ArrayList<Map<String, String>>();
    private long lastStamp;

    Content(StubServer server) {
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> call(String pair, StubServer.Call c) {
        Map<String, Object> reply = ok();
        switch (pair) {
            case "app/ping":
                return reply;
            case "app/ver":
                reply.putAll((Map<String, Object>) server.seed.get("version"));
                reply.put("download", server.url(c, reply.get("download")));
                return reply;
            case "crash/upload":
                crashes.add(new HashMap<String, String>(c.form));
                return reply;
            case "calendar/update_v2": {
                Object data;
                try {
                    data = Json.parse(c.get("data"));
                } catch (RuntimeException e) {
                    data = null;
                }
                if (!(data instanceof List)) {
                    return fail(1, "数据格式错误");
                }
                for (Object o : (List<Object>) data) {
                    Map<String, Object> event = new LinkedHashMap<String, Object>((Map<String, Object>) o);
                    String key = num(event.get("dateline")) + "/" + num(event.get("eventtype"));
                    lastStamp = Math.max(StubServer.now(), lastStamp + 1);
                    event.put("updatetime", lastStamp);
                    c.me.events.remove(key);
                    c.me.events.put(key, event);
                }
                reply.put("count", ((List<Object>) data).size());
                return reply;
            }
            case "calendar/getdata_v2": {
                long cursor = c.num("updatetime", 0);
                List<Object> list = new ArrayList<Object>();
                for (Map<String, Object> event : c.me.events.values()) {
                    if (num(event.get("updatetime")) > cursor && list.size() < EVENT_PAGE) {
                        list.add(event);
                    }
                }
                reply.put("data", list);
                return reply;
            }
            case "tips/getcategoryall":
                return page(reply, server.seedList("tipcategories"), c.num("lastupdate", 0), false);
            case "tips/gettipslistall":
                return page(reply, server.seedList("tips"), c.num("lastupdate", 0), true);
            case "test/getcategory":
                return page(reply, server.seedList("testcategories"), c.num("lastupdate", 0), false);
            default:
                return fail(1, "未知的接口：" + pair);
        }
    }

    /**
     * The items newer than the cursor, oldest first, ITEM_PAGE of them plus any that share the
     * last one's lastupdate, so that the client's cursor skips none.
     */
    private Map<String, Object> page(Map<String, Object> reply, List<Map<String, Object>> items, long cursor, boolean tips) {
        List<Map<String, Object>> newer = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : items) {
            if (num(item.get("lastupdate")) > cursor) {
                newer.add(item);
            }
        }
        newer.sort((a, b) -> Long.compare(num(a.get("lastupdate")), num(b.get("lastupdate"))));
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> item : newer) {
            if (list.size() >= ITEM_PAGE && num(item.get("lastupdate")) != num(newer.get(list.size() - 1).get("lastupdate"))) {
                break;
            }
            list.add(tips ? tip(item) : item);
        }
        reply.put("list", list);
        reply.put("deleted", new ArrayList<Object>());
        return reply;
    }

    private Map<String, Object> tip(Map<String, Object> item) {
        Map<String, Object> tip = new LinkedHashMap<String, Object>();
        for (String key : new String[] {"link", "pkg", "btn_label", "tips_category_title"}) {
            tip.put(key, "");
        }
        tip.put("topic_id", 0);
        tip.put("status", 1);
        tip.put("displayorder", 0);
        tip.put("dateline", item.get("lastupdate"));
        tip.putAll(item);
        Map<String, Object> category = find(server.seedList("tipcategories"), num(item.get("tips_category_id")));
        if (category != null) {
            tip.put("tips_category_title", str(category.get("title")));
        }
        return tip;
    }
}
