/*
 * Supplies the content view and click handlers for the options dialog shown to anonymous users.
 * The first action opens the login form and closes the options, the third only closes them, and
 * the second does nothing.
 */
package com.obnolio.dayima.logic.login;

import android.view.View;

import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class OptionsPanelCallback implements DialogCallbacks
{
    final ChangeUserDialog owner;
    private final View view;
    OptionsPanelCallback(ChangeUserDialog changeUserDialog, View v)
    {
        owner=changeUserDialog;
        this.view=v;
    }
    @Override
    public final void onFirstClick() {
    	owner.showChangeUser();
		owner.getOptionsDialog().dismiss();
    }
    @Override
    public final void onSecondClick() {
    }
    @Override
    public final void onThirdClick() {
		owner.getOptionsDialog().dismiss();
    }
    @Override
    public final View getContentView() {
        return view;
    }
}
