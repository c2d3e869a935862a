/*
 * An Android activity that shows a quiz one question per page in a ViewFlipper, moves between
 * pages with next and previous buttons, and then sends the chosen options to QuizResult. init
 * reads the test id, category and direct-result flag from the launching Intent, fills `questions`
 * and adds each question's view to the flipper in the same order; getCurQuestion and the
 * navigation methods rely on flipper child index equalling list index. Finishing through doFinish
 * or doDarenFinish starts QuizResult with ACT_SHOW_RESULT, and onActivityResult uses the returned
 * code to show right answers (state 1), restart (state 2) or close. Question.staticCallback is one
 * static slot shared by all instances; init installs this run's callback, and onDestroy clears it
 * only if it is still the one installed here.
 */
package com.obnolio.dayima.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.AnalyticsEvent;
import com.obnolio.dayima.logic.EventReporter;
import com.obnolio.dayima.logic.ScoreTracker;
import com.obnolio.dayima.logic.notify.Notifier;
import com.obnolio.dayima.logic.quiz.QuizEngine;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.UserAnswer;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.model.quiz.Category;
import com.obnolio.dayima.model.quiz.Option;
import com.obnolio.dayima.model.quiz.Question;
import com.obnolio.dayima.model.quiz.Result;
import com.obnolio.dayima.model.quiz.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class QuizQuestionList extends Main {

	/**
	 * Boolean Intent extra; when true, init rebuilds a saved user answer instead of starting a
	 * fresh quiz.
	 */
	public static final String ACTION_DIRECT_RESURT = "DIRECT_RESURT";
	public static final String TAG_USER_OPTIONS = "tag_user_options";
	public static final String TAG_RESULT = "tag_result";
	public static final String TAG_DAREN_ACCURARY_RATE = "tag_daren_accurary_rate";
	/**
	 * Request code for every QuizResult launch here; onActivityResult ignores results carrying any
	 * other code.
	 */
	public static final int ACT_SHOW_RESULT = 0;
	public static final String TAG_USER_ANSWER_ID = "USER_ANSWER_ID";
	static final String TAG_DAREN_KEYSN = "tag_daren_keysn";
	static final String TAG_DAREN_CATEGORY_ID = "tag_daren_id";
	static final String TAG_DAREN_SCORE = "tag_daren_score";
	static final String TAG_DAREN_SCORES = "tag_daren_scores";
	int testId;
	int categoryId;
	ViewFlipper qFlipper;
	View quizTipMoreIcon;
	/**
	 * Options the user picked; filled from the database in direct-result mode, read by doFinish
	 * and emptied by reDoQuiz.
	 */
	List<Option> useranswers;
	List<Question> questions;
	ScrollView scrollView;
	/**
	 * Set by the first finish call so the result screen is not started twice; only reDoQuiz sets
	 * it back to false.
	 */
	boolean finishState;
	/**
	 * While true, dispatchTouchEvent swallows every touch; each page change sets it before moving.
	 */
	boolean uiBusy;
	/**
	 * Keyed by daren category id; init puts one empty SparseIntArray per category, and
	 * doDarenFinish sums each array into that category's score.
	 */
	SparseArray<SparseIntArray> darenScore;
	/**
	 * Only the first entry is used, as the winning category; when the list is empty doDarenFinish
	 * starts nothing.
	 */
	ArrayList<Integer> darenWinnerCategory;
	View.OnClickListener nextQListener = new NextQuestionClick(this);
	View.OnClickListener lastQListener = new LastQuestionClick(this);
	/**
	 * Set just before an animated flip; while true both goto methods return at once, so a second
	 * tap cannot start another flip.
	 */
	boolean ANIM_BUSY = false;
	/**
	 * 0 while answering, 1 while reviewing right answers, 2 after a restart; doFinish skips score
	 * recording and checkNav shows the finish label only when it is 1.
	 */
	int state;
	View gotoNextBtn;
	View gotoLastBtn;
	/**
	 * Remembers the callback this instance put into Question.staticCallback, so onDestroy does not
	 * clear one installed by another instance.
	 */
	private Object questionCallback;

	/**
	 * The lists are wrapped with Collections.synchronizedList so single calls are locked; the
	 * methods below that index or iterate them also hold synchronized(questions), the same lock
	 * the wrapper uses.
	 */
	public QuizQuestionList() {
		this.state = 0;
		this.gotoNextBtn = null;
		this.gotoLastBtn = null;
		this.useranswers = Collections
				.synchronizedList(new ArrayList<Option>());
		this.questions = Collections
				.synchronizedList(new ArrayList<Question>());
		this.darenScore = new SparseArray<SparseIntArray>();
		this.darenWinnerCategory = new ArrayList<Integer>();
	}

	private void bindNavClick() {
		View next = findViewById(R.id.GotoNextQuestion);
		View last = findViewById(R.id.GotoLastQuestion);
		next.setOnClickListener(nextQListener);
		last.setOnClickListener(lastQListener);
	}

	/**
	 * Finds the scroll content and tip view inside the question's own page and applies the rule of
	 * the overload below.
	 */
	final void checkTipVisible(Question question) {
		checkTipVisible(question.getView().findViewById(R.id.QuestionContent),
				(TextView) question.getView().findViewById(
						R.id.quiz_question_tip));
	}

	/**
	 * The more icon is shown only when there is tip text and it fits in 10 lines or fewer; for
	 * example 4 lines shows it and 12 lines hides it. isShown is checked first so visibility is
	 * only changed when needed; it is also false when a parent is hidden.
	 */
	final void checkTipVisible(View questionContent, TextView tipView) {
		if (tipView.getText().length() == 0) {
			quizTipMoreIcon.setVisibility(View.INVISIBLE);
			return;
		}
		int lineCount = AppUtils.getLineCount(
				(ViewGroup) questionContent, tipView);
		if (lineCount > 10) {
			if (quizTipMoreIcon.isShown()) {
				quizTipMoreIcon.setVisibility(View.INVISIBLE);
				return;
			}
			return;
		}
		if (!quizTipMoreIcon.isShown()) {
			quizTipMoreIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the previous controls on the first page and the next controls on the last page, then
	 * adjusts the next label for review mode.
	 */
	final void checkNav() {
		if (getCurIndex() == 0) {
			getGotoLastBtn().findViewById(R.id.btn_last_cursor).setVisibility(
					View.INVISIBLE);
			getGotoLastBtn().findViewById(R.id.btn_last_text).setVisibility(
					View.INVISIBLE);
		} else {
			getGotoLastBtn().findViewById(R.id.btn_last_cursor).setVisibility(
					View.VISIBLE);
			getGotoLastBtn().findViewById(R.id.btn_last_text).setVisibility(
					View.VISIBLE);
		}
		if (getCurIndex() == getqFlipper().getChildCount() - 1) {
			getGotoNextBtn().findViewById(R.id.btn_next_cursor).setVisibility(
					View.INVISIBLE);
			getGotoNextBtn().findViewById(R.id.btn_next_text).setVisibility(
					View.INVISIBLE);
		} else {
			getGotoNextBtn().findViewById(R.id.btn_next_cursor).setVisibility(
					View.VISIBLE);
			getGotoNextBtn().findViewById(R.id.btn_next_text).setVisibility(
					View.VISIBLE);
		}
		// This block runs after the two above and overrides them: with 5 pages, index 4 and state
		// 1, the cursor becomes GONE and the text reads finish_test. The else branch restores
		// go_next, which would otherwise stay as the finish label.
		if (isStateShowAnswer()
				&& getCurIndex() == getqFlipper().getChildCount() - 1) {
			getGotoNextBtn().findViewById(R.id.btn_next_cursor).setVisibility(
					View.GONE);
			getGotoNextBtn().findViewById(R.id.btn_next_text).setVisibility(
					View.VISIBLE);
			((TextView) getGotoNextBtn().findViewById(R.id.btn_next_text))
					.setText(AppUtils.getStringById(R.string.finish_test));
		} else {
			((TextView) getGotoNextBtn().findViewById(R.id.btn_next_text))
					.setText(AppUtils.getStringById(R.string.go_next));
		}
	}

	/**
	 * finishState is set before the winner check, so when no winner is recorded the call returns
	 * and later calls also do nothing until reDoQuiz resets the flag.
	 */
	final void doDarenFinish() {
		if (!this.finishState) {
			this.finishState = true;
			SparseArray<SparseIntArray> scoreresult = this.darenScore;
			ArrayList<Integer> winResutl = this.darenWinnerCategory;
			int resultKey = 0;
			if (winResutl.size() > 0) {
				resultKey = winResutl.get(0);
			} else {
				return;
			}
			Category category = new Category(resultKey);
			Intent intent = new Intent();
			int sum = QuizEngine.sumScore(scoreresult.get(category.id));
			intent.setClass(asContext(), QuizResult.class);
			intent.putExtra(TAG_DAREN_KEYSN, category.keysn);
			intent.putExtra(TAG_DAREN_CATEGORY_ID, category.id);
			intent.putExtra(TAG_DAREN_SCORE, sum);
			// Three slots, one per position returned by QuizEngine.indexOfKeysn; each category's
			// total goes in its slot and slots with no category stay 0.
			ArrayList<Integer> scores = new ArrayList<Integer>();
			scores.add(Integer.valueOf(0));
			scores.add(Integer.valueOf(0));
			scores.add(Integer.valueOf(0));
			int sumScore = 0;
			int allCount = 0;
			for (int i = 0; i < scoreresult.size(); i++) {
				int tag = scoreresult.keyAt(i);
				Category categoryTemp = new Category(tag);
				int temp = QuizEngine.sumScore(scoreresult.valueAt(i));
				int index = QuizEngine.indexOfKeysn(categoryTemp.keysn);
				scores.set(index, Integer.valueOf(temp));
				sumScore += temp;
				allCount += scoreresult.get(tag).size();
			}
			intent.putExtra(TAG_DAREN_SCORES, scores);
			// Accuracy is total score over total recorded entries: sums 6, 4 and 2 over 3 entries
			// each give 12 / 9 ≈ 1.33. The division is in float, so zero entries give NaN or
			// Infinity instead of throwing.
			intent.putExtra(TAG_DAREN_ACCURARY_RATE, (float) sumScore / allCount);
			startActivityForResult(intent, ACT_SHOW_RESULT);
		}
	}

	/**
	 * Score recording runs between ScoreTracker.snapshot and ScoreTracker.restore, and is skipped
	 * while reviewing (state 1).
	 */
	final void doFinish() {
		try {
			if (!this.finishState) {
				this.finishState = true;
				List<Option> answers = this.useranswers;
				int testid = this.testId;
				List<Question> list = this.questions;
				HashMap<String, Integer> buff = ScoreTracker.snapshot();
				if (this.state != 1) {
					ScoreTracker.record("score_knowledge");
					Test testObj = new Test(testid);
					int rate;
					// Habit rate applies only to tests whose category keysn is "shxg": +1 for each
					// question whose right option id is among the chosen ids, −1 otherwise. With 5
					// questions and 3 right, the rate is 3 − 2 = 1.
					if (testObj.title != null
							&& "shxg".equals(testObj.getCategory().getKeysn())) {
						rate = 0;
						ArrayList answerIds = Item.getIds(answers);
						for (Question question : list) {
							if (answerIds.contains(question.rightOption)) {
								rate++;
							} else {
								rate--;
							}
						}
						ScoreTracker.record("score_habit", rate);
					}
				}
				ScoreTracker.restore(buff);
				ArrayList<Integer> optionIds = new ArrayList<Integer>();
				int i = 0;
				for (int m = this.useranswers.size(); i < m; i++) {
					optionIds.add(Integer.valueOf(this.useranswers
							.get(i).id));
				}
				// The result is looked up from the chosen option ids; when none matches, result id
				// 0 is still passed on and saved.
				Result result = QuizEngine.findResult(optionIds, this.testId);
				Intent intent = new Intent();
				intent.setClass(asContext(), QuizResult.class);
				int resultId = 0;
				if (result != null) {
					resultId = result.id;
				}
				intent.putExtra(TAG_RESULT, resultId);
				intent.putExtra(TAG_USER_OPTIONS, optionIds);
				intent.putExtra("tag_category", this.categoryId);
				QuizEngine.saveResult(resultId, this.testId, optionIds);
				startActivityForResult(intent, ACT_SHOW_RESULT);
				return;
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Position of the shown page among the flipper's children, or −1 when no child is shown.
	 */
	final int getCurIndex() {
		return qFlipper.indexOfChild(qFlipper.getCurrentView());
	}

	/**
	 * Moves one page back, wrapping from the first page to the last (index −1 becomes size − 1).
	 * It moves only if the target question already has a selection, otherwise it shows a toast.
	 */
	final void gotoLastQuestion() {
		if (ANIM_BUSY) {
			return;
		}
		uiBusy = true;
		Question question = getLastQuestion();
		if (question != null) {
			View scrollView = question.getView()
					.findViewById(R.id.QuestionContent);
			scrollView.setVerticalScrollBarEnabled(false);
			// The preset animation is a shared object, so each call replaces its listener with one
			// bound to this page's scroll view.
			Animation inAnimation = AnimationPresets.lastIn;
			inAnimation.setAnimationListener(new NextAnimationListener(this,
					scrollView));
			int index = getCurIndex() - 1;
			synchronized (questions) {
				if (index < 0) {
					index = questions.size() - 1;
				}
				if (questions.get(index) != null
						&& questions.get(index).selectAnswers.size() > 0) {
					isCurrentHasSelect();
					qFlipper.setInAnimation(inAnimation);
					qFlipper.setOutAnimation(AnimationPresets.lastOut);
					ANIM_BUSY = true;
					qFlipper.showPrevious();
					updateNavText(qFlipper.indexOfChild(
							qFlipper.getCurrentView()));
				} else {
					showToast(AppUtils.getStringById(R.string.select_one_last));
				}
			}
		}
	}

	/**
	 * Moves forward only when the current question has a selection; ViewFlipper.showNext wraps
	 * from the last page back to the first.
	 */
	final void gotoNextQuestion() {
		if (ANIM_BUSY) {
			return;
		}
		uiBusy = true;
		boolean line = isCurrentHasSelect();
		Question question = getCurQuestion();
		if (question != null) {
			View scrollView = question.getView()
					.findViewById(R.id.QuestionContent);
			scrollView.setVerticalScrollBarEnabled(false);
			Animation inAnimation = AnimationPresets.nextIn;
			inAnimation.setAnimationListener(new NextAnimationListener(this,
					scrollView));
			if (line) {
				qFlipper.setInAnimation(inAnimation);
				qFlipper.setOutAnimation(AnimationPresets.nextOut);
				ANIM_BUSY = true;
				qFlipper.showNext();
				updateNavText(getCurIndex());
				isTheLastIndex();
				return;
			}
			showToast(AppUtils.getStringById(R.string.select_one_next));
		}
	}

	/**
	 * Jumps without animation to the first child; index only sets the counter text, and every
	 * caller passes 0.
	 */
	private void gotoQuestion(int index) {
		uiBusy = true;
		qFlipper.setInAnimation((Animation) null);
		qFlipper.setOutAnimation((Animation) null);
		qFlipper.setDisplayedChild(0);
		updateNavText(index);
		checkNav();
	}

	private void init() {
		super.setTitleText(AppUtils.getStringById(R.string.quiz_view));
		this.qFlipper = (ViewFlipper) findViewById(R.id.quiz_qa_list);

		quizTipMoreIcon = findViewById(R.id.quiz_tip_more_icon);
		Intent intent = getIntent();
		this.testId = intent.getIntExtra("tag_testid", 0);
		this.categoryId = intent.getIntExtra("tag_category", -1);
		// Direct-result mode: the saved UserAnswer supplies option ids, which are loaded as Option
		// items and treated as the user's choices.
		if (this.isDirectResult()) {
			int useranswerId = intent.getIntExtra("USER_ANSWER_ID", -1);
			UserAnswer useranswer = new UserAnswer(Integer.valueOf(useranswerId));
			ArrayList<Option> options = new ItemQueryCreator<Option>(){}
					.fromDatabase(useranswer.getOptionIds(), (String) null,
							(String) null, (String) null, -1);
			this.useranswers.addAll(options);
			if (this.isDarenTest()) {
				// A daren answer is rebuilt as one question per saved option, each holding that
				// option as its selection, but only when at least 9 options were saved.
				if (options.size() >= 9) {
					for (Option option : options) {
						Question question = new Question(
								Integer.valueOf(option.getParentId()));
						question.selectAnswers.add(option);
						this.questions.add(question);
					}
				}
			} else {
				// For a normal test the stored result opens at once; init still builds the pages
				// below, so review or restart after returning has questions to show.
				Intent resultIntent = new Intent();
				resultIntent.setClass(this, QuizResult.class);
				resultIntent.putExtra(TAG_RESULT, useranswer.getResultId());
				resultIntent.putExtra(TAG_USER_OPTIONS, useranswer.getOptionIds());
				resultIntent.putExtra("tag_category", this.categoryId);
				startActivityForResult(resultIntent, ACT_SHOW_RESULT);
			}
		}
		if (this.isDarenTest()) {
			Analytics.trackPage("test_daren");
			Analytics.track(AnalyticsEvent.TEST_DAREN_PROCESS);
			EventReporter.reportEvent(AnalyticsEvent.TEST_DAREN_PROCESS, this);
			Test test = QuizEngine.getDarenTest();
			super.setTitleText(test.title);
			this.addDarenQuestions();
			for (Category category : QuizEngine.getDarenCategories()) {
				this.darenScore.put(category.id, new SparseIntArray());
			}
			// The callback is set after the questions are built and stored in questionCallback
			// below so onDestroy can recognise it.
			Question.staticCallback = new DarenQuestionCallback(this);
		} else {
			Analytics.trackPage("test_normal");
			Analytics.track(AnalyticsEvent.TEST_PROCESS);
			EventReporter.reportEvent(AnalyticsEvent.TEST_PROCESS, this);
			this.addQuestions(this.testId);
			// With no category extra (−1) the category comes from the first question, so a test
			// with no questions fails here.
			if (this.categoryId == -1) {
				this.categoryId = this.questions.get(0).testCategoryId;
			}
			Question.staticCallback = new NormalQuestionCallback(this);
		}
		questionCallback = Question.staticCallback;
		this.bindNavClick();
		updateNavText(getCurIndex());

	}

	final void initTipVisible(Question question) {
		quizTipMoreIcon
				.setOnClickListener(new TipClickListener(this, question));
	}

	/**
	 * True only if every question has at least one selection; an empty list gives true.
	 */
	final boolean isAlltHasSelected() {
		synchronized (questions) {
			boolean result = true;
			for (int i = 0, m = this.questions.size(); i < m; i++) {
				result = result && questions.get(i).selectAnswers.size() > 0;
			}
			return result;
		}
	}

	private void addQuestions(int testId) {
		Test test = new Test(testId);
		super.setTitleText(test.title);
		this.questions.addAll(test.questions);
		for (Question question : questions) {
			ViewGroup viewGroup = question.getView();
			qFlipper.addView(viewGroup);
		}
		checkNav();
	}

	/**
	 * In direct-result mode the questions rebuilt in init are kept; otherwise the list object is
	 * replaced by the engine's daren questions before the pages are added.
	 */
	private void addDarenQuestions() {
		if (!isDirectResult()) {
			questions = QuizEngine.loadDarenQuestions();
		}
		for (Question question : questions) {
			qFlipper.addView(question.getView());
		}
		checkNav();
	}

	private boolean isCurrentHasSelect() {
		Question question = this.getCurQuestion();
		return question != null && question.selectAnswers.size() > 0;
	}

	/**
	 * Compares the given id with the daren test's id, unlike the no-argument overload below, which
	 * checks whether the tag_testid extra is −1.
	 */
	private boolean isDarenTest(int testId) {
		return testId == QuizEngine.getDarenTest().id;
	}

	/**
	 * Resets each page's scroll and answers, clears chosen options and the finish guard, and
	 * returns to the first page.
	 */
	private void reDoQuiz() {
		SparseArray<SparseIntArray> scores = this.darenScore;
		List<Question> questions = this.questions;
		for (Question question : questions) {
			View scrollView = question.getView()
					.findViewById(R.id.QuestionContent);
			scrollView.scrollTo(0, 0);
			question.reset();

		}
		this.finishState = false;
		this.useranswers.clear();

		if (this.isDarenTest(this.testId)) {
			int i = 0;
			for (int m = scores.size(); i < m; i++) {
				scores.valueAt(i).clear();
			}
			this.darenWinnerCategory.clear();
			// Daren runs keep only the first 9 questions; pages are removed from the flipper and
			// the list together so their indexes stay aligned.
			while (questions.size() > 9) {
				this.qFlipper.removeView(questions.get(9).getView());
				questions.remove(9);
			}
		}
		gotoQuestion(0);
	}

	/**
	 * Restores normal navigation listeners and option clicks after review, clears each tip and its
	 * touch handler, and hides the more icon.
	 */
	final void resetEvent() {
		getGotoNextBtn().setOnClickListener(nextQListener);
		getGotoLastBtn().setOnClickListener(lastQListener);
		for (Question question : questions) {
			question.getView().findViewById(R.id.quiz_questionlayout)
					.setOnClickListener(null);
			for (Option option : question.sons) {
				option.getView().setClickable(true);
				// Right options get STATE_WRONG, which hides the result flag again, restoring the
				// answering look after the review colours.
				if (option.id == question.rightOption) {
					option.setState(Option.STATE_WRONG);
				}
			}
			((TextView) question.getView().findViewById(
					R.id.quiz_question_tip)).setText("");
			question.getView().findViewById(R.id.QuestionContent)
					.setOnTouchListener(null);
			quizTipMoreIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Enters review mode from page 0: options stop taking clicks, tapping a question advances, and
	 * each page shows the tips of its right option.
	 */
	private void showRightAnswer(boolean result) {
		if (questions.isEmpty()) {
			return;
		}
		do {
			this.gotoQuestion(0);
			View.OnClickListener rightAnswerNextClick = new RightAnswerNextClick(
					this);
			View.OnClickListener rightAnswerLastClick = new RightAnswerLastClick(
					this);
			findViewById(R.id.GotoNextQuestion).setOnClickListener(
					rightAnswerNextClick);
			findViewById(R.id.GotoLastQuestion).setOnClickListener(
					rightAnswerLastClick);
			for (Question question : questions) {
				String text = new String();
				question.getView()
						.findViewById(R.id.quiz_questionlayout)
						.setOnClickListener(rightAnswerNextClick);

				for (Option option : question.sons) {
					option.getView().setClickable(false);
					if (option.id == question.rightOption) {
						// Right options get STATE_RIGHT. Unselected wrong options get
						// STATE_INVISIBLE. Selected wrong options keep their state.
						option.setState(Option.STATE_RIGHT);
						// Tips are passed through LinkSpan.linkify and then flattened to plain
						// text with toString.
						text += LinkSpan.linkify(option.tips).toString();
					} else if (!option.isSelect) {
						option.setState(Option.STATE_INVISIBLE);
					}
				}
				View questionContent = question.getView()
						.findViewById(R.id.QuestionContent);
				questionContent.scrollTo(0, 0);
				// Pages with no right-option tip keep their tip view as it was and get no touch
				// listener.
				if (text.length() > 0) {
					TextView tipView = (TextView) question.getView()
							.findViewById(R.id.quiz_question_tip);
					tipView.setVisibility(View.VISIBLE);
					tipView.setText(text);
					questionContent.setOnTouchListener(new TipTouchListener(
							this, questionContent, tipView));
				}
			}
		} while (getCurQuestion() == null);
		initTipVisible(getCurQuestion());
		checkTipVisible(getCurQuestion());
	}

	/**
	 * Counter is 1-based: index 2 of 10 questions reads "3/10".
	 */
	final void updateNavText(int index) {
		TextView textView = ((TextView) findViewById(R.id.Question_index));
		int questionsCount = questions.size();
		textView.setText(new StringBuilder(String.valueOf(index + 1))
				.append("/").append(questionsCount).toString());
	}

	/**
	 * Returning true marks the event handled, so no child view sees touches while uiBusy is set.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		if (uiBusy) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Maps the flipper's current child to the same index in questions; an index outside the list,
	 * such as −1, gives null.
	 */
	Question getCurQuestion() {
		synchronized (questions) {
			Question question = null;
			int index = qFlipper.indexOfChild(
					qFlipper.getCurrentView());
			if (questions != null && questions.size() > index && index >= 0) {
				question = questions.get(index);
			}
			return question;
		}
	}

	public View getGotoLastBtn() {
		if (gotoLastBtn == null) {
			gotoLastBtn = findViewById(R.id.GotoLastQuestion);
		}
		return gotoLastBtn;
	}

	public View getGotoNextBtn() {
		if (gotoNextBtn == null) {
			gotoNextBtn = findViewById(R.id.GotoNextQuestion);
		}
		return gotoNextBtn;
	}

	/**
	 * Returns the question before the current one, wrapping to the last question from the first
	 * page; null if the list is empty.
	 */
	Question getLastQuestion() {
		synchronized (questions) {
			Question question = null;
			int index = getCurIndex() - 1;
			if (questions != null && index < 0) {
				index = questions.size() - 1;
			}
			if (questions != null && questions.size() > index && index >= 0) {
				question = questions.get(index);
			}
			return question;
		}
	}

	/**
	 * Wraps to index 0 past the end; on an empty list get(0) throws IndexOutOfBoundsException.
	 */
	Question getNextQuestion() {
		synchronized (questions) {
			int index = getCurIndex() + 1;
			if (index >= questions.size()) {
				index = 0;
			}
			return questions.get(index);
		}
	}

	public ViewFlipper getqFlipper() {
		if (qFlipper == null) {
			qFlipper = (ViewFlipper) findViewById(R.id.quiz_qa_list);
		}
		return qFlipper;
	}

	/**
	 * A daren test is marked by a tag_testid extra of −1.
	 */
	boolean isDarenTest() {
		return getIntent().getIntExtra("tag_testid", 0) == -1;
	}

	boolean isDirectResult() {
		return getIntent().getBooleanExtra(ACTION_DIRECT_RESURT, false);
	}

	boolean isStateShowAnswer() {
		return state == 1;
	}

	boolean isTheLastIndex() {
		return qFlipper.indexOfChild(qFlipper.getCurrentView()) == qFlipper
				.getChildCount();
	}

	/**
	 * Code 1 opens review of right answers, code 2 restarts the quiz, and any other code closes
	 * the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ACT_SHOW_RESULT) {
			switch (resultCode) {
			case 1:
				showRightAnswer(true);
				state = 1;
				break;
			case 2:
				reDoQuiz();
				state = 2;
				break;
			default:
				state = 0;
				finish();
				break;
			}
		}
	}

	/**
	 * Sets the notifier state and uploads any stored crash reports before building the quiz, then
	 * queues an IdleHandler that runs once the main message queue is idle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Notifier.getInstance().setState(3);
		if (getCrashHandler().hasCrashes()) {
			getCrashHandler().uploadCrashes();
		}
		this.init();
		Looper.myQueue().addIdleHandler(new IdleHandler(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Clears the shared static callback only when it still holds this instance's callback.
	 */
	@Override
	protected void onDestroy() {
		if (Question.staticCallback == questionCallback) {
			Question.staticCallback = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	void showResultDirect() {
	}

}
