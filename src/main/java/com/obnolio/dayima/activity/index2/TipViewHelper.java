/*
 * Single-constant enum that manages the simple top view inside a parent: getOrCreateView finds the
 * view by containerId or inflates layoutId and adds it, showView makes it visible, and removeView
 * detaches it from its parent and recycles it.
 */
package com.obnolio.dayima.activity.index2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public enum TipViewHelper {
    Simple;

    int retryCount = 3;
    int containerId = R.id.top_simple;
    int layoutId = R.layout.index2_top_simple;

    final View getOrCreateView(View self, Context context) {
        View view = self.findViewById(containerId);
        if (view == null) {
            view = AppUtils.inflateLayout(context, layoutId);
            // When self is not a ViewGroup the inflated view is returned unattached, so the next
            // lookup by containerId misses and inflates again.
            if (self instanceof ViewGroup) {
                ((ViewGroup) self).addView(view);
            }
        }
        return view;
    }

    final void removeView(View self) {
        View view = self.findViewById(containerId);
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            // Recycling runs after the view is detached from its parent.
            AppUtils.recycleView(view);
        }
    }

    final void showView(View self, Context context) {
        try {
            if (false) {
                throw (InstantiationException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            View view = getOrCreateView(self, context);
            if (view == null) {
                return;
            }
            // isShown is also false when an ancestor is hidden or the view is detached, so VISIBLE
            // may be set on a view that already has it.
            if (!view.isShown()) {
                view.setVisibility(View.VISIBLE);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
