/*
 * Shows whether the privacy password is enabled, based on the Prefs keys protect_status and
 * protect_password. It sets the status text and the labels, visibility and click listeners of the
 * two buttons to match, and the constructor does this once through refreshStatus.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

public class SecretPasswordView extends LinearLayout {
    private TextView statusText;
    private Button toggleButton;
    private Button changeButton;

    public SecretPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addView(AppUtils.inflateLayout(context, R.layout.set_password));

        this.statusText = (TextView) findViewById(R.id.password_mark);
        this.toggleButton = (Button) findViewById(R.id.cancel_mark);
        this.changeButton = (Button) findViewById(R.id.set_password);

        this.refreshStatus();
    }

    /**
     * Reads both prefs on every call, so it can be called again after they change;
     * setOnClickListener replaces each button's previous listener, so repeated calls do not stack
     * handlers.
     */
    final void refreshStatus() {
        String protectStatus = Prefs.getString("protect_status");
        String protectPassword = Prefs.getString("protect_password");

        // 开启了隐私密码
        if (protectStatus != null && protectStatus.equals("on")
                && protectPassword != null && protectPassword.length() > 0) {
            this.statusText.setText("\u60a8\u5df2\u5f00\u542f\u4e86\u9690\u79c1\u5bc6\u7801\uff01");
            this.toggleButton.setVisibility(View.VISIBLE);
            this.toggleButton.setText("\u5173\u95ed");
            this.changeButton.setText("\u4fee\u6539");
            toggleButton.setOnClickListener(new ClearPasswordListener(this));
            changeButton.setOnClickListener(new SetPasswordClickListener(this));
        }
        // 没有开启隐私密码
        else {
            this.statusText.setText("\u60a8\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u9690\u79c1\u5bc6\u7801\uff01");
            // In the disabled state only the change button gets a new listener, and the toggle
            // button is hidden.
            this.toggleButton.setVisibility(View.GONE);
            this.changeButton.setText("\u7acb\u5373\u8bbe\u7f6e");
            changeButton.setOnClickListener(new ChangePasswordListener(this));
        }
    }
}
