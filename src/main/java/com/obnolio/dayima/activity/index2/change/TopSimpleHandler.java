/*
 * Applies refresh results to TopSimple's views on the handler's thread. A message with a nonzero
 * arg1 carries a day count, which goes into the remaining-time text with the number enlarged and
 * recoloured. Otherwise msg.what chooses the target: the title text is reloaded from TopChanger,
 * and the tips view receives msg.obj.
 */
package com.obnolio.dayima.activity.index2.change;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.TopChanger;
import com.obnolio.dayima.util.AppUtils;

final class TopSimpleHandler implements Handler.Callback {

    final TopSimple owner;

    TopSimpleHandler(TopSimple t) {
        this.owner = t;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.arg1 != 0) {
            // The prefix is eight characters, so index 8 is the space after it, and both spans run
            // from there to one before the end. For example, with arg1 = 12 and a one-character
            // unit, the text is 13 characters long and the spans cover indices 8 to 12, which is "
            // 12 ".
            SpannableString ss = new SpannableString("距离下次月经还有 " + msg.arg1 + " " + AppUtils.getStringById(R.string.top_count_unit));
            //绝对大小
            ss.setSpan(new AbsoluteSizeSpan(AppUtils.scaleForScreen(72.0F)), 8, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(owner.getResources().getColor(R.color.top_white)), 8, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) this.owner.findViewById(R.id.today_period_remain_time)).setText(ss);
        } else {
            switch (msg.what) {
                case 0:
                    break;
                case R.id.today_period_title:
                    ((TextView) this.owner.findViewById(R.id.today_period_title)).setText(TopChanger.getTopText());
                    break;
                case R.id.index2_page_understand_tips:// 小贴士
                {
                    // getRootView searches the whole window hierarchy rather than only TopSimple's
                    // children.
                    TextView tmp = (TextView) owner.getRootView().findViewById(msg.what);
                    tmp.setText((CharSequence) msg.obj);
                    break;
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
