/*
 * A question-and-answer browser that switches between two layers inside one FrameLayout. Child 0
 * holds the question list with a text header, and a detail layout is inserted at child index 1
 * when a row is clicked. The return button and the back key both remove that detail layer and
 * restore the list. setData stores the resource-name prefixes and the count, retitles the header
 * and notifies the adapter. Detail texts are looked up by resource name, built from a prefix plus
 * the row position.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

import java.util.Map;

/**
 * 更多问答界面
 */
public class MoreQuestionView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	ListView listView; 
	TextView headerView; 
	String question;
	
    private String answer;
    int count;
    private MoreQuestionAdapter adapter = new MoreQuestionAdapter(this);
	
	/**
	 * Set once the header is attached in onFinishInflate. Before that, clicked positions are
	 * shifted up by one so that resource names stay 1-based.
	 */
	private boolean headerAdded = false;
	
	public MoreQuestionView(Context context) {
        this(context, null);
    }

    public MoreQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreQuestionView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Creates the header lazily and reuses it afterwards. This means setData can fill in the text
     * before or after inflation, and the same header is the one added to the list. It is not
     * focusable, so key navigation moves past it to the rows.
     */
    private TextView createHeaderView() {
    	if(headerView == null) {
    		headerView = new TextView(getContext());
    		headerView.setTextSize(getResources().getDimension(R.dimen.knowledge_phase_more_info_top_title_size));
    		headerView.setPadding((int)getResources().getDimension(R.dimen.activity_horizontal_margin), 0, 0, 0);
    		headerView.setTextColor(getResources().getColor(R.color.tip_detail_text_color));
    		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.knowledge_phase_more_info_area_height)));
    		headerView.setGravity(Gravity.CENTER_VERTICAL);
    		headerView.setFocusable(false);
    	}
    	return headerView;
    }
    
    @Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.p_more_info_btn_return:
			// Child 1 exists only while a detail view is showing, so this removes it only when one
			// is present.
			if(getChildAt(1) != null) {
				removeViewAt(1);
			}
			listView.setVisibility(View.VISIBLE);
			listView.requestFocus();
			break;
		case R.id.knowledge_phase_more_info_question_list_item_title:
			view.getTag();
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (ListView)findViewById(R.id.knowledge_phase_more_info_list_view);
		listView.addHeaderView(createHeaderView());
		headerAdded = true;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// While a detail view is open, further item clicks are ignored, so details never stack.
		if(getChildAt(1) != null) {
			return;
		}
		// With the header attached, position 0 is the header itself and opens nothing.
		if(!headerAdded || position != 0) {
			RelativeLayout relativeLayout = (RelativeLayout)AppUtils.inflateLayout(getContext(), R.layout.knowledge_phase_more_info_question_detail);
			// With the header attached, position 3 maps to question + "3", for example
			// "period_question_3". Without the header, position 2 maps to the same name.
			position += (headerAdded ? 0 : 1);
			TextView textView = (TextView)relativeLayout.findViewById(R.id.knowledge_phase_more_info_question_detail_question);
			textView.setText(AppUtils.getStringById(AppUtils.getResourceId(question +  position)));
			
			textView = (TextView)relativeLayout.findViewById(R.id.knowledge_phase_more_info_question_detail_answer);
			// The two full-width spaces indent the first line of the answer.
			textView.setText("　　" + AppUtils.getStringById(AppUtils.getResourceId(answer + position)));
			relativeLayout.findViewById(R.id.p_more_info_btn_return).setOnClickListener(this);
			
			// Inserting at index 1 makes this the child that the return and back paths look for
			// and remove.
			addView(relativeLayout, 1);
			listView.setVisibility(View.GONE);
			relativeLayout.findViewById(R.id.p_more_info_btn_return).requestFocus();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed even when no detail view is open, so back never passes to the parent
		// from here.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(getChildAt(1) != null) {
				removeViewAt(1);
			}
			listView.setVisibility(View.VISIBLE);
			listView.requestFocus();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Reads the "question", "answer" and "count" keys. Integer.valueOf throws
	 * NumberFormatException if "count" is missing or not a number. The start argument fills the
	 * format placeholder of the header text.
	 */
	public void setData(Map<String, String> params, String start) {
	    question = params.get("question");
        answer = params.get("answer");
        count = Integer.valueOf(params.get("count"));
        TextView header = createHeaderView();
        header.setText(String.format(AppUtils.getStringById(R.string.knowledge_phase_more_info_top_title), start));
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
	}
}
