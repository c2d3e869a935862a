/*
 * Lists quiz categories held in CategoryStore. onCreate checks the store first, and when it is
 * null or empty it starts a CategorySyncTask from the last "category" sync time with success and
 * error listeners, passing loadText to the task. Otherwise it shows the categories at once.
 * showCategories binds the stored list to an ItemAdapter and a click listener that receives that
 * adapter. The lifecycle overrides only call through to the superclass.
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.ItemAdapter;
import com.obnolio.dayima.logic.quiz.CategoryStore;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.quiz.Category;

import java.util.ArrayList;

public class QuizCategoryList extends Main {

    /**
     * Reads the store afresh on each call, so the list reflects whatever is stored at that moment.
     */
    final void showCategories() {
        ListView lv = (ListView) findViewById(R.id.questionList);

        ArrayList<Category> itemList = CategoryStore.getCategories();
        ItemAdapter<Category> adapter = new ItemAdapter<Category>(itemList);
        lv.setAdapter(adapter);
        // The listener receives the same adapter so it can resolve the clicked row.
        lv.setOnItemClickListener(new CategoryClickListener(QuizCategoryList.this, adapter));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLeftButton();
        setTitleText(AppUtils.getStringById(R.string.mention_point));

        ArrayList<Category> outItem = CategoryStore.getCategories();
        if (null == outItem || outItem.size() == 0) {
            // 分类不存在, 做一次网络同步
            TextView loadText = (TextView) findViewById(R.id.loadText);
            // The last sync time for "category" is passed to sync as its starting point.
            long timeline = Item.getLastSyncDateLine("category");
            new CategorySyncTask(this, new SyncSuccessListener(QuizCategoryList.this), new SyncErrorListener(QuizCategoryList.this),
                    "category", "test", "getcategory", loadText).sync(timeline);
        } else {
            showCategories();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
