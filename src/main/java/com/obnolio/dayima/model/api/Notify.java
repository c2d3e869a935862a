/*
 * Base for notifications built from an API JSON object. fromJSON fills the shared fields, then
 * parses the nested content string as JSON and hands it to the subclass's parseCententJson.
 * Equality and hashing both rest on id and dateline alone.
 */
package com.obnolio.dayima.model.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有Notify的父类
 *
 */
public abstract class Notify {

    int id;
    /**
     * Not set by fromJSON; stays false until touchRead.
     */
    boolean read;
    int uid;

    /**
     * 接口返回json实际内容
     */
    String notifyContentStr;
    /**
     * notify的创建时间
     */
    long dateline;
    /**
     * notify的类型
     */
    String type;

    /**
     * 是否跟另外一个notify相等比较
     */
    public boolean equals(Notify o2) {
        return this.id == o2.id && o2.dateline == this.dateline;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Notify && equals((Notify) o);
    }

    /**
     * 每个子类负责把content列构造出来,一般为json串
     *
     * @param contentObj content列解析出的json对象
     */
    abstract void parseCententJson(JSONObject contentObj) throws JSONException;

    /**
     * 从接口返回得到json,构造实际的Notify
     */
    public void fromJSON(JSONObject content) throws JSONException {
        this.id = content.getInt("id");
        this.uid = content.getInt("uid");
        this.type = content.getString("type");
        this.notifyContentStr = content.getString("content");
        this.dateline = content.getLong("dateline");
        // The content field holds a JSON string, not an object; if that string is malformed,
        // JSONException is thrown before the subclass parses anything.
        parseCententJson(new JSONObject(notifyContentStr));
    }

    public long getDateline() {
        return dateline;
    }

    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // id * 3600 * 24 * 30 is computed in int before the long dateline is added; e.g. id 2 with
        // dateline 100 gives 5184100.
        return (int) (id * 3600 * 24 * 30 + dateline);
    }

    public boolean isRead() {
        return read;
    }

    /**
     * 标记为已读
     */
    void touchRead() {
        this.read = true;
    }
}
