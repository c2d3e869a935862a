/*
 * Fills three summary text views of the mood detail screen with a label, a count and a unit. The
 * counts come from the activity's recordCount, goodMoodCount and badMoodCount fields. Each number
 * is drawn in pink at 27 dip. As a Runnable it reads those fields only when run, not when
 * constructed, so they must hold their final values by then.
 */
package com.obnolio.dayima.activity.statistics;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;

final class MoodSummaryUpdater implements Runnable {
    private final   ViewGroup           group;
    final           MoodDetailActivity  activity;
    
    MoodSummaryUpdater(MoodDetailActivity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void run() {
        // Example: a three-character label, a count of 12 and a one-character unit give "ABC 12 D"
        // (length 8). The spans then cover indexes 3 to 7, which is the space before the number,
        // the number itself and the space after it.
        String strDrama = activity.getString(R.string.stat_str4) + " "
                + activity.recordCount + " " + activity.getString(R.string.text_week_day);
        SpannableString moodTite0 = new SpannableString(strDrama);
        // The span starts at the label's end and stops one character before the text's end,
        // excluding a one-character unit.
        moodTite0.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), activity.getString(R.string.stat_str4).length(),
                strDrama.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true argument makes 27 a dip size rather than pixels, so the number scales with
        // screen density.
        moodTite0.setSpan(new AbsoluteSizeSpan(27, true), activity.getString(R.string.stat_str4).length(), strDrama.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // group must contain summary1, summary2 and summary3. A missing id leaves a null view and
        // setText fails.
        TextView mood0 = (TextView) group
                .findViewById(R.id.summary1);
        mood0.setText(moodTite0);

        String strGood = activity.getString(R.string.hmmood_excited) + " "
                + activity.goodMoodCount + " " + activity.getString(R.string.text_week_day);
        SpannableString moodTite1 = new SpannableString(strGood);
        moodTite1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), activity.getString(R.string.hmmood_excited).length(),
                strGood.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moodTite1.setSpan(new AbsoluteSizeSpan(27, true), activity.getString(R.string.hmmood_excited).length(), strGood.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mood1 = (TextView) group
                .findViewById(R.id.summary2);
        mood1.setText(moodTite1);

        String strBad = activity.getString(R.string.hmmood_disappointed) + " "
                + activity.badMoodCount + " " + activity.getString(R.string.text_week_day);
        SpannableString moodTite2 = new SpannableString(strBad);
        moodTite2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8dbd")), activity.getString(R.string.hmmood_disappointed).length(),
                strBad.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moodTite2.setSpan(new AbsoluteSizeSpan(27, true), activity.getString(R.string.hmmood_disappointed).length(), strBad.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mood2 = (TextView) group
                .findViewById(R.id.summary3);
        mood2.setText(moodTite2);
    }
}
