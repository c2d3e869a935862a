/*
 * Callback for the text a dialog returns; SettingDialog calls onResult with its input field's text
 * on confirm.
 */
package com.obnolio.dayima.view.more;

public interface TextResultCallback {
    void onResult(String text);
}
