/*
 * Click handler that closes its owning change-user dialog; the dialog passes it to setButton as
 * the listener for button index 2.
 */
package com.obnolio.dayima.logic.login;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
    final ChangeUserDialog owner;
    CancelClickListener(ChangeUserDialog changeUserDialog)
    {
        owner=changeUserDialog;
    }
    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
