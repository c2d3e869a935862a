/*
 * Shows one remark in full, putting the "date" and "content" intent extras into two TextViews.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;

public class RemarkInfoActivity extends Main {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitleText(getString(R.string.remark_detail));
        this.showLeftButton();
        Intent intent = this.getIntent();
        String date = intent.getStringExtra("date");
        String content = intent.getStringExtra("content");
        TextView dateTv = (TextView) this.findViewById(R.id.remark_title);
        TextView contentTv = (TextView) this.findViewById(R.id.remark_data);
        // Unlimited lines and no ellipsis let long content show completely.
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(null);
        dateTv.setText(date);
        contentTv.setText(content);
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
