package com.obnolio.dayima.activity.settings;

/**
 * Result extra keys: READ is true when the message shown was marked read.
 */
public enum ResultKey {
    READ
}
