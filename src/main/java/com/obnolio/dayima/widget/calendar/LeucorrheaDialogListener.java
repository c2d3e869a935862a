/*
 * Drives the buttons and content of the dialog built by LeucorrheaDialogHolder, reading and
 * writing the PERIOD_SYM record in the host's recordsBackup. The first button makes the record's
 * nine keys of this family match the nine checkboxes. The third button removes all nine and
 * unticks the boxes, and the second does nothing. Keys of other families in the same record are
 * kept by both handlers. getContentView must run before either handler, because both dereference
 * the holder's checkbox fields.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.CheckBox;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;
import com.obnolio.dayima.tv.R;

import java.util.HashMap;

final class LeucorrheaDialogListener implements DialogCallbacks {
    final LeucorrheaDialogHolder owner;

    LeucorrheaDialogListener(LeucorrheaDialogHolder holder) {
        owner = holder;
    }

    @Override
    public final void onFirstClick() {
        // The record is read again on each click rather than cached, so changes stored under the
        // same id by other handlers since the dialog opened are kept.
        SymEvent symEvent = new SymEvent(owner.host.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        // Each box adds its key with value "1" when ticked and removes it when not. For example,
        // with only the first and third boxes ticked, the record ends with those two keys of this
        // family plus whatever other keys it held.
        if (owner.odorBox.isChecked()) {
            temp.put("白带异味", "1");
        } else {
            temp.remove("白带异味");
        }
        if (owner.whiteBox.isChecked()) {
            temp.put("白带发白", "1");
        } else {
            temp.remove("白带发白");
        }
        if (owner.yellowBox.isChecked()) {
            temp.put("白带发黄", "1");
        } else {
            temp.remove("白带发黄");
        }
        if (owner.stickyBox.isChecked()) {
            temp.put("白带粘稠", "1");
        } else {
            temp.remove("白带粘稠");
        }
        if (owner.clearBox.isChecked()) {
            temp.put("白带渣状", "1");
        } else {
            temp.remove("白带渣状");
        }
        if (owner.lumpyBox.isChecked()) {
            temp.put("白带块状", "1");
        } else {
            temp.remove("白带块状");
        }
        if (owner.bloodBox.isChecked()) {
            temp.put("白带血色", "1");
        } else {
            temp.remove("白带血色");
        }
        if (owner.heavyBox.isChecked()) {
            temp.put("白带量多", "1");
        } else {
            temp.remove("白带量多");
        }
        if (owner.foamBox.isChecked()) {
            temp.put("白带泡沫", "1");
        } else {
            temp.remove("白带泡沫");
        }
        // Only the keys are joined, with "||" in HashMap order. The rows are rebuilt from the
        // stored value before the dialog closes.
        owner.host.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.host.rebuildRows();
        owner.getDialog().dismiss();
    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {
        SymEvent symEvent = new SymEvent(owner.host.recordsBackup.get(EventType.PERIOD_SYM.getId()));
        HashMap<String, String> temp = symEvent.getSymRecords();
        temp.remove("白带异味");
        temp.remove("白带发白");
        temp.remove("白带发黄");
        temp.remove("白带粘稠");
        temp.remove("白带渣状");
        temp.remove("白带块状");
        temp.remove("白带血色");
        temp.remove("白带量多");
        temp.remove("白带泡沫");
        // The record is written before the boxes are cleared, so the boxes and the stored keys
        // agree when the rows are rebuilt.
        owner.host.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(temp.keySet().toArray(), "||"));
        owner.odorBox.setChecked(false);
        owner.whiteBox.setChecked(false);
        owner.yellowBox.setChecked(false);
        owner.bloodBox.setChecked(false);
        owner.stickyBox.setChecked(false);
        owner.clearBox.setChecked(false);
        owner.lumpyBox.setChecked(false);
        owner.heavyBox.setChecked(false);
        owner.foamBox.setChecked(false);
        owner.host.rebuildRows();
        owner.getDialog().dismiss();
    }

    @Override
    public final View getContentView() {
        // Inflated once and cached on the holder, so the same checkbox views and their ticks are
        // reused each time the dialog asks for content.
        if (owner.content == null) {
            owner.content = Base.inflate(R.layout.dialog_leucorrhea);
            owner.odorBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_odor);
            owner.whiteBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_white);
            owner.yellowBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_yellow);
            owner.bloodBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_blood);
            owner.stickyBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_sticky);
            owner.clearBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_clear);
            owner.lumpyBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_lumpy);
            owner.heavyBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_heavy);
            owner.foamBox = (CheckBox) owner.content.findViewById(R.id.cb_leucorrhea_foam);
        }
        return owner.content;
    }
}
