/*
 * Fills the advice banner outside a pregnancy: it first sends the handler a random head-image
 * number, then the built advice text. The advice comes from the Prefs cache when its stored phase
 * and index match the current cycle phase; otherwise it is picked from SuggestionPool by phase and
 * written back to the cache for the next run. Every view update here travels as a Message to the
 * view's handler instead of touching the views directly.
 */
package com.obnolio.dayima.activity.index2.banner;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.util.Pair;

import com.obnolio.dayima.activity.index2.CycleAnalyzer;
import com.obnolio.dayima.activity.index2.TipType;
import com.obnolio.dayima.logic.SuggestionPool;
import com.obnolio.dayima.logic.SuggestionSet;
import com.obnolio.dayima.utils.prefs.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Banner中孕检食疗加载建议项目 的处理实现.
 */
final class TabooLoadRunnable implements Runnable {

    /** Banner对象. */
    final TabooView tabooView;

    /**
     * Banner中孕检食疗加载建议项目 的处理实现.
     * @param tb Banner对象
     */
    TabooLoadRunnable(TabooView tb) {
        tabooView = tb;
    }

    @Override
    public final void run() {
        // Loads only outside a pregnancy; in one, the run returns at once.
        if (!tabooView.isNotPregnant()) {
            return;
        }
        // 首先随机选择头图
        int rand = (int) (Math.random() * 14);
        Message msg = new Message();
        msg.arg1 = rand;
        tabooView.handler.sendMessage(msg);
        // 然后更新文字
        int phase = 0;
        int next = 0;
        String json = "";
        SuggestionSet set;
        Pair<TipType, Integer> phasePair = null;
        new CycleAnalyzer();
        boolean hasFullCycle = CycleAnalyzer.hasFullCycleData();
        try {
            if (hasFullCycle) {
                phasePair = CycleAnalyzer.getCurrentPhase();
                phase = phasePair.first.getCode();
                next = phasePair.second;
            }
            // 读缓存
            json = Prefs.getString("KEY_CACHE_TABOO");
            // An empty string means no cache. The cached entry counts only when its period and
            // index equal the current phase code and position, and getInt also reads the numeric
            // strings written below.
            if (json.length() > 0) {
                JSONObject jsonObj = new JSONObject(json);
                if (jsonObj.getInt("period") == phase
                        && jsonObj.getInt("index") == next) {
                    set = new SuggestionSet();
                    JSONArray itemGoods = jsonObj.getJSONArray("item_goods");
                    Context ctx = tabooView.getContext();
                    String pkgName = ctx.getPackageName();
                    Resources resources = ctx.getResources();
                    // The cache is also dropped when the good-item list is empty or its first
                    // entry no longer names a string resource in this package, so stale entries
                    // lead to a fresh pick.
                    if (itemGoods.length() > 0
                            && resources.getIdentifier(
                            		itemGoods.get(0).toString(),
                                    "string", pkgName) != 0) {
                        for (int i = 0; i < itemGoods.length(); i++) {
                            set.goods.add(itemGoods.get(i).toString());
                        }
                        JSONArray itemBads = jsonObj.getJSONArray("item_bads");
                        for (int i = 0; i < itemBads.length(); i++) {
                            set.bads.add(itemBads.get(i).toString());
                        }
                        Message message = new Message();
                        message.obj = TabooView.buildTabooText(tabooView, set);
                        tabooView.handler.sendMessage(message);
                        // 缓存可用，加载完缓存立即返回
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Malformed or incomplete cached JSON is only logged, and control falls through to
            // picking new suggestions.
            e.printStackTrace();
        }

        // 根据当前周期阶段选取建议
        if (hasFullCycle) {
            // Maps the phase to a suggestion category, with both EGG phases sharing 3 and any
            // other phase using 0, and passes the phase position as the second argument.
            switch (phasePair.first) {
                case PERIOD:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            1, phasePair.second);
                    break;
                case SAFE1:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            2, phasePair.second);
                    break;
                case EGG1:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            3, phasePair.second);
                    break;
                case EGG2:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            3, phasePair.second);
                    break;
                case SAFE2:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            4, phasePair.second);
                    break;
                default:
                    set = SuggestionPool.getInstance().pickSuggestions(
                            0, phasePair.second);
                    break;
            }
        } else {
            set = null;
        }
        if (set == null) {
            // 没有可用的建议时，使用默认建议
            set = SuggestionPool.getInstance().pickSuggestions(
                    0, 0);
        }
        Message message = new Message();
        message.obj = TabooView.buildTabooText(tabooView, set);
        tabooView.handler.sendMessage(message);
        // 将新的数据，缓存起来
        try {
            // The cache holds period and index as numeric strings plus item_goods and item_bads
            // arrays; a failure here is ignored because the text has already been sent.
            JSONObject jsonObj = new JSONObject();
            if (hasFullCycle) {
                jsonObj.put("period", phasePair.first.getCode() + "");
                jsonObj.put("index", phasePair.second + "");
            } else {
                jsonObj.put("period", "0");
                jsonObj.put("index", "0");
            }
            JSONArray itemsGood = new JSONArray();
            for (String good : set.goods) {
                itemsGood.put(good);
            }
            jsonObj.put("item_goods", itemsGood);
            JSONArray itemsBad = new JSONArray();
            for (String bad : set.bads) {
                itemsBad.put(bad);
            }
            jsonObj.put("item_bads", itemsBad);
            Prefs.put("KEY_CACHE_TABOO",
                    jsonObj.toString());
            Prefs.put("language_isset", "");
        } catch (Exception ignore) {
        }
    }
}
