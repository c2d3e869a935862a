/*
 * Holds one forum post as a plain serializable bean: author, category, board, text, counters and
 * four long-valued time fields. Each field has a getter and setter that store and return values
 * unchanged, with no checks. Serializable comes through KnowledgeModel, and toString lists every
 * field.
 */
package com.obnolio.dayima.model.knowledge;

/**
 * 论坛精华帖
 * 
 */
public class KnowledgeEssentialNote implements KnowledgeModel {

	/**
	 * A fixed version id keeps previously serialized notes readable as long as field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 作者id
	 */
	private int uid;
	/**
	 * 圈子分类id
	 */
	private int topicCategoryId;
	private long lastReplyTime;
	/**
	 * 所在板块id
	 */
	private int groupId;
	private long dateLine;
	/**
	 * 所在圈子分类标题
	 */
	private String topicCategoryTitle;
	private long lastOperationTime;
	/**
	 * 发表时间
	 */
	private long createTime;
	private String content;
	private int id;
	private String title;
	private String nick;
	private int replyNumber;
	private int likes;
	/**
	 * Like lock, digest, setTop and status, this int is stored as given; no range is enforced
	 * here.
	 */
	private int setBottom;
	private int status;
	private String lastPost;
	private int lock;
	private int digest;
	private int setTop;
	private String ip;
	private int flag;

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getDateLine() {
		return dateLine;
	}

	public int getDigest() {
		return digest;
	}

	public int getFlag() {
		return flag;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getId() {
		return id;
	}

	public String getIp() {
		return ip;
	}

	public long getLastOperationTime() {
		return lastOperationTime;
	}

	public String getLastPost() {
		return lastPost;
	}

	public long getLastReplyTime() {
		return lastReplyTime;
	}

	public int getLikes() {
		return likes;
	}

	public int getLock() {
		return lock;
	}

	public String getNick() {
		return nick;
	}

	public int getReplyNumber() {
		return replyNumber;
	}

	public int getSetBottom() {
		return setBottom;
	}

	public int getSetTop() {
		return setTop;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getTopicCategoryId() {
		return topicCategoryId;
	}

	public String getTopicCategoryTitle() {
		return topicCategoryTitle;
	}

	public int getUid() {
		return uid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setDateLine(long dateLine) {
		this.dateLine = dateLine;
	}

	public void setDigest(int digest) {
		this.digest = digest;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLastOperationTime(long lastOperationTime) {
		this.lastOperationTime = lastOperationTime;
	}

	public void setLastPost(String lastPost) {
		this.lastPost = lastPost;
	}

	public void setLastReplyTime(long lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setLock(int lock) {
		this.lock = lock;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setReplyNumber(int replyNumber) {
		this.replyNumber = replyNumber;
	}

	public void setSetBottom(int setBottom) {
		this.setBottom = setBottom;
	}

	public void setSetTop(int setTop) {
		this.setTop = setTop;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicCategoryId(int topicCategoryId) {
		this.topicCategoryId = topicCategoryId;
	}

	public void setTopicCategoryTitle(String topicCategoryTitle) {
		this.topicCategoryTitle = topicCategoryTitle;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// The text includes content and ip in full, so logged output can be long.
		return "KnowledgeEssentialNote [uid=" + uid + ", topicCategoryId=" + topicCategoryId + ", lastReplyTime=" + lastReplyTime + ", groupId=" + groupId
				+ ", dateLine=" + dateLine + ", topicCategoryTitle=" + topicCategoryTitle + ", lastOperationTime=" + lastOperationTime + ", createTime="
				+ createTime + ", content=" + content + ", id=" + id + ", title=" + title + ", nick=" + nick + ", replyNumber=" + replyNumber + ", likes="
				+ likes + ", setBottom=" + setBottom + ", status=" + status + ", lastPost=" + lastPost + ", lock=" + lock + ", digest=" + digest + ", setTop="
				+ setTop + ", ip=" + ip + ", flag=" + flag + "]";
	}

}
