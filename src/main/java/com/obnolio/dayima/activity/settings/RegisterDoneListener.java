/*
 * Single-method callback that RegisterSuccessListener invokes after a successful registration.
 */
package com.obnolio.dayima.activity.settings;

/**
 * 注册完成跳转监听
 */
public interface RegisterDoneListener {
    void onRegisterDone ();
}
