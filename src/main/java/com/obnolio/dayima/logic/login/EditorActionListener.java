/*
 * Submits the change-user dialog when the password field reports an Enter key event.
 */
package com.obnolio.dayima.logic.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{
    final ChangeUserDialog owner;
    EditorActionListener(ChangeUserDialog changeUserDialog)
    {
        owner=changeUserDialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    	// A null event does nothing, and the key action is not checked, so every Enter event
    	// passed in submits; returning true consumes every action.
    	if (null!=event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
        	owner.submit();
    	}
        return true;
    }

}
