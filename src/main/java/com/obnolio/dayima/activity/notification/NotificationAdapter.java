/*
 * Keeps the SystemMsg rows, loaded from the database through ItemQueryCreator, in an in-memory
 * list. Position, item and row id all map onto that list. The one-argument constructor starts
 * empty until loadAll runs; the ids constructor loads only those ids, once. Row views are inflated
 * by the message itself and reused when the list passes a convertView.
 */
package com.obnolio.dayima.activity.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnolio.dayima.model.SystemMsg;
import com.obnolio.dayima.model.generic.ItemQueryCreator;

import java.util.ArrayList;

/**
 * The stored system messages (table systemmsg), all of them or those of the given ids.
 */
final class NotificationAdapter extends BaseAdapter {
    final SysNotificationActivity activity;
    /**
     * The single source for every adapter method; positions index it directly.
     */
    final ArrayList<SystemMsg> messages = new ArrayList<SystemMsg>();

    NotificationAdapter(SysNotificationActivity activity) {
        this.activity = activity;
    }

    NotificationAdapter(SysNotificationActivity activity, ArrayList<Integer> ids) {
        this.activity = activity;
        // A null or empty id list leaves the adapter empty, and no query is made.
        if (ids != null && ids.size() > 0) {
            messages.addAll(new ItemQueryCreator<SystemMsg>() {
            }.fromDatabase(ids, null, SystemMsg.getOrderStr(), null, -1));
        }
    }

    final void loadAll() {
        // Clearing first makes loadAll a full replacement, so calling it twice does not duplicate
        // rows.
        messages.clear();
        messages.addAll(new ItemQueryCreator<SystemMsg>() {
        }.fromDatabase(null, null, SystemMsg.getOrderStr(), -1));
        // Only loadAll notifies the list; the ids constructor fills the list without notifying.
        notifyDataSetChanged();
    }

    final SystemMsg getNotification(int position) {
        // An out-of-range position throws IndexOutOfBoundsException, just as ArrayList.get does.
        return messages.get(position);
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return getNotification(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are message ids, so a row's id follows its message rather than its position.
        return getNotification(position).getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SystemMsg msg = getNotification(position);
        // A recycled convertView is rebound only by setView, so every row must be able to reuse
        // any other row's layout.
        View view = convertView != null ? convertView : msg.inflate(activity);
        msg.setView(activity, view);
        return view;
    }
}
