/*
 * Shows the knowledge-base categories as one card of tappable rows, plus a second card with a
 * single test entry. onCreate reads the cached categories from CategoryStore. If there are none,
 * it starts a CategorySyncTask with success and error callbacks. Otherwise it calls
 * buildCategoryViews right away. The container field must be set before any build, because both
 * cards are appended to it.
 */
package com.obnolio.dayima.activity.knowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.quiz.CategorySyncTask;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.quiz.CategoryStore;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.quiz.Category;

import java.util.ArrayList;

/**
 * Both cards are held as fields so that each one stays reachable after it is added to
 * categoryContainer.
 */
public class AllCategoryTest extends Main {
	
	private LinearLayout categoryLayout;
	private LinearLayout testLayout;
	private LinearLayout categoryContainer;
	
	/**
	 * 生成知识库分类列表界面
	 */
	final void buildCategoryViews() {
		// This one params object is shared by both cards, so they get the same full-width layout
		// and the same 14-unit screen-scaled side and top margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = AppUtils.scaleForScreen(14.0f);
		params.rightMargin = AppUtils.scaleForScreen(14.0f);
		params.topMargin = AppUtils.scaleForScreen(14.0f);
		// Read again at build time rather than passed in, so a build started after a sync sees
		// whatever the store holds then.
		ArrayList<Category> categories = CategoryStore.getCategories();
		
		//测评
		categoryLayout = new LinearLayout(asContext());
		categoryLayout.setLayoutParams(params);
		categoryLayout.setBackgroundResource(R.drawable.allcategory_card_bg);
		categoryLayout.setPadding(0, 0, 0, 0);
		categoryLayout.setOrientation(LinearLayout.VERTICAL);
		// Each category gets one row, and dividers go only between rows. For example, 3 categories
		// give 3 rows and 2 dividers, with no divider after the last row.
		int count = categories.size();
		for (int i = 0; i < count; i++) {
			View categoryItem = AppUtils.inflateLayout(asContext(), R.layout.banner_lisa_popview_1);
			categoryItem.setBackgroundResource(R.drawable.allcategory_item_bg);
			categoryLayout.addView(categoryItem);
			if (i < count - 1) {
				LinearLayout line = (LinearLayout)AppUtils.inflateLayout(asContext(), R.layout.stat_item2);
				categoryLayout.addView(line);
			}
			
			TextView categoryText = (TextView)categoryItem.findViewById(R.id.textview);
			categoryText.setText(categories.get(i).title);
			
			// The listener gets the whole list and the row index, so a tap resolves its category
			// by position in this same list.
			categoryItem.setOnClickListener(new CategoryClickListener(this, categories, i));
		}
		categoryContainer.addView(categoryLayout);
		
		testLayout = new LinearLayout(asContext());
		testLayout.setLayoutParams(params);
		testLayout.setBackgroundResource(R.drawable.allcategory_card_bg);
		testLayout.setPadding(0, 0, 0, 0);
		testLayout.setOrientation(LinearLayout.VERTICAL);
		// The test card always has exactly one row, with fixed text, whatever the category count.
		View testItem = AppUtils.inflateLayout(asContext(), R.layout.banner_lisa_popview_1);
		testItem.setBackgroundResource(R.drawable.allcategory_item_bg);
		TextView testText = (TextView)testItem.findViewById(R.id.textview);
		testText.setText(AppUtils.getStringById(R.string.other_281));
		testItem.setOnClickListener(new TestCategoryClickListener(this));
		testLayout.addView(testItem);
		categoryContainer.addView(testLayout);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showLeftButton();
		this.setTitleText(AppUtils.getStringById(R.string.activity_title_allcategory_test));
		// Assigned before either branch, because buildCategoryViews, whether called here or later,
		// adds its cards to this container.
		categoryContainer = (LinearLayout)findViewById(R.id.categorylayout);
		ArrayList<Category> categories = CategoryStore.getCategories();
		// A null or empty store both count as "not synced yet". The sync is given the last sync
		// dateline for "category" plus a tip view for showing its progress.
		if (null == categories || categories.size() == 0) {
			TextView tvSyncTip = (TextView)findViewById(R.id.popup_sync_tip);
			long lastSyncDateLine = Item.getLastSyncDateLine("category");
			new CategorySyncTask(this, new SyncSuccessCallback(this), new SyncErrorCallback(this), "category", "test", "getcategory", tvSyncTip).sync(lastSyncDateLine);
		}else {
			buildCategoryViews(); 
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
