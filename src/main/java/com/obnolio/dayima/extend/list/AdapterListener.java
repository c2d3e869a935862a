package com.obnolio.dayima.extend.list;

/**
 * Declares no methods. ListenerAdapter stores one through setListener.
 */
public interface AdapterListener {
}
