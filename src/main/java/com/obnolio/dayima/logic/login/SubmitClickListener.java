/*
 * Click handler that runs the owning dialog's submit(); the dialog installs it on button index 0.
 */
package com.obnolio.dayima.logic.login;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
    final ChangeUserDialog owner;
    SubmitClickListener(ChangeUserDialog changeUserDialog)
    {
        owner=changeUserDialog;
    }
    @Override
    public final void onClick(View v){
        owner.submit();
    }
}
