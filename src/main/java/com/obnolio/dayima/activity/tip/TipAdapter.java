/*
 * Supplies pages of tip items to a TipsList's list view through PagedListAdapter's fetchPage hook.
 * In mode 0 each page comes from a category lookup in TipSearch. In mode 1 the adapter pages
 * through a fixed list of tip ids, twenty per page, and loads each tip by id. The list view is
 * always taken from the owning TipsList.
 */
package com.obnolio.dayima.activity.tip;

import android.app.Activity;
import android.widget.ListView;

import com.obnolio.dayima.extend.list.PagedListAdapter;
import com.obnolio.dayima.logic.TipSearch;
import com.obnolio.dayima.view.NoteItem;

import java.util.ArrayList;

public final class TipAdapter extends PagedListAdapter<NoteItem> {
    final TipsList		owner;
    Activity	activity;
    final int			firstPage	= 0;
    final int			pageStep	= 1;
    int					catId		= 0;
    ArrayList<Integer>	ids			= new ArrayList<Integer>();
    int					mode		= 0;					// 默认为0,根据catId获取

    public TipAdapter(TipsList owner, Activity activity, int catId) {
        this.owner = owner;
        mode = 0;
        this.activity = activity;
        this.catId = catId;
    }

    public TipAdapter(TipsList owner, Activity activity, ArrayList<Integer> ids) {
        this.owner = owner;
        mode = 1; // Search mode!
        this.activity = activity;
        this.ids = ids;
    }
    @Override
    protected ListView getListView() {
        return owner.getListView();
    }
    @Override
    protected ArrayList<NoteItem> fetchPage(int page) {
        ArrayList<NoteItem> result = new ArrayList<NoteItem>();
        switch (mode) {
            case 0:
                // Category paging is left to TipSearch, which receives the page number directly.
                result.addAll(TipSearch.getTipsByCategory(catId, page));
                break;
            case 1:
                if (ids.size() > 0) {
                    // Page numbers are one-based here. Page 3 with 45 ids gives start 40 and end
                    // min(60, 45) = 45, which is five tips. Pages at or below 1 start at index 0.
                    int start = Math.max((page - 1) * 20, 0);
                    int end = Math.min(start + 20, ids.size());

                    for (int i = start; i < end; ++i) {
                        int id = ids.get(i);
                        // A tip that fails to load is left out, so a page may hold fewer than
                        // twenty items.
                        try {
                            NoteItem item = TipSearch.getTip(id);
                            result.add(item);
                        } catch (Exception e) {
                        // 跳过无法加载的条目
                        }
                    }
                }
                break;
        }
        return result;
    }
}
