/*
 * Clickable banner showing two groups of advice text. buildTabooText takes the bads and goods keys
 * from a SuggestionSet and looks each up as a string resource by name. It joins each group behind
 * its label with full-width commas, tints the first character of each group, and stores the plain
 * string in fullText. refreshTaboo runs TabooLoadRunnable on the TaskHub pool, and handler is a
 * TabooHandler bound to the thread that built the view.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.logic.SuggestionSet;
import com.obnolio.dayima.logic.task.TaskHub;
import com.obnolio.dayima.util.AppUtils;

public class TabooView extends LinearLayout {

    Context context;
    TextView titleView;
    ImageView iconView;
    
    public TabooView(Context context) {
        this(context, null);
    }

    public TabooView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(AppUtils.scaleForScreen(10.0F), 0, AppUtils.scaleForScreen(10.0F), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_taboo, this, true);
        titleView = (TextView) findViewById(R.id.taboo_text);
        iconView = (ImageView) findViewById(R.id.icon);
        this.setBackgroundResource(R.drawable.factor_detail_bg);
        this.setOnClickListener(new TabooClickListener(this));
    }

    /** 拼接两组提示文字，并标出每组的首字 */
    static SpannableString buildTabooText(TabooView view, SuggestionSet taboo) {
        view.lineOne = "";
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.getStringById(R.string.other_76));
        builder.append(" ");
        Context context = view.getContext();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        for (String key : taboo.bads) {
            builder.append(AppUtils.getStringById(resources.getIdentifier(key, "string", packageName))
                    + "\uff0c");
        }
        // Drops the last character appended, the trailing comma; if bads is empty, this removes
        // the space after the label instead.
        builder.delete(builder.length() - 1, builder.length());
        builder.append("\u3002 ");
        // Start of the second label, used for the second tint. For example, a 2-char label, a
        // space, one 3-char item and "。 " give a length of 8, so the second label starts at index
        // 8.
        int secondStart = builder.length();
        builder.append(AppUtils.getStringById(R.string.other_77));
        builder.append(" ");
        for (String key : taboo.goods) {
            builder.append(AppUtils.getStringById(resources.getIdentifier(key, "string", packageName))
                    + "\uff0c");
        }
        builder.delete(builder.length() - 1, builder.length());
        view.fullText = builder.append("\u3002").toString();
        SpannableString text = new SpannableString(view.fullText);
        // Only index 0 and index secondStart are tinted; each span covers a single character.
        text.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.pink_tv_2)), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.pink_tv_2)), secondStart,
                secondStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Answers from CycleAnalyzer's static pregnancy range: true when no range is set.
     */
    public static boolean isNotPregnant() {
        new CycleAnalyzer();
        return CycleAnalyzer.getPregnancyRange() == null;
    }

    Handler handler = new TabooHandler(this);
    /**
     * Reset to empty each time buildTabooText runs.
     */
    String lineOne = "";
    String fullText = "";

    /** 异步加载系统TIPS */
    public final void refreshTaboo() {
        TaskHub.getThreadPool().execute(new TabooLoadRunnable(this));
    }
}
