/*
 * Swaps the settings panel in TabOtherView's info container to match the menu row tapped, then
 * marks that row as selected in the adapter so the list redraws with it highlighted.
 */
package com.obnolio.dayima.view.tabs;

import android.view.View;
import android.widget.AdapterView;

import com.obnolio.dayima.view.more.AccountManage;
import com.obnolio.dayima.view.more.SecretPasswordView;
import com.obnolio.dayima.view.more.SelfInfo;
import com.obnolio.dayima.view.more.SoftSetting;
import com.obnolio.dayima.view.more.SyncDataView;

final class OtherItemClickListener implements AdapterView.OnItemClickListener {
	final TabOtherView owner;
	private final OtherMenuAdapter adapter;

	OtherItemClickListener(TabOtherView owner, OtherMenuAdapter adapter) {
		super();
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The previous panel is removed first so that panels do not stack up.
		this.owner.infoContainer.removeAllViews();
		// Positions 0 to 4 follow the order of OtherMenuAdapter.titles; any other position leaves
		// the container empty.
		switch (position) {
			case 0:
				this.owner.infoContainer.addView(new SelfInfo(this.owner.getContext(), null));
				break;
			case 1:
				this.owner.infoContainer.addView(new AccountManage(this.owner.getContext()));
				break;
			case 2:
				this.owner.infoContainer.addView(new SoftSetting(this.owner.getContext()));
				break;
			case 3:
				this.owner.infoContainer.addView(new SecretPasswordView(this.owner.getContext(), null));
				break;
			case 4:
				this.owner.infoContainer.addView(new SyncDataView(this.owner.getContext(), null));
				break;
		}
		// The selection is recorded even for an unmatched position, and notifyDataSetChanged makes
		// getView recolor every row.
		this.adapter.selectedIndex = position;
		this.adapter.notifyDataSetChanged();
	}
}
