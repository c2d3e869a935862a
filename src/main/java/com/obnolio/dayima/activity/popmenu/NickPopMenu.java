/*
 * Pop-up menu with two entries: one opens the SetOnline screen and one shows the change-user
 * dialog. getManager creates that dialog the first time it is needed and reuses it for later calls
 * on the same menu instance.
 */
package com.obnolio.dayima.activity.popmenu;

import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.login.ChangeUserDialog;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

import java.util.Objects;

public class NickPopMenu extends PopMenuBase {
    ChangeUserDialog manager = null;
    /**
     * Builds the dialog on the first call only. The dialog is tied to whichever activity
     * Base.currentActivity() returns at that moment, and its dismissing is disabled. Its results
     * go to a NickRequestCallback, which carries a default error message from resources.
     */
    public final ChangeUserDialog getManager()
    {
        if (manager == null)
        {
            manager = new ChangeUserDialog(Base.currentActivity());
            manager.disableDismiss();
            manager.setCallback(new NickRequestCallback(this, Objects.requireNonNull(manager),AppUtils.getStringById(R.string.change_nick_error_input)));
        }
        return manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.user_setonline), ItemStyle.NORAML, 
                new NickSetOnlineClick(this)));
        
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.user_changeuser), ItemStyle.NORAML,
                new NickRefreshClick(this)));
    }
}
