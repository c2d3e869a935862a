package com.obnolio.dayima.stub.server;

import static com.obnolio.dayima.stub.server.StubServer.fail;
import static com.obnolio.dayima.stub.server.StubServer.find;
import static com.obnolio.dayima.stub.server.StubServer.num;
import static com.obnolio.dayima.stub.server.StubServer.ok;
import static com.obnolio.dayima.stub.server.StubServer.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the forum part of the app's server: topic/* (the TV banner, topic lists and
 * replies, posting, my topics, favourites), vote/getreplycontentbyid and notice/get (reply notices,
 * made when someone answers a topic or reply of an account).
 */
final class Forum {
    static final int PAGE = 10;

    private final StubServer server;
    private final List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
    private long nextTopic = 1;
    private long nextReply = 1;
    private long nextNotice = 1;

    Forum(StubServer server) {
        this.server = server;
    }

    void load() {
        for (Map<String, Object> t : server.seedList("topics")) {
            Map<String, Object> topic = new LinkedHashMap<String, Object>(t);
            topic.put("lastoptime", t.get("createtime"));
            topics.add(topic);
            nextTopic = Math.max(nextTopic, num(t.get("id")) + 1);
        }
        for (Map<String, Object> r : server.seedList("replies")) {
            Map<String, Object> topic = topic(num(r.get("topic_id")));
            Map<String, Object> reply = new LinkedHashMap<String, Object>(r);
            reply.put("floor", repliesOf(topic).size() + 1);
            replies.add(reply);
            topic.put("lastoptime", Math.max(num(topic.get("lastoptime")), num(r.get("dateline"))));
            nextReply = Math.max(nextReply, num(r.get("id")) + 1);
        }
        for (Map<String, Object> n : server.seedList("notices")) {
            notices.add(n);
            nextNotice = Math.max(nextNotice, num(n.get("id")) + 1);
        }
    }

    Map<String, Object> call(String pair, StubServer.Call c) {
        Map<String, Object> reply = ok();
        List<Object> list = new ArrayList<Object>();
        Account me = c.me;
        switch (pair) {
            case "topic/gettvbanner":
                for (Map<String, Object> banner : server.seedList("banners")) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("ad_picture_url", server.url(c, banner.get("picture")));
                    item.put("linkurl", server.url(c, banner.get("link")));
                    list.add(item);
                }
                reply.put("data", list);
                return reply;
            case "topic/gettopiclist": {
                long category = c.num("category_id", 0);
                boolean first = !c.form.containsKey("last_id");
                long lastId = c.num("last_id", 0);
                long lastTime = c.num("lasttime", Long.MAX_VALUE);
                String timeKey = c.num("order", 0) == 0 ? "lastoptime" : "createtime";
                List<Map<String, Object>> normal = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> t : sorted(topics, timeKey)) {
                    if (category > 0 && num(t.get("category")) != category
                            || c.get("digest").equals("1") && num(t.get("digest")) != 1) {
                        continue;
                    }
                    if (num(t.get("settop")) > 0) {
                        if (first) {
                            list.add(topicJson(t));
                        }
                    } else if (first || num(t.get(timeKey)) < lastTime
                            || num(t.get(timeKey)) == lastTime && num(t.get("id")) < lastId) {
                        normal.add(t);
                    }
                }
                for (Map<String, Object> t : normal.subList(0, Math.min(PAGE, normal.size()))) {
                    list.add(topicJson(t));
                }
                reply.put("pagesize", PAGE);
                reply.put("list", list);
                return reply;
            }
            case "topic/getreply": {
                Map<String, Object> topic = topic(c.num("topic_id", -1));
                if (topic == null) {
                    return fail(1, "话题不存在");
                }
                boolean desc = c.get("order").equals("desc");
                long last = c.num("last_reply_id", 0);
                List<Map<String, Object>> all = repliesOf(topic);
                List<Map<String, Object>> rest = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < all.size(); i++) {
                    Map<String, Object> r = all.get(desc ? all.size() - 1 - i : i);
                    long id = num(r.get("id"));
                    if (last > 0 ? (desc ? id < last : id > last) : i >= (c.num("page", 1) - 1) * PAGE) {
                        rest.add(r);
                    }
                }
                for (Map<String, Object> r : rest.subList(0, Math.min(PAGE, rest.size()))) {
                    list.add(replyJson(r));
                }
                reply.put("pagesize", PAGE);
                reply.put("topic_replynum", all.size());
                reply.put("topic_content", str(topic.get("content")));
                reply.put("reply", list);
                return reply;
            }
            case "topic/gettopic": {
                Map<String, Object> topic = topic(c.num("id", -1));
                if (topic == null) {
                    return fail(1, "话题不存在");
                }
                reply.put("topic", topicJson(topic));
                return reply;
            }
            case "topic/gettopicbyids":
                for (String id : c.get("ids").split(",")) {
                    Map<String, Object> topic = topic(num(id));
                    if (topic != null) {
                        list.add(topicJson(topic));
                    }
                }
                reply.put("list", list);
                return reply;
            case "topic/gettopiccontentbyid": {
                Map<String, Object> r = find(replies, c.num("id", -1));
                if (r == null) {
                    return fail(1, "回复不存在");
                }
                reply.put("content", r.get("content"));
                reply.put("topic_id", r.get("topic_id"));
                reply.put("floor", r.get("floor"));
                return reply;
            }
            case "vote/getreplycontentbyid": {
                Map<String, Object> r = find(server.seedList("votereplies"), c.num("id", -1));
                if (r == null) {
                    return fail(1, "回复不存在");
                }
                reply.put("content", r.get("content"));
                return reply;
            }
            case "topic/addtopic": {
                if (c.num("category_id", 0) <= 0) {
                    return fail(1, "请选择版块");
                }
                if (c.get("title").trim().length() == 0 || c.get("content").trim().length() == 0) {
                    return fail(1, "标题和内容不能为空");
                }
                Map<String, Object> topic = new LinkedHashMap<String, Object>();
                topic.put("id", nextTopic++);
                topic.put("category", c.num("category_id", 0));
                topic.put("uid", me.uid);
                topic.put("title", c.get("title"));
                topic.put("content", c.get("content"));
                topic.put("createtime", StubServer.now());
                topic.put("lastoptime", StubServer.now());
                topics.add(topic);
                me.credit += 5;
                reply.put("id", topic.get("id"));
                reply.put("topic", topicJson(topic));
                return reply;
            }
            case "topic/addreply": {
                Map<String, Object> topic = topic(c.num("topic_id", -1));
                if (topic == null) {
                    return fail(1, "话题不存在");
                }
                if (c.get("content").trim().length() == 0) {
                    return fail(1, "回复内容不能为空");
                }
                Map<String, Object> to = find(replies, c.num("reply_to_id", -1));
                Map<String, Object> r = new LinkedHashMap<String, Object>();
                r.put("id", nextReply++);
                r.put("topic_id", topic.get("id"));
                r.put("uid", me.uid);
                r.put("content", c.get("content"));
                r.put("dateline", StubServer.now());
                r.put("floor", repliesOf(topic).size() + 1);
                replies.add(r);
                topic.put("lastoptime", StubServer.now());
                me.credit += 2;
                long target = num(to != null ? to.get("uid") : topic.get("uid"));
                if (target != me.uid && server.account(target) != null) {
                    Map<String, Object> content = new LinkedHashMap<String, Object>();
                    content.put("id", r.get("id"));
                    content.put("topic_id", topic.get("id"));
                    content.put("author_uid", me.uid);
                    content.put("author_nick", me.nick);
                    content.put("topic_title", topic.get("title"));
                    content.put("content", r.get("content"));
                    content.put("reply_content", to != null ? to.get("content") : "");
                    content.put("floor", r.get("floor"));
                    Map<String, Object> notice = new LinkedHashMap<String, Object>();
                    notice.put("id", nextNotice++);
                    notice.put("uid", target);
                    notice.put("type", "topic_reply");
                    notice.put("dateline", StubServer.now());
                    notice.put("content", content);
                    notices.add(notice);
                }
                reply.put("reply", replyJson(r));
                reply.put("topic_replynum", repliesOf(topic).size());
                return reply;
            }
            case "topic/getTopicMy":
            case "topic/myfav": {
                List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
                if (pair.equals("topic/myfav")) {
                    for (Long id : me.favs) {
                        mine.add(0, topic(id));
                    }
                } else {
                    for (Map<String, Object> t : topics) {
                        if (num(t.get("uid")) == me.uid) {
                            mine.add(0, t);
                        }
                    }
                }
                boolean after = !c.form.containsKey("last_id");
                for (Map<String, Object> t : mine) {
                    if (after && list.size() < PAGE) {
                        list.add(topicJson(t));
                    }
                    after |= num(t.get("id")) == c.num("last_id", 0);
                }
                reply.put("pagesize", PAGE);
                reply.put("list", list);
                return reply;
            }
            case "topic/addfav":
            case "topic/delfav": {
                Long id = c.num("topic_id", -1);
                if (topic(id) == null) {
                    return fail(1, "话题不存在");
                }
                me.favs.remove(id);
                if (pair.equals("topic/addfav")) {
                    me.favs.add(id);
                }
                return reply;
            }
            case "notice/get": {
                String type = c.get("type");
                List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> n : notices) {
                    long uid = num(n.get("uid"));
                    if ((uid == me.uid || uid == 0) && (type.length() == 0 || type.equals("all") || type.equals(n.get("type")))) {
                        mine.add(n);
                    }
                }
                mine.sort(Comparator.comparingLong((Map<String, Object> n) -> num(n.get("dateline"))).reversed());
                for (Map<String, Object> n : mine.subList(0, (int) Math.min(c.num("num", 10), mine.size()))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(n);
                    item.put("uid", me.uid);
                    item.put("content", Json.write(n.get("content")));
                    list.add(item);
                }
                reply.put("list", list);
                return reply;
            }
            default:
                return fail(1, "未知的接口：" + pair);
        }
    }

    private Map<String, Object> topic(long id) {
        return find(topics, id);
    }

    private List<Map<String, Object>> repliesOf(Map<String, Object> topic) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : replies) {
            if (num(r.get("topic_id")) == num(topic.get("id"))) {
                list.add(r);
            }
        }
        return list;
    }

    /** Newest first by the given time, then by id. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> items, String timeKey) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(items);
        list.sort(Comparator.comparingLong((Map<String, Object> t) -> num(t.get(timeKey)))
                .thenComparingLong(t -> num(t.get("id"))).reversed());
        return list;
    }

    private Map<String, Object> topicJson(Map<String, Object> t) {
        Account author = server.account(num(t.get("uid")));
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("id", t.get("id"));
        json.put("title", t.get("title"));
        json.put("content", t.get("content"));
        json.put("replynum", repliesOf(t).size());
        json.put("topic_category_id", t.get("category"));
        Map<String, Object> category = find(server.seedList("forumcategories"), num(t.get("category")));
        json.put("topic_category_title", category != null ? category.get("title") : "");
        json.put("uid", t.get("uid"));
        json.put("nick", author != null ? author.nick : "");
        json.put("group_id", author != null ? author.groupId : 0);
        json.put("ip", "");
        json.put("status", 1);
        json.put("settop", num(t.get("settop")));
        json.put("digest", num(t.get("digest")));
        json.put("lastoptime", t.get("lastoptime"));
        json.put("lastreplytime", t.get("lastoptime"));
        json.put("createtime", t.get("createtime"));
        json.put("dateline", t.get("createtime"));
        json.put("lastupdate", t.get("lastoptime"));
        return json;
    }

    private Map<String, Object> replyJson(Map<String, Object> r) {
        Account author = server.account(num(r.get("uid")));
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("id", r.get("id"));
        json.put("topic_id", r.get("topic_id"));
        json.put("uid", r.get("uid"));
        json.put("content", r.get("content"));
        json.put("nick", author != null ? author.nick : "");
        json.put("floor", r.get("floor"));
        json.put("group_id", author != null ? author.groupId : 0);
        json.put("status", 1);
        json.put("dateline", r.get("dateline"));
        json.put("lastupdate", r.get("dateline"));
        return json;
    }
}
