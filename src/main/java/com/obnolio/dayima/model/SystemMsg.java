/*
 * Model of a system inbox message, loaded from a database row, by id or from JSON, and rendered
 * either as a list row or as a full view. The constructor registers content, displayorder and type
 * so the base item can map them. The read flag travels separately through the isread column in the
 * database hooks. getUnReadItems selects messages whose isread is not '1', in the order given by
 * getOrderStr. Both views show the title, the content and the dateline formatted as year-month-day
 * hours:minutes.
 */
package com.obnolio.dayima.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.extend.LinkSpan;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SystemMsg extends Item<Item, Item> implements ViewableItem {
	public String content;
	public int type, displayorder;
	View view;
	boolean read = false;

	public SystemMsg() {
		try {
			// getField finds only public fields, so these three must stay public. A lookup failure
			// is only printed, and construction continues without the remaining mappings.
			setFieldName(SystemMsg.class.getField("content"), null, null);
			setFieldName(SystemMsg.class.getField("displayorder"), null, null);
			setFieldName(SystemMsg.class.getField("type"), null, null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}

	public SystemMsg(HashMap<String, String> row) {
		this();
		fromDbRow(row);
	}

	public SystemMsg(int id) {
		this();
		fromDbById(id, false);
	}

	public SystemMsg(JSONObject json) {
		this();
		fromJson(json);
	}

	@Override
	protected void afterFromDB(HashMap<String, String> row) {

		// Any non-zero isread value counts as read.
		read = AppUtils.toIntSafe(row.get("isread")) != 0;
		super.afterFromDB(row);
	}

	@Override
	protected void beforeToDB(HashMap<String, String> row) {
		// Read is written as "1" or "0", which matches the unread query's isread != '1' test.
		row.put("isread", (read ? "1" : "0"));
		super.beforeToDB(row);
	}

	@Override
	public View inflate(Context ct) {
		return Base.inflate(R.layout.inbox_2_item);
	}

	public String getContent() {
		return content;
	}

	/**
	 * Non-null content goes through LinkSpan.linkify. Null content shows the inbox_content_is_empty
	 * text.
	 */
	public CharSequence getContentForView() {
		if (getContent() != null) {
			SpannableStringBuilder r = new SpannableStringBuilder();
			r.append(getContent());
			return LinkSpan.linkify(r);
		} else {
			return AppUtils.getStringById(R.string.inbox_content_is_empty);
		}
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getType() {
		return type;
	}

	public View getView(Context ct) {
		// The row view is inflated once per message and cached for later calls.
		if (view == null)
			view = inflate(ct);
		return view;
	}

	public View getFullView() {
		ViewGroup ct = Base.inflate(R.layout.inbox_full_view);
		AppUtils.findTextView(R.id.system_msg_title, ct).setText(getTitle());
		AppUtils.findTextView(R.id.system_msg_content, ct).setText(getContentForView());
		// LinkMovementMethod lets the linkified spans in the full view respond to taps.
		AppUtils.findTextView(R.id.system_msg_content, ct).setMovementMethod(LinkMovementMethod.getInstance());
		AppUtils.findTextView(R.id.system_msg_time, ct).setText(
				new CalendarDate(getDateline()).format("yyyy-MM-dd HH:mm"));
		return ct;
	}

	/**
	 * 用于获取未读的系统通知列表
	 */
	public static ArrayList<SystemMsg> getUnReadItems() {
		ArrayList<SystemMsg> ret = new ArrayList<SystemMsg>();
		SystemMsgQuery q = new SystemMsgQuery();
		ret.addAll(q.fromDatabase(" isread != '1' ", null, getOrderStr(), -1));
		return ret;
	}

	/**
	 * ORDER BY
	 */
	public static String getOrderStr() {
		// Type sorts first, so higher types come before all others. Within a type, higher
		// displayorder comes first, then larger dateline.
		return " type desc , displayorder desc ,dateline desc ";
	}

	/**
	 * The list row shows content truncated at 70 with the inbox_more suffix. Converting to a
	 * String drops the link spans, so the row's text carries no links.
	 */
	@Override
	public void setView(Context ct, View view) {
		((TextView) view.findViewById(R.id.system_msg_title)).setText(getTitle());
		((TextView) view.findViewById(R.id.system_msg_content)).setText(AppUtils.truncateWithSuffix(
				getContentForView().toString(), 70,
				AppUtils.getStringById(R.string.inbox_more)));
		AppUtils.findTextView(R.id.system_msg_time, view).setText(
				new CalendarDate(getDateline()).format("yyyy-MM-dd HH:mm"));
		updateIsReadIcon(view);
	}

	void updateIsReadIcon(View view) {
		String drawableName = "";
		// Type 1 selects the _3 icon names and any other type the _1 names. Unread messages use
		// the letteru names and a plain background color instead of the read background drawable.
		if (isRead()) {
			view.setBackgroundResource(R.drawable.inbox_item_read_bg);
			drawableName = getType() == 1 ? "letter_3" : "letter_1";
		} else {
			view.setBackgroundColor(Base.currentActivity().getResources().getColor(R.color.write_bg));
			drawableName = getType() == 1 ? "letteru_3" : "letteru_1";
		}
		ImageView imgView = (ImageView) view.findViewById(R.id.system_msg_read_icon);
		Drawable iconDrawable = AppUtils.getDrawable(drawableName);
		// When the named drawable is not found, the image view keeps whatever it showed before,
		// which matters for reused row views.
		if (iconDrawable != null) {
			imgView.setImageDrawable(iconDrawable);
		}
	}
}
