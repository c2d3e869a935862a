/*
 * Button label holder; null or empty text keeps the layout's own label.
 */
package com.obnolio.dayima.utils.exview.dialog;

public final class ButtonText {
    private String text;

    public final String getText() {
        return text;
    }

    public final void setText(String newText) {
        text = newText;
    }
}
