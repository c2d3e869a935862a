/*
 * Callback interface with a single no-argument method, onComplete.
 */
package com.obnolio.dayima.extend;

/**
 * 空函数接口
 */
public interface VoidCallback {
    public void onComplete();
}
