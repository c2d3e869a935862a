/*
 * Backs a pull-to-load list of forum topics in one of two modes. With a category id, getPageMore
 * requests the next page from the gettopiclist action of the topic module, using the last unpinned
 * topic as the cursor; the results are appended, and page 1 clears the list first. With categoryId
 * -1 (the ids constructor), it loads the given ids through TopicLoader and replaces the list.
 * Every change to the list and the id map happens inside dataLock, with notifyDataSetChanged
 * called under the same lock. reload resets paging and starts a load; the result callbacks clear
 * listView.loading and report to getCallBack().
 */
package com.obnolio.dayima.model.forum;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.list.ListenerAdapter;
import com.obnolio.dayima.extend.PullLoadListView;
import com.obnolio.dayima.logic.forum.TopicLoader;
import com.obnolio.dayima.logic.forum.TopicLoadCallback;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题列表数据适配器
 *
 *
 */
public class TopicAdapter2 extends ListenerAdapter {

	/**
	 * Stays 0 until a response carries pagesize. While it is 0, the short-page test cannot end
	 * paging, so only an empty page or a pinned last topic does.
	 */
	public int PER_PAGE = 0;

	/**
	 * 本地缓存话题列表数据
	 */
	public List<Topic> topics;

	/**
	 * Set when a page comes back empty, short, or ending in a pinned topic; getPageMore then
	 * reports onLoadEnd instead of requesting.
	 */
	public boolean end = false;
	/**
	 * Number of the page last requested. It is raised before each request and lowered again on
	 * error, so the next call retries that page.
	 */
	int page = 0;
	/**
	 * -1 selects the id-list mode; the ids constructor leaves it at that value.
	 */
	int categoryId = -1;
	boolean showDigest = false;
	ArrayList<Integer> ids;
	boolean fromNotify = false;

	Byte[] dataLock = new Byte[0];

	/**
	 * Index from id to topic. This class only adds to it, replacing entries that have the same id,
	 * so it still holds topics that a reload removed from the list.
	 */
	SparseArray<Topic> topicsHashMap = new SparseArray<Topic>();

	PullLoadListView listView;

	/**
	 * 构造方法
	 *
	 * @param categoryId 版块id
	 */
	public TopicAdapter2(int categoryId , PullLoadListView listView) {
		super();
		topics = Collections.synchronizedList(new ArrayList<Topic>());
		ids = new ArrayList<Integer>();
		this.categoryId = categoryId;
		this.listView = listView;
	}

	public TopicAdapter2(int categoryId, PullLoadListView listView, boolean showDigest) {
		super();
		topics = Collections.synchronizedList(new ArrayList<Topic>());
		ids = new ArrayList<Integer>();
		this.categoryId = categoryId;
		this.showDigest = showDigest;
		this.listView = listView;
	}

	/**
	 * Id mode: categoryId stays -1, and the given ids are copied into a fresh list.
	 */
	public TopicAdapter2(ArrayList<Integer> ids , PullLoadListView listView, boolean fromNotify) {
		super();
		topics = Collections.synchronizedList(new ArrayList<Topic>());
		this.ids = new ArrayList<Integer>();
		this.listView = listView;
		setIds(ids);
		setFromNotify(fromNotify);
	}

	/**
	 * 获取当前加载项数量
	 */
	@Override
	public int getCount() {
		//lock
		synchronized (dataLock) {

			return topics.size();
		}
	}

	/**
	 * 数据加载方法
	 */
	@Override
	public void getPageMore() {
		// With categoryId -1, paging and the end flag are ignored. Each result replaces the list,
		// which always holds all the ids' topics.
		if (this.categoryId != -1) {
			if (!isEnd()) {
				page++;
				getTopics(this.categoryId, page);
			} else {
				getCallBack().onLoadEnd();
			}
		} else {
			TopicLoader.loadTopics(getIds(), new TopicLoadCallback() {

				@Override
				public void onSuccess(ArrayList<Topic> newTopics) {
					rawAddBefore(newTopics);
					getCallBack().onLoadEnd();
					getListView().loading = false;
				}

				@Override
				public void onError() {
					getListView().loading = false;
					getCallBack().onLoadError(0);
				}
			});
		}
	}

	/**
	 * 获取话题信息方法
	 *
	 * @param categoryId
	 * @param pageno
	 */
	protected void getTopics(final int categoryId, final int pageno) {
		UrlEncodedFormEntity se = null;
		JsonRequestTask apiTask = new JsonRequestTask(new JsonCallback() {

			@Override
			public void onReceived(JSONObject data) {
			}

			@Override
			public void onSuccess(JSONObject data) {
				// The page size comes from the first response that has it and is kept afterwards.
				if (PER_PAGE == 0 && data.has("pagesize")) {
					try {
						PER_PAGE = data.getInt("pagesize");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				ArrayList<Topic> newTopics = new ArrayList<Topic>();
				newTopics.addAll(new ItemQueryCreator<Topic>() {
				}.fromJson(data, "list"));
				// Page 1 (or 0) replaces the list: it is cleared, and observers notified, before
				// the new topics are added.
				if (pageno <= 1) {
					//lock
					synchronized (dataLock) {
						//清空之前的集合
						topics.clear();
						notifyDataSetChanged();
					}
				}

				//lock
				synchronized (dataLock) {

					//添加新的话题数据到本地缓存
					topics.addAll(newTopics);
					for (Topic topic : newTopics) {
						topicsHashMap.put(topic.getId(), topic);
					}
					notifyDataSetChanged();
				}
				int itemCount = newTopics.size();
				// Reports the index of the last item before this batch. For example, 20 items plus
				// 10 new give 30 - 10 - 1 = 19, and a first page gives -1.
				getCallBack().onItemsLoaded(getCount() - itemCount - 1, itemCount);
				// For example, with PER_PAGE 20 a page of 12 ends paging; a pinned last topic also
				// ends it.
				if (itemCount == 0 || itemCount < PER_PAGE
						|| newTopics.get(itemCount - 1).settop > 0) {
					end = true;
					getCallBack().onLoadEnd();
				}
			}

		}) {

			@Override
			protected void dispatchResult(JSONObject msg) {
				// Clears the list view's loading flag before the base class dispatches the result.
				getListView().loading = false;
				super.dispatchResult(msg);
			}

			@Override
			public void onError(Object data) {
				super.onError(data);
				// Undoes the page increment, so the same page is requested next time.
				page--;
				getCallBack().onLoadError(getCount() - 1);
			}

		};
		ArrayList<NameValuePair> data = new ArrayList<NameValuePair>();
		data.add(new BasicNameValuePair("category_id", categoryId + ""));
		data.add(new BasicNameValuePair("digest", showDigest ? "1" : "0"));
		Topic lastTopic = null;
		int topicsSize = topics.size();
		// The cursor comes from the last loaded topic, but only after page 1 and only when that
		// topic is not pinned; otherwise no last_id or lasttime is sent.
		if (pageno > 1 && topicsSize > 0) {
			lastTopic = topics.get(topicsSize - 1);
			lastTopic = lastTopic.settop > 0 ? null : lastTopic;
		}
		if (null != topics && topicsSize > 0 && lastTopic != null) {
			data.add(new BasicNameValuePair("last_id", lastTopic.getId() + ""));
		}
		data.add(new BasicNameValuePair("short", "1"));
		// Order preference 0 pages by lastoptime; any other value pages by createtime.
		if (Prefs.getInt("KEY_FORUM_TOPIC_ORDER", 0) == 0) {
			data.add(new BasicNameValuePair("order", "0"));
			if (null != lastTopic) {
				data.add(new BasicNameValuePair("lasttime", lastTopic.lastoptime + ""));
			}
		} else {
			data.add(new BasicNameValuePair("order", "1"));
			if (null != lastTopic) {
				data.add(new BasicNameValuePair("lasttime", lastTopic.createtime + ""));
			}
		}
		try {
			se = new UrlEncodedFormEntity(data, "utf-8");
		} catch (UnsupportedEncodingException uec) {
			uec.printStackTrace();
		}
		// Sent to the topic module with the action from getAction; se stays null if encoding
		// fails.
		apiTask.execute("topic", getAction(), se);

	}

	/**
	 * Server action of the list, in module "topic".
	 */
	protected String getAction() {
		return "gettopiclist";
	}

	public int getCategoryId() {
		return categoryId;
	}

	@Override
	public Topic getItem(int position) {
		Topic result = null;
		//lock
		synchronized (dataLock) {

			// A position past the end yields null rather than an exception.
			if (position < topics.size()) {
				result = topics.get(position);
			}
		}
		return result;
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

	public ArrayList<Integer> getIds() {
		return ids;
	}

	public PullLoadListView getListView() {
		return listView;
	}

	public SparseArray<Topic> getTopicsHashMap() {
		return topicsHashMap;
	}

	/**
	 * 获取单项数据布局
	 */
	@Override
	public View getView(int position, View data, ViewGroup parent) {
		Topic topic = getItem(position);
		if (null != topic) {
			// Builds a row only when none is recycled; every row is then refilled and its notify
			// state set again.
			if (null == data) {
				data = topic.getInflate(Base.currentActivity());
			}
			topic.setView(Base.currentActivity(), data);
			topic.setNotifyIcon(data, isFromNotify());
		}
		return data;
	}

	public boolean isEnd() {
		return end;
	}

	public boolean isFromNotify() {
		return fromNotify;
	}

	public void rawAddBefore(ArrayList<Topic> topics2) {
		//lock
		synchronized (dataLock) {

			// Because the list is cleared first, inserting at index 0 leaves exactly the given
			// topics, in their order.
			topics.clear();
			topics.addAll(0, topics2);
			for (Topic topic : topics2) {
				topicsHashMap.put(topic.getId(), topic);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 刷新方法
	 */
	@Override
	public void reload() {
		// In id mode, resetting page and end has no effect on the load that follows. The loading
		// flag set here is cleared by the result callbacks.
		getListView().loading = true;
		page = 0;
		setEnd(false);
		getPageMore();
	}

	@Override
	public void setEnd(boolean end) {
		this.end = end;
	}

	public void setFromNotify(boolean fromNotify) {
		this.fromNotify = fromNotify;
	}

	public void setIds(ArrayList<Integer> ids) {
		// Appends to the current ids instead of replacing them.
		this.getIds().addAll(ids);
	}
}
