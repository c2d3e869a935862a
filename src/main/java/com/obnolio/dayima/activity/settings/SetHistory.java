package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.MyTextView;

/**
 * Settings screen that shows a fixed series of titled text sections. The whole text is built once
 * in onCreate and set on a single text view.
 */
public class SetHistory extends Main{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		showLeftButton();
		setTitleText(AppUtils.getStringById(2131165601));
		
		// Nothing is shown until builder.text is set at the end. Sections therefore appear exactly
		// in the order of the calls below.
		HistoryTextBuilder builder = new HistoryTextBuilder(this);
		SpannableStringBuilder item;
		builder.appendTitle(AppUtils.getStringById(2131166692));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131166693));
		builder.appendText(item);
		// Each section ends with a newline that separates it from the next title.
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166690));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131166691));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166392));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131166393));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166390));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131166391));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166231));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131166232));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165986));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165987));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165988));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165989));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165990));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165991));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165992));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165993));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165994));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165995));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165996));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165997));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131165998));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(2131165999));
		builder.appendText(item);
		builder.appendText("\n");
		
		// This title has no body text, only the separator.
		builder.appendTitle(AppUtils.getStringById(2131166000));
		builder.appendText("\n");
		
		// From here the body is passed to appendText as a plain string instead of a
		// SpannableStringBuilder. Both forms end up in the same text.
		builder.appendTitle(AppUtils.getStringById(2131166003));
		builder.appendText(AppUtils.getStringById(2131166004));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166005));
		builder.appendText(AppUtils.getStringById(2131166006));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166007));
		builder.appendText(AppUtils.getStringById(2131166008));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166009));
		builder.appendText(AppUtils.getStringById(2131166010));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166011));
		builder.appendText(AppUtils.getStringById(2131166012));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166013));
		builder.appendText(AppUtils.getStringById(2131166014));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(2131166015));
		builder.appendText(AppUtils.getStringById(2131166016));
		builder.appendText("\n");
		
		// The last section gets no trailing newline, so the text does not end with an empty line.
		builder.appendTitle(AppUtils.getStringById(2131166017));
		builder.appendText(AppUtils.getStringById(2131166018));
		
		// The layout must contain contentText as a MyTextView, or the cast fails.
		MyTextView content = (MyTextView)this.findViewById(R.id.contentText);
		content.setText(builder.text);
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
