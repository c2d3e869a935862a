/*
 * A ListView whose row clicks first toggle the row's checkbox, found by checkBoxId, and store the
 * new state as a Boolean tag on the row view. The click then goes to the listener kept here. The
 * constructor sets a transparent cache hint, a one-pixel divider drawable, fill-width layout and
 * no scrollbar.
 */
package com.obnolio.dayima.extend;

import android.content.Context;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obnolio.dayima.tv.R;

/**
 * 自定义ListView
 */
public class ExListView extends ListView {
    AdapterView.OnItemClickListener itemClickListener;
    int checkBoxId;

    public ExListView(Context context) {
        super(context);

        setCacheColorHint(0);
        setDividerHeight(1);
        setDivider(getResources().getDrawable(R.drawable.divider));

        checkBoxId = R.id.check;

        setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        CheckBox theCheckBox = (CheckBox) view.findViewById(checkBoxId);
        if (theCheckBox != null) {
            theCheckBox.toggle();
            view.setTag(Boolean.valueOf(theCheckBox.isChecked()));
        }
        // The sound and the callback run only when a listener is set, and the method returns true
        // either way.
        if (itemClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            itemClickListener.onItemClick(this, view, position, id);
        }

        return true;
    }

    @Override
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        // Kept here rather than passed to ListView, so performItemClick above is the only path
        // that calls it.
        itemClickListener = listener;
    }
}
