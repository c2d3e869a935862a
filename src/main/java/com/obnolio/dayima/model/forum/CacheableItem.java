package com.obnolio.dayima.model.forum;

/**
 * An item whose picture can be cached: a cache id, the picture URL and its upload stamp.
 */
public interface CacheableItem {
	int getCacheId();

	String getUrl();

	String getUpload();
}
