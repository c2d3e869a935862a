/*
 * Builds one pop menu row. It inflates the layout for the row's style, puts the title on the row's
 * button and sends that button's click to the given action. PopMenuBase.addItem puts the row into
 * the menu by taking getView.
 */
package com.obnolio.dayima.utils.exview;

import android.view.View;
import android.widget.Button;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public final class PopMenuItem {
    private View view;
    final PopMenuBase menu;

    public PopMenuItem(PopMenuBase popMenu, String title, ItemStyle type, ItemActionCallback action) {
        menu = popMenu;

        if (ItemStyle.RED == type) {
            view = AppUtils.inflateLayout(popMenu.getBaseContext(), R.layout.popitem_style_2);
        } else if (ItemStyle.NORAML == type) {
            view = AppUtils.inflateLayout(popMenu.getBaseContext(), R.layout.popitem_style_1);
        }

        // With a null style no layout is inflated, so no listener or title is set and getView
        // returns null.
        if (view != null) {
            Button titleButton = (Button) view.findViewById(R.id.pop_menu_item_title);
            titleButton.setOnClickListener(new PopMenuItemClickListener(this, action));
            titleButton.setText(title);
        }
    }

    public final View getView() {
        return view;
    }
}
