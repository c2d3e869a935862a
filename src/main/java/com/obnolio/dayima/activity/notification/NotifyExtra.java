package com.obnolio.dayima.activity.notification;

/**
 * Extra keys passed to a system message and back: POSITION is its row in the list.
 */
enum NotifyExtra {
    POSITION
}
