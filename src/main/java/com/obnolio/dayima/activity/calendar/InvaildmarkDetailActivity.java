/*
 * Shows a help page explaining calendar marks, chosen by the "invalid_mark" int extra. onCreate
 * builds markItems as a list of one-entry maps, each holding a label and a description with icon
 * images spliced into the text. populateRows then inflates one factor_detail_item row per map into
 * mark_container. Type 1 gives two rows with period and end icons. Type 2 gives two rows with the
 * pregnancy icon, plus a delete button when a "dateline" extra is given. Any other value gives no
 * rows.
 */
package com.obnolio.dayima.activity.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvaildmarkDetailActivity extends Main {
    public LayoutInflater inflater = null;
    public LinearLayout container = null;
    /**
     * Every map built in onCreate has exactly one entry, and populateRows relies on that to keep
     * i2 in step with i3.
     */
    ArrayList<Map<CharSequence, CharSequence>> markItems = null;
    private int markType = 0;
    private Intent sourceIntent;

    private void populateRows() {
        int i = 0;
        LinearLayout[] linearLayoutArr = new LinearLayout[this.markItems.size()];
        Map hashMap = new HashMap();
        int i2 = 0;
        // With one entry per map, i2 rises in step with i3, so slot k gets the row for markItems
        // k. For two maps, slots 0 and 1 are filled, and the while loop then appends them in that
        // order.
        for (int i3 = 0; i3 < linearLayoutArr.length; i3++) {
            for (Map.Entry<CharSequence, CharSequence> entry : this.markItems.get(i2).entrySet()) {
                // With a null parent, the layout_ attributes on the item's root are not applied;
                // addView later gives the row default LinearLayout parameters.
                linearLayoutArr[i2] = (LinearLayout) this.inflater.inflate(R.layout.factor_detail_item, null);
                ((TextView) linearLayoutArr[i2].findViewById(R.id.tab)).setText(entry.getKey());
                ((TextView) linearLayoutArr[i2].findViewById(R.id.text)).setText(entry.getValue());
                i2++;
            }
        }
        while (i < linearLayoutArr.length) {
            this.container.addView(linearLayoutArr[i]);
            i++;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText(AppUtils.getStringById(R.string.activity_title_invalidmark));
        showLeftButton();
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.container = (LinearLayout) findViewById(R.id.mark_container);
        this.sourceIntent = getIntent();
        if (this.sourceIntent != null) {
            // A missing extra gives 0. markItems starts empty, so an unmatched type still reaches
            // populateRows and shows nothing.
            this.markType = this.sourceIntent.getIntExtra("invalid_mark", 0);
            this.markItems = new ArrayList();
            Map hashMap;
            switch (this.markType) {
                case 1:
                    hashMap = new HashMap();
                    String text1 = AppUtils.getStringById(R.string.other_521);
                    SpannableString spannableString = new SpannableString(text1);
                    // The 7-character "markone" token is covered by an ImageSpan from indexOf to
                    // indexOf + 7, so the icon draws in its place; a token at index 4 is covered
                    // over 4..11. The string must contain the token, because indexOf returns -1
                    // otherwise and setSpan rejects a negative start.
                    int indexOf = text1.indexOf("markone");
                    spannableString.setSpan(new ImageSpan(this, R.drawable.invalid_mark_period, ImageSpan.ALIGN_BASELINE), indexOf, indexOf + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    String text2 = AppUtils.getStringById(R.string.other_522);
                    SpannableString spannableString2 = new SpannableString(text2);
                    indexOf = text2.indexOf("markone");
                    spannableString2.setSpan(new ImageSpan(this, R.drawable.invalid_mark_period, ImageSpan.ALIGN_BASELINE), indexOf, indexOf + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // "marktwo" in the same string gets the end icon, so both spans sit on one
                    // SpannableString.
                    indexOf = text2.indexOf("marktwo");
                    spannableString2.setSpan(new ImageSpan(this, R.drawable.invalid_mark_end, ImageSpan.ALIGN_BASELINE), indexOf, indexOf + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    hashMap.put(spannableString, spannableString2);
                    // Calling add(0) and then add(1) on an empty list keeps the rows in written
                    // order.
                    this.markItems.add(0, hashMap);
                    hashMap = new HashMap();
                    SpannableString spannableString3 = new SpannableString(AppUtils.getStringById(R.string.other_523));
                    String text4 = AppUtils.getStringById(R.string.other_524);
                    SpannableString spannableString4 = new SpannableString(text4);
                    indexOf = text4.indexOf("markone");
                    spannableString4.setSpan(new ImageSpan(this, R.drawable.invalid_mark_period, ImageSpan.ALIGN_BASELINE), indexOf, indexOf + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    indexOf = text4.indexOf("marktwo");
                    spannableString4.setSpan(new ImageSpan(this, R.drawable.invalid_mark_end, ImageSpan.ALIGN_BASELINE), indexOf, indexOf + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    hashMap.put(spannableString3, spannableString4);
                    this.markItems.add(1, hashMap);
                    break;
                case 2:
                    hashMap = new HashMap();
                    String text5 = AppUtils.getStringById(R.string.other_521);
                    SpannableString spannableString5 = new SpannableString(text5);
                    int indexOf2 = text5.indexOf("markone");
                    spannableString5.setSpan(new ImageSpan(this, R.drawable.invalid_mark_pregnant, ImageSpan.ALIGN_BASELINE), indexOf2, indexOf2 + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    hashMap.put(spannableString5, new SpannableString(AppUtils.getStringById(R.string.other_535)));
                    this.markItems.add(0, hashMap);
                    hashMap = new HashMap();
                    hashMap.put(new SpannableString(AppUtils.getStringById(R.string.other_523)), new SpannableString(AppUtils.getStringById(R.string.other_536)));
                    this.markItems.add(1, hashMap);
                    // The delete button stays hidden unless a non-empty "dateline" extra exists.
                    // InvalidMarkDismissListener later parses that extra as a long.
                    String stringExtra = this.sourceIntent.getStringExtra("dateline");
                    if (stringExtra != null && !stringExtra.equals("")) {
                        findViewById(R.id.mark_delete).setVisibility(View.VISIBLE);
                        findViewById(R.id.mark_delete).setOnClickListener(new InvalidMarkDismissListener(this));
                        break;
                    }
            }
            populateRows();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
