/*
 * Shows a list of item keys as checkbox rows. Each row's text is what SymptomHelper.getSymptomIcon
 * returns for its key, and the box is ticked when the shared map stores "1" for that key. The list
 * and the map are held by reference, so changes made elsewhere show on the next getView.
 */
package com.obnolio.dayima.extend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 带复选框对象
 */
public final class CheckableStringAdapter extends BaseAdapter {
    public HashMap<String, String> checkedMap;
    public ArrayList<String> items;
    public int checkBoxId;

    public CheckableStringAdapter(ArrayList<String> items, HashMap<String, String> hashMap) {
        this.checkedMap = hashMap;
        this.items = items;
        this.checkBoxId = R.id.check;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored. Any map value other
        // than "1", including a missing key, leaves the box unticked.
        ViewGroup container = Base.inflate(R.layout.cell_symptom_checkbox);
        ((TextView) container.findViewById(R.id.symptomTitle)).setText(SymptomHelper.getSymptomIcon(items.get(position)));
        ((CheckBox) container.findViewById(checkBoxId)).setChecked(AppUtils.objectEquals(checkedMap.get(items.get(position)), "1"));
        return container;
    }
}
