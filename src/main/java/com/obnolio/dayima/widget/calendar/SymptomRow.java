/*
 * Shows one EventType as a row with icon, name, title text and a checkbox, and mirrors a "1"/"0"
 * flag kept under the type's id in the host's recordsBackup. The constructor inflates the layout,
 * binds the views, then calls the onInit hook. refreshState pulls the stored flag into the
 * checkbox, while toggle flips the row's cached flag and writes it back.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.tv.R;

class SymptomRow extends FrameLayout {
    final Addevent host;
    CheckBox checkBox;
    boolean checked;
    RelativeLayout rowLayout;
    TextView titleView;
    long typeId;
    String titleKey = null;
    String titleValue = null;
    EventType eventType;
    ImageView iconView;

    public SymptomRow(Addevent host, Context context, EventType eventType) {
        super(context);
        this.host = host;
        this.eventType = eventType;
        typeId = this.eventType.getId();
        addView(AppUtils.inflateLayout(context, R.layout.symptom_row));

        // For icon type 0, the drawable id is found by reflection on the R.drawable field named by
        // getIconName. A lookup failure is only logged, leaving the layout's own image. The local
        // iconView is the left icon, not the field assigned below.
        if (this.eventType.getIconType() == 0) {
            try {
                ImageView iconView = (ImageView) findViewById(R.id.icon_item);
                iconView.setImageDrawable(Base.currentActivity().getResources().getDrawable(R.drawable.class.getField(this.eventType.getIconName()).getInt(R.drawable.class)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView nameTextView = (TextView) findViewById(R.id.text_item);
        nameTextView.setText(this.eventType.getTitle());

        rowLayout = (RelativeLayout) findViewById(R.id.rl_row_symptom);

        titleView = (TextView) findViewById(R.id.text_item_title);
        checkBox = (CheckBox) findViewById(R.id.cbox_symptom);
        iconView = (ImageView) findViewById(R.id.icon_right);

        // Runs last so overrides see every view bound, though fields declared in a subclass are
        // not yet initialised at this point.
        onInit();
    }

    public void onInit() {
    }

    public final void setTitle(String String) {
        titleView.setText(String);
    }

    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        checkBox.setChecked(isChecked);
    }

    public void onRefresh() {
    }

    public final void refreshState() {
        // Only the exact string "1" checks the row; null, "0" or any other value unchecks it.
        if (this.host.recordsBackup.get(typeId) != null && this.host.recordsBackup.get(typeId).equals("1")) {
            AppUtils.logDebug(new Object[]{"tag_cal", "set enable: " + typeId + " true"});
            setChecked(true);
        } else {
            AppUtils.logDebug(new Object[]{"tag_cal", "set enable: " + typeId + " false"});
            setChecked(false);
        }
    }

    public final void toggle() {
        // Flips the cached flag, not the stored value, so refreshState should run first if
        // recordsBackup may have changed since.
        checked = checked ? false : true;
        host.recordsBackup.put(typeId, checked ? "1" : "0");
        setChecked(checked);
    }

    public final void showTextOnly() {
        checkBox.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
    }
}
