/*
 * Settings panel with two pairs of choices: the app language, simplified or traditional Chinese,
 * stored under Prefs key_language; and a cycle-statistics switch, stored inverted under
 * PeriodPrefs.dynamicCycleCacheKey. Only the one-argument constructor inflates the layout and
 * finds the views; the two-argument constructor only sets enabled to false, so no view field or
 * listener is set up on that path. isChinese, isTaiwan and enabled track which check mark is
 * shown, so a click on the option already chosen does nothing. Turning the switch on or off writes
 * the pref and refreshes MainPageActivity's calendar and statistics; picking a language writes the
 * pref and shows the restart_soft message.
 */
package com.obnolio.dayima.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.Locale;

public class SoftSetting extends LinearLayout implements View.OnClickListener {
    private LinearLayout chineseOption;// 简体中文
    private LinearLayout taiwanOption;// 繁体中文
    private LinearLayout onOption;// 周期统计开
    private LinearLayout offOption;// 周期统计关

    private ImageView chineseCheck;// 简体中文\繁体中文
    private ImageView taiwanCheck;
    private ImageView onCheck;// 开/关
    private ImageView offCheck;

    /**
     * True means the "on" option is checked, which is the inverse of the value stored under
     * dynamicCycleCacheKey.
     */
    boolean enabled;
    private boolean isChinese = false;
    private boolean isTaiwan = false;

    public SoftSetting(Context context, AttributeSet attrs) {
        super(context,attrs);
        enabled = false;
    }

    /**
     * this(context, null) runs first and sets enabled to false; that value is overwritten from
     * Prefs further down.
     */
    public SoftSetting(Context context) {
        this(context, null);
        this.addView(AppUtils.inflateLayout(getContext(), R.layout.soft_setting));

        chineseOption = (LinearLayout) findViewById(R.id.chinese);// 简体中文
        taiwanOption = (LinearLayout) findViewById(R.id.Taiwan);// 繁体中文
        onOption = (LinearLayout) findViewById(R.id.on);// 周期统计开
        offOption = (LinearLayout) findViewById(R.id.off);// 周期统计关
        chineseOption.setOnClickListener(this);
        taiwanOption.setOnClickListener(this);
        onOption.setOnClickListener(this);
        offOption.setOnClickListener(this);
        chineseCheck = (ImageView) findViewById(R.id.chinese_checkbox); // 简体中文\繁体中文 对号
        taiwanCheck = (ImageView) findViewById(R.id.Taiwan_checkbox);
        onCheck = (ImageView) findViewById(R.id.on_checkbox); // 周期统计开\关 对号
        offCheck = (ImageView) findViewById(R.id.off_checkbox);
        // The stored flag is true when the dynamic cycle is off (CalendarLogic20, SetPrediction).
        enabled = !Prefs.getBoolean(PeriodPrefs.dynamicCycleCacheKey);
        // Example: a stored flag of true gives enabled false, so the "off" check mark is shown as
        // open.
        if (enabled) {
            onCheck.setBackgroundResource(R.drawable.select_open);
            offCheck.setBackgroundResource(R.drawable.select_close);
        } else {
            offCheck.setBackgroundResource(R.drawable.select_open);
            onCheck.setBackgroundResource(R.drawable.select_close);
        }

        // A saved language choice wins over the system locale, and the locale is checked only when
        // key_language holds neither known value.
        if (Prefs.getString("key_language").equals("language_taiwan")) {
            taiwanCheck
                    .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
            isChinese = false;
            isTaiwan = true;
        } else if (Prefs.getString("key_language").equals("language_chinese")) {
            isChinese = true;
            chineseCheck
                    .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
        } else if (Locale.getDefault().equals(Locale.TAIWAN)) {
            taiwanCheck
                    .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
            isChinese = false;
            isTaiwan = true;
        } else if (Locale.getDefault().equals(Locale.CHINA) ||
                Locale.getDefault().equals(Locale.CHINESE)) {
            chineseCheck
                    .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
            isChinese = true;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chinese:
                if (!isChinese) {
                    Prefs.put("key_language_ison", "on");
                    // 记录已设置当前软件语言
                    Prefs.put("key_language",
                            "language_chinese");
                    // This only stores the choice and shows the restart_soft message; nothing in
                    // this class applies the new language.
                    AppUtils.printObject(AppUtils.getStringById(R.string.restart_soft));
                    chineseCheck
                            .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
                    taiwanCheck
                            .setBackgroundResource(R.drawable.select_close);// 设置勾选框为关
                    isChinese = true;
                    isTaiwan = false;
                }

                break;
            case R.id.Taiwan:
                if (!isTaiwan) {
                    Prefs.put("key_language",
                            "language_taiwan");
                    Prefs.put("key_language_ison", "on");
                    AppUtils.printObject(AppUtils.getStringById(R.string.restart_soft));
                    taiwanCheck
                            .setBackgroundResource(R.drawable.select_open);// 设置勾选框为开
                    chineseCheck
                            .setBackgroundResource(R.drawable.select_close);// 设置勾选框为关
                    isChinese = false;
                    isTaiwan = true;
                }
                break;
                //如果点击开和关其中任一项
            case R.id.on:// 开
                // The guard skips the pref write and the refresh when the switch is already on.
                if (!enabled) {
                    enabled = true;
                    // 设置勾选框为开
                    onCheck.setBackgroundResource(R.drawable.select_open);
                    offCheck.setBackgroundResource(R.drawable.select_close);

                    // Stored inverted: turning the switch on writes false to dynamicCycleCacheKey.
                    Prefs.put(PeriodPrefs.dynamicCycleCacheKey, !enabled);
                    // The write comes before the refresh, so anything the refresh reads from this
                    // key already has the new value.
                    MainPageActivity.refreshCalendarAndStat();
                }
                break;
            case R.id.off:// 关
                if (enabled) {
                    enabled = false;
                    // 设置勾选框为关
                    offCheck.setBackgroundResource(R.drawable.select_open);
                    onCheck.setBackgroundResource(R.drawable.select_close);

                    // Turning the switch off writes true to the key, the reverse of the "on" case.
                    Prefs.put(PeriodPrefs.dynamicCycleCacheKey, !enabled);
                    MainPageActivity.refreshCalendarAndStat();
                }
                break;

        }
    }
}
