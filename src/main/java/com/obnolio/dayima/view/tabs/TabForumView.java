/*
 * Banner tab that fetches a list of picture links and fills the image_N slots of its layout. load
 * starts a JsonRequestTask for "topic"/"gettvbanner" with AdvertCallback, which parses the reply
 * through parseItems, fills slots through findImageView, and sets the loaded and loading flags.
 * After the first success, a new fetch is made only once cacheSeconds have passed since the time
 * AdvertCallback stored in Prefs.
 */
package com.obnolio.dayima.view.tabs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabForumView extends FrameLayout {

	/**
	 * Set by AdvertCallback on success; from then on, load fetches again only after the cache
	 * expires.
	 */
	boolean loaded = false;
	/**
	 * Set here when a request starts and cleared by AdvertCallback.onReceived; while it is set,
	 * load starts no second request.
	 */
	boolean loading = false;
	/**
	 * Replaced as a whole by AdvertCallback on each success; index i matches slot image_i.
	 */
	List<TabLinkInfo> items = new ArrayList<TabLinkInfo>();
	private JsonCallback callback = new AdvertCallback(this);
	/**
	 * Seconds a fetch stays fresh after the time AdvertCallback stores on success.
	 */
	protected static long cacheSeconds = 3600; // 缓存时间
	Handler handler = new BitmapHandler(this);

	public TabForumView(Context context) {
		this(context, null);
	}

	public TabForumView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabForumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
	}

	public final void load() {
		if (loading) {
			setBannerVisible(true);
			return;
		}
		if (!this.loaded) {
			setBannerVisible(true);
			loading = true;
			// First fetch: the banner is shown and loading is set before the request starts.
			new JsonRequestTask(callback, (byte) 0).execute("topic", "gettvbanner", null);
		} else {
			// 判断运行时间, 如果距离上次运行时间大于设定缓存时间则刷新数据
			long last_run_time = Prefs.getLong("sync_advert_run_time");
			long now = System.currentTimeMillis();
			// The stored time is in seconds, so the sum is scaled to milliseconds; a stored 1000
			// with cacheSeconds 3600 gives 4,600,000 ms, and a refetch happens once now passes
			// that.
			if ((last_run_time + cacheSeconds) * 1000 < now) {
				setBannerVisible(true);
				loading = true;
				new JsonRequestTask(callback, (byte) 0).execute("topic", "gettvbanner", null);
			}
		}
	}

	/**
	 * Resolves slot i through a field named "image_" + i on R.id. If there is no such field, the
	 * exception is caught and null is returned, and that null is what ends AdvertCallback's slot
	 * loop.
	 */
	ImageView findImageView(int i) {
		ImageView iv = null;
		try {
			Field field = R.id.class.getDeclaredField("image_" + i);
			field.setAccessible(true);
			iv = (ImageView) this.findViewById((Integer) field.get(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iv;
	}

	/**
	 * Builds one TabLinkInfo per row of "data", with ad_picture_url as title and linkurl as URL. A
	 * JSONException stops parsing, and the rows read before it are still returned, so the result
	 * may be empty or partial.
	 */
	List<TabLinkInfo> parseItems(JSONObject json) {
		List<TabLinkInfo> list = new ArrayList<TabLinkInfo>();
		try {
			JSONArray data1 = json.getJSONArray("data");
			if (data1 != null) {
				int len = data1.length();
				for (int i = 0; i < len; i++) {
					JSONObject data_row = data1.getJSONObject(i);
					TabLinkInfo info = new TabLinkInfo(this);
					info.setTitle(data_row.getString("ad_picture_url"));
					info.setUrl(data_row.getString("linkurl"));
					list.add(info);
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return list;
	}

	/**
	 * Shows either layout_banner or banner_placeholder, never both.
	 */
	void setBannerVisible(boolean visible) {
		if (visible) {
			this.findViewById(R.id.layout_banner).setVisibility(VISIBLE);
			this.findViewById(R.id.banner_placeholder).setVisibility(GONE);
		} else {
			this.findViewById(R.id.layout_banner).setVisibility(GONE);
			this.findViewById(R.id.banner_placeholder).setVisibility(VISIBLE);
		}
	}

	public static void releaseHook() {
	}

}
