/*
 * Static lookup tables and formatters for period-tracking event data. They map event ids to
 * EventType, map symptom, menstrual-detail and mood keys to string resources, supply fixed option
 * lists and Sym records, turn a weight into a BMI band using the stored height, and read the
 * latest basal body temperature from the events database. Most tables are built on the first call
 * that finds their field null and are then reused by every later caller. The option-list getters
 * build a fresh list on each call.
 */
package com.obnolio.dayima.logic.event;

import com.obnolio.dayima.logic.WeightLogic;
import com.obnolio.dayima.model.event.Event;
import com.obnolio.dayima.model.event.Sym;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every member is static, so the cached collections in the fields below are shared process-wide
 * once they are filled.
 */
public final class SymptomHelper {

    /**
     * Filled on the first getPeriodEvent call with every EventType constant, keyed by getId(); if
     * two constants shared an id, the later one in values() order would win.
     */
    static HashMap<Long, EventType> periodEventsById = null;
    static ArrayList<String> symptomNames = null;
    static ArrayList<String> symptomTags = null;
    static HashMap<String, String> symptomIcons = null;
    static LinkedHashMap<String, Sym> symptomSyms = null;
    static LinkedHashMap<String, String> symptomAliases = null;
    static ArrayList<EventType> periodEventList = null;
    static ArrayList<EventType> periodEventHistory = null;
    /**
     * Built lazily by getMoodLabel; the resource strings are resolved once and stay cached
     * afterwards.
     */
    private static HashMap<String, String> moodLabels;
    /**
     * Built lazily by getMenstrualDetail; its keys are the same as those returned by
     * getBloodFlowDetails.
     */
    private static HashMap<String, String> menstrualDetails;

    /**
     * The int is widened to long so the lookup boxes to Long; a boxed Integer key would never
     * equal the map's Long keys.
     */
    public static EventType getPeriodEvent(int __event) {
        return getPeriodEvent((long) __event);
    }

    /**
     * Never returns null: an id with no matching constant yields EventType.PERIOD_NULL.
     */
    public static EventType getPeriodEvent(long __event) {
        if (periodEventsById == null) {
            periodEventsById = new HashMap<>();

            for (EventType event : EventType.values()) {
                periodEventsById.put(event.getId(), event);
            }
        }
        EventType skin = periodEventsById.get(__event);
        return skin == null ? EventType.PERIOD_NULL : skin;
    }

    /**
     * Joins the value and the addevent_bbt_2 resource string through AppUtils.concatAll;
     * formatting of the value itself is left to concatAll.
     */
    public static String formatValue(Object value) {
        return AppUtils.concatAll(value, AppUtils.getStringById(R.string.addevent_bbt_2));
    }

    /**
     * Unknown keys return null. The key set is exactly the entries of getSymptomTags, so any tag
     * from that list resolves. Resource strings are read only when the map is first built.
     */
    public static String getSymptomIcon(String key) {
        if (symptomIcons == null) {
            symptomIcons = new HashMap<>();

            symptomIcons.put("头痛", AppUtils.getStringById(R.string.addevent_syms_1));
            symptomIcons.put("身体酸痛", AppUtils.getStringById(R.string.addevent_syms_2));
            symptomIcons.put("腹泻", AppUtils.getStringById(R.string.addevent_syms_3));
            symptomIcons.put("眩晕", AppUtils.getStringById(R.string.addevent_syms_4));
            symptomIcons.put("乳房胀痛", AppUtils.getStringById(R.string.addevent_syms_5));
            symptomIcons.put("非经期出血", AppUtils.getStringById(R.string.addevent_syms_21));
            symptomIcons.put("粉刺", AppUtils.getStringById(R.string.addevent_syms_6));
            symptomIcons.put("便秘", AppUtils.getStringById(R.string.addevent_syms_7));
            symptomIcons.put("食欲不佳", AppUtils.getStringById(R.string.addevent_syms_8));
            symptomIcons.put("失眠", AppUtils.getStringById(R.string.addevent_syms_9));
            symptomIcons.put("发热", AppUtils.getStringById(R.string.addevent_syms_10));
            symptomIcons.put("贪冷饮", AppUtils.getStringById(R.string.addevent_syms_11));
            symptomIcons.put("腹痛", AppUtils.getStringById(R.string.addevent_syms_12));
            symptomIcons
                    .put("小腹坠胀", AppUtils.getStringById(R.string.addevent_syms_13));
            symptomIcons.put("腰酸", AppUtils.getStringById(R.string.addevent_syms_14));
            symptomIcons.put("呕吐", AppUtils.getStringById(R.string.addevent_syms_22));
            symptomIcons.put("心情烦躁", AppUtils.getStringById(R.string.addevent_syms_15));
            symptomIcons.put("烦躁", AppUtils.getStringById(R.string.addevent_syms_23));
            symptomIcons.put("恶心", AppUtils.getStringById(R.string.addevent_syms_24));
            symptomIcons.put("月经量多", AppUtils.getStringById(R.string.addevent_syms_16));
            symptomIcons.put("月经量少", AppUtils.getStringById(R.string.addevent_syms_17));
            symptomIcons.put("月经色深", AppUtils.getStringById(R.string.addevent_syms_18));
            symptomIcons.put("月经色浅", AppUtils.getStringById(R.string.addevent_syms_19));
            symptomIcons.put("白带异常", AppUtils.getStringById(R.string.addevent_syms_20));
        }
        return symptomIcons.get(key);
    }

    /**
     * Only the exact string "1" counts as set; a missing entry or any other value leaves that
     * label out. For example, {SEX id: "1", CON id: "0"} yields only the dialog_title_8 string.
     * Labels are joined with a space, sex first.
     */
    public static String describeSexAndContraception(Map<Long, String> value) {
        String sex = value.get(EventType.PERIOD_SEX.getId());
        String contraception = value.get(EventType.PERIOD_CON.getId());
        ArrayList<String> list = new ArrayList<>();
        if (sex != null && sex.equals("1")) {
            list.add(AppUtils.getStringById(R.string.dialog_title_8));
        }
        if (contraception != null && contraception.equals("1")) {
            list.add(AppUtils.getStringById(R.string.addevent_con_3));
        }
        return AppUtils.joinArray(list.toArray(), " ");
    }

    /**
     * Returns the cached list itself, so a caller that modifies it changes what every later caller
     * sees. It holds the tag names except 心情烦躁, the four 月经 entries and 白带异常, and it places 呕吐
     * after 腰酸 rather than before 小腹坠胀.
     */
    public static ArrayList<String> getSymptomNames() {
        if (symptomNames == null) {
            symptomNames = new ArrayList<>();
            symptomNames.add("头痛");
            symptomNames.add("身体酸痛");
            symptomNames.add("腹泻");
            symptomNames.add("眩晕");
            symptomNames.add("乳房胀痛");
            symptomNames.add("非经期出血");
            symptomNames.add("粉刺");
            symptomNames.add("便秘");
            symptomNames.add("食欲不佳");
            symptomNames.add("失眠");
            symptomNames.add("发热");
            symptomNames.add("贪冷饮");
            symptomNames.add("腹痛");
            symptomNames.add("小腹坠胀");
            symptomNames.add("腰酸");
            symptomNames.add("呕吐");
            symptomNames.add("烦躁");
            symptomNames.add("恶心");
        }
        return symptomNames;
    }

    /**
     * value must be a Double, or the cast throws ClassCastException. Height is read as
     * centimetres, hence the factor 10000. For example, 55.0 with height "160" gives 550000 /
     * 25600 ≈ 21.48, which falls in the 18.5–24 band (other_298). A non-numeric height makes
     * parseDouble throw NumberFormatException.
     */
    public static String formatBmi(Object value) {
        String height = Prefs.getString("info_height");
        String comment = "";

        // With no stored height the band text stays empty, and the result is just the value and
        // the weight unit.
        if (!height.equals("")) {
            double _h = Double.parseDouble(height);
            double bmi = ((Double) value * 10000.0) / (_h * _h);

            // Bands are <15, [15,18.5), [18.5,24), [24,27), [27,30), [30,40] and everything else.
            // A height of "0" produces Infinity, or NaN when value is also 0; both fail every test
            // and fall through to other_302.
            if (bmi < 15) {
                comment = AppUtils.getStringById(R.string.other_296);
            } else if (bmi >= 15 && bmi < 18.5) {
                comment = AppUtils.getStringById(R.string.other_297);
            } else if (bmi >= 18.5 && bmi < 24) {
                comment = AppUtils.getStringById(R.string.other_298);
            } else if (bmi >= 24 && bmi < 27) {
                comment = AppUtils.getStringById(R.string.other_299);
            } else if (bmi >= 27 && bmi < 30) {
                comment = AppUtils.getStringById(R.string.other_300);
            } else if (bmi >= 30 && bmi <= 40) {
                comment = AppUtils.getStringById(R.string.other_301);
            } else {
                comment = AppUtils.getStringById(R.string.other_302);
            }
        }
        return AppUtils.concatAll(value, AppUtils.getStringById(R.string.addevent_weight), comment);
    }

    /**
     * Same lazy pattern as getSymptomIcon; keys outside the 17 menstrual-detail entries return
     * null.
     */
    public static String getMenstrualDetail(String key) {
        if (menstrualDetails == null) {
            menstrualDetails = new HashMap<>();

            menstrualDetails.put("痛经轻度", AppUtils.getStringById(R.string.other_454));
            menstrualDetails.put("痛经中度", AppUtils.getStringById(R.string.other_455));
            menstrualDetails.put("痛经重度", AppUtils.getStringById(R.string.other_456));
            menstrualDetails.put("血量很少", AppUtils.getStringById(R.string.other_457));
            menstrualDetails.put("血量较少", AppUtils.getStringById(R.string.other_458));
            menstrualDetails.put("血量平均", AppUtils.getStringById(R.string.other_459));
            menstrualDetails.put("血量较多", AppUtils.getStringById(R.string.other_460));
            menstrualDetails.put("血量很多", AppUtils.getStringById(R.string.other_461));
            menstrualDetails.put("血色很浅", AppUtils.getStringById(R.string.other_462));
            menstrualDetails.put("血色较浅", AppUtils.getStringById(R.string.other_463));
            menstrualDetails.put("血色正常", AppUtils.getStringById(R.string.other_464));
            menstrualDetails.put("血色较深", AppUtils.getStringById(R.string.other_465));
            menstrualDetails.put("血色很深", AppUtils.getStringById(R.string.other_466));
            menstrualDetails.put("经血正常", AppUtils.getStringById(R.string.other_467));
            menstrualDetails.put("经血异味", AppUtils.getStringById(R.string.other_468));
            menstrualDetails.put("经血渣状", AppUtils.getStringById(R.string.other_469));
            menstrualDetails.put("经血成块", AppUtils.getStringById(R.string.other_470));
        }
        return menstrualDetails.get(key);
    }

    /**
     * Cached and shared like getSymptomNames. Its 24 entries are exactly the keys of
     * getSymptomIcons, in display order.
     */
    public static ArrayList<String> getSymptomTags() {
        if (symptomTags == null) {
            symptomTags = new ArrayList<>();
            symptomTags.add("头痛");
            symptomTags.add("身体酸痛");
            symptomTags.add("腹泻");
            symptomTags.add("眩晕");
            symptomTags.add("乳房胀痛");
            symptomTags.add("非经期出血");
            symptomTags.add("粉刺");
            symptomTags.add("便秘");
            symptomTags.add("食欲不佳");
            symptomTags.add("失眠");
            symptomTags.add("发热");
            symptomTags.add("贪冷饮");
            symptomTags.add("腹痛");
            symptomTags.add("呕吐");
            symptomTags.add("小腹坠胀");
            symptomTags.add("腰酸");
            symptomTags.add("心情烦躁");
            symptomTags.add("烦躁");
            symptomTags.add("恶心");
            symptomTags.add("月经量多");
            symptomTags.add("月经量少");
            symptomTags.add("月经色深");
            symptomTags.add("月经色浅");
            symptomTags.add("白带异常");
        }
        return symptomTags;
    }

    /**
     * Appends the R.string.hour resource string to the argument via concatAll.
     */
    public static String formatWithAltUnit(Object weight) {
        return AppUtils.concatAll(weight, AppUtils.getStringById(R.string.hour));
    }

    /**
     * Keys match the five entries of getMoodOptions; anything else returns null.
     */
    public static String getMoodLabel(String key) {
        if (moodLabels == null) {
            moodLabels = new HashMap<>();

            moodLabels.put("心情很差", AppUtils.getStringById(R.string.other_471));
            moodLabels.put("心情较差", AppUtils.getStringById(R.string.other_472));
            moodLabels.put("心情一般", AppUtils.getStringById(R.string.other_473));
            moodLabels.put("心情较好", AppUtils.getStringById(R.string.other_474));
            moodLabels.put("心情很好", AppUtils.getStringById(R.string.other_475));
        }
        return moodLabels.get(key);
    }

    /**
     * Unlike the cached getters, this builds a new list on each call, so callers may modify it
     * freely. The order is three pain levels, five volume levels, five colour levels, then four
     * texture entries.
     */
    public static ArrayList<String> getBloodFlowDetails() {
        ArrayList<String> result = new ArrayList<>();
        result.add("痛经轻度");
        result.add("痛经中度");
        result.add("痛经重度");
        result.add("血量很少");
        result.add("血量较少");
        result.add("血量平均");
        result.add("血量较多");
        result.add("血量很多");
        result.add("血色很浅");
        result.add("血色较浅");
        result.add("血色正常");
        result.add("血色较深");
        result.add("血色很深");
        result.add("经血正常");
        result.add("经血异味");
        result.add("经血渣状");
        result.add("经血成块");

        return result;
    }

    /**
     * A new list on each call. Each of the nine entries also has a Sym in getSymptomSyms, though
     * there 白带量多 comes before 白带泡沫.
     */
    public static ArrayList<String> getDischargeDetails() {
        ArrayList<String> result = new ArrayList<>();
        result.add("白带异味");
        result.add("白带发白");
        result.add("白带发黄");
        result.add("白带粘稠");
        result.add("白带渣状");
        result.add("白带块状");
        result.add("白带血色");
        result.add("白带泡沫");
        result.add("白带量多");
        return result;
    }

    public static ArrayList<String> getMoodOptions() {
        ArrayList<String> result = new ArrayList<>();
        result.add("心情很差");
        result.add("心情较差");
        result.add("心情一般");
        result.add("心情较好");
        result.add("心情很好");
        return result;
    }

    /**
     * A LinkedHashMap keeps insertion order, so iteration follows symList below. Keys come from
     * sym.title; a repeated title would replace the earlier Sym but keep the earlier position. The
     * map is cached and shared, so changes made by callers persist.
     */
    public static LinkedHashMap<String, Sym> getSymptomSyms() {
        if (symptomSyms == null) {
            symptomSyms = new LinkedHashMap<>();

            ArrayList<Sym> symList = new ArrayList<>();
            symList.add(new Sym("头痛", "头痛,头疼", "经行头痛", -1));
            symList.add(new Sym("身体酸痛", "身体酸痛,身体疼痛,身体酸疼", "经行身痛", -1));
            symList.add(new Sym("腹泻", "腹泻,泄泻", "经行泄泻", -1));
            symList.add(new Sym("眩晕", "眩晕,头晕", "经行眩晕", -1));
            symList.add(new Sym("心情烦躁", "烦躁易怒,烦躁", "经行情志异常", -1));
            symList.add(new Sym("乳房胀痛", "乳房胀痛", "经行乳房胀痛", -1));
            symList.add(new Sym("非经期出血", "非经期出血", "", -1));
            symList.add(new Sym("粉刺", "粉刺,痤疮", "生活习惯", -1));
            symList.add(new Sym("月经量多", "月经量多", "月经过多", -1));
            symList.add(new Sym("月经量少", "月经量少", "月经过少", -1));
            symList.add(new Sym("便秘", "便秘", "生活习惯", -1));
            symList.add(new Sym("食欲不佳", "消化不良,食欲差", "生活习惯", -1));
            symList.add(new Sym("失眠", "失眠,熬夜", "生活习惯", -1));
            symList.add(new Sym("发热", "发热", "经行发热", -1));
            symList.add(new Sym("贪冷饮", "寒凉,饮冷饮", "生活习惯", -1));
            symList.add(new Sym("腹痛", "腹痛,痛经", "痛经", -1));
            symList.add(new Sym("呕吐", "呕吐", "", -1));
            symList.add(new Sym("月经色深", "月经色深", "", -1));
            symList.add(new Sym("月经色浅", "月经色浅", "", -1));
            symList.add(new Sym("白带异常", "白带", "", -1));
            symList.add(new Sym("小腹坠胀", "腹胀", "", -1));
            symList.add(new Sym("腰酸", "腰酸,腰痛", "", -1));

            //经期详情
            symList.add(new Sym("痛经轻度", "", "", -1));
            symList.add(new Sym("痛经中度", "", "", -1));
            symList.add(new Sym("痛经重度", "", "", -1));
            symList.add(new Sym("血量很少", "月经量少", "月经过少", -1));
            symList.add(new Sym("血量较少", "", "", -1));
            symList.add(new Sym("血量平均", "", "", -1));
            symList.add(new Sym("血量较多", "", "", -1));
            symList.add(new Sym("血量很多", "月经量多", "月经过多", -1));
            symList.add(new Sym("血色很浅", "", "", -1));
            symList.add(new Sym("血色较浅", "", "", -1));
            symList.add(new Sym("血色正常", "", "", -1));
            symList.add(new Sym("血色较深", "", "", -1));
            symList.add(new Sym("血色很深", "", "", -1));
            symList.add(new Sym("经血正常", "", "", -1));
            symList.add(new Sym("经血异味", "", "", -1));
            symList.add(new Sym("经血渣状", "", "", -1));
            symList.add(new Sym("经血成块", "", "", -1));
            symList.add(new Sym("白带异味", "白带", "", -1));
            symList.add(new Sym("白带发白", "白带", "", -1));
            symList.add(new Sym("白带发黄", "白带", "", -1));
            symList.add(new Sym("白带粘稠", "白带", "", -1));
            symList.add(new Sym("白带渣状", "白带", "", -1));
            symList.add(new Sym("白带块状", "白带", "", -1));
            symList.add(new Sym("白带血色", "白带", "", -1));
            symList.add(new Sym("白带量多", "白带", "", -1));
            symList.add(new Sym("白带泡沫", "白带", "", -1));
            symList.add(new Sym("运动普通", "", "", -1));

            symList.add(new Sym("心情很差", "", "", -1));
            symList.add(new Sym("心情较差", "", "", -1));
            symList.add(new Sym("心情一般", "", "", -1));
            symList.add(new Sym("心情较好", "", "", -1));
            symList.add(new Sym("心情很好", "", "", -1));
            symList.add(new Sym("排便正常", "", "", -1));

            symList.add(new Sym("烦躁", "烦躁", "", -1));
            symList.add(new Sym("恶心", "恶心", "", -1));

            // Each Sym is indexed by its title field, which matches the first constructor argument
            // above.
            for (Sym sym : symList) {
                symptomSyms.put(sym.title, sym);
            }
        }
        return symptomSyms;
    }

    /**
     * Maps traditional-character spellings to the simplified keys used by the other tables. Only
     * nine symptoms have an entry, so any other name returns null from the map. A new map is built
     * on each call.
     */
    public static HashMap<String, String> getTraditionalAliases() {
        HashMap<String, String> aliases = new HashMap<>();
        aliases.put("頭痛", "头痛");
        aliases.put("身體酸痛", "身体酸痛");
        aliases.put("腹瀉", "腹泻");
        aliases.put("眩暈", "眩晕");
        aliases.put("乳房脹痛", "乳房胀痛");
        aliases.put("非經期出血", "非经期出血");
        aliases.put("發熱", "发热");
        aliases.put("貪冷飲", "贪冷饮");
        aliases.put("小腹墜脹", "小腹坠胀");
        return aliases;
    }

    /**
     * Picks the event of type PERIOD_BBT with positive data and the newest mtime. It falls back to
     * 36.5 when the query fails, when the event is not isTrue(), or when no conversion is
     * possible.
     */
    public static float getLatestBbt() {
        // Used when no basal body temperature has been recorded
        float result = 36.5f;

        ArrayList<String> conditions = new ArrayList<>();
        // The id is passed as a string bind argument for the "?" placeholder.
        conditions.add(AppUtils.stringOrNull(EventType.PERIOD_BBT.getId()));
        DbQuery query = new DbQuery("data > 0  and event= ?", conditions);

        DbRow row = null;
        PeriodDatabase db = null;

        // Any exception is printed and swallowed, leaving row null so the default is returned. The
        // finally block closes the database on both success and failure.
        try {
            db = new PeriodDatabase("events");
            row = new DbRow(db.query(query, " mtime desc "));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // row is null only when the try block threw, because a successful query always assigns a
        // new DbRow.
        if (row != null) {
            Event event = new Event();
            event.fromDb(row);
            if (event.isTrue()) {
                // The stored data is converted through toFloatSafe rather than parsed directly.
                result = AppUtils.toFloatSafe(event.getData());
            }
        }
        return result;
    }

    /**
     * Falls back to 50.0 kg when the stored period weight is not positive.
     */
    public static float getDefaultWeight() {
        new WeightLogic();
        float result = WeightLogic.getPeriodWeight();

        // NaN also fails this test, so it too yields 50.0.
        if (result > 0.0f) {
            return result;
        } else {
            return 50.0f;
        }
    }

    /**
     * A fixed constant, not read from preferences.
     */
    public static float getMinWeight() {
        return 20.0f;
    }

    /**
     * A fixed constant, independent of the height stored under info_height.
     */
    public static float getMaxHeight() {
        return 150.0f;
    }
}
