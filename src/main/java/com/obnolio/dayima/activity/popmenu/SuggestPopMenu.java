/*
 * Pop-up feedback menu with two items, each bound to its own action class. sendEmail lets the
 * actions open the system's email chooser addressed to a given recipient.
 */
package com.obnolio.dayima.activity.popmenu;

import android.content.Intent;
import android.os.Bundle;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.ItemStyle;
import com.obnolio.dayima.utils.exview.PopMenuBase;
import com.obnolio.dayima.utils.exview.PopMenuItem;

/**
 * SuggestPopMenu
 * 意见弹出菜单
 */
public class SuggestPopMenu extends PopMenuBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.suggest_service), ItemStyle.NORAML,
                new SuggestMenuAction1(this)));
        addItem(new PopMenuItem(this, AppUtils.getStringById(R.string.suggest_wap), ItemStyle.NORAML,
                new SuggestMenuAction2(this)));
    }

    public final void sendEmail(String email) {
        // 调用系统发email
        Intent email_intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits ACTION_SEND to apps that handle email.
        email_intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, so the single address is wrapped.
        email_intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });

        // Wrapping the intent in a chooser makes the user pick an app each time, under the
        // email_selection title.
        AppUtils.startIntentWithFlags(this, Intent.createChooser(email_intent, AppUtils.getStringById(R.string.email_selection)));
    }
}
