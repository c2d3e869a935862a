/*
 * Shows the outcome of a finished quiz, choosing one of two layouts from the launching intent.
 * When "tag_result" holds an id, it loads that stored result and adds the tips of the options the
 * user picked. Otherwise it looks up a titled result from a key and a score, draws a score graph
 * and reveals extra panels. Both paths fill the same title and content views through
 * setResultText, and both can attach a share listener whose text comes from a string resource with
 * a placeholder replaced. finish hands resultCode back to the caller.
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.activity.knowledge.ShareClickListener;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.quiz.QuizEngine;
import com.obnolio.dayima.logic.account.ShaolinTask;
import com.obnolio.dayima.model.generic.GenericItemCreator;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.model.quiz.Option;
import com.obnolio.dayima.model.quiz.Result;
import com.obnolio.dayima.widget.triangle.TriangleGraph;

import java.util.ArrayList;
import java.util.HashSet;

public class QuizResult extends Main {
	int resultCode = 0;
	View headerView, graphView = null;
	Result result;
	TriangleGraph triangleGraph;
	String pendingTitle = null;
	String summaryText = "", shareText = "";

	/**
	 * A null title or content falls back to the same a_d_init string, so a missing result still
	 * shows text. Content goes through LinkSpan.setLinkedText rather than plain setText.
	 */
	private void setResultText(String title, String content) {
		if (title == null) {
			title = AppUtils.getStringById(R.string.a_d_init);
		}
		if (content == null) {
			content = AppUtils.getStringById(R.string.a_d_init);
		}
		((TextView) findViewById(R.id.test_result_text_title)).setText(title);
		TextView ct = (TextView) findViewById(R.id.test_result_text_content);
		LinkSpan.setLinkedText(ct, content);
	}
	
	/**
	 * Each raw score becomes one of four graph levels by checking QuizEngine's three thresholds in
	 * order. For example, a score below lowThreshold becomes 0.25, and one at or above
	 * highThreshold becomes 1.
	 */
	private void showScoreGraph(ArrayList<Integer> scores, String keySn) {
		ArrayList<Float> floatScores = new ArrayList<Float>();
		for (int s : scores) {
			if (s < QuizEngine.lowThreshold) {
				floatScores.add(0.25F);
			} else if (s < QuizEngine.midThreshold) {
				floatScores.add(0.5F);
			} else if (s < QuizEngine.highThreshold) {
				floatScores.add(0.75F);
			} else {
				floatScores.add(1F);
			}
		}

		// The accuracy extra defaults to 1 when the caller did not pass it.
		float accuracy = getIntent().getFloatExtra("tag_daren_accurary_rate", 1);

		// The triangle view and the graph container are looked up once and cached in fields, so
		// repeated calls reuse them.
		if (triangleGraph == null) {
			triangleGraph = (TriangleGraph) findViewById(R.id.test_result_triangle);
		}

		TriangleGraph graph = triangleGraph;
		// keySn is passed as its index in QuizEngine's key list, alongside the same titles list
		// that onCreate compares result titles against.
		graph.setData(floatScores, QuizEngine.getTitles(),  QuizEngine.indexOfKeysn(keySn), accuracy);
		
		if (graphView == null) {
			graphView = findViewById(R.id.test_result_graph);
		}

		graphView.setVisibility(View.VISIBLE);
		graph.invalidate();
	}

	/**
	 * Tips start with the stored result's content, then add each selected option's non-empty tips,
	 * one per line. With no result, the title stays blank. HashSet iteration order decides the
	 * order of the option tips.
	 */
	private void showUserAnswers(HashSet<Integer> opts, int catetory) {
		String resultTitle = "";
		String tips = "";
		if (result != null) {
			resultTitle = result.title;
			tips = result.content + "\n";
		}
		for (int i : opts) {
			Option op = new Option(i);
			if (op.tips != null && op.tips.length() > 0) {
				tips = tips.concat(op.tips + "\n");
			}
		}
		setResultText(resultTitle, tips);
		String shareContent = "";
		// Only a positive category wires the share button. onCreate passes -1 when "tag_category"
		// is missing, which leaves the button without this listener.
		if (catetory > 0) {
			Category cat = new Category(catetory);
			
			String formatContent = AppUtils.concatAll(AppUtils.concatAll(AppUtils.getStringById(R.string.test_result_share_normal)));
			// The category title is joined with a fixed suffix followed by an ":EOF" marker. If
			// the title already ended with that suffix, the doubled suffix before the marker
			// collapses to one. The marker is then removed, so only a repeat at the very end of
			// the title is collapsed.
			formatContent = formatContent.replace("<\u6d4b\u8bd5\u5206\u7c7b>", AppUtils.concatAll(cat.title, "\u6d4b\u8bd5:EOF").replace("\u6d4b\u8bd5\u6d4b\u8bd5:EOF", "\u6d4b\u8bd5:EOF").replace(":EOF", ""));
			shareContent = formatContent;
													
			findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(QuizResult.this, shareContent, AnalyticsEvent.TEST));
		}
	}

	@Override
	public void finish() {
		// resultCode is not reassigned anywhere in this class, so the caller receives its initial
		// value of 0.
		setResult(resultCode);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLeftButton();
		showTitleHome(true);
		setTitleText(AppUtils.getStringById(R.string.test_result_title));
		headerView = findViewById(R.id.test_result_content);
		Intent intent = getIntent();
		// -1 means no stored result id and selects the score-based branch below.
		int resultId = intent.getIntExtra("tag_result", -1);
		if (resultId != -1) {
			// 正常测试
			Analytics.trackPage("test_result_normal");
			result = new GenericItemCreator<Result>(){}.create(resultId);

			// Copying the option ids into a set drops duplicates before their tips are gathered.
			HashSet<Integer> set = new HashSet<Integer>();
			
			set.addAll(intent.getIntegerArrayListExtra("tag_user_options"));
			int cat = intent.getIntExtra("tag_category", -1);
			
			showUserAnswers(set, cat);
			Analytics.track(AnalyticsEvent.TEST_RESULT);
			EventReporter.reportEvent(AnalyticsEvent.TEST_RESULT, this);
		} else {
			// 达人测试
			Analytics.trackPage("test_result_daren");
			String keySn = intent.getStringExtra("tag_daren_keysn");
			int score = intent.getIntExtra("tag_daren_score", 0);
			intent.getIntExtra("tag_daren_id", -1);
			ArrayList<Integer> scores = intent.getIntegerArrayListExtra("tag_daren_scores");
			// head falls back to a_d_init when the resource lookup returns null.
			String head = AppUtils.getStringById(R.string.a_d_head);
			if (head == null) {
				head = AppUtils.getStringById(R.string.a_d_init);
			}
			((TextView) findViewById(R.id.test_daren_result_title)).setText(head);

			((TextView) findViewById(R.id.test_daren_result_title)).setVisibility(View.VISIBLE);

			// The result is looked up from the key and the score. Its title decides both the graph
			// key and what fills the share placeholder.
			Result res = QuizEngine.getResult(keySn, score);
			setResultText(res.title, res.content);

			String shareContent = AppUtils.concatAll(AppUtils.getStringById(R.string.a_d_share_format), "<\u5934\u8854>", AppUtils.getStringById(R.string.a_d_list_extend));

			// When the title equals the fourth entry of QuizEngine.getTitles(), three things
			// change: the graph uses the fixed key "dr_shaolin" instead of keySn, the placeholder
			// gets the title itself, and a ShaolinTask built with "504" is started.
			if (res.title.equals(QuizEngine.getTitles().get(3))) {
				// 少林
				showScoreGraph(scores, "dr_shaolin");
				shareContent = shareContent.replace("<\u5934\u8854>", res.title);
				ShaolinTask task = new ShaolinTask("504");
				task.start();
				
			} else {
				// For any other title, the graph uses keySn and the placeholder is filled from the
				// result's extra0 field.
				showScoreGraph(scores, keySn);
				shareContent = shareContent.replace("<\u5934\u8854>", res.extra0);
			}
			shareContent = new StringBuilder(shareContent).toString();
			findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(QuizResult.this, shareContent, AnalyticsEvent.TEST));
			// The detail button and the daren panel become visible only on this branch.
			View btnView = findViewById(R.id.test_daren_list_listview_line_vip);
			btnView.setVisibility(View.VISIBLE);
			btnView.setOnClickListener(new ResultDetailClickListener(QuizResult.this));
			findViewById(R.id.daren_panel).setVisibility(View.VISIBLE);
			Analytics.track(AnalyticsEvent.TEST_DAREN_RESULT);
			EventReporter.reportEvent(AnalyticsEvent.TEST_DAREN_RESULT, this);
		}
		// The close button is wired on both paths.
		findViewById(R.id.test_result_close).setOnClickListener(new ResultCloseClickListener(QuizResult.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
