/*
 * Drives the blood-colour dialog. The content view is inflated once, and its five rows get click
 * listeners that record a choice in the holder. Confirm and delete both parse the stored
 * PERIOD_SYM string with SymEvent and strip all five colour-level keys from the resulting map.
 * They then join the remaining keys back with "||" into recordsBackup; confirm adds the chosen
 * level first. Each then rebuilds the rows so the change shows, and dismisses the dialog.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.util.HashMap;

final class SymptomDialogCallback implements DialogCallbacks {
	final SymptomDialogHolder holder;

	SymptomDialogCallback(SymptomDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onFirstClick() {
		// Only the map's keys are written back; the join drops values such as "1".
		SymEvent evt = new SymEvent(
				this.holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
		HashMap<String, String> map = evt.getSymRecords();
		// Removing all five levels first keeps at most one level in the record.
		map.remove("血色很浅");
		map.remove("血色较浅");
		map.remove("血色正常");
		map.remove("血色较深");
		map.remove("血色很深");
		// An empty selection stores no level, which ends the same way as a delete.
		if (this.holder.selectedLevel.length() > 0) {
			map.put(this.holder.selectedLevel, "1");
		}
		// Key order comes from the HashMap, so the joined string need not keep the order of the
		// stored one.
		this.holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(),
				AppUtils.joinArray(map.keySet()
								.toArray(), "||"));
		// Rebuilding before dismiss makes the rows show the new record at once.
		this.holder.owner.rebuildRows();
		this.holder.getDialog().dismiss();
	}

	@Override
	public final void onSecondClick() {
	}

	@Override
	public final void onThirdClick() {
		// Removes the stored level, hides every check icon and clears selectedLevel, so a later
		// confirm without a new pick stores no level.
		this.holder.selectedLevel = "";
		SymEvent evt = new SymEvent(
				this.holder.owner.recordsBackup.get(EventType.PERIOD_SYM.getId()));
		HashMap<String, String> map = evt.getSymRecords();
		map.remove("血色很浅");
		map.remove("血色较浅");
		map.remove("血色正常");
		map.remove("血色较深");
		map.remove("血色很深");
		this.holder.owner.recordsBackup.put(EventType.PERIOD_SYM.getId(),
				AppUtils.joinArray(map.keySet()
								.toArray(), "||"));
		// The icons are hidden too, since the cached view would otherwise still show the removed
		// level the next time it opens.
		this.holder.lightIcon.setVisibility(View.GONE);
		this.holder.mildIcon.setVisibility(View.GONE);
		this.holder.normalIcon.setVisibility(View.GONE);
		this.holder.midHeavyIcon.setVisibility(View.GONE);
		this.holder.heavyIcon.setVisibility(View.GONE);
		this.holder.owner.rebuildRows();
		this.holder.getDialog().dismiss();
	}

	@Override
	public final View getContentView() {
		// Inflated once and cached in the holder, so every opening reuses the same views and icon
		// states.
		if (this.holder.dialogView == null) {
			this.holder.dialogView = Base.inflate(R.layout.dialog_symptom_drop);
			this.holder.lightRow = (RelativeLayout) this.holder.dialogView
					.findViewById(R.id.drop_light_box);
			this.holder.mildRow = (RelativeLayout) this.holder.dialogView
					.findViewById(R.id.drop_mild_box);
			this.holder.normalRow = (RelativeLayout) this.holder.dialogView
					.findViewById(R.id.drop_normal_box);
			this.holder.midHeavyRow = (RelativeLayout) this.holder.dialogView
					.findViewById(R.id.drop_midHeavy_box);
			this.holder.heavyRow = (RelativeLayout) this.holder.dialogView
					.findViewById(R.id.drop_heavy_box);
			this.holder.lightIcon = (ImageView) this.holder.dialogView
					.findViewById(R.id.drop_light_img);
			this.holder.mildIcon = (ImageView) this.holder.dialogView
					.findViewById(R.id.drop_mild_img);
			this.holder.normalIcon = (ImageView) this.holder.dialogView
					.findViewById(R.id.drop_normal_img);
			this.holder.midHeavyIcon = (ImageView) this.holder.dialogView
					.findViewById(R.id.drop_midHeavy_img);
			this.holder.heavyIcon = (ImageView) this.holder.dialogView
					.findViewById(R.id.drop_heavy_img);
			// Listeners are attached only here, after the icon fields are assigned, so their
			// clicks always find the icons.
			this.holder.lightRow.setOnClickListener(new LightFlowClickListener(
					this.holder));
			this.holder.mildRow.setOnClickListener(new MildFlowClickListener(
					this.holder));
			this.holder.normalRow
					.setOnClickListener(new NormalFlowClickListener(
							this.holder));
			this.holder.midHeavyRow
					.setOnClickListener(new MidHeavyFlowClickListener(
							this.holder));
			this.holder.heavyRow
					.setOnClickListener(new HeavyFlowClickListener(this.holder));
		}
		return this.holder.dialogView;
	}

}
