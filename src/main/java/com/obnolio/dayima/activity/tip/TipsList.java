/*
 * Activity that lists tips from one source, chosen by the tips_catid extra: a keyword search, a
 * set of keyword tags, an explicit id list, or a category. onCreate picks the source, builds a
 * TipAdapter for it and then calls getListView. That method wires up the list, its empty view,
 * footer and click listener, and loads the first page. Taps go through TipClickListener to
 * openTip, which starts the detail screen for one tip id.
 */
package com.obnolio.dayima.activity.tip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.knowledge.SearchItemDetailActivity;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.TipSearch;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.view.PeriodItem;

import java.util.ArrayList;
import java.util.HashSet;

public class TipsList extends Main {
    TipAdapter			adapter;
    ListView			listView=null;
    /**
     * The list is set up lazily on the first call. The adapter must already be assigned, because
     * it is attached here and asked for its first page. Later calls, including those from
     * TipAdapter, just return the cached view.
     */
    public ListView getListView() {
        if(listView == null) {
            listView = ((ListView) findViewById(R.id.tip_listview));
            //Empty view
            View v = inflate(R.layout.tips_empty_listview);
            // The empty view starts hidden and is added to the list's parent; setEmptyView lets
            // ListView show it when the adapter has no rows.
            v.setVisibility(View.GONE);
            ((ViewGroup) listView.getParent()).addView(v);
            ((TextView)v.findViewById(R.id.remark_text)).setText(AppUtils.getStringById(R.string.no_tips));
            listView.setEmptyView(v);
            //bottom view
            listView.addFooterView(new TextView(this));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new TipClickListener(this));
            adapter.loadFirstPage();
        }
        return listView;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main.setVisible(this.findViewById(R.id.topmsgbar), true);
        Intent intent = getIntent();
        // The category id selects the data source: -3 is a keyword search, -2 a set of hot-word
        // tags, -1 ids passed in, and any other value a real category.
        int cid = intent.getIntExtra("tips_catid", 0);
        Analytics.trackPage("tip_search");
        switch (cid) {
            case -3: {// 搜索结果
                String title = intent.getStringExtra("tag_title");
                // A null or empty title extra falls back to a default string.
                setTitleText((title==null ||(title!=null&&title.length()==0))? AppUtils.getStringById(R.string.zhida_result):title);
                ArrayList<Integer> search_result = TipSearch.findTipIdsByKeywords(intent.getStringArrayListExtra("tip_tips_search"));
                // With exactly one search hit, that tip opens in place of a list.
                if (1 == search_result.size()) {
                    int tipId = search_result.get(0);
                    openTip(tipId);
                    // The activity closes right away, so no list is set up and adapter stays null.
                    finish();
                } else {
                    adapter = new TipAdapter(this,this, search_result);
                    getListView();
                }
            } break;
            case -2: {
                String tagTitle = intent.getStringExtra("tag_title");
                setTitleText((tagTitle==null ||(tagTitle!=null&&tagTitle.length()==0))?AppUtils.getStringById(R.string.tips_hotword):tagTitle);
                ArrayList<String> dataTag = intent.getStringArrayListExtra("tip_tips_keywords");
                HashSet<String> dataHash = new HashSet<String>();
                // The tags go into a HashSet, so a repeated tag is looked up only once.
                dataHash.addAll(dataTag);
                ArrayList<Integer> dataIds = TipSearch.findIdsByKeyword(dataHash);
                adapter = new TipAdapter(this, this, dataIds);
                getListView();
            } break;
            case -1: {
                String tagTitle = intent.getStringExtra("tag_title");
                setTitleText((tagTitle==null ||(tagTitle!=null&&tagTitle.length()==0))?AppUtils.getStringById(R.string.tips_hotword):tagTitle);
                ArrayList<Integer> ids = intent.getIntegerArrayListExtra("tip_tips_ids");
                // The ids from the intent are used as given, in order, and TipAdapter pages them
                // twenty at a time.
                adapter = new TipAdapter(this, this, ids);
                getListView();
            } break;
            default: {
                PeriodItem item = TipSearch.getTipCategory(cid);
                // The header shows a fixed prefix string followed by the category's title.
                setTitleText(AppUtils.getStringById(R.string.tips_principal1) + item.getTitle());
                adapter = new TipAdapter(this, this,cid);
                getListView();
            } break;
        }
        Main.setVisible(this.findViewById(R.id.btnCenter), false);
    }

    final void openTip(int tipId) {
        Intent intent = new Intent();
        intent.setClass(this, SearchItemDetailActivity.class);
        intent.putExtra("tip_id", tipId);
        // The tip id travels to SearchItemDetailActivity as the tip_id extra.
        AppUtils.startIntentWithFlags(this, intent);
    }
}
