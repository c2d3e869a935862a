/*
 * Builds a static, scrollable page of release notes when the screen is created and does nothing
 * else afterwards. Each entry is a title followed by its body text, both taken from string
 * resources in a fixed order. Entries are collected through a HistoryTextBuilder, and its
 * accumulated text is set on the content view in one call at the end. A blank line separates
 * consecutive entries.
 */
package com.obnolio.dayima.activity.settings;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.MyTextView;

public class SetHistory extends Main{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Shows the header's back button and sets the screen title, after the base onCreate has
		// run.
		showLeftButton();
		setTitleText(AppUtils.getStringById(R.string.activity_title_sethistory));
		
		// The builder collects every entry; nothing reaches the screen until its text is assigned
		// to the content view at the end of onCreate.
		HistoryTextBuilder builder = new HistoryTextBuilder(this);
		// One SpannableStringBuilder is reused by reassigning it for each entry, so no entry's
		// body carries over into the next.
		SpannableStringBuilder item;
		builder.appendTitle(AppUtils.getStringById(R.string.sethistory_3_10_title));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.sethistory_3_10_tip));
		builder.appendText(item);
		// This newline after each body is what separates one entry from the next; if it is
		// removed, the next title runs straight into the previous body.
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.sethistory_3_0_title));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.sethistory_3_0_tip));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.sethistory_2_14_title));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.sethistory_2_14_tip));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.sethistory_2_13_title));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.sethistory_2_13_tip));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_386));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_387));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_132));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_133));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_134));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_135));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_136));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_137));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_138));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_139));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_140));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_141));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_142));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_143));
		builder.appendText(item);
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_144));
		item = new SpannableStringBuilder();
		item.append(AppUtils.getStringById(R.string.other_145));
		builder.appendText(item);
		builder.appendText("\n");
		
		// This entry is appended as a title only, with no body text before its separator.
		builder.appendTitle(AppUtils.getStringById(R.string.other_146));
		builder.appendText("\n");
		
		// From here on, bodies are appended as plain strings rather than wrapped in a
		// SpannableStringBuilder; appendText accepts both forms.
		builder.appendTitle(AppUtils.getStringById(R.string.other_148));
		builder.appendText(AppUtils.getStringById(R.string.other_149));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_150));
		builder.appendText(AppUtils.getStringById(R.string.other_151));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_152));
		builder.appendText(AppUtils.getStringById(R.string.other_153));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_154));
		builder.appendText(AppUtils.getStringById(R.string.other_155));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_156));
		builder.appendText(AppUtils.getStringById(R.string.other_157));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_158));
		builder.appendText(AppUtils.getStringById(R.string.other_159));
		builder.appendText("\n");
		
		builder.appendTitle(AppUtils.getStringById(R.string.other_160));
		builder.appendText(AppUtils.getStringById(R.string.other_161));
		builder.appendText("\n");
		
		// The last entry has no trailing newline, so the text ends without a blank line.
		builder.appendTitle(AppUtils.getStringById(R.string.other_162));
		builder.appendText(AppUtils.getStringById(R.string.other_163));
		
		// The cast assumes the view hierarchy installed before this point contains contentText as
		// a MyTextView; if it does not, findViewById returns null or the cast throws.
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
