/*
 * Hint dialog whose content is an underlined online-settings message and whose two buttons either
 * open the online settings screen or close the dialog. Cancelling by back key or outside touch and
 * pressing the close button all end in cancel(), which only dismisses.
 */
package com.obnolio.dayima.logic.account;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.ButtonText;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;

public final class OnlineHintDialog extends CustomDialog {
    View     contentView3;

    Activity activity;

    public OnlineHintDialog(Activity activity) {
        super(activity);
        setTitle(AppUtils.getStringById(R.string.hint));
        setContentView(getContentView());

        ButtonText button = new ButtonText();
        button.setText(AppUtils.getStringById(R.string.n));
        // Slot 0 gets the custom label and opens the settings screen; slot 2 is given no button
        // text and only closes the dialog.
        setButton(0, button, new OpenOnlineSettingsListener(this));
        setButton(2, null, new CancelClickListener(this));
        setCancelable(true);
        setOnCancelListener(new DialogCancelListener(this));

        // Set after setContentView has already run getContentView, which does not use this field.
        this.activity = activity;
    }


    /**
     * Inflates the layout only on the first call and caches it in contentView3, so later calls
     * return the same view.
     */
    public final View getContentView() {
        if (contentView3 == null) {
            LayoutInflater factory = LayoutInflater.from(getContext());
            contentView3 = factory.inflate(R.layout.online_hint, null);
            TextView hintMsg = (TextView) contentView3.findViewById(R.id.hint);

            String message = AppUtils.getStringById(R.string.online_settings);
            // The message is wrapped in u tags and parsed as HTML so the hint shows underlined.
            hintMsg.setText(Html.fromHtml("<u>" + message + "</u>"));
        }

        return contentView3;
    }


    @Override
    public final void cancel() {
        dismiss();
    }
}
