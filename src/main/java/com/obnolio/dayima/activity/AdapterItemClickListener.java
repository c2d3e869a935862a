package com.obnolio.dayima.activity;

import android.view.View;
import android.widget.AdapterView;

final class AdapterItemClickListener implements AdapterView.OnItemClickListener {
    final MainPageActivity activity;
    private final MainTabAdapter tabAdapter;

    AdapterItemClickListener(MainPageActivity mainPageActivity, MainTabAdapter mainTabAdapter) {
        this.activity = mainPageActivity;
        this.tabAdapter = mainTabAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The adapter's highlight is moved and redrawn first, then switchTab on the activity
        // receives the same position.
        this.tabAdapter.setSelectedIndex(index);
        this.tabAdapter.notifyDataSetChanged();
        this.activity.switchTab(index);
    }
}
