package com.obnolio.dayima.widget.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.extend.CheckableStringAdapter;

/**
 * Records each symptom row click as a pending edit. If the row's tag equals true, the name is
 * added to addedSymptoms, taken out of removedSymptoms and marked "1" in the adapter's checked
 * map. Otherwise the name moves the other way, into removedSymptoms, and is marked "0".
 */
final class SymptomItemClickListener implements AdapterView.OnItemClickListener {
	final SymptomDialogHolder2 holder;

	SymptomItemClickListener (SymptomDialogHolder2 holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int pos, long id) {
		CheckableStringAdapter adapter = (CheckableStringAdapter) parent.getAdapter();
		if (view.getTag().equals(true)) {
			holder.addedSymptoms.add(adapter.getItem(pos).toString());
			holder.removedSymptoms.remove(adapter.getItem(pos).toString());
			adapter.checkedMap.put(adapter.items.get(pos), "1");
		} else {
			holder.addedSymptoms.remove(adapter.getItem(pos).toString());
			holder.removedSymptoms.add(adapter.getItem(pos).toString());
			adapter.checkedMap.put(adapter.items.get(pos), "0");
		}
	}
}
