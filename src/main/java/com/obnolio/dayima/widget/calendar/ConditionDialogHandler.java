/*
 * Supplies the content and button behaviour of the dialog owned by ConditionPanel. getContentView
 * inflates the layout once, stores the two check boxes and their rows on the panel, and wires the
 * row taps and the mutual exclusion. The click callbacks read those boxes, so they rely on
 * getContentView having run first. Results go into the owner's recordsBackup as "1" or "0" strings
 * before rebuildRows and the dismiss.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

final class ConditionDialogHandler implements DialogCallbacks {
	final ConditionPanel holder;

	ConditionDialogHandler(ConditionPanel holder) {
		this.holder = holder;
	}

    @Override
    public final void onFirstClick() {
        if (holder.firstCheckBox.isChecked()) {
            holder.owner.recordsBackup.put(holder.conKey,"1");
        } else {
            holder.owner.recordsBackup.put(holder.conKey,"0");
        }

        // sexKey is "1" when either box is checked. For example, first unchecked and second
        // checked gives conKey "0" and sexKey "1".
        if (holder.firstCheckBox.isChecked() || holder.secondCheckBox.isChecked()) {
            holder.owner.recordsBackup.put(holder.sexKey,"1");
        } else {
            holder.owner.recordsBackup.put(holder.sexKey,"0");
        }

        holder.owner.rebuildRows();
        holder.getDialog().dismiss();

    }

    @Override
    public final void onSecondClick() {
    }

    @Override
    public final void onThirdClick() {

        // Resets both keys and both boxes. Unchecking fires the exclusive listeners, but they act
        // only on a check, so nothing cascades.
        holder.owner.recordsBackup.put(holder.conKey,"0");
        holder.owner.recordsBackup.put(holder.sexKey,"0");
        holder.firstCheckBox.setChecked(false);
        holder.secondCheckBox.setChecked(false);
        holder.owner.rebuildRows();

        holder.getDialog().dismiss();
    }

    @Override
    public final View getContentView() {

        // The view is inflated once and cached on the panel, so later openings keep the last box
        // states.
        if (holder.view == null) {
            holder.view = Base.inflate(R.layout.condition_layout);

            holder.firstCheckBox = (CheckBox) holder.view.findViewById(R.id.slag_limit_chk);
            holder.secondCheckBox = (CheckBox) holder.view.findViewById(R.id.block_limit_chk);
            holder.firstLayout = (RelativeLayout) holder.view.findViewById(R.id.normal_limit_rl);
            holder.secondLayout = (RelativeLayout) holder.view.findViewById(R.id.block_limit_rl);

            holder.firstLayout.setOnClickListener(new FirstCheckToggler(holder));
            holder.secondLayout.setOnClickListener(new SecondCheckToggler(holder));

            //复选框互斥
            holder.firstCheckBox.setOnCheckedChangeListener(new FirstCheckExclusiveListener(holder));
            holder.secondCheckBox.setOnCheckedChangeListener(new SecondCheckExclusiveListener(holder));
        }

        return holder.view;
    }
	}
