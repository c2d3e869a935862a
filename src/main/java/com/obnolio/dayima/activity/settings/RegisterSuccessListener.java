/*
 * Success callback for registration on SetOnline. After the base ProgressCallback handles the
 * reply, it refreshes the main page calendar, finishes the activity and fires the static
 * registerListener once, clearing it so a later registration does not call it again. It returns
 * the base result.
 */
package com.obnolio.dayima.activity.settings;

import android.content.Context;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.ProgressCallback;

/**
 * 注册成功回调
 */
final class RegisterSuccessListener extends ProgressCallback {

    final SetOnline activity;

    RegisterSuccessListener(SetOnline activity, String errdesc, Context context) {
        super(errdesc, context);
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object jdata, String msg) {
        boolean success = super.onSuccess(jdata, msg);

        // 重置主页
        MainPageActivity.refreshCalendar();
        // 返回
        activity.finish();

        if (null != SetOnline.registerListener) {
            SetOnline.registerListener.onRegisterDone();
            SetOnline.setRegisterListener(null);
        }
        return success;
    }
}
