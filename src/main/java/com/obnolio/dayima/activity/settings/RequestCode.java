package com.obnolio.dayima.activity.settings;

/**
 * Extra keys of the system-message screens: ID holds a message id (see AppUtils.getEnumExtra).
 */
public enum RequestCode {
    ID
}
