/*
 * Empty callback type; MenuPopView holds an instance of it, set through setCallBack.
 */
package com.obnolio.dayima.view;

public interface MenuPopCallBack {
}
