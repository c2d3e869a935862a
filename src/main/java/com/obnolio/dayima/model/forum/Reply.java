/*
 * Models one forum reply parsed from JSON and renders it into the forum_reply_list_item row. The
 * constructors register JSON keys for its public fields before any parsing; getInflate creates a
 * row and stores a ViewHolder in its tag, and setView, which needs a row made by getInflate, fills
 * it with a colored "floor# nick：" prefix, the content and a formatted date.
 */
package com.obnolio.dayima.model.forum;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.model.Item;

import org.json.JSONObject;

public class Reply extends Item<Item, Item> implements GroupedItem {
	/**
	 * Caches the row's text views in the view tag so setView can reach them without repeated
	 * findViewById lookups.
	 */
	public static class ViewHolder {
		public TextView contenView;
		public TextView dateView;
		public TextView replyBtn;
		public TextView floorView;
	}

	public String content;
	public String nick = "";
	public int floorNum;

	public int groupId;

	public String title;
	VipImpl vipImpl;

	/**
	 * Class.getField finds only public fields, so content, nick, floorNum, groupId and title must
	 * stay public; a missing one throws NoSuchFieldException, which is only printed, and every
	 * registration after it in the block is skipped.
	 */
	public Reply() {
		try {
			setFieldName(Reply.class.getField("content"), "content", null);
			setFieldName(Reply.class.getField("nick"), "nick", null);
			setFieldName(Reply.class.getField("floorNum"), "floor", null);
			setFieldName(Reply.class.getField("groupId"), "group_id", null);
			removeFieldName(Reply.class.getField("title"));

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}

	public Reply(JSONObject obj) {
		try {
			setFieldName(Reply.class.getField("content"), "content", null);
			setFieldName(Reply.class.getField("nick"), "nick", null);
			setFieldName(Reply.class.getField("floorNum"), "floor", null);
			setFieldName(Reply.class.getField("groupId"), "group_id", null);
			removeFieldName(Reply.class.getField("title"));

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		fromJson(obj, null);
	}

	public int getFloorNum() {
		return floorNum;
	}

	@Override
	public int getGroupId() {
		return groupId;
	}

	public ViewGroup getInflate() {
		ViewGroup base = Base.inflate(R.layout.forum_reply_list_item);

		TextView contenView = (TextView) base.findViewById(R.id.reply_info);
		TextView dateView = (TextView) base.findViewById(R.id.reply_datetime);
		ViewHolder holder = new ViewHolder();
		holder.contenView = contenView;
		holder.dateView = dateView;
		holder.floorView = (TextView) base.findViewById(R.id.reply_floor);
		holder.replyBtn = (TextView) base.findViewById(R.id.btn_reply);
		base.setTag(holder);
		return base;
	}

	public View getView() {
		ViewGroup Inflate = getInflate();
		setView(Inflate);
		return Inflate;
	}

	public VipImpl getVipImpl() {
		if (vipImpl == null) {
			vipImpl = new VipImpl(this);
		}
		return vipImpl;
	}

	public void setView(ViewGroup view) {
		ViewHolder holder=(ViewHolder) view.getTag();
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(AppUtils.concatAll(getFloorNum(), "# ", nick));
		// getVipImpl creates one VipImpl per reply and reuses it on every setView call; the
		// builder is rebuilt from the text it returns before the colon is added.
		ssb = new SpannableStringBuilder(getVipImpl().addCenteredIcon(ssb, Base.currentActivity(), 0, 0));
		ssb.append("：");

		ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff6898);
		// The span covers only the prefix built so far, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the
		// content appended next from taking the color.
		ssb.setSpan(fcs, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(content);
		holder.contenView.setText(ssb);
		holder.dateView.setText(new CalendarDate(dateline).format(1800, "yyyy-MM-dd HH:mm"));
	}
}
