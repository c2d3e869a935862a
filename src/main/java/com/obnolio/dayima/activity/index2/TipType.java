/*
 * Five cycle phases in the order getCurrentPhase maps boundary ranges to, with codes 1 to 5;
 * labels are looked up once when the enum is first used, and both safe and both egg phases share a
 * label.
 */
package com.obnolio.dayima.activity.index2;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 顺序不能随意改动
 * 
 */
public enum TipType {
    EGG1(1, AppUtils.getStringById(R.string.tt_egg)), SAFE1(2, AppUtils.getStringById(R.string.tt_safe)), PERIOD(3, AppUtils.getStringById(R.string.tt_period)), SAFE2(4,
            AppUtils.getStringById(R.string.tt_safe)), EGG2(5, AppUtils.getStringById(R.string.tt_egg));
    int code = 0;
    String label = "";

    private TipType(int code, String label) {
        this.label = label;
        this.code = code;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCode() {
        return code;
    }

}
