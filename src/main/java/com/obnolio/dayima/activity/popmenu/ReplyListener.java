package com.obnolio.dayima.activity.popmenu;

/**
 * Told when a reply menu has deleted notices, so the list can reload.
 */
public interface ReplyListener {
    void onChanged();
}
