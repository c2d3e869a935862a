package com.obnolio.dayima.view.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The pages of a ScrollLayout. A recycled page view is given back in place of the page, so each
 * page view shows in one slot at a time.
 */
final class ScrollLayoutAdapter extends BaseAdapter {
    final ScrollLayout layout;
    final ArrayList<View> pages = new ArrayList<View>();

    ScrollLayoutAdapter(ScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object getItem(int position) {
        return pages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View recycled, ViewGroup parent) {
        View page = pages.get(position);
        return page.getParent() == null ? page : recycled;
    }
}
