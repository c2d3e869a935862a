/*
 * Validates a typed height, stores it as info_height, shows it on SelfInfo and stops the sync
 * manager.
 */
package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

final class HeightInputCallback implements TextResultCallback {
    final HeightClickListener parent;

    HeightInputCallback(HeightClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        // The variable named age holds the height; unparseable text becomes 0 and fails the
        // minimum.
        int age = AppUtils.parseIntOrDefault(result, 0);
        // Accepts 50 to 250 inclusive: "49" gets the minimum message, "170" is saved, "251" gets
        // the maximum message.
        if (age < 50) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_height_min_error));
            return;
        }
        if (age > 250) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_height_max_error));
            return;
        }
        Prefs.put("info_height", Integer.valueOf(age));
        this.parent.selfInfo.heightView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        SyncManager.getInstance().stop();
    }
}
