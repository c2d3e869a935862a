package com.obnolio.dayima.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Label button over the forum bar's "more" button.
 */
public class TitleMenuButton extends Button {

    public TitleMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
