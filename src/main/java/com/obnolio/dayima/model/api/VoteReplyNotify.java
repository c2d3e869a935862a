/*
 * Notification about a reply to a vote; parseCententJson copies the nested content fields and
 * getVoteIds gathers vote ids from a batch.
 */
package com.obnolio.dayima.model.api;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteReplyNotify extends Notify{
    int replyId = 0;
    int voteId = 0;
    int authorUid = 0;
    /**
     * authorNick, voteTitile and replycontent are null until parseCententJson runs.
     */
    String authorNick;
    int floor;
    String voteTitile;
    /**
     * 对话题的回复
     */
    String replycontent;

    @Override
    public void parseCententJson(JSONObject contentObj) throws JSONException {
        // Unlike TopicNotify, the reply id key is "reply_id" and floor is required, so every key
        // here throws JSONException when missing.
        this.replyId = contentObj.getInt("reply_id");
        this.voteId = contentObj.getInt("vote_id");
        this.authorUid = contentObj.getInt("author_uid");
        this.authorNick = contentObj.getString("author_nick");
        this.voteTitile = contentObj.getString("vote_title");
        this.replycontent = contentObj.getString("content");
        this.floor = contentObj.getInt("floor");
    }

    public int getFloor() {
        return floor;
    }

    public static ArrayList<Integer> getVoteIds(Collection<VoteReplyNotify> topicNotifies){
        ArrayList<Integer> topicIds = new ArrayList<Integer>();
        // One vote id per notification in iteration order, duplicates kept; empty input gives an
        // empty list.
        for(VoteReplyNotify notify : topicNotifies){
            topicIds.add(notify.getVoteId());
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
     * @return 投票id
     */
    public int getVoteId(){
        return voteId;
    }

    public String getVoteTitile(){
        return voteTitile;
    }

}
