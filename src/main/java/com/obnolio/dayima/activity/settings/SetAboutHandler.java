/*
 * Turns arg1 codes from messages into actions on the about screen: 1 and 2 show the share success
 * and failure strings, 3 continues binding, 4 marks a follow as pending and starts authorization.
 * Other codes are ignored, and false is always returned.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Handler;
import android.os.Message;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class SetAboutHandler implements Handler.Callback {

    final SetAbout activity;

    SetAboutHandler(SetAbout activity) {
        this.activity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.arg1){
            case 1:
                AppUtils.printObject(AppUtils.getStringById(R.string.share_to_sinaweibo));
                break;
            case 2:
                AppUtils.printObject(AppUtils.getStringById(R.string.share_to_sinaweibo_fail));
                break;
            case 3:
                SetAbout.continueBinding();
                break;
            case 4:
                activity.pendingFollow = true;
                activity.authorizeWeibo();
                break;
	    }
		return false;
	}
}
