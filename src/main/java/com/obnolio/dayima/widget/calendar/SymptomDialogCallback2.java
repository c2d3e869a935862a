/*
 * Drives the symptom dialog. getContentView builds, once, a checkable list of every known symptom
 * seeded from the host's saved symptom string, and item clicks record pending additions and
 * removals on the holder. The first button applies those edits to the saved set. The third removes
 * every known symptom name but keeps any other keys. Both rebuild the host's rows and dismiss the
 * dialog.
 */
package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.CheckableStringAdapter;
import com.obnolio.dayima.extend.ExListView;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.event.SymEvent;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.DialogCallbacks;

import java.util.HashMap;

final class SymptomDialogCallback2 implements DialogCallbacks {
	final SymptomDialogHolder2 holder;

	SymptomDialogCallback2 (SymptomDialogHolder2 holder) {
		this.holder = holder;
	}

	@Override
	public void onFirstClick () {
		// The map is rebuilt from the saved string on each click, so the edits apply to the
		// current record. Removals run before additions, so a name found in both lists ends up
		// kept.
		HashMap<String, String> map = new SymEvent(holder.host.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
		for (String k : holder.removedSymptoms) {
			map.remove(k);
		}
		for (String k : holder.addedSymptoms) {
			map.put(k, "1");
		}
		// Keys are joined with "||"; HashMap keeps no fixed order, so the saved order may differ
		// from the list's order.
		holder.host.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(map.keySet().toArray(), "||"));

		holder.host.rebuildRows();
		holder.getDialog().dismiss();
	}

	@Override
	public void onSecondClick () {
	}

	@Override
	public void onThirdClick () {
		HashMap<String, String> map = new SymEvent(holder.host.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
		for (String k : SymptomHelper.getSymptomNames()) {
			map.remove(k);
		}
		holder.host.recordsBackup.put(EventType.PERIOD_SYM.getId(), AppUtils.joinArray(map.keySet().toArray(), "||"));

		holder.host.rebuildRows();
		holder.getDialog().dismiss();
	}

	@Override
	public View getContentView () {
		// The content view and its list are created only on the first call and returned as they
		// are afterwards, so the checked marks persist while the holder lives.
		if (holder.view == null) {
			holder.view = Base.inflate(R.layout.addevent_addsyms);

			holder.symptomList = new ExListView(holder.context);
			holder.symptomList.setDivider(holder.host.getResources().getDrawable(R.drawable.symptom_list_divider));
			holder.symptomList.setSelector(R.drawable.symptom_list_selector);

			holder.symptomRecords = new SymEvent(holder.host.recordsBackup.get(EventType.PERIOD_SYM.getId())).getSymRecords();
			CheckableStringAdapter adapter = new CheckableStringAdapter(
					SymptomHelper.getSymptomNames(),
					holder.symptomRecords
			);
			holder.symptomList.setAdapter(adapter);

			((ViewGroup) holder.view.findViewById(R.id.symptoms_frame)).addView(holder.symptomList);

			holder.symptomList.setOnItemClickListener(new SymptomItemClickListener(holder));
		}
		return holder.view;
	}
}
