/*
 * Opens RemarkInfoActivity for a clicked remark row. It reads the MarkInfo stored as the tag of
 * the row's content child and passes its date and content as the "date" and "content" extras. The
 * context comes from Base.currentContext, not from the clicked view.
 */
package com.obnolio.dayima.activity.statistics;

import android.content.Intent;
import android.view.View;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;

final class RemarkOpenListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The content child must carry a MarkInfo tag. Any other tag fails the cast.
        MarkInfo markInfo = (MarkInfo) v.findViewById(
                R.id.content).getTag();
        String date = markInfo.date;
        String content = markInfo.content;
        Intent intent = new Intent(Base.currentContext(), RemarkInfoActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("content", content);
        AppUtils.startIntentWithFlags(Base.currentContext(), intent);
    }
}
