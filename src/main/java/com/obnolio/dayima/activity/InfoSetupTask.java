/*
 * When the stored info_period preference is zero or less, opens SetInfo with the first extra set
 * to true. It asks for a result under the request code that MainPageActivity.onActivityResult
 * checks.
 */
package com.obnolio.dayima.activity;

import android.content.Intent;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.utils.prefs.Prefs;

final class InfoSetupTask implements Runnable {
    final MainPageActivity activity;

    InfoSetupTask(MainPageActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        int period = Prefs.getInt("info_period");
        // A positive period means setup is done, so nothing opens.
        if (period<=0) {
            Intent intent = new Intent(DayimaApplication.getAppContext(), SetInfo.class);
            intent.putExtra("first", true);
            this.activity.startActivityForResult(intent, 1048577);
        }
    }
}
