/*
 * Click handler that starts the SetOnline screen from the current context through AppUtils and
 * then dismisses the hint dialog.
 */
package com.obnolio.dayima.logic.account;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.settings.SetOnline;
import com.obnolio.dayima.util.AppUtils;

final class OpenOnlineSettingsListener implements View.OnClickListener {

    final OnlineHintDialog dialog;

    OpenOnlineSettingsListener(OnlineHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();

        intent.setClass(Base.currentContext(), SetOnline.class);
        AppUtils.startIntentWithFlags(Base.currentContext(), intent);
        // Dismiss, not cancel, is used here; both end in dismiss() since the dialog's cancel()
        // only calls it.
        this.dialog.dismiss();
    }
}
