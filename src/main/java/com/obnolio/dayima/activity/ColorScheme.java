/*
 * Maps each named UI colour to a day and a night ARGB value, and picks one on every read from the
 * static LightableActivity.nightMode flag. Callers that read again after the flag changes get the
 * other palette. Each drawable is built new from the colour current at the time of the call, so a
 * drawable already made keeps its colour.
 */
package com.obnolio.dayima.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 日间/夜间配色, chosen by LightableActivity.nightMode when read.
 */
public enum ColorScheme {
    Background(0xfffff8fb, 0xff1e1e1e),
    Black(0xff333333, 0xffcccccc),
    Content(0xff666666, 0xff999999),
    Divier(0xffffd7e6, 0xff404040),
    OkBtn(0xffff6898, 0xff8a3a55),
    Reply(0xffffffff, 0xff2a2a2a),
    Reply1(0xfffff1f7, 0xff303030),
    Reply2(0xfffde4ee, 0xff353535),
    Reply3(0xfffbd6e4, 0xff3a3a3a),
    ReplyContent(0xff444444, 0xffbbbbbb),
    SingleBorder(0xffffc0d6, 0xff505050),
    Title(0xff222222, 0xffdddddd),
    White(0xffffffff, 0xffeeeeee);

    private final int dayColor;
    private final int nightColor;

    private ColorScheme(int dayColor, int nightColor) {
        this.dayColor = dayColor;
        this.nightColor = nightColor;
    }

    /**
     * The flag is read on each call rather than cached. For example, Black gives 0xff333333 by day
     * and 0xffcccccc by night.
     */
    public int getColor() {
        return LightableActivity.nightMode ? nightColor : dayColor;
    }

    public Drawable getDrawable() {
        return new ColorDrawable(getColor());
    }

    /**
     * 1 px frame in this colour around the content background.
     */
    public Drawable getBorderDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // The fill always comes from Reply, whatever constant this is called on; only the 1 px
        // stroke uses this constant's colour.
        drawable.setColor(Reply.getColor());
        drawable.setStroke(1, getColor());
        return drawable;
    }
}
