/*
 * Pop-up menu with three entries: follow the account through MainPageActivity, remind later, and,
 * styled red, never remind. Each entry gets this menu instance as its owner.
 */
package com.obnolio.dayima.activity.popmenu;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

public class WeiBoPopMenu extends PopMenuBase {

    /**
     * Unlike the other menus, this class declares no setter for the field; the field is
     * package-visible, so classes in this package can set it directly.
     */
    static PopMenuCallback listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.weibo_changeaccount), ItemStyle.NORAML,
                new WeiBoRefreshClick(this)));
        
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.weibo_remind_later), ItemStyle.NORAML,
                new RemindLaterListener(this)));
        
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.period_never_remind), ItemStyle.RED,
                new NeverShowAgainListener(this)));
    }
}
