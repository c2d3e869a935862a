/*
 * Opens the change-period pop-up menu when the banner is tapped and registers a PeriodMenuCallback
 * with it, so that finishing the menu removes event type 5 from this same banner and redraws its
 * tip.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.popmenu.ChangePeriodPopMenu;
import com.obnolio.dayima.util.AppUtils;

/**
 * 经期设置，更改本次经期记录.
 */
final class ChangePeriodClickListener implements View.OnClickListener {

    /** 所属的Banner. */
    final LisaView lisaView;

    /**
     * 经期设置，更改本次经期记录.
     * @param lisa Banner父对象
     */
    ChangePeriodClickListener(LisaView lisa) {
        lisaView = lisa;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(lisaView.getContext(), ChangePeriodPopMenu.class);
        AppUtils.startIntentWithFlags(lisaView.getContext(), intent);
        ChangePeriodPopMenu.setListener(new PeriodMenuCallback(this));
    }

}
