/*
 * Holds one forum topic and renders it into list rows and a detail view. Both constructors
 * register each public field with its storage key before filling the fields, one from a database
 * row and one from a JSON object; toHashmap returns the fields as a HashMap. getInflate builds a
 * row and stores a ViewHoler as its tag, and setView and setNotifyIcon later fill that row through
 * the tag, so a row must come from getInflate first. Titles get the author's group badge through a
 * VipImpl that is made on first use and keyed by groupId.
 */
package com.obnolio.dayima.model.forum;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.LightableActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.forum.ForumMainActivity;
import com.obnolio.dayima.activity.ColorScheme;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.ViewableItem;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 话题
 * 
 */
public class Topic extends Item<Item, Reply> implements ViewableItem, GroupedItem, Serializable {
	private static final long serialVersionUID = 1L;

	public String content = "";

	public int replynum = 0;

	public String categoryStr = "";

	public int categoryId = 0;

	/**
	 * Compared with dateline in setView, where the larger of the two is shown as the row's time.
	 */
	public long lastreplytime = 0L;

	public int uid = 0;

	public String ip = "";

	public int status = 0;

	public String nick = "";

	/**
	 * Group id of the author; VipImpl adds a badge only when this is above 0 and IdLookup finds a
	 * matching Group.
	 */
	public int groupId = 0;

	/**
	 * 大于0就是置顶
	 */
	public int settop = 0;

	/**
	 * TopicAdapter2 sends this as the lasttime paging cursor when the topic order preference is 0,
	 * and createtime otherwise.
	 */
	public String lastoptime = "";

	public String createtime = "";

	/**
	 * Starts false in both constructors and changes only through setRead; setNotifyIcon picks the
	 * grey or coloured icon from it.
	 */
	boolean read;
	VipImpl vipImpl;

	public Topic(HashMap<String, String> hashMap) {
		super();
		try {
			// Pairs each public field with the key it is stored under; only categoryStr,
			// categoryId and groupId use keys that differ from their field names. All pairs are
			// registered before fromDbRow reads the row.
			setFieldName(Topic.class.getField("content"), "content", null);
			setFieldName(Topic.class.getField("replynum"), "replynum", null);
			setFieldName(Topic.class.getField("categoryStr"), "topic_category_title", null);
			setFieldName(Topic.class.getField("categoryId"), "topic_category_id", null);
			setFieldName(Topic.class.getField("lastreplytime"), "lastreplytime", null);
			setFieldName(Topic.class.getField("ip"), "ip", null);
			setFieldName(Topic.class.getField("uid"), "uid", null);
			setFieldName(Topic.class.getField("status"), "status", null);
			setFieldName(Topic.class.getField("nick"), "nick", null);
			setFieldName(Topic.class.getField("groupId"), "group_id", null);
			setFieldName(Topic.class.getField("settop"), "settop", null);
			setFieldName(Topic.class.getField("lastoptime"), "lastoptime", null);
			setFieldName(Topic.class.getField("createtime"), "createtime", null);
		} catch (SecurityException e) {
			// A field name that does not resolve skips the remaining registrations, but
			// construction still goes on to read the row.
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		read = false;
		vipImpl = null;
		fromDbRow(hashMap);
	}

	public Topic(JSONObject json) {
		super();
		try {
			// Same key mapping as the HashMap constructor, registered before fromJson reads the
			// object.
			setFieldName(Topic.class.getField("content"), "content", null);
			setFieldName(Topic.class.getField("replynum"), "replynum", null);
			setFieldName(Topic.class.getField("categoryStr"), "topic_category_title", null);
			setFieldName(Topic.class.getField("categoryId"), "topic_category_id", null);
			setFieldName(Topic.class.getField("lastreplytime"), "lastreplytime", null);
			setFieldName(Topic.class.getField("ip"), "ip", null);
			setFieldName(Topic.class.getField("uid"), "uid", null);
			setFieldName(Topic.class.getField("status"), "status", null);
			setFieldName(Topic.class.getField("nick"), "nick", null);
			setFieldName(Topic.class.getField("groupId"), "group_id", null);
			setFieldName(Topic.class.getField("settop"), "settop", null);
			setFieldName(Topic.class.getField("lastoptime"), "lastoptime", null);
			setFieldName(Topic.class.getField("createtime"), "createtime", null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		read = false;
		vipImpl = null;
		fromJson(json, null);
	}

	/**
	 * Raises only the local count that setView shows; nothing is sent or stored here.
	 */
	public void addReplyNum() {
		replynum++;
	}

	private String getNick() {
		return nick;
	}

	/* (non-Javadoc)
	 * @see com.obnolio.dayima.model.forum.GroupedItem#getGroupId()
	 */
	@Override
	public int getGroupId() {
		return groupId;
	}

	/**
	 * Inflates a bare list row and keeps its five text views and its root in a ViewHoler set as
	 * the row's tag; no topic data is written here, setView does that.
	 */
	public ViewGroup getInflate(Context activity) {
		ViewGroup inflate = (ViewGroup) AppUtils.inflateLayout(activity, R.layout.item_forum_topic);
		TextView nickTv = (TextView) inflate.findViewById(R.id.forum_nick);
		TextView titleTv = (TextView) inflate.findViewById(R.id.forum_title);
		TextView contentTv = (TextView) inflate.findViewById(R.id.forum_content);
		TextView timeTv = (TextView) inflate.findViewById(R.id.forum_time);
		TextView replynumTv = (TextView) inflate.findViewById(R.id.forum_replynum);

		ViewHoler holder = new ViewHoler();
		holder.forum_nick = nickTv;
		holder.forum_title = titleTv;
		holder.forum_content = contentTv;
		holder.forum_time = timeTv;
		holder.forum_replynum = replynumTv;
		holder.forum_view = inflate;
		inflate.setTag(holder);
		return inflate;
	}

	public long getLastreplytime() {
		return lastreplytime;
	}

	public int getReplynum() {
		return replynum;
	}

	/**
	 * 获取话题列表单项布局对象
	 */
	public View getView(Context context) {
		return getView_2(context);
	}

	public ViewGroup getView_2(Context activity) {
		ViewGroup view = getInflate(activity);
		setView(activity, view);
		return view;
	}

	public VipImpl getVipImpl() {
		// Created on first use and reused afterwards for this topic's badge.
		if (null == vipImpl) {
			vipImpl = new VipImpl(this);
		}
		return vipImpl;
	}

	@Override
	public View inflate(Context activity) {
		return getInflate(activity);
	}

	/**
	 * 获取话题详细列表单项布局对象
	 */
	public ViewGroup inflateFullView() {
		// Uses the app's current activity as the text context and passes no ForumMainActivity, so
		// the text is not scaled.
		ViewGroup rootView = Base.inflate(R.layout.item_forum_topic_full);
		setFullView(rootView, Base.currentActivity(), null);
		return rootView;
	}

	public boolean isRead() {
		return read;
	}

	/**
	 * 设置话题详细内容
	 * 
	 * @param inflate
	 * @param activity
	 * @param mainActivity
	 */
	public void setFullView(ViewGroup inflate, Context activity, ForumMainActivity mainActivity) {
		// Expects a view from the detail layout, with the topic_* ids and button1, not a list row
		// from getInflate.
		TextView forum_nick = (TextView) inflate.findViewById(R.id.topic_nick);
		TextView forum_title = (TextView) inflate.findViewById(R.id.topic_title);
		TextView forum_content = (TextView) inflate.findViewById(R.id.topic_content);
		TextView forum_time = (TextView) inflate.findViewById(R.id.topic_time);
		Button btn_back = (Button) inflate.findViewById(R.id.button1);
		btn_back.setBackgroundDrawable(ColorScheme.OkBtn.getDrawable());
		btn_back.setTextColor(ColorScheme.White.getColor());

		forum_nick.setText(getNick());
		// Reuses the list title span, so the detail title also carries the nick and the group
		// badge.
		forum_title.setText(getTitleSpanForView(activity));

		forum_content.setText(content);
		// Unlike the list row, the detail shows only dateline, not the latest reply time.
		forum_time.setText(new CalendarDate(dateline).format("yyyy-MM-dd HH:mm"));

		// Only the nick, title and content are scaled, and only when a ForumMainActivity is given;
		// the time and the button keep their size.
		if (null != mainActivity) {
			mainActivity.scaleText(forum_nick);
			mainActivity.scaleText(forum_title);
			mainActivity.scaleText(forum_content);
		}
	}

	/**
	 * 设置通知图标
	 * 
	 * @param data
	 */
	public void setNotifyIcon(View data, boolean fromNotify) {
		// The row must contain a replyIcon view. From a notification, read topics get the selector
		// background and grey icon, unread ones the divider background and coloured icon; outside
		// notifications the icon is hidden.
		ImageView myReplyIcon = (ImageView) data.findViewById(R.id.replyIcon);
		if (fromNotify) {
			myReplyIcon.setVisibility(View.VISIBLE);
			if (isRead()) {
				data.setBackgroundDrawable(LightableActivity.createSelectorDrawable());
				myReplyIcon.setImageResource(R.drawable.forum_message_gray);
			} else {
				data.setBackgroundDrawable(LightableActivity.createDividerDrawable());
				myReplyIcon.setImageResource(R.drawable.forum_message);
			}
		} else {
			data.setBackgroundDrawable(LightableActivity.createSelectorDrawable());
			myReplyIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置图方题列表单项内容
	 * 
	 * @param data
	 */
	@Override
	public void setView(Context activity, View data) {
		// Needs a row whose tag is the ViewHoler set by getInflate; rows recycled by the adapter
		// meet this.
		ViewHoler holder = (ViewHoler) data.getTag();
		// Pinned topics get a plain coloured title without the nick or badge.
		if (settop > 0) {
			CharSequence title = getTitleSpanForTopView(activity);
			holder.forum_title.setText(title);
		} else {
			CharSequence title = getTitleSpanForView(activity);
			holder.forum_title.setText(title);
		}
		// The preview is cut to 70 characters and finished with the tips3 string.
		holder.forum_content.setText(AppUtils.styleText(
				ColorScheme.Content.getColor(),
				1f,
				AppUtils.truncateWithSuffix(content, 70,
						AppUtils.getStringById(R.string.statc_font_forum_tips3))));
		// Shows the later of creation and last reply; for example, dateline 1000 and lastreplytime
		// 5000 give 5000.
		holder.forum_time.setText(AppUtils.styleText(ColorScheme.Content.getColor(), 1f,
				new CalendarDate(Math.max(dateline, lastreplytime)).format("yyyy-MM-dd HH:mm")));
		// Reply count followed by the tips6 string.
		holder.forum_replynum.setText(AppUtils.styleText(ColorScheme.Content.getColor(), 1f,
				AppUtils.concatAll(replynum, AppUtils.getStringById(R.string.statc_font_forum_tips6))));
		// Pinned rows show only the title, with a smaller top padding and no bottom padding.
		// Normal rows set visibility and padding again each time, because a recycled row may have
		// shown a pinned topic before.
		if (settop > 0) {
			holder.forum_content.setVisibility(View.GONE);
			holder.forum_time.setVisibility(View.GONE);
			holder.forum_replynum.setVisibility(View.GONE);
			holder.forum_view.setPadding(AppUtils.scaleForScreen(14f), AppUtils.scaleForScreen(5f), AppUtils.scaleForScreen(14f),
					0);
		} else {
			holder.forum_content.setVisibility(View.VISIBLE);
			holder.forum_time.setVisibility(View.VISIBLE);
			holder.forum_replynum.setVisibility(View.VISIBLE);
			holder.forum_view.setPadding(AppUtils.scaleForScreen(14f), AppUtils.scaleForScreen(8f),
					AppUtils.scaleForScreen(14f), AppUtils.scaleForScreen(8f));
		}
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public HashMap<String, String> toHashmap() {
		// Calls prepareToDb each time before reading getCV; the map itself comes from the Item
		// base class.
		prepareToDb();
		return getCV();
	}

	private CharSequence getTitleSpanForTopView(Context activity) {
		// Only the coloured title, used for pinned rows.
		SpannableStringBuilder title = new SpannableStringBuilder();
		title.append(AppUtils.colorText(ColorScheme.Title.getColor(), getTitle()));
		return title;
	}

	private CharSequence getTitleSpanForView(Context activity) {
		// Appends the title, then the title_forum string padded with spaces, then the nick; both
		// extras are at 0.8 size, and the nick uses a fixed ARGB colour. getVipImpl then returns a
		// copy with the badge added when the author's group is found.
		SpannableStringBuilder title = new SpannableStringBuilder();
		title.append(AppUtils.colorText(ColorScheme.Title.getColor(), getTitle()));
		title.append(AppUtils.styleText(ColorScheme.Content.getColor(), 0.8f, " "
				+ AppUtils.getStringById(R.string.title_forum) + " "));
		title.append(AppUtils.styleText(0xffff6898, 0.8f, getNick()));
		return getVipImpl().addIcon(title, activity, 0, 0);
	}

	/**
	 * 话题列表单项布局容器
	 *
	 */
	public static class ViewHoler {
		public TextView forum_nick;
		public TextView forum_title;
		public TextView forum_content;
		public TextView forum_time;
		public TextView forum_replynum;
		/**
		 * Root of the row; setView changes its padding for pinned topics.
		 */
		public ViewGroup forum_view;
	}
}
