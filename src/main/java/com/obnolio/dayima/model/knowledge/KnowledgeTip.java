/*
 * Holds one knowledge article as a serializable bean with category, content, ordering, link, label
 * and package fields, each read and written through a plain getter and setter. categorystr,
 * content, link, label and pkg start as empty strings, so a fresh tip shows blank text for them.
 * keyword and title start as null, and topicid starts at 0.
 */
package com.obnolio.dayima.model.knowledge;

public class KnowledgeTip implements KnowledgeModel {

	/**
	 * A fixed version id keeps previously serialized tips readable as long as field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int category;
	private String categorystr = "";
	/**
	 * 文章内容
	 */
	private String content = "";
	private long dateLine;
	/**
	 * 指定展示顺序
	 */
	private int displayOrder;
	private int id;
	private String keyword;
	private int likes;
	private int parentId;
	private int status;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 话题id
	 */
	private int topicid = 0;
	/**
	 * 展示点击跳转链接
	 */
	private String link = "";
	/**
	 * 展示标签，超链接
	 */
	private String label = "";
	/**
	 * 外链应用包名
	 */
	private String pkg = "";

	public int getCategory() {
		return category;
	}

	public String getCategorystr() {
		return categorystr;
	}

	public String getContent() {
		return content;
	}

	public long getDateLine() {
		return dateLine;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public int getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLabel() {
		return label;
	}

	public int getLikes() {
		return likes;
	}

	public String getLink() {
		return link;
	}

	public int getParentId() {
		return parentId;
	}

	public String getPkg() {
		return pkg;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getTopicid() {
		return topicid;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * Setters accept null, which replaces the empty-string defaults.
	 */
	public void setCategorystr(String categorystr) {
		this.categorystr = categorystr;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateLine(long dateLine) {
		this.dateLine = dateLine;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

}
