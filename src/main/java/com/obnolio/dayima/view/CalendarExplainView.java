/*
 * Shows the explanation panel for one calendar day as a fixed set of rows, each hidden until bind
 * supplies text for it. The constructor inflates explain_base_layout into this LinearLayout and
 * looks up every row and its text and icon widgets. bind takes a SparseArray whose integer keys
 * pick the row, hides all rows and clears the flags, then for each entry shows the matching row,
 * sets its text and picks its icon by matching the text against string resources. Keys without a
 * case are skipped, though the key 3 case also reads keys 0 and 18.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.calendar.InvaildmarkDetailActivity;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarExplainView extends LinearLayout {

	private View header;

	TextView highlightText;

	ImageView iconImage;
	TextView detailText;

	TextView statusText;
	ImageView statusIcon;

	TextView cycleText;

	TextView tagsText;

	TextView titleText;

	TextView remarkText;

	TextView lengthText;

	TextView countText;

	TextView noteText;

	TextView timeText;

	TextView weekText;

	TextView labelText;
	ImageView labelIcon;
	ImageView resultIcon;

	ImageView badgeIcon;
	TextView extraText;

	TextView resultText;

	RelativeLayout mainRow;
	RelativeLayout spanRow;
	RelativeLayout labelRow;
	RelativeLayout statusRow;
	RelativeLayout tagsRow;
	RelativeLayout titleRow;
	RelativeLayout remarkRow;
	RelativeLayout lengthRow;
	RelativeLayout countRow;
	RelativeLayout noteRow;
	RelativeLayout timeRow;
	RelativeLayout weekRow;
	RelativeLayout cycleRow;
	RelativeLayout resultRow;
	RelativeLayout detailRow; //无效天记录
	/**
	 * bind clears all three flags, then sets longNoteShown when the key 5 text, or longTextShown
	 * when the key 11 text, is longer than 15 characters.
	 */
	boolean longNoteShown = false;
	boolean longTextShown = false;
	boolean flagSet = false;

	public CalendarExplainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setPadding(0, 0, 0, 0);
		// The header must be added before the lookups below, because findViewById searches this
		// view's children; note that mainRow is bound to detail_row and detailRow to
		// detail_row_recode.
		header = AppUtils.inflateLayout(context, R.layout.explain_base_layout);
		LayoutParams ly = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		ly.setMargins(0, 0, 0, 0);
		this.addView(header, ly);

		highlightText = (TextView) findViewById(R.id.explain_combine);

		iconImage = (ImageView) findViewById(R.id.icon);
		detailText = (TextView) findViewById(R.id.detail_content);

		statusText = (TextView) findViewById(R.id.explain_status);
		statusIcon = (ImageView) findViewById(R.id.statusIcon);

		cycleText = (TextView) findViewById(R.id.explain_cycle);

		tagsText = (TextView) findViewById(R.id.explain_tags);

		titleText = (TextView) findViewById(R.id.explain_title);

		remarkText = (TextView) findViewById(R.id.explain_remark);

		lengthText = (TextView) findViewById(R.id.explain_length);

		countText = (TextView) findViewById(R.id.explain_count);

		noteText = (TextView) findViewById(R.id.explain_note);

		timeText = (TextView) findViewById(R.id.explain_time);

		weekText = (TextView) findViewById(R.id.explain_week);

		labelText = (TextView) findViewById(R.id.label_text);

		labelIcon = (ImageView) findViewById(R.id.label_icon);

		resultIcon = (ImageView) findViewById(R.id.result_icon);
		badgeIcon = (ImageView) findViewById(R.id.badge);
		extraText = (TextView) findViewById(R.id.title_add_string);

		resultText = (TextView) findViewById(R.id.result_string);

		mainRow = (RelativeLayout) findViewById(R.id.detail_row);

		spanRow = (RelativeLayout) findViewById(R.id.span_row);
		labelRow = (RelativeLayout) findViewById(R.id.label_row);
		statusRow = (RelativeLayout) findViewById(R.id.status_row);

		tagsRow = (RelativeLayout) findViewById(R.id.icon_row);

		titleRow = (RelativeLayout) findViewById(R.id.title_row);
		remarkRow = (RelativeLayout) findViewById(R.id.remark_row);
		lengthRow = (RelativeLayout) findViewById(R.id.length_row);
		countRow = (RelativeLayout) findViewById(R.id.count_row);
		noteRow = (RelativeLayout) findViewById(R.id.note_row);
		timeRow = (RelativeLayout) findViewById(R.id.time_row);
		weekRow = (RelativeLayout) findViewById(R.id.week_row);
		cycleRow = (RelativeLayout) findViewById(R.id.cycle_row);
		resultRow = (RelativeLayout) findViewById(R.id.mark_result);
		detailRow = (RelativeLayout) findViewById(R.id.detail_row_recode);
	}

	/**
	 * Texts and icons keep their old contents between calls, so every row is hidden first and
	 * shown again only if its key is present. Example: an array holding keys 4 and 2 leaves only
	 * titleRow and remarkRow visible.
	 */
	public final void bind(final SparseArray<String> rows) {
		
		// Clears the day icon; only the key 3 case can set it again.
		iconImage.setBackgroundResource(0);
		mainRow.setVisibility(View.GONE);
		labelRow.setVisibility(View.GONE);
		spanRow.setVisibility(View.GONE);
		statusRow.setVisibility(View.GONE);
		cycleRow.setVisibility(View.GONE);
		tagsRow.setVisibility(View.GONE);
		titleRow.setVisibility(View.GONE);
		remarkRow.setVisibility(View.GONE);
		weekRow.setVisibility(View.GONE);
		countRow.setVisibility(View.GONE);
		lengthRow.setVisibility(View.GONE);
		noteRow.setVisibility(View.GONE);
		timeRow.setVisibility(View.GONE);
		detailRow.setVisibility(View.GONE);
		resultRow.setVisibility(View.GONE);
		highlightText.setVisibility(View.GONE);
		labelText.setVisibility(View.GONE);
		labelIcon.setVisibility(View.GONE);
		
		highlightText.setText("");

		int size = rows.size();
		// The no-data text; the recent_part icons for keys 3 and 19 are chosen only when the value
		// does not contain it.
		final String type = AppUtils.getStringById(R.string.calendar_item_no_data);

		longNoteShown = false;
		longTextShown = false;
		flagSet = false;

		// SparseArray keeps its keys sorted, so entries are applied from the lowest key up.
		for (int i = 0; i < size; i++) {
			String value = rows.valueAt(i);
			switch (rows.keyAt(i)) {
			case 8:
				labelRow.setVisibility(View.VISIBLE);
				labelText.setVisibility(View.VISIBLE);
				labelIcon.setVisibility(View.VISIBLE);
				labelText.setText(value);
				
				// An exact match with a label string picks its drawable; an unknown label still
				// shows its text but with the icon cleared.
				if (value.equals(AppUtils .getStringById(R.string.explanation_label_reject)))
					labelIcon.setBackgroundResource(R.drawable.explanation_label_reject);
				else if (value.equals(AppUtils.getStringById(R.string.explanation_label_pms)))
					labelIcon.setBackgroundResource(R.drawable.explanation_label_pms);
				else if (value .equals(AppUtils.getStringById(R.string.explanation_label_short_time)))
					labelIcon.setBackgroundResource(R.drawable.explanation_label_shorttime);
				else if (value.equals(AppUtils.getStringById(R.string.explanation_label_few)))
					labelIcon.setBackgroundResource(R.drawable.explanation_label_few);
				else if (value.equals(AppUtils.getStringById(R.string.explanation_label_many)))
					labelIcon.setBackgroundResource(R.drawable.explanation_label_many);
				else
					labelIcon.setBackgroundResource(0);
				break;
			case 14:
				cycleRow.setVisibility(View.VISIBLE);
				cycleText.setText(value);
				break;
			case 13:
				timeRow.setVisibility(View.VISIBLE);
				timeText.setText(value);
				break;
			case 12:
				weekRow.setVisibility(View.VISIBLE);
				weekText.setText(value);
				break;
			case 11:
				lengthRow.setVisibility(View.VISIBLE);
				lengthText.setText(value);
				// Length counts chars, so a 16-character value sets the flag and a 15-character
				// one does not.
				if (value.length() > 15) {
					longTextShown = true;
				}
				break;
			case 10:
				countRow.setVisibility(View.VISIBLE);
				// Wraps the value between the detail_count prefix and the detail_count_extra
				// suffix.
				countText.setText(AppUtils.getStringById(R.string.detail_count)
						+ value + AppUtils .getStringById(R.string.detail_count_extra));
				break;
			case 9:
				noteRow.setVisibility(View.VISIBLE);
				noteText.setText(value);
				break;
			case 7:
				spanRow.setVisibility(View.VISIBLE);
				SpannableStringBuilder s = new SpannableStringBuilder( AppUtils.concatAll(AppUtils.getStringById(R.string.explanation_span),value));
				// Colors characters 0 to 2 of prefix plus value; that combined text must be at
				// least 3 characters long or setSpan throws IndexOutOfBoundsException.
				s.setSpan(new ForegroundColorSpan(Color.rgb(117, 81, 81)), 0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				highlightText.setText(s);
				highlightText.setVisibility(View.VISIBLE);
				break;
			case 6:
				statusRow.setVisibility(View.VISIBLE);
				statusText.setText(value);
				// Substring test: any status text containing the ateSuper1 string gets icon_true,
				// anything else icon_false.
				if(value.contains(AppUtils.getStringById(R.string.ateSuper1))){
					statusIcon.setBackgroundResource(R.drawable.icon_true);
				}else{
					statusIcon.setBackgroundResource(R.drawable.icon_false);
				}
				break;
			case 5:
				tagsRow.setVisibility(View.VISIBLE);
				// drop the trailing separator; the length check uses the untrimmed value
				String trimmed = value.substring(0, value.length() - 1);
				if (value.length() > 15) {
					longNoteShown = true;
				}
				List<String> symptoms = new ArrayList<String>();
				// Example: value "a,b," is cut to "a,b" and split into "a" and "b", giving iconA +
				// " " + iconB once the trailing space is removed below. An empty value throws at
				// the substring above.
				String[] result = trimmed.split(",");
				StringBuilder icons = new StringBuilder("");
				for (String item : result) {
					symptoms.add(item);
					icons.append(SymptomHelper.getSymptomIcon(item)).append(" ");
				}

				if (icons.length() > 0) {
					icons.setLength(icons.length() - 1);
				}
				tagsText.setText(icons.toString());
				tagsText.setMovementMethod(LinkMovementMethod.getInstance());
				break;
			case 4:
				titleRow.setVisibility(View.VISIBLE);
				titleText.setText(value);
				break;
			case 3:		//无效记录 显示
				detailRow.setVisibility(View.VISIBLE);
				// The intent targets InvaildmarkDetailActivity and is handed to the row's click
				// listener; invalid_mark is 1 when key 18 is absent and 2 when present, and
				// dateline is null when key 0 is missing.
				final Intent intent = new Intent();
				intent.setClass(getContext(),InvaildmarkDetailActivity.class);
				// key 18 holds the day's pregnancy-mark warning, key 0 its dateline
				intent.putExtra("invalid_mark", rows.get(18) == null ? 1 : 2).putExtra("dateline", rows.get(0));
				detailRow.setOnClickListener(new InvalidMarkRowClickListener(intent));
				// The checks run in order recent_part1, recent_part2, recent_part3 and the first
				// phrase found wins; with the no-data text or no match, the icon stays cleared
				// from the top of bind.
				if (!value.contains(type)
						&& value.contains(AppUtils.getStringById(R.string.recent_part1))) {
					iconImage .setBackgroundResource(R.drawable.icon_alarm_friend_period);
				}else if (!value.contains(type) && value.contains(AppUtils.getStringById(R.string.recent_part2))){
					iconImage.setBackgroundResource(R.drawable.icon_alarm_right);
				} else if (!value.contains(type)&& value.contains(AppUtils.getStringById(R.string.recent_part3))) {
					iconImage.setBackgroundResource(R.drawable.icon_alarm_chest_pain);
				}
				SpannableStringBuilder builder = new SpannableStringBuilder(

				value);
				detailText.setText(builder);
				break;
			case 2: // remark
				remarkRow.setVisibility(View.VISIBLE);
				remarkText.setText(value);
				break;
			case 19: // result
				resultRow.setVisibility(View.VISIBLE);

				// The first branch skips the no-data check; every branch sets the result icon,
				// clearing it for recent_part1 or no match, so an icon from an earlier bind does
				// not carry over.
				if (value.contains(AppUtils.getStringById(R.string.note_invaild_result))
						&& !value.contains(AppUtils.getStringById(R.string.recent_part4))) {
					resultIcon.setBackgroundResource(R.drawable.icon_oval_red);
				} else if (!value.contains(type)&& value.contains(AppUtils.getStringById(R.string.recent_part1))){
					resultIcon.setBackgroundResource(0);
				}else if (!value.contains(type) && value.   contains(AppUtils.getStringById(R.string.recent_part2))) {
					resultIcon.setBackgroundResource(R.drawable.icon_alarm_right);
				} else if (!value.contains(type) && value.contains( AppUtils.getStringById(R.string.recent_part3))) {
					resultIcon.setBackgroundResource(R.drawable.icon_alarm_chest_pain);
				} else {
					resultIcon.setBackgroundResource(0);
				}
				resultText.setText(value);
				break;
			default:
				break;
			}
		}
	}
}
