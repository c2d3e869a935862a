/*
 * Notification about a reply to a topic; parseCententJson copies the nested content fields, and
 * getTopicIds collects topic ids from a batch of such notifications.
 */
package com.obnolio.dayima.model.api;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicNotify extends Notify{
    int replyId = 0;
    int topicId = 0;
    int authorUid = 0;
    String authorNick;
    int datetime = 0;
    String topicTitile = "";
    /**
     * 对话题的回复
     */
    String replycontent = "";
    /**
     * 楼主自己发布的
     */
    String myContent;

    int floor = 0;

    public int getFloor() {
        return floor;
    }

    /**
     * Gives getNick an empty string before parsing; myContent stays null until parseCententJson
     * runs.
     */
    public TopicNotify(){
        this.authorNick = "";
    }

    @Override
    public void parseCententJson(JSONObject contentObj) throws JSONException {
        // Here "id" is the reply id, while the outer Notify id comes from fromJSON; "content"
        // fills replycontent and "reply_content" fills myContent.
        this.replyId = contentObj.getInt("id");
        this.topicId = contentObj.getInt("topic_id");
        this.authorUid = contentObj.getInt("author_uid");
        this.authorNick = contentObj.getString("author_nick");
        this.topicTitile = contentObj.getString("topic_title");
        this.replycontent = contentObj.getString("content");
        this.myContent = contentObj.getString("reply_content");
        // floor is optional: any failure reading it, including a missing key, leaves 0, while
        // every other key is required and throws JSONException when absent.
        try{
            this.floor = contentObj.getInt("floor");
        }catch (Exception e) {
            this.floor = 0;
        }
    }

    public String getMyContent() {
        return myContent;
    }

    public static ArrayList<Integer> getTopicIds(Collection<TopicNotify> topicNotifies){
        ArrayList<Integer> topicIds = new ArrayList<Integer>();
        // One entry per notification in iteration order; duplicates are kept.
        for(TopicNotify notify : topicNotifies){
            topicIds.add(notify.getTopicId());
        }
        return topicIds;
    }

    public String getNick(){
        return this.authorNick;
    }

    public String getReplyContent(){
        return replycontent;
    }

    /**
     *
     * @return 评论id
     */
    public int getReplyId() {
        return replyId;
    }

    /**
     *
     * @return 讨论id
     */
    public int getTopicId(){
        return topicId;
    }

    public String getTopicTitile(){
        return topicTitile;
    }

    /**
     *
     * @return 用户id
     */
    public int getUid(){
        // Returns the reply author's uid, not the inherited uid set by fromJSON.
        return authorUid;
    }

}
