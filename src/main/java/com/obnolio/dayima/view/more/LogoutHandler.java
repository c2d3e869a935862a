/*
 * Resets local data on logout and sends the user to the SetInfo screen. For a non-anonymous user
 * it deletes the period database file, clears CycleAnalyzer's cache and copies the bundled
 * period.db asset back in; anonymous users skip the reset. In both cases it then starts SetInfo
 * and refreshes MainPageActivity.
 */
package com.obnolio.dayima.view.more;

import android.content.Intent;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.settings.SetInfo;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

final class LogoutHandler implements TextResultCallback {
    final AccountManage accountManage;

    LogoutHandler(AccountManage _accountManage) {
        this.accountManage = _accountManage;
    }

    @Override // com.obnolio.dayima.view.more.TextResultCallback
    public final void onResult(String result) {
        if (!User.isAnonymouse()) {
            // Builds the databases directory as a sibling of the app's files directory, then
            // appends PeriodDatabase.DB_NAME.
            String path = String.valueOf(Base.currentActivity().getApplicationContext().getFilesDir().getAbsolutePath()) + "/../databases/" + PeriodDatabase.DB_NAME;
            File file = new File(path);
            // Deleting the file and clearing the cache inside PeriodDatabase.lock keeps code
            // synchronizing on the same lock from running between the two steps.
            synchronized (PeriodDatabase.lock) {
                if (file.exists()) {
                    file.delete();
                    file.deleteOnExit();
                }
                CycleAnalyzer.clearCache();
            }
            // Restore the bundled empty database
            try {
                BufferedInputStream is = new BufferedInputStream(this.accountManage.getContext().getAssets().open("period.db"));
                AppUtils.copyDatabaseFile(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this.accountManage.getContext(), SetInfo.class);
        this.accountManage.getContext().startActivity(intent);
        MainPageActivity.refreshOther();
    }
}
