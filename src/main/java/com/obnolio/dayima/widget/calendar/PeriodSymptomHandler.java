/*
 * Drives the dialog of four check boxes held by BloodStateDialogHolder. getContentView inflates
 * the layout once and stores the boxes on the holder. onFirstClick mirrors each box into a key of
 * the PERIOD_SYM entry in the owner's recordsBackup, and onThirdClick removes all four keys and
 * unchecks the boxes. Both write the record before rebuildRows and the dismiss, and both need
 * getContentView to have run so the boxes exist.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.CheckBox;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.util.HashMap;

final class PeriodSymptomHandler implements DialogCallbacks {
	final BloodStateDialogHolder holder;

    PeriodSymptomHandler(BloodStateDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFirstClick() {
        HashMap<String, String> symRecords =
                new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();

        // Each box maps to one key: a checked box adds its key and an unchecked box removes it.
        // For example, with only odorBox checked, just "经血异味" remains of the four, and unrelated
        // keys stay.
        if (holder.normalBox.isChecked()) {
            symRecords.put("经血正常", "1");
        } else {
            symRecords.remove("经血正常");
        }

        if (holder.odorBox.isChecked()) {
            symRecords.put("经血异味", "1");
        } else {
            symRecords.remove("经血异味");
        }

        if (holder.residueBox.isChecked()) {
            symRecords.put("经血渣状", "1");
        } else {
            symRecords.remove("经血渣状");
        }

        if (holder.clotBox.isChecked()) {
            symRecords.put("经血成块", "1");
        } else {
            symRecords.remove("经血成块");
        }

        // Only the keys are stored, joined with "||", and their order follows HashMap iteration.
        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));
        holder.owner.rebuildRows();
        holder.getDialog().dismiss();
    }

    @Override
    public final void onSecondClick() {

    }

    @Override
    public final void onThirdClick() {
        // Clears the record and the boxes alike, so the next opening starts with nothing checked.
        HashMap<String, String> symRecords =
                new SymEvent(holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
        symRecords.remove("经血正常");
        symRecords.remove("经血异味");
        symRecords.remove("经血渣状");
        symRecords.remove("经血成块");

        holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(symRecords.keySet().toArray(), "||"));
        holder.normalBox.setChecked(false);
        holder.odorBox.setChecked(false);
        holder.residueBox.setChecked(false);
        holder.clotBox.setChecked(false);
        holder.owner.rebuildRows();
        holder.getDialog().dismiss();
    }

    @Override
    public final View getContentView() {

        // The view is cached on the holder, so the boxes keep their state between openings.
        if (holder.dialogView == null) {
            holder.dialogView = Base.inflate(R.layout.period_state);
            holder.normalBox = (CheckBox) holder.dialogView.findViewById(R.id.normal_limit_chk);
            holder.odorBox = (CheckBox) holder.dialogView.findViewById(R.id.bad_limit_chk);
            holder.residueBox = (CheckBox) holder.dialogView.findViewById(R.id.slag_limit_chk);
            holder.clotBox = (CheckBox) holder.dialogView.findViewById(R.id.block_limit_chk);
        }

        return holder.dialogView;
    }
}
