/*
 * Shows system notifications stored in the "systemmsg" table, either all rows or only the ids
 * passed in the launching intent. onCreate sets up the back control, shows the clear-all bar only
 * when some row has isread = 0, cancels the notification with id 4, then builds the adapter and
 * binds the list. The list view and adapter are shared fields created lazily by their getters.
 * onActivityResult reloads a single item from the database when a result reports it as read.
 */
package com.obnolio.dayima.activity.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.settings.RequestCode;
import com.obnolio.dayima.activity.settings.ResultKey;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class SysNotificationActivity extends Main {

    /**
     * Stays null until getListView first runs, so the empty view, adapter and click listener are
     * wired only once.
     */
    ListView listView = null;
    NotificationAdapter adapter = null;
    /**
     * Read from the launching intent in onCreate only while still null; it must be set by the time
     * the switch runs, because switching on a null enum throws NullPointerException.
     */
    ListMode listMode ;

    /**
     * 将全部未读的系统通知标为已读
     */
    static void markAllRead() {
        // Sets isread to 1 on every row where it is 0; errors are printed and swallowed, and the
        // finally block closes the table even when update throws.
        DbQuery where = new DbQuery("isread = 0", null);
        HashMap<String, String> map = new HashMap<>();
        map.put("isread", "1");
        PeriodDatabase table = null;
        try {
            table = new PeriodDatabase("systemmsg");
            table.update(map, where);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // table is still null if the PeriodDatabase constructor threw, so close is skipped
            // then.
            if (table != null) {
                table.close();
            }
        }
    }

    /**
     * 是否有未读的系统通知
     */
    private static boolean hasUnreadMessages() {
        DbQuery where = new DbQuery("isread = 0", null);
        // Stays 0 if the query throws, so a failing count reports no unread messages and the
        // clear-all bar stays hidden.
        int count = 0;
        PeriodDatabase table = null;
        try {
            table = new PeriodDatabase("systemmsg");
            count = table.count(where);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (table != null) {
                table.close();
            }
        }
        return count > 0;
    }

    public final ListView getListView() {
        if (listView == null) {
            listView = (ListView) findViewById(R.id.notify_listView);
            listView.setEmptyView(findViewById(R.id.empty));
            // getAdapter returns whatever adapter is already assigned; onCreate sets a fresh one
            // first, so the list binds to that one.
            listView.setAdapter(getAdapter());
            listView.setOnItemClickListener(new ItemClickListener(this));
        }
        return listView;
    }

    public final NotificationAdapter getAdapter() {
        if (adapter == null) {
            adapter = new NotificationAdapter(this);
        }
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with result code 0 is handled; anything else is ignored.
        switch (requestCode) {
        case 0:
            switch (resultCode) {
            case 0:
                if (data != null && AppUtils.getEnumExtra(data, RequestCode.class) == RequestCode.ID) {
                    if (data.getBooleanExtra(ResultKey.READ.name(), false)) {
                        // Defaults to -1 when the extra is missing, and the pos >= 0 check skips
                        // that case; with pos 3, item 3 is reloaded through fromDb and the list is
                        // redrawn.
                        int pos = data.getIntExtra(NotifyExtra.POSITION.name(), -1);
                        if (pos >= 0) {
                            getAdapter().getNotification(pos).fromDb();
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the main page already exists the shared left button is used; otherwise the screen's
        // own back button is shown with its own listener.
        if (MainPageActivity.isActivityCreated()) {
            showLeftButton();
        } else {
            findViewById(R.id.backBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(SysNotificationActivity.this));
        }

        setTitleText("系统通知");

        if (hasUnreadMessages()) {
            this.findViewById(R.id.clear_total).setVisibility(View.VISIBLE);
            this.findViewById(R.id.clear_all).setOnClickListener(new ClearClickListener(SysNotificationActivity.this));
        } else {
            this.findViewById(R.id.clear_total).setVisibility(View.GONE);
        }
        Notifier.getInstance().cancel(4);
        
        if(listMode == null){
            listMode = AppUtils.getEnumExtra(getIntent(), ListMode.class);
        }
        switch(listMode){
        case NORMAL:
            // A new adapter replaces any earlier one on each onCreate, then loadAll fills it
            // before the list is bound.
            adapter = new NotificationAdapter(this);
            getAdapter().loadAll();
            getListView();
            break;
        case FROM_IDS:
            ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra(ListMode.FROM_IDS.name());
            // The adapter is built from the id list carried in the intent under the FROM_IDS name,
            // and loadAll is not called.
            adapter = new NotificationAdapter(this,ids);
            getListView();
            break;
        }
    }
}
