/*
 * Builds the list rows for the notes recorded during the period held in
 * RemarkDetailActivity.currentPeriod. The constructor queries the events table once and turns each
 * non-empty note into a MarkInfo with a month-and-day date string. getView then binds those rows
 * into reused item views. When nothing is found, or the query fails, a single placeholder row
 * carrying a "no remark" message is shown instead and its divider line is hidden.
 */
package com.obnolio.dayima.activity.statistics;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.QueryResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class EventAdapter extends BaseAdapter {
    /**
     * Rows shown by the list. After loadEvents it is never null or empty, because a placeholder
     * row takes its place when there are no results.
     */
    private MarkInfo[]	items;
    /**
     * True only while items holds the single placeholder row.
     */
    private boolean		emptyState	= false;
    public EventAdapter() {
        loadEvents();
    }

    /**
     * 加载备注事件列表
     */
    private void loadEvents() {
        PeriodDatabase eventDB = null;
        QueryResult result = null;
        long beginTime = CalendarLogic20.toDateline(RemarkDetailActivity.currentPeriod.getTime());
        // The period start is in seconds, so the last day is the start plus (dayCount - 1) days.
        // For example, a 5-day period starting at t covers t to t + 4 × 86400, and the query below
        // keeps both ends.
        long endTime = CalendarLogic20.toDateline(RemarkDetailActivity.currentPeriod.getTime() + (RemarkDetailActivity.currentPeriod.getDayCount() - 1) * 86400);
        ArrayList<String> whereValues = new ArrayList<String>();
        whereValues.add(AppUtils.stringOrNull(EventType.PERIOD_INFO.getId()));
        whereValues.add(String.valueOf(beginTime));
        whereValues.add(String.valueOf(endTime));

        // The placeholders bind, in order, the period-info event id and the begin and end
        // datelines held in whereValues.
        final DbQuery dbQuery = new DbQuery("event = ? and dateline >= ? and dateline <= ?", whereValues);
        try {
            eventDB = new PeriodDatabase("events");
            result = new QueryResult(eventDB.query(dbQuery));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (eventDB != null) {
                eventDB.close();
            }
        }

        if (null != result && result.size() > 0) {
            ArrayList<MarkInfo> remarkInfo = new ArrayList<MarkInfo>();
            for (int i = 0; i < result.size(); ++i) {
                String description = result.get(i).getString("data");
                // Rows with empty data are dropped. If every row is dropped, the placeholder below
                // is shown.
                if (TextUtils.isEmpty(description)) {
                    continue;
                }
                MarkInfo info = new MarkInfo();
                // The stored dateline is turned back into epoch seconds and multiplied by 1000 for
                // Date, which takes milliseconds, then shown as month and day in the default time
                // zone.
                info.date = new SimpleDateFormat("MM月dd日").format(new Date(CalendarLogic20.toTimestamp(Long.parseLong(result.get(i).getString("dateline"))) * 1000L));
                info.content = description;
                remarkInfo.add(info);
            }

            items = new MarkInfo[remarkInfo.size()];
            remarkInfo.toArray(items);
            emptyState = false;
        }
        if (items == null || items.length == 0) {
            items = new MarkInfo[1];
            items[0] = new MarkInfo();
            items[0].date = AppUtils.getStringById(R.string.no_remark_info);
            emptyState = true;
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MarkInfo; row data is reached through items or the
        // subtitle tag.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.moods_notes_item, null);
            DetailViewHolder viewHolder = new DetailViewHolder();
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.title = (TextView) view.findViewById(R.id.date);
            viewHolder.subtitle = (TextView) view.findViewById(R.id.content);
            view.setTag(viewHolder);
            // Every row shares the activity's static click listener; it is attached only when a
            // view is first inflated, since recycled views keep it.
            view.setOnClickListener(RemarkDetailActivity.clickListener);
        }

        final DetailViewHolder viewHolder = (DetailViewHolder) view.getTag();
        // The row's MarkInfo is set as the subtitle's tag, so anything reading it later gets the
        // data currently bound to this recycled view.
        viewHolder.subtitle.setTag(items[position]);
        viewHolder.subtitle.setText(items[position].content);
        viewHolder.title.setText(items[position].date);
        // Only placeholder rows hide the divider whose id is line.
        if (emptyState) {
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        return view;
    }
}
