/*
 * Shows each pair in the activity's todayItems list as one row, with the pair's first element as
 * the title and its second as the solution. The activity's list is read directly on every call, so
 * the activity must call notifyDataSetChanged after it changes that list.
 */
package com.obnolio.dayima.activity.knowledge;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class SymptomSolveAdapter extends BaseAdapter {

    final SymptomSolveActivity activity;

    SymptomSolveAdapter(SymptomSolveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.todayItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled row is passed in.
        if (convertView == null) {
            convertView = AppUtils.inflateLayout(activity, R.layout.symptom_solve_item);
        }
        ((TextView) convertView.findViewById(R.id.symptom_title))
            .setText((CharSequence) ((Pair) activity.todayItems.get(position)).first);
        ((TextView) convertView.findViewById(R.id.symptom_solution))
            .setText((CharSequence) ((Pair) activity.todayItems.get(position)).second);
        return convertView;
    }

}
