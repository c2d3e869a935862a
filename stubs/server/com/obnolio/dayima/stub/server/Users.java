package com.obnolio.dayima.stub.server;

import static com.obnolio.dayima.stub.server.StubServer.fail;
import static com.obnolio.dayima.stub.server.StubServer.find;
import static com.obnolio.dayima.stub.server.StubServer.num;
import static com.obnolio.dayima.stub.server.StubServer.ok;
import static com.obnolio.dayima.stub.server.StubServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the account part of the app's server: user/* (anonymous registration, login, user
 * info, nick, password, e-mail, level) and muffin/* (cards, avatar, who got a card).
 */
final class Users {
    private final StubServer server;
    private long nextUid = 100000;

    Users(StubServer server) {
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    void load() {
        for (Map<String, Object> a : server.seedList("accounts")) {
            Account account = new Account(num(a.get("uid")), str(a.get("password")));
            account.nick = str(a.get("nick"));
            account.email = str(a.get("email"));
            account.groupId = num(a.get("group_id"));
            account.avatar = num(a.get("avatar"));
            account.credit = num(a.get("credit"));
            for (Object id : (List<Object>) a.get("cards")) {
                account.cards.put(num(id), num(a.get("dateline")));
            }
            server.accounts.put(account.uid, account);
            nextUid = Math.max(nextUid, account.uid + 1);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> call(String pair, StubServer.Call c) {
        Map<String, Object> reply = ok();
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        Account me = c.me;
        switch (pair) {
            case "user/reg": {
                if (c.get("password").length() == 0) {
                    return fail(1, "密码不能为空");
                }
                Account account = new Account(nextUid++, c.get("password"));
                for (Object id : (List<Object>) server.seed.get("newcards")) {
                    account.cards.put(num(id), StubServer.now());
                }
                server.accounts.put(account.uid, account);
                data.put("uid", account.uid);
                reply.put("data", data);
                return reply;
            }
            case "user/login": {
                Account account = c.form.containsKey("uid") ? server.account(c.num("uid", -1)) : byName(c.get("username"));
                if (account == null) {
                    return fail(1, "用户不存在");
                }
                if (!account.password.equals(c.get("password"))) {
                    return fail(2, "密码错误");
                }
                server.login(c, account);
                data.put("uid", account.uid);
                data.put("nick", account.nick);
                reply.put("data", data);
                return reply;
            }
            case "user/getinfo":
                data.put("uid", me.uid);
                data.put("nick", me.nick);
                data.put("group_id", me.groupId);
                data.putAll(me.info);
                reply.put("data", data);
                return reply;
            case "user/updateinfo":
                for (String key : me.info.keySet()) {
                    if (!c.form.containsKey(key)) {
                        continue;
                    }
                    if (key.equals("recent_symptom_user") || key.equals("extra_info")) {
                        me.info.put(key, c.get(key));
                    } else {
                        long v = c.num(key, Long.MIN_VALUE);
                        me.info.put(key, v == Long.MIN_VALUE ? null : v);
                    }
                }
                return reply;
            case "user/updatenick": {
                String nick = c.get("nick").trim();
                Account other = byName(nick);
                if (nick.length() == 0) {
                    return fail(1, "昵称不能为空");
                }
                if (other != null && other != me) {
                    return fail(4, "该昵称已被使用");
                }
                me.nick = nick;
                return reply;
            }
            case "user/updatepassword":
                if (!me.password.equals(c.get("old"))) {
                    return fail(2, "原密码错误");
                }
                if (c.get("new").length() == 0) {
                    return fail(1, "新密码不能为空");
                }
                me.password = c.get("new");
                return reply;
            case "user/getEmail":
                reply.put("email", me.email);
                return reply;
            case "user/setEmail":
                if (!me.password.equals(c.get("p"))) {
                    return fail(2, "密码错误");
                }
                if (c.get("email").indexOf('@') <= 0) {
                    return fail(5, "邮箱格式不正确");
                }
                me.email = c.get("email");
                return reply;
            case "user/getlvinfomy":
            case "user/getlvinfo": {
                Account account = pair.equals("user/getlvinfomy") ? me : server.account(c.num("uid", -1));
                if (account == null) {
                    return fail(1, "用户不存在");
                }
                data.put("uid", account.uid);
                data.put("nick", account.nick);
                data.put("group_id", account.groupId);
                data.put("credit", account.credit);
                data.put("lv", account.credit / 50 + 1);
                reply.put("data", data);
                return reply;
            }
            case "muffin/others": {
                Account account = server.account(c.num("uid", -1));
                if (account == null) {
                    return fail(1, "用户不存在");
                }
                reply.put("current", Json.write(new ArrayList<Long>(account.cards.keySet())));
                reply.put("avatar", account.avatar);
                return reply;
            }
            case "muffin/getcards": {
                List<Object> list = new ArrayList<Object>();
                for (String id : c.get("ids").split(",")) {
                    Map<String, Object> card = card(num(id));
                    if (card != null) {
                        Map<String, Object> item = new LinkedHashMap<String, Object>(card);
                        item.put("picture", server.url(c, "/img/card" + num(id) + ".png"));
                        item.put("count", holders(num(id)).size());
                        list.add(item);
                    }
                }
                reply.put("list", list);
                return reply;
            }
            case "muffin/getcardrecent": {
                List<Object> list = new ArrayList<Object>();
                for (Account account : holders(c.num("id", -1))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("uid", account.uid);
                    item.put("nick", account.nick);
                    item.put("avatar", account.avatar);
                    item.put("dateline", account.cards.get(c.num("id", -1)));
                    list.add(0, item);
                }
                reply.put("count", list.size());
                reply.put("list", list);
                return reply;
            }
            case "muffin/setavatar":
                me.avatar = c.num("avatar", me.avatar);
                return reply;
            case "muffin/addcard":
                if (card(c.num("id", -1)) == null) {
                    return fail(1, "卡片不存在");
                }
                if (!me.cards.containsKey(c.num("id", -1))) {
                    me.cards.put(c.num("id", -1), StubServer.now());
                }
                return reply;
            default:
                return fail(1, "未知的接口：" + pair);
        }
    }

    private Account byName(String name) {
        for (Account account : server.accounts.values()) {
            if (name.length() > 0 && (name.equals(account.nick) || name.equals(account.email))) {
                return account;
            }
        }
        return null;
    }

    private Map<String, Object> card(long id) {
        return find(server.seedList("cards"), id);
    }

    /** Accounts holding the card, in the order they got it. */
    private List<Account> holders(long id) {
        List<Account> list = new ArrayList<Account>();
        for (Account account : server.accounts.values()) {
            if (account.cards.containsKey(id)) {
                list.add(account);
            }
        }
        list.sort((a, b) -> Long.compare(a.cards.get(id), b.cards.get(id)));
        return list;
    }
}
