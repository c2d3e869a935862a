/*
 * Adapter that feeds a guide gallery one page per ImageResPair. Each page is the help-layer
 * template, and its two views take the pair's two resource ids as backgrounds. A null list becomes
 * an empty one, so getCount returns 0 instead of failing.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

final class GuideGalleryAdapter extends BaseAdapter {
    final GuideGallery gallery;
    private List<ImageResPair> items = null;

    public GuideGalleryAdapter(GuideGallery guideGallery, List<ImageResPair> list) {
        super();
        gallery = guideGallery;

        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<ImageResPair>();
        }
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Every item reports id 0, so callers must go by position, not id.
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // A recycled view is reused as it is, and both backgrounds are set again below so no image
        // from an earlier position stays behind.
        if (convertView == null) {
            itemView = AppUtils.inflateLayout(gallery.getContext(), R.layout.help_layer_template);
        } else {
            itemView = convertView;
        }
        itemView.findViewById(R.id.textView1).setBackgroundResource(items.get(position).firstResId);
        itemView.findViewById(R.id.textView2).setBackgroundResource(items.get(position).secondResId);
        return itemView;
    }
}
