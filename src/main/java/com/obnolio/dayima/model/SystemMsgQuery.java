package com.obnolio.dayima.model;

import com.obnolio.dayima.model.generic.ItemQueryCreator;

/**
 * Binds ItemQueryCreator to SystemMsg for the unread-message query.
 */
final class SystemMsgQuery extends ItemQueryCreator<SystemMsg> {
}
