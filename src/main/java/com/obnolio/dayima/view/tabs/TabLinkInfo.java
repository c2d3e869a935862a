package com.obnolio.dayima.view.tabs;

/**
 * Title and URL of one forum link; both stay null until set, and a null URL makes taps do nothing.
 */
public final class TabLinkInfo {
	private String title;
	private String url;
	final TabForumView owner;

	public TabLinkInfo(TabForumView owner2) {
		this.owner = owner2;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title2) {
		this.title = title2;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setUrl(String url2) {
		this.url = url2;
	}
}
