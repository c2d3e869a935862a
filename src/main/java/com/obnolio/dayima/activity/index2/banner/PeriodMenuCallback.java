/*
 * Callback handed to the change-period menu: when the menu reports an action, it removes event
 * type 5 from the owning banner and shows a new random tip.
 */
package com.obnolio.dayima.activity.index2.banner;

import com.obnolio.dayima.activity.popmenu.PopMenuCallback;

/**
 * 设置经期回调.
 */
final class PeriodMenuCallback implements PopMenuCallback {

    /** 所属的父对象占位符. */
    final ChangePeriodClickListener outer;

    /**
     * 经期设置回调.
     * @param cpcl 所属的父对象占位符
     */
    PeriodMenuCallback(ChangePeriodClickListener cpcl) {
        outer = cpcl;
    }

    @Override
    public final void onAction() {
        // 设置后，提示重置
        LisaView.removeEventType(outer.lisaView, 5);
        outer.lisaView.showRandomTip();
    }
}
