/*
 * Holds a forum link's title and URL, read by ForumLinkClickListener, along with the TabForumView
 * it was created for.
 */
package com.obnolio.dayima.view.tabs;

public final class TabLinkInfo {
	/**
	 * The title and URL stay null until they are set.
	 */
	private String title;
	private String url;
	final TabForumView owner;

	public TabLinkInfo(TabForumView owner) {
		this.owner = owner;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
