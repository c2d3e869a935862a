package com.obnolio.dayima.view.more;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.PrefsUtils;

final class MenarcheInputCallback implements TextResultCallback {
    final MenarcheClickListener parent;

    MenarcheInputCallback(MenarcheClickListener _parent) {
        this.parent = _parent;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        int startAge = PrefsUtils.getInt("info_age");
        int age = AppUtils.parseIntOrDefault(result, 0);
        if (age <= 0) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_start_error));
            return;
        }
        // The menarche age may not exceed the current age, if one is set
        if (startAge > 0 && age > startAge) {
            AppUtils.printObject(AppUtils.getStringById(R.string.info_start_max_error));
            return;
        }
        PrefsUtils.put("info_menarche", Integer.valueOf(age));
        this.parent.selfInfo.startDateView.setText(new StringBuilder(String.valueOf(age)).toString());
        AppUtils.printObject(AppUtils.getStringById(R.string.info_success));
        SyncManager.getInstance().stop();
    }
}
