package com.obnolio.dayima.activity.notification;

/**
 * What SysNotificationActivity lists: every stored message, or those whose ids the FROM_IDS extra
 * holds. The mode is the extra key that is present (AppUtils.getEnumExtra).
 */
enum ListMode {
    NORMAL, FROM_IDS
}
