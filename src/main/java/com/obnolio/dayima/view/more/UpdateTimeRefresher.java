/*
 * Shows the stored last update time in SyncDataView's time field, formatted as
 * year-month-day/hour:minute.
 */
package com.obnolio.dayima.view.more;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

final class UpdateTimeRefresher implements Runnable {
    final SyncDataView view;

    UpdateTimeRefresher(SyncDataView _view) {
        this.view = _view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // last_update_time is multiplied by 1000 because DateFormat.format takes milliseconds, so
        // the stored value is in seconds.
        CharSequence str = DateFormat.format("yyyy-MM-dd/kk:mm", Prefs.getLong("last_update_time") * 1000L);
        TextView time = (TextView) this.view.findViewById(R.id.id_data_time);
        time.setText(str);
    }
}
