/*
 * Keeps the local period database and preferences in step with the server through blocking HTTP
 * calls, and tracks with volatile flags which sync passes have been requested or have finished.
 * Calendar sync first uploads every events row whose updatetime is 0, then, when forced, pages
 * server events down by an update-time cursor held in updateTime and previousUpdateTime, stores
 * each page through saveEvents and prunes leftover rows. User info sync compares a local and a
 * server version number and either uploads local preferences or overwrites them with the server's
 * values. Tip and tip-category sync page server rows down by a lastupdate cursor and apply deleted
 * ids. startThreads launches four threads, each given this shared instance; the package-private
 * on… hooks only flip flags, and getPendingCount reports how many of the two finish flags are set.
 */
package com.obnolio.dayima.logic.sync;

import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.logic.PeriodPrefs;
import com.obnolio.dayima.logic.event.EventType;
import com.obnolio.dayima.logic.event.LatestUpdateTime;
import com.obnolio.dayima.logic.event.SymptomHelper;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.model.event.JsonExportable;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.net.api.ApiException;
import com.obnolio.dayima.net.api.EmptyResponseException;
import com.obnolio.dayima.net.api.MissingCredentialsException;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.utils.db.QueryResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final with a private constructor, so getInstance is the only way to obtain an instance.
 */
public final class SyncManager {
    
    /**
     * Created lazily by getInstance and never reset by this class.
     */
    private static SyncManager instance = null;

    /**
     * Server time minus client time, in seconds.
     */
    static long clientToServerTime = 0;

    /**
     * Set by onUserInfoSyncFinished, cleared by startSync and startThreads, and counted by
     * getPendingCount.
     */
    volatile boolean dirtyFlag = false;

    /**
     * Set by onCalendarSyncFinished, cleared by startSync and startThreads; the second flag that
     * getPendingCount counts.
     */
    volatile boolean pendingFlag = false;

    /**
     * Raised by startSync and lowered by startThreads and onUserInfoSyncRequested; volatile, so a
     * write made on one thread is seen by the others.
     */
    volatile boolean syncRunning = false;

    /**
     * Raised by startSync and lowered by startThreads and onCalendarSyncRequested.
     */
    volatile boolean tipsPending = false;
    
    /**
     * Holds the updateNow argument of the latest startSync call; nothing else in this class writes
     * it.
     */
    volatile boolean forceFlag = false;

    /**
     * Raised by stop and lowered again by onUserInfoSyncStopped.
     */
    volatile boolean stopped = false;

    /**
     * Each of these four fields holds one started thread: categoryThread runs
     * SyncUserInfoRunnable, tipsThread SyncCalendarRunnable, userThread SyncTipsRunnable and
     * calendarThread RefreshRunnable. startThreads starts a thread only while its field is null,
     * and this class never sets them back to null, so each starts at most once per instance.
     */
    private Thread categoryThread = null;

    private Thread tipsThread = null;

    private Thread userThread = null;

    private Thread calendarThread = null;
    
    /**
     * Size of the most recent getdata_v2 page; a positive value keeps the download loop in
     * syncCalendar going.
     */
    private int lastCount = 0;
    
    /**
     * Download cursor for syncCalendar: updateTime is the update time of the last event of the
     * latest page saved and is sent as the updatetime parameter of the next request, while
     * previousUpdateTime keeps the value from before that page. When the two are equal after a
     * page, the cursor did not move and paging stops.
     */
    private long updateTime = 0L;
    private long previousUpdateTime = 0L;

    private SyncManager() {
        
        super();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SyncManager getInstance() {
        
        if (SyncManager.instance == null)
            SyncManager.instance = new SyncManager();
        return SyncManager.instance;
    }
    
    /**
     * 解析并加入数据库
     */
    private void saveEvents(JSONArray eventsArray) throws JSONException {

        // Every element is parsed before the database is opened, so a JSONException from a
        // malformed element reaches the caller before any row is written.
        ArrayList<Event> list = new ArrayList<Event>();
        for (int i = 0, end = eventsArray.length(); i < end; i++) {
            JSONObject eventObj = eventsArray.getJSONObject(i);
            Event event = new Event();
            event.fromJson(eventObj);

            list.add(event);
            // The cursor moves to the last element's update time, not to the largest time on the
            // page. Example: cursor 100, page times 120 then 150 gives previousUpdateTime 100 and
            // updateTime 150; a page whose last time is 100 leaves the two equal, which ends
            // paging. An empty page never reaches this line, so the cursor stays put.
            if(i == eventsArray.length() - 1){
                previousUpdateTime = updateTime;
                updateTime = event.getUpdateTime();
            }
        }

        // Insert failures are caught here and not passed on; only JSON errors raised while parsing
        // above reach syncCalendar. The whole page is written inside one transaction.
        PeriodDatabase database = null;
        try {
            HashMap<String, String> aliases = SymptomHelper.getTraditionalAliases();
            database = new PeriodDatabase("events", PeriodDatabase.DB_VERSION);
            database.beginTransaction();
            for (Event event : list) {
                long eventId = event.getEventTypeId();
                String data = event.getData();
                long utime = event.getUpdateTime();

                // 症状兼容处理
                if (eventId == 6L) {
                    // For type id 6 the data is split on the literal "||", and each piece found in
                    // aliases is swapped for its mapped text. The HashSet drops duplicates, so two
                    // pieces that map to the same text become one, and the joined order follows
                    // the set rather than the input. Example: "a||b" with alias a→b is stored as
                    // "b".
                    String[] symptoms = data.split("\\|\\|");
                    HashSet<String> realSymptom = new HashSet<String>();
                    boolean applyChange = false;
                    for (String symptomText : symptoms) {
                        if (aliases.containsKey(symptomText)) {
                            realSymptom.add(aliases.get(symptomText));
                            applyChange = true;
                        } else {
                            realSymptom.add(symptomText);
                        }
                    }

                    // When no piece matched, the original text and the server's update time are
                    // kept exactly as received.
                    if (applyChange) {
                        data = AppUtils.joinArray(realSymptom.toArray(), "||");
                        // 修改后设置updateTime为0,会重新上传。
                        utime = 0;
                    }
                }

                // Keys are the events table columns and every value is stored as a string, with
                // the dateline first converted by CalendarLogic20.toDateline.
                HashMap<String, String> record = new HashMap<String, String>();
                record.put("event", eventId + "");
                record.put("data", data);
                record.put("dateline", CalendarLogic20.toDateline(event.getDateline()) + "");
                record.put("updatetime", utime + "");
                record.put("mtime", event.getmTime()+"");
                database.insert(record);
            }

            // Not reached if any insert throws, so endTransaction discards the whole batch. The
            // cursor is put back, so the caller stops paging and reports a failed sync.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            updateTime = previousUpdateTime;
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
                database.close();
            }
        }
    }

    /**
     * Returns true only when the upload and, if forced, the download all succeed, and stores
     * last_update_time only then. With forceSync false the method stops after the upload;
     * updateNow only decides whether the main page is refreshed after server data arrived.
     */
    final boolean syncCalendar(boolean forceSync, boolean updateNow) {

        boolean syncResult = true;
        try {
            /* 首先将本地情况同步到服务端 */
            ArrayList<Event> localPending = SyncManager.loadPendingEvents();
            // Every pending row, meaning updatetime 0, goes out as one JSON array string in the
            // single form field data; an empty list still sends "[]".
            JSONArray uploadArray = new JSONArray();
            for (JsonExportable je : localPending) {
                uploadArray.put(je.toJson());
            }

            ArrayList<BasicNameValuePair> updatePairs = new ArrayList<BasicNameValuePair>();
            BasicNameValuePair datapair = new BasicNameValuePair("data", uploadArray.toString());
            updatePairs.add(datapair);
            JSONObject response = ApiClient.requestWithParams("calendar", "update_v2", updatePairs);

            // Success needs errno 0 and a count equal to a second, fresh count of pending rows; a
            // missing count reads as 0, which passes only when nothing is pending. Example: 3 rows
            // sent with count 3 passes, count 2 returns false. This early return also skips the
            // last_update_time write at the end.
            if (response == null || response.getInt("errno") != 0 || (response.has("count") ? response.getInt("count") : 0) != SyncManager.loadPendingEvents().size()) {
                return false;
            }

            /* 上传成功，接下来同步动作看是否强制 */
            if (!forceSync) {
                // Without forceSync the upload alone counts as a full sync: last_update_time gets
                // the current time in epoch seconds and the download is skipped.
                Prefs.put("last_update_time", (Long) (System.currentTimeMillis() / 1000));
                return true;
            }

            /* 下面是同步本地所需的数据 */
            updateTime = LatestUpdateTime.getLatestUpdateTime();
            // Equal values here mean that no page has been saved yet; saveEvents moves updateTime
            // ahead with each page.
            previousUpdateTime = updateTime;

            boolean hasServerData = false;
            // Runs at least once and repeats while the last page had rows and moved the cursor. A
            // response that is null, has a non-zero errno or has no data key leaves lastCount at 0
            // and ends the loop without marking the sync failed.
            do {
                lastCount = 0;
                ArrayList<BasicNameValuePair> getdata = new ArrayList<BasicNameValuePair>();
                getdata.add(new BasicNameValuePair("updatetime", AppUtils.stringOrNull(updateTime)));
                response = ApiClient.requestWithParams("calendar", "getdata_v2", getdata);

                if (response != null && response.getInt("errno") == 0 && response.has("data")) {
                    JSONArray eventsArray = response.getJSONArray("data");
                    lastCount = eventsArray.length();
                    if (lastCount > 0) {
                        hasServerData = true;
                    }
                    try {
                        saveEvents(eventsArray);
                    } catch (JSONException e) {
                        // A parse failure forces the cursor pair equal, which ends the loop; with
                        // lastCount still positive, the check after the loop reports the error.
                        previousUpdateTime = updateTime;
                        e.printStackTrace();
                    }
                    
                }
            } while (lastCount > 0 && previousUpdateTime != updateTime);

            // lastCount can be positive here only when a page did not move the cursor, either
            // because saveEvents failed or because the page's last update time equalled the
            // cursor; the sync then counts as failed, though the pruning below still runs.
            if(lastCount > 0 && previousUpdateTime == updateTime){
                Base.showGlobalToast("日历数据同步错误!");
                syncResult = false;
            }
            // Matches non-pending rows whose data equals 0 for these eight event types; rows with
            // updatetime 0 are spared, so unsent local changes survive.
            String cond = "updatetime != 0 and data = 0" + " and event in (" + EventType.PERIOD_ST.getId() + "," + EventType.PERIOD_END.getId() + ","
                    + EventType.PERIOD_COC.getId() + "," + EventType.PERIOD_CON.getId() + "," + EventType.PERIOD_SEX.getId() + "," + EventType.PERIOD_BBT.getId()
                    + "," + EventType.PERIOD_WEIGHT.getId() + "," + EventType.PERIOD_SLEEP_TIME.getId() + ")";
            PeriodDatabase database = null;
            try {
                database = new PeriodDatabase("events", PeriodDatabase.DB_VERSION);
                String whereClause = "data is null and updatetime != 0";
                // All three deletes share one transaction: non-pending rows with null data, the
                // rows matched by cond, and every row of the PERIOD_NULL type, pending or not.
                database.beginTransaction();
                database.delete(new DbQuery(whereClause, null));
                database.delete(new DbQuery(cond, null));
                database.delete(new DbQuery("event = " + EventType.PERIOD_NULL.getId(), null));
                database.setTransactionSuccessful();
            } catch (Exception e) {
                // A pruning failure is only logged and leaves syncResult unchanged.
                e.printStackTrace();
            } finally {
                if (database != null) {
                    database.endTransaction();
                    database.close();
                }
            }
            // Runs after pruning, whether or not the download reported an error.
            PeriodPrefs.refreshCalendarLastPeriod();
            // The main page is refreshed only when some page carried events and the caller asked
            // for it.
            if( hasServerData && updateNow)
                MainPageActivity.refreshCalendarAndStat();
        } catch (ApiException e) {
            // API, empty-response, credential and JSON failures all make the result false; no
            // other exception type is caught here.
            syncResult = false;
            e.printStackTrace();
        } catch (EmptyResponseException e) {
            syncResult = false;
            e.printStackTrace();
        } catch (MissingCredentialsException e) {
            syncResult = false;
            e.printStackTrace();
        } catch (JSONException e) {
            syncResult = false;
            e.printStackTrace();
        }

        if (!syncResult) {
            return syncResult;
        }

        // 数据是否刷新成功, 更新同步时间
        Prefs.put("last_update_time", (Long) (System.currentTimeMillis() / 1000));
        return syncResult;

    }

    /**
     * Picks a direction by comparing the stored local version with the server's: a newer local
     * version uploads, a newer server version overwrites local preferences, and equal versions
     * change nothing. Returns false on an API, credential, JSON or encoding failure or on a
     * non-zero errno from the upload; otherwise stores last_update_time.
     */
    static boolean syncUserInfo(boolean updateNow) {

        boolean syncResult = true;

        try {

            JSONObject json = ApiClient.request("user", "getinfo");

            // lastUpdate is the local version, default 0; clientUpdate holds the server's version
            // and stays -1 when the server sends none, so a local version of 0 or more then wins.
            // Example: local 0 and no extra_info gives 0 > -1, so an upload follows.
            int lastUpdate = Prefs.getInt("user_update_version", 0);
            int clientUpdate = -1;
            // True only when the server sent user_update_version; only then is the local version
            // rewritten after a download.
            boolean versioned = false;
            JSONObject dataJson = json.getJSONObject("data");
            // A null group_id is stored as the string "0".
            if (!dataJson.isNull("group_id")) {
                Prefs.put("user_group_id", dataJson.getString("group_id"));
            } else {
                Prefs.put("user_group_id", "0");
            }
            
            if (!dataJson.isNull("extra_info")) {
                String extraJsonstr = dataJson.getString("extra_info");
                JSONObject extraJson = new JSONObject(extraJsonstr);
                // When the server sends user_update_version, the comparison uses that field;
                // otherwise both sides fall back to the older user_update_time, read from
                // preferences and from extra_info.
                if (extraJson.has("user_update_version")) {
                    if (extraJson.has("user_update_version")) {
                        clientUpdate = extraJson.getInt("user_update_version");
                        versioned = true;
                    }
                } else {
                    // 处理之前的版本号
                    lastUpdate = Prefs.getInt("user_update_time", 0);
                    if (extraJson.has("user_update_time")) {
                        clientUpdate = extraJson.getInt("user_update_time");
                    }
                }
            }

            if (lastUpdate > clientUpdate) {

                try {
                    // 上传
                    ArrayList<String> extraTags = User.getExtraSyncTags();
                    JSONObject extramsg = new JSONObject();

                    // Only tags with a stored string value are sent. info_height goes out as
                    // height and info_yuchan as yuchan, the latter read as a long and converted
                    // with toDateline; every other tag keeps its own name as key, and the download
                    // branch maps the same two keys back.
                    for (String tag : extraTags) {
                        if (Prefs.getString(tag, null) != null) {
                            if (tag.equals("info_height")) {
                                extramsg.put("height", Prefs.getString(tag));
                            } else if (tag.equals("info_yuchan")) {
                                extramsg.put("yuchan", CalendarLogic20.toDateline(Prefs.getLong(tag)));
                            } else
                                extramsg.put(tag, Prefs.getString(tag));
                        }
                    }

                    // Basic fields travel as separate form fields and the extras as one JSON
                    // string in extra_info; the entity is URL-encoded as UTF-8.
                    ArrayList<BasicNameValuePair> updatePairs = new ArrayList<BasicNameValuePair>();
                    // 基本信息
                    updatePairs.add(new BasicNameValuePair("age", AppUtils.stringOrNull(Prefs.getStoredInt("info_age"))));
                    updatePairs.add(new BasicNameValuePair("period", AppUtils.stringOrNull(PeriodPrefs.getPeriodLength())));
                    updatePairs.add(new BasicNameValuePair("cycle", AppUtils.stringOrNull(PeriodPrefs.getCycleLength())));
                    updatePairs.add(new BasicNameValuePair("menarche", AppUtils.stringOrNull(Prefs.getStoredInt("info_menarche"))));
                    updatePairs.add(new BasicNameValuePair("last_period", AppUtils.stringOrNull(PeriodPrefs.getLastPeriod())));
                    updatePairs.add(new BasicNameValuePair("recent_symptom_user", AppUtils.stringOrNull(PeriodPrefs.getRecentSymptom())));
                    updatePairs.add(new BasicNameValuePair("extra_info", extramsg.toString()));

                    json = ApiClient.requestWithEntity("user", "updateinfo", new UrlEncodedFormEntity(updatePairs, "utf-8"));
                    // Only errno 0 counts as success; a null response fails as well.
                    if (json != null && json.getInt("errno") == 0) {
                        syncResult = true;
                    } else {
                        syncResult = false;
                    }
                } catch (UnsupportedEncodingException e) {
                    syncResult = false;
                    e.printStackTrace();
                }
            } else
                if (lastUpdate < clientUpdate) {

                // When the server field is null, a fixed default is written so later reads find a
                // value: period 5, cycle 28, menarche at 13 years old, and a last period one month before now.
                if (!dataJson.isNull("age")) {
                    Prefs.put("info_age", dataJson.getInt("age"));
                } else {
                    Prefs.put("info_age", AppUtils.getDateOffsetMillis(25));
                }

                if (!dataJson.isNull("period")) {
                    Prefs.put("info_period", dataJson.getInt("period"));
                } else {
                    Prefs.put("info_period", 5);
                }

                if (!dataJson.isNull("cycle")) {
                    Prefs.put("info_cycle", dataJson.getInt("cycle"));
                } else {
                    Prefs.put("info_cycle", 28);
                }

                if (!dataJson.isNull("menarche")) {
                    Prefs.put("info_menarche", dataJson.getInt("menarche"));
                } else {
                    // The menarche default is built from info_age as just stored, read back as a
                    // long and moved forward 13 years, so it depends on the age write above
                    // running first.
                    Prefs.put("info_menarche", new CalendarDate(Prefs.getLong("info_age")).addField(Calendar.YEAR, 13).toEpochSeconds());
                }

                if (!dataJson.isNull("last_period")) {
                    Prefs.put("info_last_period", dataJson.getInt("last_period"));
                } else {
                    Prefs.put("info_last_period", CalendarDate.now().addField(Calendar.MONTH, -1).toEpochSeconds());
                }

                if (!dataJson.isNull("recent_symptom_user")) {
                    Prefs.put("info_recent_symptom_user", dataJson.getString("recent_symptom_user"));
                } else {
                    Prefs.put("info_recent_symptom_user", "");
                }

                if (!dataJson.isNull("extra_info")) {

                    String extraJsonstr = dataJson.getString("extra_info");

                    JSONObject extraJson = new JSONObject(extraJsonstr);

                    // Each sync tag is read back under the same renamed key used for upload; a tag
                    // whose key is absent or JSON null is removed locally, so no local tag
                    // outlives the server's copy.
                    for (String tag : User.getExtraSyncTags()) {

                        String key;
                        if (tag.equals("info_height")) {
                            key = "height";
                        } else if (tag.equals("info_yuchan")) {
                            key = "yuchan";
                        } else {
                            key = tag;
                        }

                        if (extraJson.has(key) && !extraJson.isNull(key)) {

                            Prefs.put(tag, extraJson.get(key));
                        } else {
                            Prefs.remove(tag);
                        }

                    }
                } else {

                    for (String tag : User.getExtraSyncTags()) {
                        Prefs.remove(tag);
                    }
                }
                
                // Each put above counted as a local edit; what is stored now is the server's version.
                if (versioned) {
                    Prefs.put("user_update_version", clientUpdate);
                }
                // On the user_update_time path nothing here rewrites the local user_update_time;
                // the main page refreshes only when updateNow is set.
                if(updateNow)
                    MainPageActivity.refreshCalendarAndStat();
            }

        } catch (ApiException e) {
            syncResult = false;
            e.printStackTrace();
        } catch (EmptyResponseException e) {
            syncResult = false;
            e.printStackTrace();
        } catch (MissingCredentialsException e) {
            syncResult = false;
            e.printStackTrace();
        } catch (JSONException e) {
            syncResult = false;
            e.printStackTrace();
        }
        if (!syncResult) {
            return syncResult;
        }

        // Equal versions skip both branches and still count as success, so last_update_time is
        // written for them too.
        Prefs.put("last_update_time", (Long) (System.currentTimeMillis() / 1000));
        return syncResult;

    }

    /**
     * Random interval in seconds, between 0 and 24 hours.
     */
    static long nextSyncDelay() {
        // Each branch draws fresh random numbers. The first draw scaled to 0–1000 modulo 4 falls
        // below 3 three times in four, giving 6 to 12 hours; otherwise a second draw modulo 18
        // below 6, about one time in three, gives 0 to 6 hours, and the rest give 12 to 24 hours.
        // Example: first draw 0.5 gives 500 % 4 = 0, then 0.5 gives (3 + 6) × 3600 = 32400
        // seconds.
        return Math.random() * 1000.0 % 4.0 < 3.0 ? (long) ((Math.random() * 6.0 + 6.0) * 3600.0)
                : Math.random() * 1000.0 % 18.0 < 6.0 ? (long) (Math.random() * 6.0 * 3600.0)
                : (long) ((Math.random() * 12.0 + 12.0) * 3600.0);
    }

    /**
     * Pages server tip categories into the tipcategory table by a lastupdate cursor starting at
     * Item.getLastSyncDateLine, applying each page's deleted ids right after its inserts. Returns
     * false when a page's request, parsing or inserts fail; a null list returns at once with the
     * result so far.
     */
    static boolean syncTipCategories() {

        boolean syncResult = true;
        long lastupdate = Item.getLastSyncDateLine("tipcategory");

        // 将服务器的Tip分类信息同步到本地
        int count = 0;
        // count is reset before each request, so a failed request or a non-zero errno ends paging,
        // while a page with rows asks again from the advanced cursor.
        do {
            count = 0;
            ArrayList<BasicNameValuePair> getparam = new ArrayList<BasicNameValuePair>();
			getparam.add(new BasicNameValuePair("lastupdate", AppUtils.stringOrNull(lastupdate)));
            try {

                JSONObject json = ApiClient.requestWithParams("tips", "getcategoryall", getparam);

                if (json != null && json.getInt("errno") == 0) {
                    if (json.isNull("list")) {
                        // 数据为空
                        return syncResult;
                    }
                    JSONArray list = json.getJSONArray("list");
                    count = list.length();
                    PeriodDatabase database = null;
                    try {
                        database = new PeriodDatabase("tipcategory", PeriodDatabase.DB_VERSION);
                        database.beginTransaction();
                        JSONObject itemJson = null;
                        for (int i = 0, end = list.length(); i < end; i++) {
                            itemJson = list.getJSONObject(i);
                            HashMap<String, String> record = new HashMap<String, String>();
                            record.put("status", itemJson.getString("status"));
                            record.put("id", itemJson.getString("id"));
                            record.put("title", itemJson.getString("title"));
                            record.put("displayorder", itemJson.getString("displayorder"));
                            record.put("keyword", itemJson.getString("keyword"));
                            // The stored dateline is the later of the two server times, while the
                            // cursor advances only on lastupdate. Example: lastupdate 200 and
                            // dateline 150 store 200 and move the cursor to 200 if it was lower.
                            long dateline = Math.max(itemJson.getLong("lastupdate"), itemJson.getLong("dateline"));
                            record.put("dateline", dateline + "");
                            database.insert(record);
                            if (itemJson.getLong("lastupdate") > lastupdate) {
                                lastupdate = itemJson.getLong("lastupdate");
                            }
                        }

                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        syncResult = false;
                        e.printStackTrace();
                    } finally {
                        if (database != null) {
                            database.endTransaction();
                            database.close();
                        }
                    }
                    // 删除
                    JSONArray deletedArray = json.optJSONArray("deleted");
                    // This page's deletions run after its inserts and outside any transaction, so
                    // an id that is both sent and listed as deleted ends up removed.
                    if (null != deletedArray) {
                        Set<Integer> deletedSet = new HashSet<Integer>();
                        for (int i = 0, end = deletedArray.length(); i < end; i++) {
                            deletedSet.add(deletedArray.getInt(i));
                        }
                        if (deletedSet.size() > 0) {
                            String cond = AppUtils.concatAll(" id in ", AppUtils.concatAround(AppUtils.joinSet(deletedSet), "(", ")"));
                            DbQuery query = new DbQuery(cond, null);

                            PeriodDatabase delDB = null;
                            try {
                                delDB = new PeriodDatabase("tipcategory", PeriodDatabase.DB_VERSION);
                                delDB.delete(query);
                            } catch (Exception e) {
                                // A failed delete is only logged and leaves syncResult unchanged.
                                e.printStackTrace();
                            } finally {
                                if (delDB != null) {
                                    delDB.close();
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                syncResult = false;
                e.printStackTrace();
            }
        } while (count > 0);

        return syncResult;
    }

    /**
     * 同步tips服务器到客户端
     */
    static boolean syncTips() {

        // Pages tips into the tip table like syncTipCategories, with more columns, but gathers the
        // deleted ids of all pages into deletedArray and removes them after paging ends. A null
        // list or a missing deleted key breaks out of the loop, and deletions already gathered are
        // still applied. Only insert failures set the result to false; other exceptions are just
        // logged.
        boolean syncResult = true;
        JSONArray deletedArray = null;
        long lastupdate = Item.getLastSyncDateLine("tip");
        // 将需要的同步的tips同步到本地
        int count = 0;
        do {
            count = 0;
            ArrayList<BasicNameValuePair> getparam = new ArrayList<BasicNameValuePair>();
            getparam.add(new BasicNameValuePair("lastupdate", AppUtils.stringOrNull(lastupdate)));
            
            try {
                JSONObject json = ApiClient.requestWithParams("tips", "gettipslistall", getparam);
                if (json != null && json.getInt("errno") == 0) {
                    if (json.isNull("list")) {
                        // 数据为空
                        break;
                    }

                    JSONArray list = json.getJSONArray("list");
                    count = list.length();
                    JSONObject itemJson = null;
                    PeriodDatabase database = null;
                    try {
                        database = new PeriodDatabase("tip", PeriodDatabase.DB_VERSION);
                        database.beginTransaction();
                        for (int i = 0, end = list.length(); i < end; i++) {
                            itemJson = list.getJSONObject(i);
                            HashMap<String, String> itemMap = new HashMap<String, String>();

                            itemMap.put("status", itemJson.getString("status"));
                            itemMap.put("id", itemJson.getString("id"));
                            itemMap.put("title", itemJson.getString("title"));
                            itemMap.put("displayorder", itemJson.getString("displayorder"));
                            itemMap.put("keyword", itemJson.getString("keyword"));
                            // Server keys are renamed for local columns: tips_category_id becomes
                            // category, tips_category_title categorystr, topic_id topicid and
                            // btn_label label.
                            itemMap.put("category", itemJson.getString("tips_category_id"));
                            itemMap.put("content", itemJson.getString("content"));
                            itemMap.put("categorystr", itemJson.getString("tips_category_title"));
                            itemMap.put("link", itemJson.getString("link"));
                            itemMap.put("pkg", itemJson.getString("pkg"));
                            itemMap.put("topicid", itemJson.getString("topic_id"));
                            itemMap.put("label", itemJson.getString("btn_label"));
                            long dateline = Math.max(itemJson.getLong("lastupdate"), itemJson.getLong("dateline"));
                            itemMap.put("dateline", dateline + "");
                            database.insert(itemMap);
                            if (itemJson.getLong("lastupdate") > lastupdate) {
                                lastupdate = itemJson.getLong("lastupdate");
                            }
                        }

                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        syncResult = false;
                        e.printStackTrace();
                    } finally {
                        if (database != null) {
                            database.endTransaction();
                            database.close();
                        }
                    }
                    // A page without a deleted key ends paging even when it carried rows.
                    if (json.isNull("deleted")) {
                        break;
                    }
                    // Ids from every page are collected here and applied after the loop.
                    JSONArray pageDeleted = json.getJSONArray("deleted");
                    if (deletedArray == null) {
                        deletedArray = new JSONArray();
                    }
                    for (int i = 0, end = pageDeleted.length(); i < end; i++) {
                        deletedArray.put(pageDeleted.get(i));
                    }
                    
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (count > 0);

        // Ids that fail to parse as int are skipped one by one; the rest are deleted together in a
        // single transaction.
        if(null != deletedArray) {
            Set<Integer> deletedSet = new HashSet<Integer>();
            for (int i = 0, end = deletedArray.length(); i < end; i++) {
                try {
                    deletedSet.add(deletedArray.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (deletedSet.size() > 0) {
                String cond = AppUtils.concatAll(" id in ", AppUtils.concatAround(AppUtils.joinSet(deletedSet), "(", ")"));
                DbQuery query = new DbQuery(cond, null);

                PeriodDatabase delDB = null;
                try {
                    delDB = new PeriodDatabase("tip", PeriodDatabase.DB_VERSION);
                    delDB.beginTransaction();
                    delDB.delete(query);
                    delDB.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (delDB != null) {
                        delDB.endTransaction();
                        delDB.close();
                    }
                }
            }
        }
        
        return syncResult;
    }

    /**
     * Reads every events row with updatetime 0, the rows syncCalendar uploads, and converts each
     * with Event.fromDb. On a database failure it logs and returns an empty list, which the caller
     * treats as nothing pending.
     */
    private static ArrayList<Event> loadPendingEvents() {

        ArrayList<Event> list = new ArrayList<Event>();

        QueryResult results = null;
        PeriodDatabase database = null;
        try {
            database = new PeriodDatabase("events");
            DbQuery query = new DbQuery("updatetime = 0", null);
            results = new QueryResult(database.query(query));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }

        if (results != null) {
            for (DbRow row : results) {
                Event event = new Event();
                event.fromDb(row);
                list.add(event);
            }
        }
        return list;
    }

    /**
     * Starts a new pass: stores updateNow in forceFlag, raises tipsPending and syncRunning, and
     * clears both finish flags, so getPendingCount reads 0 until the hooks set them again.
     */
    public final void startSync(boolean updateNow) {
        forceFlag = updateNow;
        tipsPending = true;
        syncRunning = true;
        pendingFlag = false;
        dirtyFlag = false;
    }

    /**
     * Clears all four status flags, then starts each thread whose field is still null, handing
     * every runnable this same instance.
     */
    public final void startThreads() {

        tipsPending = false;
        syncRunning = false;
        pendingFlag = false;
        dirtyFlag = false;
        if (categoryThread == null) {
            categoryThread = new Thread(new SyncUserInfoRunnable(this));
            categoryThread.start();
        }
        if (tipsThread == null) {
            tipsThread = new Thread(new SyncCalendarRunnable(this));
            tipsThread.start();
        }
        if (userThread == null) {
            userThread = new Thread(new SyncTipsRunnable(this));
            userThread.start();
        }
        if (calendarThread == null) {
            calendarThread = new Thread(new RefreshRunnable(this));
            calendarThread.start();
        }
    }

    /**
     * Only raises stopped; no thread is interrupted or joined here.
     */
    public final void stop() {

        stopped = true;
    }

    /**
     * Package-private hooks that each flip one flag: the user info hooks clear syncRunning on
     * request, clear stopped on stop and set dirtyFlag on finish; the calendar hooks clear
     * tipsPending on request and set pendingFlag on finish.
     */
    final void onUserInfoSyncRequested() {
        syncRunning = false;
    }

    final void onUserInfoSyncStopped() {
        stopped = false;
    }

    final void onUserInfoSyncFinished() {
        dirtyFlag = true;
    }

    final void onCalendarSyncRequested() {
        tipsPending = false;
    }

    final void onCalendarSyncFinished() {
        pendingFlag = true;
    }

    /**
     * Nothing to bring up to date: calendar queries read pregnancy ranges from the events.
     */
    final void sysnPregnancyStatus() {
    }

    /**
     * Counts the two finish flags, so the result is 0, 1 or 2. Example: after
     * onUserInfoSyncFinished and onCalendarSyncFinished it is 2, and startSync or startThreads
     * brings it back to 0.
     */
    public final int getPendingCount() {

        int count = 0;
        if (dirtyFlag) {
            count++;
        }
        if (pendingFlag) {
            count++;
        }
        return count;
    }

}
