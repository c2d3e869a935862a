/*
 * Registers for online sync from the SetOnline form, but only when its checkbox is ticked;
 * otherwise it shows a reminder to tick it. The three fields are passed as typed to the sync
 * helper's register, with an empty second argument.
 */
package com.obnolio.dayima.activity.settings;

import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class OnlineSaveClickListener implements View.OnClickListener {
	final SetOnline online;
	OnlineSaveClickListener(SetOnline online) {
        this.online = online;
    }

    @Override
    public final void onClick(View view) {
        if (this.online.checkBox.isChecked()) {
            String IMEI = ((EditText) this.online.findViewById(R.id.editText1)).getText().toString();
            String sVcode = ((EditText) this.online.findViewById(R.id.editText2)).getText().toString();
            String email = ((EditText) this.online.findViewById(R.id.more_onlineshow_username_email)).getText().toString();
            this.online.getSyncHelper().register(IMEI, "", sVcode, email);
        } else {
            AppUtils.printObject(AppUtils.getStringById(R.string.remind_online_sync_checkbox));
        }
    }
}
