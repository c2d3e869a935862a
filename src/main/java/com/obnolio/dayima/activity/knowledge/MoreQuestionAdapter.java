/*
 * Fills a list widget with question strings looked up by resource name. Each call to
 * notifyDataSetChanged rebuilds the list from the host view's question prefix and count, and
 * getView then shows one string per row. The adapter has no other data source, so the host's
 * fields must be set before notifying.
 */
package com.obnolio.dayima.activity.knowledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class MoreQuestionAdapter extends BaseAdapter {
        /**
         * Holds the resolved texts in row order. It is filled only by notifyDataSetChanged, so it
         * stays empty until that is first called.
         */
        List<String> questions;
        final MoreQuestionView host;
        public MoreQuestionAdapter(MoreQuestionView host) {
            super();
            questions = new ArrayList<String>();
            this.host = host;
        }
        @Override
        public final int getCount() {
            return questions.size();
        }
        @Override
        public final Object getItem(int position) {
            return null;
        }
        @Override
        public final long getItemId(int position) {
            return position;
        }
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is passed in, and only a new row is inflated.
            if(convertView == null){
                convertView = View.inflate(parent.getContext(), R.layout.knowledge_period_more_question_item, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.knowledge_period_more_question_text);
            tv.setText( questions.get(position) );
            return convertView;
        }
        
        @Override
        public final void notifyDataSetChanged() {
            questions.clear();
            for(int i=0; i<host.count; ++i) {
                String str = host.question + (i+1);
                int id = AppUtils.getResourceId(str);
                String text = AppUtils.getStringById(id);
                questions.add( text );
            }
            // Observers are notified only after the list is rebuilt, so any redraw reads the new
            // texts.
            super.notifyDataSetChanged();
        }
        
    }
