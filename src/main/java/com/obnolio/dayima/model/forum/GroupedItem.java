package com.obnolio.dayima.model.forum;

/**
 * An item that belongs to a user group, whose id picks the VIP icon.
 */
public interface GroupedItem {
	int getGroupId();
}
