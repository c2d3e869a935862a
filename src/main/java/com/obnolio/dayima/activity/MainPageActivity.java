/*
 * Hosts the main screen: a tab list and six tab views, of which only the index tab exists at
 * creation while the other five are inflated from ViewStubs the first time they are needed.
 * switchTab moves between tabs by running the outgoing tab's leave hook, hiding every tab, showing
 * the target and running its entry hook and page tracking. Static refresh methods let other code
 * post reload runnables to the UI handler created in onCreate, and a static flag defers the index
 * reload to the next switch to tab 0. The Weibo login and follow flow passes between this class,
 * MessageHandlerCallback and WeiboAuthListener through static fields.
 */
package com.obnolio.dayima.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.weibo.sdk.android.b_2;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.settings.SetAbout;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.logic.sync.SyncManager;
import com.obnolio.dayima.share.ShareHelper;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.tabs.TabCalendarView;
import com.obnolio.dayima.view.tabs.TabForumView;
import com.obnolio.dayima.view.tabs.TabIndexView;
import com.obnolio.dayima.view.tabs.TabKnowledge;
import com.obnolio.dayima.view.tabs.TabOtherView;
import com.obnolio.dayima.view.tabs.TabStatView;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageActivity extends Main
{
    /**
     * Set true in onCreate and read through isActivityCreated.
     */
    private static boolean	sActivityCreated	= false;

    /**
     * The latest created main page; the static Weibo methods use it as their Context.
     */
    static MainPageActivity instance = null;
    private static boolean handlerReady = false;
    /**
     * Created in onCreate; until then the static refresh methods do nothing, because each checks
     * it for null.
     */
    private static Handler    uiHandler = null;
    public static boolean sundayMode = false;
    public static boolean started = false;

    /**
     * Time of the last back press that showed the exit hint, or 0 after the task was sent to the
     * background; see onKeyDown.
     */
    static long lastBackPressTime = 0;


    /**
     * 微博API对象
     */
    private static com.weibo.sdk.android.b.a weiboAuth = null;

    /**
     * Created only while still null, so one handler with a MessageHandlerCallback serves every
     * later instance of this activity.
     */
    private static Handler weiboHandler = null;

    /**
     * indexTab is found in onCreate; the other tab fields stay null until their stub is inflated
     * by its getter.
     */
    TabIndexView indexTab		= null;
    TabCalendarView calendarTab	= null;
    private TabForumView forumTab = null;
	TabStatView statTab=null;
    TabKnowledge knowledgeTab = null;
    private TabOtherView otherTab = null;

    /**
     * Each stub is set to null once inflated, so a non-null stub means its tab view does not exist
     * yet.
     */
    private ViewStub knowledgeStub = null;
    private ViewStub calendarStub = null;
    private ViewStub forumStub = null;
    private ViewStub otherStub = null;
	private ViewStub statStub = null;
    private ListView tabListView = null;

    /**
     * Index 0 to 5 of the visible tab, in the order index, calendar, knowledge, stat, forum, other
     * that every switch below uses.
     */
    private int currentTab = 0;
    /**
     * Starts true and is consumed the next time tab 0 is selected through switchTab.
     */
    private static boolean needsRefresh = true;

    /**
     * The day value the tabs were last refreshed for; refreshOnDateChange compares it with the
     * current one.
     */
    private Long todayDateline = CalendarLogic20.getTodayDateline();
    private ImageButton floatButton = null;

    byte[] syncLock = new byte[0];


    /**
     * When the day has changed since the last check, records the new day, reloads the index tab
     * and refreshes the calendar only if it has already been inflated. It is called at the end of
     * switchTab and on each resume.
     */
    private void refreshOnDateChange() {


        synchronized ( todayDateline )
        {

            if ( !Long.valueOf( CalendarLogic20.getTodayDateline() ).equals( todayDateline ) )
            {
                todayDateline = CalendarLogic20.getTodayDateline();
                indexTab.reload();
                if ( calendarTab != null ) /* 第一此使用可能还没有调用getCalendarTab */
                {
                    calendarTab.refreshHook();
                }
            }
        }

    }


    /**
     * Setting a ViewStub visible inflates it. The stub is then set to null so inflation happens
     * once, and later calls return the cached view. The four getters below work the same way.
     */
    private TabCalendarView getCalendarTab()
    {
        if ( calendarStub != null )
        {
            calendarStub.setVisibility( View.VISIBLE );
            calendarTab = ( TabCalendarView ) findViewById( R.id.calendarContent );
            calendarStub = null;
        }

        return calendarTab;
    }

    private TabKnowledge getKnowledgeTab()
    {
        if ( knowledgeStub != null )
        {
            knowledgeStub.setVisibility( View.VISIBLE );
            knowledgeTab = ( TabKnowledge ) findViewById( R.id.knowledgeContent );
            knowledgeStub = null;
        }

        return knowledgeTab;
    }

    private TabForumView getForumTab() {
        if ( forumStub != null )
        {
            forumStub.setVisibility( View.VISIBLE );
            forumTab = ( TabForumView ) findViewById( R.id.forumContent );
            forumStub = null;
        }

        return forumTab;
    }


    private TabOtherView getOtherTab()
    {
        if ( otherStub != null )
        {
            otherStub.setVisibility( View.VISIBLE );
            otherTab = ( TabOtherView ) findViewById( R.id.otherContent );
            otherStub = null;
        }

        return otherTab;
    }

    private TabStatView getStatTab()
    {
        if ( statStub != null )
        {
            statStub.setVisibility( View.VISIBLE );
            statTab = ( TabStatView ) findViewById( R.id.statContent );
            statStub = null;
        }

        return statTab;
    }


    /**
     * Posting to the UI handler lets callers on any thread ask for a reload; the request is
     * dropped if onCreate has not yet created the handler.
     */
    public static void refreshIndex()
    {
        if ( uiHandler != null )
        {
            uiHandler.post( new HomeStartRunnable() );
        }
    }

    public static void refreshCalendar()
    {
        if ( uiHandler != null )
        {
            uiHandler.post( new CalendarRefreshRunnable() );
        }
    }

	/**  切换管理 */
	void switchTab(int tabIndex)
	{
		// For the tab already shown nothing changes except the date check at the end.
		if ( tabIndex != currentTab )
		{
			//确保该加载的Tab已被加载,否则判断是否已经退出了
			switch ( tabIndex )
			{
				// First pass: make sure the target exists, inflating its stub if needed. If it is
				// still null the method returns before any tab is hidden and without the date
				// check.
				case 0:

					if ( indexTab == null )
					{
						return;
					}
					break;
				case 1:
					if ( getCalendarTab() == null )
					{
						return;
					}
					break;

				case 2:
					if ( getKnowledgeTab() == null )
					{
						return;
					}
					break;
				case 3:
					if ( getStatTab() == null )
					{
						return;
					}
					break;

				case 4:
					if ( getForumTab() == null )
					{
						return;
					}
					break;
				case 5:
					if ( getOtherTab() == null )
					{
						return;
					}
					break;
                    default: break;
			}


			// Second pass: the outgoing tab pauses or releases what it holds before it is hidden.
			switch ( currentTab )
			{
				case 0:

					indexTab.onHideHook();
					break;
				case 1:
					getCalendarTab().resetHook();
					break;

				case 2:

					getKnowledgeTab().releaseHook();
					break;
				case 3:
					getStatTab().onPauseHook();
					break;

				case 4:
					getForumTab().releaseHook();
					break;
				case 5:
					getOtherTab().onPauseHook();
					break;
                    default: break;
			}


			// Calling every getter here inflates all remaining stubs, so after the first real
			// switch every tab view exists.
			indexTab.setVisibility(View.GONE);
			getCalendarTab().setVisibility( View.GONE );
			getKnowledgeTab().setVisibility( View.GONE );
			getStatTab().setVisibility(View.GONE);
			getForumTab().setVisibility( View.GONE );
			getOtherTab().setVisibility( View.GONE );


			// Shows the target and points D-pad right from the tab list at a view inside the shown
			// tab.
			switch (tabIndex )
			{
				case 0:
					indexTab.setVisibility(View.VISIBLE);
					tabListView.setNextFocusRightId(R.id.index_focus_target);
					break;
				case 1:
					getCalendarTab().setVisibility(View.VISIBLE);
					tabListView.setNextFocusRightId(90909090);
					break;

				case 2:
					getKnowledgeTab().setVisibility( View.VISIBLE );
					tabListView.setNextFocusRightId( R.id.knowledge_gotoWeb_tv );
					break;
				case 3:
					getStatTab().setVisibility( View.VISIBLE );
					tabListView.setNextFocusRightId( R.id.stat_back_tv );
					break;

				case 4:
					getForumTab().setVisibility( View.VISIBLE );
					tabListView.setNextFocusRightId( R.id.forum_focus_target );
					break;
				case 5:
					getOtherTab().setVisibility( View.VISIBLE );
					tabListView.setNextFocusRightId( R.id.other_more_setting_tv );
					break;
                    default: break;
			}


			currentTab = tabIndex;

			// Third pass: entry hooks and tracking; tabs 2 and 3 send no analytics from here.
			switch ( tabIndex )
			{
				case 0:
					indexTab.onShowHook();
					// Set by markNeedsRefresh after a sync or login made elsewhere.
					if (needsRefresh) {
						needsRefresh = false;
						indexTab.reload();
					}
					Analytics.trackPage("main_index");
					Analytics.track(AnalyticsEvent.MAINTAB_INDEX);
					EventReporter.reportEvent(AnalyticsEvent.MAINTAB_INDEX, this);
					break;
				case 1:
					getCalendarTab().releaseHook();


					Analytics.trackPage("main_calendar");
					Analytics.track(AnalyticsEvent.MAINTAB_CALENDAR);
					EventReporter.reportEvent(AnalyticsEvent.MAINTAB_CALENDAR, this);
					break;

				case 2:
					getKnowledgeTab().refresh();
					break;
				case 3:
					getStatTab().onResumeHook();
					break;

				case 4:
					getForumTab().load();

					Analytics.trackPage("main_school");
					Analytics.track(AnalyticsEvent.MAINTAB_FORUM);
					EventReporter.reportEvent(AnalyticsEvent.MAINTAB_FORUM, this);
					break;
				case 5:
					getOtherTab().onResumeHook();

					Analytics.trackPage("main_more");
					Analytics.track(AnalyticsEvent.MAINTAB_MORE);
					EventReporter.reportEvent(AnalyticsEvent.MAINTAB_MORE, this);
					break;
                    default: break;
			}
		}
		// Errors from the date check are printed and swallowed, so they never escape a tab switch.
		try {
			refreshOnDateChange();
		}catch (Exception e){
			e.printStackTrace();
		}

	}



    public static void refreshKnowledge()
    {
        if ( uiHandler != null )
        {
            uiHandler.post( new KnowledgeRefreshRunnable() );
        }
    }


    /**
     * Both runnables go to the same handler, so the calendar refresh runs before the stats
     * refresh.
     */
    public static void refreshStat()
    {
        if ( uiHandler != null )
        {
            uiHandler.post( new CalendarRefreshRunnable() );
            uiHandler.post( new StatRefreshRunnable() );
        }
    }

    // Predictions changed: the home header, the calendar and the statistics read them again.
    public static void refreshCalendarAndStat()
    {
        refreshIndex();
        refreshStat();
    }

    public static void refreshAll()
    {
        refreshIndex();
        refreshCalendar();
        refreshKnowledge();
        refreshStat();
    }

    /**
     * Only sets the flag; the index reload happens when switchTab next selects tab 0, not now.
     */
    public static void markNeedsRefresh()
    {
        needsRefresh = true;
    }


    public static void refreshOther()
    {
        if ( uiHandler != null )
        {
            uiHandler.post( new TabSwitchRunnable() );
        }
    }

	/** 开始微博登陆 */
	public static void startWeiboLogin() {
		// The auth object is kept in a static field so onActivityResult can forward activity
		// results to it; WeiboAuthListener handles a successful login.
		b_2 weiboClient = new b_2();
		b_2.a("YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html");

		weiboAuth = new com.weibo.sdk.android.b.a(MainPageActivity.instance, weiboClient);

		weiboAuth.a(new WeiboAuthListener());

	}

	/**
	 * Set by MessageHandlerCallback before a re-login; WeiboAuthListener clears it after retrying
	 * the follow.
	 */
	static boolean followPending = false;


	/** 关注官方微博 */
	public static void followWeiboAccount() {
		followWeiboAccount(MainPageActivity.instance, weiboHandler);
	}

	public static void followWeiboAccount(Context context, Handler handler) {
		// The request runs synchronously on the calling thread. Results reach the user through
		// handler (the main page's weiboHandler, created in onCreate on the main thread).
		SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

		// An empty or missing token means no login yet. The user sees a notice and the handler
		// gets arg1 4, which starts a login and retries the follow once it succeeds.
		String token = sp.getString("token", "");

		if (token.equals("")) {
			// 如果token无效，请求授权
			AppUtils.printObject(AppUtils.getStringById(R.string.weibo_token_fail));
			handler.sendMessage(handler.obtainMessage(0, 4, 0));
		} else {

			// arg1 codes read by MessageHandlerCallback: 1 success, 2 failure notice, 4 re-login.
			// A new Message starts with arg1 0.
			Message msg = new Message();
			com.weibo.sdk.android.j param = new com.weibo.sdk.android.j();
			param.a("access_token", token);
			param.a("uid", "1234567890");
			param.a("screen_name", "示例账号");
			String task = "https://api.weibo.com/2/friendships/create.json";

			try {
				com.weibo.sdk.android.net.c.a(task, "POST", param, null);

				msg.arg1 = 1; // 告诉用户关注微博官方成功
				handler.sendMessage(msg);

			} catch (com.weibo.sdk.android.i e) {
				String emsg = e.toString();

				// The error text is expected to end with a JSON object. Splitting on { and adding
				// one brace back to the last piece recovers it, e.g. failed: {"error_code":N}
				// gives {"error_code":N}. Text with no brace skips parsing.
				String regex = "\\{";
				String[] data = emsg.split(regex);
				if (data.length > 1) {
					String jsonError = "{" + data[data.length - 1].toString();
					try {
						JSONObject json = new JSONObject(jsonError);
						int error_code = json.getInt("error_code");
						
						/*微博多个错误值*/
						if (error_code == SetAbout.ERROR_TOKEN_USED || error_code == SetAbout.ERROR_TOKEN_EXPIRED
                                || error_code == SetAbout.ERROR_TOKEN_REVOKED || error_code == SetAbout.ERROR_TOKEN_REJECTED
                                || error_code == SetAbout.ERROR_EXPIRED_TOKEN || error_code == SetAbout.ERROR_INVALID_ACCESS_TOKEN
                                || error_code == SetAbout.ERROR_ACCESSOR_REVOKED) {
							AppUtils.printObject(AppUtils.getStringById(R.string.weibo_auth_fail));

							msg.arg1 = 4; // 令牌失效，重新授权
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}

				// 处理关注失败
				if (msg.arg1 != 4) {
					msg.arg1 = 2;
				}
				handler.sendMessage(msg);

				e.printStackTrace();
			}
		}
	}


	public static boolean isActivityCreated() {
		return sActivityCreated;
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This is the request code InfoSetupTask uses for SetInfo; on RESULT_OK the index tab
            // runs its show hook again.
            case 1048577:
                if (resultCode == Activity.RESULT_OK)
                    indexTab.onShowHook();
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Once a login has been started, every result is also passed to the Weibo auth object,
        // whatever its request code.
        if (weiboAuth != null) {
            weiboAuth.a(requestCode, resultCode, data); // 微博授权回调
        }
    }



	@Override
	public void onCreate(Bundle savedInstanceState)
    {


        beforeCreate();
		sActivityCreated = true;
        super.onCreate(savedInstanceState);

        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setSessionContinueMillis(180000);
        started = true; // 是否开始并发送基本信息
        ShareHelper.initErrorMessages();

        // sundayMode is true only when the stored isSunday string is exactly true; a missing value
        // gives false.
        if (Prefs.getString("isSunday") != null && Prefs.getString("isSunday").equals("true")) {
            sundayMode = true;
        } else {
            sundayMode = false;
        }

        if (weiboHandler == null) {
            weiboHandler = new Handler(new MessageHandlerCallback());
        }


        // instance and uiHandler are set only after super.onCreate; static refresh calls made
        // before this point are dropped.
        instance = this;
        uiHandler = new Handler();
        handlerReady = true;
        // Only the index tab exists now; the other tabs keep their stubs until switchTab or a
        // getter inflates them.
        indexTab = ( TabIndexView ) findViewById( R.id.indexContent );
        Analytics.track(AnalyticsEvent.MAINTAB_INDEX);
        EventReporter.reportEvent(AnalyticsEvent.MAINTAB_INDEX, this);
        calendarStub = ( ViewStub ) findViewById( R.id.calendarStub );
        forumStub = ( ViewStub ) findViewById( R.id.forumStub );
        knowledgeStub = ( ViewStub ) findViewById( R.id.knowledgeStub );
        otherStub = ( ViewStub ) findViewById( R.id.otherStub );
        statStub = (ViewStub)findViewById( R.id.statContent);


        tabListView = (ListView) findViewById(R.id.mainTabList);
        MainTabAdapter tabAdapter = new MainTabAdapter(this);
        tabListView.setAdapter(tabAdapter);
        tabListView.setOnItemClickListener(new AdapterItemClickListener(this, tabAdapter));

        // Sync threads are started on every onCreate of this activity, after the tab list is
        // wired.
        SyncManager.getInstance().startThreads();

    }

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = true;
		// Back must be pressed twice within 3000 ms. The first press, or one after a longer gap,
		// shows a hint and records the time; a second press, e.g. 2000 ms later, sends the task to
		// the background and resets the time to 0. Because the field starts at 0, the first press
		// after launch always shows the hint.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long delay = System.currentTimeMillis() - lastBackPressTime;
			if (delay > 3000L) {
				showToast(AppUtils.getStringById(R.string.main_double_back_tips));
				lastBackPressTime = System.currentTimeMillis();
				return true;
			} else {
				moveTaskToBack(true);
				lastBackPressTime = 0;
			}
			return true;
		} else {
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}


	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

		if (intent != null) {
			// The tag tells which widget opened the page; tags 1 to 3 only record analytics chosen
			// by statistics_type, and any other value, including the default -1, records nothing.
			int widgetTag = intent.getIntExtra("widget_provider_tag", -1);
			switch (widgetTag) {
				case 1: {
					String tag = intent.getStringExtra("statistics_type");
					if (tag != null) {
						if (tag.equals("calendar")) {
							Analytics.track(AnalyticsEvent.WIDGET_TIP_CALENDAR);
							EventReporter.reportEvent(AnalyticsEvent.WIDGET_TIP_CALENDAR, this);
						} else if (tag.equals("forum")) {
							Analytics.track(AnalyticsEvent.WIDGET_TIP_FORUM);
							EventReporter.reportEvent(AnalyticsEvent.WIDGET_TIP_FORUM, this);
						}
					}
					break;
				}
				case 2: {
					String tag = intent.getStringExtra("statistics_type");
					if (tag != null) {
						if (tag.equals("forum")) {
							Analytics.track(AnalyticsEvent.WIDGET_PERIOD_FORUM);
							EventReporter.reportEvent(AnalyticsEvent.WIDGET_PERIOD_FORUM, this);
						} else if (tag.equals("calendar")) {
							Analytics.track(AnalyticsEvent.WIDGET_PERIOD_PERIOD);
							EventReporter.reportEvent(AnalyticsEvent.WIDGET_PERIOD_PERIOD, this);
						}
					}
					break;
				}
				case 3: {
					String tag = intent.getStringExtra("statistics_type");
					if (tag != null) {
						if (tag.equals("forum")) {
							Analytics.track(AnalyticsEvent.WIDGET_FACTOR_FORUM);
							EventReporter.reportEvent(AnalyticsEvent.WIDGET_FACTOR_FORUM, this);
						}
					}
					break;
				}
			}
		}


		int switchTabIndex = intent.getIntExtra("switchTab", -1);
		// A switchTab extra of 0 or more switches tabs and skips the exit, finish and nested
		// intent handling below.
		if (switchTabIndex >= 0) {
			switchTab(switchTabIndex);
		} else {
			final boolean exitApp = intent.getBooleanExtra("exitApp", false);
			final boolean finishApp = intent.getBooleanExtra("finishApp", false);
			// exitApp finishes and ends the process; finishApp only finishes.
			if (exitApp) {
				this.finish();
				System.exit(0);
			}
			if(finishApp){
				this.finish();
			}
			// A nested intent is started only when it resolves to an activity in this app's own
			// package, with URI read and write grant flags removed. The extra is then replaced
			// with null.
			if(intent.getParcelableExtra("intent")!=null){
				Intent nested = (Intent) intent.getParcelableExtra("intent");
				ComponentName target = nested.resolveActivity(getPackageManager());
				if (target != null && getPackageName().equals(target.getPackageName())) {
					nested.setFlags(nested.getFlags()
							& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
					AppUtils.startIntentWithFlags(this, nested);
				}
				intent.putExtra("intent", (String) null);
			}
		}
	}

	@Override
 	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

 		// run() is called directly, so the info check executes here on the main thread before the
 		// tab handling below.
 		new Thread( new InfoSetupTask( this ) ).run();
		// getIntent() returns the intent the activity was started with, since onNewIntent does not
		// replace it. A tab requested at launch is therefore selected again on each resume;
		// switchTab changes nothing if that tab is already current, apart from the date check.
		int switchTabIndex = getIntent().getIntExtra("switchTab",-1);

		if ( switchTabIndex >= 0 )
		{
			switchTab( switchTabIndex );
			//记录小助手添加日志
			if(switchTabIndex==1&&getIntent().getIntExtra("from",-1)==-2){
				Analytics.track(AnalyticsEvent.PERIOD);
				EventReporter.reportEvent(AnalyticsEvent.PERIOD, this);
			}

		}
		else
		{
			// With no requested tab only the page view is tracked; tabs 2 and 3 have no page name.
			switch ( currentTab )
			{
				case 0:
					Analytics.trackPage("main_index");
					break;
				case 1:
					Analytics.trackPage("main_calendar");
					break;
				case 4:
					Analytics.trackPage("main_school");
					break;
				case 5:
					Analytics.trackPage("main_more");
					break;
                default: break;
			}
		}

			// Runs even after switchTab did the same check, which then finds no change unless the
			// day turned in between.
			refreshOnDateChange();

			// currentTab is 2 or 4 only after switchTab inflated that tab, so these fields are set
			// when read.
			if ( currentTab == 2 )
			{
				knowledgeTab.refresh();
			}
			if ( currentTab == 4 )
			{
				forumTab.load();
			}
			// The button is looked up until found, after which this block is skipped, so the
			// caption change happens once. When Base.floatButtonEnabled is false the button is
			// hidden and the caption moves left: its left margin becomes 0 and a screen-scaled
			// padding of 8 takes its place.
			if (floatButton == null) {
				floatButton = (ImageButton) findViewById(R.id.floatButton);
				if (floatButton != null && !Base.floatButtonEnabled ){
					floatButton.setVisibility(View.GONE);
					int leftPadding = AppUtils.scaleForScreen(8.0F);
					TextView caption = ((TextView) findViewById(R.id.tab_caption));
					caption.setPadding(leftPadding, 0, 0, 0);
					RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) caption.getLayoutParams();
					layout_params.leftMargin = 0;
					caption.setLayoutParams(layout_params);
				}
			}
	}



}
