/*
 * Feeds a pull-to-load list with the replies of one topic, fetched page by page from the
 * topic/getreply endpoint and appended to a synchronized list. getPageMore advances the page and
 * requests it; the success callback appends results, reports them to the AdapterListener, marks
 * the end when a page comes back short, and re-enables the list. reload clears everything and
 * bumps a generation counter so responses to requests started before it are dropped. The chosen
 * reply order persists in Prefs by ordinal, and getView styles each row's bubble by its position
 * in the list.
 */
package com.obnolio.dayima.model.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.ColorScheme;
import com.obnolio.dayima.activity.forum.ReplyCountListener;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.JsonRequestTask;
import com.obnolio.dayima.extend.JsonCallback;
import com.obnolio.dayima.extend.PullLoadListView;
import com.obnolio.dayima.extend.ReloadCallback;
import com.obnolio.dayima.extend.list.AdapterListener;
import com.obnolio.dayima.extend.list.ListenerAdapter;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyAdapter2 extends ListenerAdapter {
    /**
     * Each constant's label is read from string resources when the enum class is first loaded.
     */
    public static enum ORDER {
        DESC(AppUtils.getStringById(R.string.reply_order_desc)), ASC(AppUtils.getStringById(R.string.reply_order_asc));
        String desc;

        private ORDER(String desc) {
            this.desc = desc;
        }

        public final String getDesc() {
            return desc;
        }
    }

    /**
     * These four row types match getViewTypeCount, which returns 4; ListView recycles a row only
     * for another row of the same type.
     */
    static final int TYPE_REPLY_HEADER = 0;
    static final int TYPE_REPLY_BODY = 1;
    static final int TYPE_REPLY_BOTTOM = 2;
    private static final int TYPE_REPLY_SINGLE = 3;

    ReplyCountListener numChangeCallBack;
    ReloadCallback reloadCallback;
    int topicId;
    List<Reply> replies = Collections.synchronizedList(new ArrayList<Reply>());
    /**
     * Id of the last reply received, sent as last_reply_id so the server continues after it; 0
     * means none and leaves the parameter out.
     */
    long lastReply = 0;
    boolean end = false;
    int page = 0;
    /**
     * Incremented on each reload; a request captures it, and its callbacks return early if it has
     * changed since.
     */
    int generation = 0;
    /**
     * Page size learned from the first response carrying pagesize; while it is 0 no page counts as
     * short, so the end is never marked.
     */
    int PER_PAGE = 0;

    /**
     * A zero-length array used only as the monitor guarding replies and the change notifications
     * that follow edits to it.
     */
    Byte[] dataLock = new Byte[0];
    ORDER order = null;

    PullLoadListView listView;

    public ReplyAdapter2(int topicId, PullLoadListView listView) {
        setTopicId(topicId);
        this.listView = listView;

    }

    private void getReplies(final int topicId, final int page) {
        final List<BasicNameValuePair> passportData = new ArrayList<BasicNameValuePair>();
        final int gen = generation;
        passportData.add(new BasicNameValuePair("topic_id", topicId + ""));
        passportData.add(new BasicNameValuePair("page", page + ""));
        passportData.add(new BasicNameValuePair("short", "1"));
        // The order goes out as its lowercase constant name, desc or asc.
        passportData.add(new BasicNameValuePair("order", getOrder().name().toLowerCase(Locale.getDefault())));
        if (lastReply != 0) {
            passportData.add(new BasicNameValuePair("last_reply_id", AppUtils.concatAll(lastReply)));
        }
        JsonRequestTask apiTask = new JsonRequestTask(new JsonCallback() {

            @Override
            public void onReceived(JSONObject obj) {

            }

            @Override
            public void onSuccess(JSONObject result) {
                if (gen != generation) {
                    return;
                }
                List<Reply> ret = new ArrayList<Reply>();

                // Read once; later responses do not change it.
                if (PER_PAGE == 0 && result.has("pagesize")) {
                    try {
                        PER_PAGE = result.getInt("pagesize");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (result.has("topic_replynum")) {
                    if (numChangeCallBack != null) {
                        try {
                            numChangeCallBack.onReplyCountChanged(result.getInt("topic_replynum"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (result.has("topic_content")) {
                    try {
                        String content = result.getString("topic_content");
                        setTopicContent(content);
                    } catch (JSONException e1) {
                    }
                }

                ItemQueryCreator<Reply> iq = new ItemQueryCreator<Reply>() {
                };
                ret.addAll(iq.fromJson(result, "reply"));
                int len = ret.size();
                if (len > 0) {
                    // the next page request continues after the last reply received
                    lastReply = ret.get(len - 1).id;
                }
                synchronized (dataLock) {
                    replies.addAll(ret);
                    notifyDataSetChanged();
                }

                // The first argument is the index of the last row held before this page: with 20
                // rows and 10 new ones, getCount is 30 and it passes 19; on a first page of 10 it
                // passes -1.
                getCallBack().onItemsLoaded(getCount() - ret.size() - 1, ret.size());

                // With pagesize 20, a page of 7 replies marks the end and calls onLoadEnd, so
                // later getPageMore calls send no request.
                if (ret.size() < PER_PAGE) {
                    end = true;
                    getCallBack().onLoadEnd();
                }
                triggerReloadCallback();
                listView.setEnabled(true);
            }
        }) {

            @Override
            protected void dispatchResult(JSONObject job) {
                getListView().loading = false;
                super.dispatchResult(job);
            }

            @Override
            public void onError(Object obj) {
                super.onError(obj);
                if (gen != generation) {
                    return;
                }
                // Stepping the page back means the next getPageMore asks for the same page again.
                ReplyAdapter2.this.page--;
                AdapterListener cb = getCallBack();
                if (cb != null) {
                    cb.onLoadError(getCount() - 1);
                }
            }
        };
        apiTask.execute("topic", "getreply", passportData);
    }

    /**
     * Choosing the current order does nothing; any other order is saved to Prefs and the list
     * reloads from page 1.
     */
    void changeOrder(ORDER order) {
        if (order == getOrder()) {
            return;
        }
        setOrder(order);
        reload();
    }

    @Override
    public int getCount() {
        synchronized (dataLock) {
            return replies.size();
        }
    }

    @Override
    public Reply getItem(int position) {
        synchronized (dataLock) {
            try {
                if (position >= 0 && position < replies.size()) {
                    return replies.get(position);
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        synchronized (dataLock) {
            return getItem(position).getId();
        }
    }

    /**
     * With 3 rows, row 0 is header, 1 body and 2 bottom; with 2 rows the second is bottom; a lone
     * row is single.
     */
    @Override
    public int getItemViewType(int position) {
        int length = getCount();

        if (length == 1) {
            return TYPE_REPLY_SINGLE;
        } else if (position == length - 1) {
            return TYPE_REPLY_BOTTOM;
        } else {
            switch (position) {
            case 0:
                return TYPE_REPLY_HEADER;
            default:
                return TYPE_REPLY_BODY;
            }
        }
    }

    public PullLoadListView getListView() {
        return listView;
    }

    /**
     * The saved ordinal indexes ORDER.values(), so reordering the constants changes what stored
     * preferences mean; DESC is the default when nothing is saved.
     */
    public synchronized ORDER getOrder() {
        if (order == null) {
            int index = Prefs.getInt("KEY_FORUM_REPLY_ORDER", ORDER.DESC.ordinal());
            order = ORDER.values()[index];
        }
        return order;
    }

    @Override
    public void getPageMore() {
        if (!isEnd()) {
            // A first page starts without a cursor, so any last_reply_id left from before is
            // dropped.
            if (page == 0) {
                lastReply = 0;
            }
            page++;
            getReplies(getTopicId(), page);
        } else {
            // At the end the listener is told again and the loading flag is cleared here, since no
            // request will clear it.
            getCallBack().onLoadEnd();
            getListView().loading = false;
        }

    }

    public ReloadCallback getReloadCallback() {
        return reloadCallback;
    }

    public int getTopicId() {
        return topicId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Reply reply = getItem(position);
        ViewGroup inflate;
        // Bubble styling is applied only to new rows; a recycled row keeps the styling of its view
        // type, while text color and content are rebound on every call.
        if (convertView == null) {
            inflate = reply.getInflate();
            ViewGroup ll = (ViewGroup) inflate.findViewById(R.id.linear_reply_bubble);
            LinearLayout.LayoutParams layoutParems = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are in density-independent units: at density 2, a margin of 23
            // becomes 46 pixels.
            float scale = AppUtils.getDensity();
            switch (getItemViewType(position)) {
            case TYPE_REPLY_HEADER:
                ll.setBackgroundDrawable(ColorScheme.Reply1.getDrawable());
                layoutParems.setMargins((int) (23 * scale), (int) (12 * scale), (int) (17 * scale), 0);
                break;
            case TYPE_REPLY_BODY:
                ll.setBackgroundDrawable(ColorScheme.Reply2.getDrawable());
                layoutParems.setMargins((int) (23 * scale), 0, (int) (17 * scale), 0);
                break;
            case TYPE_REPLY_BOTTOM:
                ll.setBackgroundDrawable(ColorScheme.Reply3.getDrawable());
                layoutParems.setMargins((int) (23 * scale), 0, (int) (17 * scale), (int) (64 * scale));
                break;
            case TYPE_REPLY_SINGLE:
                ll.setBackgroundDrawable(ColorScheme.Reply.getDrawable());
                layoutParems.setMargins((int) (23 * scale), (int) (12 * scale), (int) (17 * scale), (int) (23 * scale));
                break;
            }
            ll.setLayoutParams(layoutParems);
            ll.setPadding((int) (20 * scale), (int) (12 * scale), (int) (12 * scale), (int) (8 * scale));
        } else {
            inflate = (ViewGroup) convertView;
        }
        TextView contenView = (TextView) inflate.findViewById(R.id.reply_info);
        contenView.setTextColor(ColorScheme.ReplyContent.getColor());
        reply.setView(inflate);
        return inflate;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    public void reload() {
        reload(null);
    }

    public void reload(ReloadCallback callback) {
        // The generation bump before clearing makes any in-flight response stale, and page and end
        // are reset before getPageMore, which then requests page 1.
        getListView().loading = true;
        setReloadCallback(callback);
        generation++;
        synchronized (dataLock) {
            replies.clear();
            notifyDataSetChanged();
        }
        page = 0;
        setEnd(false);
        getPageMore();

    }

    public void setCallBack(ReplyCountListener numChangeCallBack) {
        this.numChangeCallBack = numChangeCallBack;
    }

    @Override
    public void setEnd(boolean end) {
        this.end = end;
    }

    /**
     * The order is stored by ordinal under KEY_FORUM_REPLY_ORDER, which getOrder reads back.
     */
    void setOrder(ORDER order) {
        this.order = order;
        Prefs.put("KEY_FORUM_REPLY_ORDER", order.ordinal());
    }

    public void setReloadCallback(ReloadCallback reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    /**
     * Empty here; getReplies calls it with topic_content whenever a response carries that key, and
     * subclasses can override it.
     */
    protected void setTopicContent(String content) {

    }

    /**
     * Changing the topic here neither clears nor reloads the replies already loaded.
     */
    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void toggleOrder() {
        if (getOrder() == ORDER.ASC) {
            changeOrder(ORDER.DESC);
        } else {
            changeOrder(ORDER.ASC);
        }
    }

    /**
     * Runs after every successful page, not only the first after a reload, until reload replaces
     * the callback; reload() with no argument clears it.
     */
    void triggerReloadCallback() {
        if (getReloadCallback() != null) {
            getReloadCallback().onReload();
        }
    }
}
