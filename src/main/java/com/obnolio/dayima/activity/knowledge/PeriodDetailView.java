/*
 * A ScrollView that shows knowledge about one phase of the cycle. onFinishInflate caches the
 * title, subtitle, icon and content container. setData then, depending on the TipType, fills the
 * header, inflates one feature row per point into the container, and selects the question resource
 * prefixes, heading and count, either through a loader method or inline. It keeps the given
 * MoreQuestionView and passes it a map from questionData, so updateQuestions can later resend the
 * same prefixes under another heading. setData depends on the cached views, so it has to run after
 * inflation.
 */
package com.obnolio.dayima.activity.knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.index2.TipType;
import com.obnolio.dayima.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeriodDetailView extends ScrollView {

    /**
     * These four views are looked up in onFinishInflate and stay null until then.
     */
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout contentLayout;
    private ImageView iconView;
    /**
     * The last type passed to setData.
     */
    private TipType phase;
    /**
     * Set by setData. Until then, updateQuestions does nothing.
     */
    private MoreQuestionView more;

    /**
     * Rebuilt by every question loader, with its capacity equal to the question count.
     * questionData does not pass this list on; it passes only the prefixes and the count.
     */
    private ArrayList<String> questions;
    /**
     * Nothing in this class changes this value, so the "id" entry in questionData is "1".
     */
    private int index = 0;
    /**
     * These three strings stay null until setData handles one of its listed types. After that,
     * each call overwrites them together.
     */
    private String answerPrefix = null;
    private String questionPrefix = null;
    private String cycleLabel = null;

    /**
     * Holds the number of questions for the current phase, for example 17 after PERIOD or 9 after
     * EGG1 or EGG2.
     */
    public int questionCount = 0;

    public PeriodDetailView(Context context) {
        this(context, null);
    }

    public PeriodDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads 12 question texts from resources named follicular_question_1 through
     * follicular_question_12. It also records the matching answer prefix, heading and count. The i
     * + 1 makes the names 1-based, which matches MoreQuestionView, where the first question row
     * sits at list position 1.
     */
    private ArrayList<String> loadFollicularQuestions() {
        questions = new ArrayList<String>(12);
        answerPrefix = "follicular_answer_";
        questionPrefix = "follicular_question_";
        cycleLabel = AppUtils.getStringById(R.string.durationOfMonthlyPhases_first);
        questionCount = 12;
        for (int i = 0; i < 12; i++) {
            // getResourceId takes the resource name, which is the prefix plus the 1-based number,
            // and the id is then turned into text.
            int resId = AppUtils.getResourceId(questionPrefix + (i + 1));
            questions.add(AppUtils.getStringById(resId));
        }
        return questions;
    }

    /**
     * Same pattern as the follicular loader, using the ovulation_ prefixes and nine questions,
     * named ovulation_question_1 through ovulation_question_9.
     */
    private ArrayList<String> loadOvulationQuestions() {
        questions = new ArrayList<String>(9);
        answerPrefix = "ovulation_answer_";
        questionPrefix = "ovulation_question_";
        cycleLabel = AppUtils.getStringById(R.string.durationOfMonthlyPhases_second);
        questionCount = 9;
        for (int i = 0; i < 9; i++) {
            int resId = AppUtils.getResourceId(questionPrefix + (i + 1));
            questions.add(AppUtils.getStringById(resId));
        }
        return questions;
    }

    /**
     * Same pattern, using the period_ prefixes and 17 questions, named period_question_1 through
     * period_question_17.
     */
    private ArrayList<String> loadPeriodQuestions() {
        questions = new ArrayList<String>(17);
        answerPrefix = "period_answer_";
        questionPrefix = "period_question_";
        cycleLabel = AppUtils.getStringById(R.string.durationOfMonthlyPhases_fifth);
        questionCount = 17;
        for (int i = 0; i < 17; i++) {
            int resId = AppUtils.getResourceId(questionPrefix + (i + 1));
            questions.add(AppUtils.getStringById(resId));
        }
        return questions;
    }

    /**
     * Runs once the XML children exist. The views cached here are what setData fills, so calling
     * setData before this would dereference null fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tip_title);
        subtitleView = (TextView) findViewById(R.id.tip_desc);
        iconView = (ImageView) findViewById(R.id.tip_title_icon);
        contentLayout = (LinearLayout) findViewById(R.id.tip_substance);
    }

    /**
     * Clearing the container first means repeated calls replace the feature rows instead of
     * appending to them. Header texts, icons and question prefixes are overwritten by whichever
     * case matches.
     */
    public void setData(TipType type, MoreQuestionView more) {
        this.phase = type;
        TipType tipType = this.phase;
        this.contentLayout.removeAllViews();
        if (tipType != null) {
            LinearLayout layout;
            LinearLayout layout1;
            LinearLayout layout2;
            LinearLayout layout3;
            ImageView iv;
            TextView tv;
            // Every case follows the same steps: set the header text and icon, inflate feature
            // rows, add them in display order, then choose the question set.
            switch (tipType) {
                case PERIOD:
                    //月经期
                    titleView.setText(AppUtils.getStringById(R.string.tip_period_name));
                    subtitleView.setText(AppUtils.getStringById(R.string.tip_period_desc));
                    iconView.setImageResource(R.drawable.tip_menstruation_icon);

                    // Every feature row in this method is inflated from the same
                    // knowledge_phase_iud layout, given the same scaled top padding to space the
                    // rows, and then given its own icon and text.
                    layout = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout.findViewById(R.id.phase_icon);
                    tv = (TextView) layout.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_symptom_10);
                    tv.setText(R.string.tip_period_feature_one);

                    layout1 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout1.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout1.findViewById(R.id.phase_icon);
                    tv = (TextView) layout1.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_symptom_11);
                    tv.setText(R.string.tip_period_feature_two);

                    layout2 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout2.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout2.findViewById(R.id.phase_icon);
                    tv = (TextView) layout2.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_symptom_12);
                    tv.setText(R.string.tip_period_feature_three);

                    // The order of addView sets the top-to-bottom order of the rows.
                    this.contentLayout.addView(layout);
                    this.contentLayout.addView(layout1);
                    this.contentLayout.addView(layout2);

                    // Only the PERIOD case hides the attentions block and attaches the three
                    // flow-item click handlers below. Other cases never touch that block, so it
                    // stays hidden after a PERIOD call until something else shows it. findViewById
                    // searches this view's own tree.
                    LinearLayout precautions = (LinearLayout)findViewById(R.id.knowledge_attentions);
                    precautions.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.p_item_mc_less)).setOnClickListener(new PeriodDetailClickOne(this));
                    ((LinearLayout) findViewById(R.id.p_item_mc_normal)).setOnClickListener(new PeriodDetailClickTwo(this));
                    ((LinearLayout) findViewById(R.id.p_item_mc_more)).setOnClickListener(new PeriodDetailClickThree(this));

                    //题量
                    this.loadPeriodQuestions();
                    break;
                // SAFE1 builds its question set inline instead of through a loader, using the
                // luteal_ prefixes, the third phase heading and 15 questions.
                case SAFE1:
                    //安全期第一阶段
                    titleView.setText(AppUtils.getStringById(R.string.tip_safe_name));
                    subtitleView.setText(AppUtils.getStringById(R.string.tip_safe_desc));
                    iconView.setImageResource(R.drawable.tip_safe_icon);

                    layout = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout.findViewById(R.id.phase_icon);
                    tv = (TextView) layout.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe_one);
                    tv.setText(R.string.tip_safe_feature_one);

                    layout1 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout1.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout1.findViewById(R.id.phase_icon);
                    tv = (TextView) layout1.findViewById(R.id.phase_desc);
                    // This row reuses the second icon and text of the ovulation phase.
                    iv.setImageResource(R.drawable.tip_egg_two);
                    tv.setText(R.string.tip_egg_feature_two);

                    layout2 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout2.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout2.findViewById(R.id.phase_icon);
                    tv = (TextView) layout2.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe_three);
                    tv.setText(R.string.tip_safe_feature_three);

                    this.contentLayout.addView(layout);
                    this.contentLayout.addView(layout1);
                    this.contentLayout.addView(layout2);

                    // This matches the loader methods: 15 texts from luteal_question_1 through
                    // luteal_question_15, with the same 1-based naming.
                    this.questions = new ArrayList<String>(15);
                    answerPrefix = "luteal_answer_";
                    questionPrefix = "luteal_question_";
                    cycleLabel = AppUtils.getStringById(R.string.durationOfMonthlyPhases_third);
                    questionCount = 15;
                    for (int i = 0; i < 15; i++) {
                        int resId = AppUtils.getResourceId(questionPrefix + (i + 1));
                        questions.add(AppUtils.getStringById(resId));
                    }
                    break;
                // SAFE2 is the only case that adds four rows. Its questions come from the
                // follicular set.
                case SAFE2:
                    //安全期第二阶段
                    titleView.setText(AppUtils.getStringById(R.string.tip_safe2_name));
                    subtitleView.setText(AppUtils.getStringById(R.string.tip_safe2_desc));
                    iconView.setImageResource(R.drawable.tip_safe2_icon);

                    layout = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout.findViewById(R.id.phase_icon);
                    tv = (TextView) layout.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe2_one);
                    tv.setText(R.string.tip_safe2_feature_one);

                    layout1 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout1.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout1.findViewById(R.id.phase_icon);
                    tv = (TextView) layout1.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe2_two);
                    tv.setText(R.string.tip_safe2_feature_two);

                    layout2 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout2.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout2.findViewById(R.id.phase_icon);
                    tv = (TextView) layout2.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe2_three);
                    tv.setText(R.string.tip_safe2_feature_three);

                    layout3 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout3.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout3.findViewById(R.id.phase_icon);
                    tv = (TextView) layout3.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_safe2_four);
                    tv.setText(R.string.tip_safe2_feature_four);

                    this.contentLayout.addView(layout);
                    this.contentLayout.addView(layout1);
                    this.contentLayout.addView(layout2);
                    this.contentLayout.addView(layout3);

                    // The loader also sets the prefixes, heading and count that questionData reads
                    // next.
                    this.loadFollicularQuestions();
                    break;
                // EGG1 and EGG2 set the same header, rows and questions, so both types display
                // identical content.
                case EGG1:
                    //排卵期第一阶段
                    titleView.setText(AppUtils.getStringById(R.string.tip_egg_name));
                    subtitleView.setText(AppUtils.getStringById(R.string.tip_egg_desc));
                    iconView.setImageResource(R.drawable.tip_egg_icon);

                    layout = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout.findViewById(R.id.phase_icon);
                    tv = (TextView) layout.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_one);
                    tv.setText(R.string.tip_egg_feature_one);

                    layout1 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout1.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout1.findViewById(R.id.phase_icon);
                    tv = (TextView) layout1.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_two);
                    tv.setText(R.string.tip_egg_feature_two);

                    layout2 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout2.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout2.findViewById(R.id.phase_icon);
                    tv = (TextView) layout2.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_three);
                    tv.setText(R.string.tip_egg_feature_three);

                    this.contentLayout.addView(layout);
                    this.contentLayout.addView(layout1);
                    this.contentLayout.addView(layout2);

                    this.loadOvulationQuestions();
                    break;
                case EGG2:
                    //排卵期第二阶段
                    titleView.setText(AppUtils.getStringById(R.string.tip_egg_name));
                    subtitleView.setText(AppUtils.getStringById(R.string.tip_egg_desc));
                    iconView.setImageResource(R.drawable.tip_egg_icon);

                    layout = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout.findViewById(R.id.phase_icon);
                    tv = (TextView) layout.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_one);
                    tv.setText(R.string.tip_egg_feature_one);

                    layout1 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout1.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout1.findViewById(R.id.phase_icon);
                    tv = (TextView) layout1.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_two);
                    tv.setText(R.string.tip_egg_feature_two);

                    layout2 = (LinearLayout) AppUtils.inflateLayout(this.getContext(), R.layout.knowledge_phase_iud);
                    layout2.setPadding(0, AppUtils.scaleForScreen(30.0F), 0, 0);
                    iv = (ImageView) layout2.findViewById(R.id.phase_icon);
                    tv = (TextView) layout2.findViewById(R.id.phase_desc);
                    iv.setImageResource(R.drawable.tip_egg_three);
                    tv.setText(R.string.tip_egg_feature_three);

                    this.contentLayout.addView(layout);
                    this.contentLayout.addView(layout1);
                    this.contentLayout.addView(layout2);

                    this.loadOvulationQuestions();
                    break;
            }
        }
        // Storing the view here lets later updateQuestions calls reach it without another setData.
        this.more = more;
        // The heading passed to MoreQuestionView comes from the type's label. For PERIOD, the map
        // carries period_question_, period_answer_ and count "17".
        more.setData(questionData(), type.getLabel());
    }

    /**
     * Shows the current phase's questions again under the given heading.
     */
    public void updateQuestions(String label) {
        // A null check is needed because more is assigned only by setData.
        if (more != null) {
            more.setData(questionData(), label);
        }
    }

    /**
     * Builds a new map on every call. MoreQuestionView.setData reads only "question", "answer" and
     * "count" from it. The count is stored as text, so for example 9 becomes "9", and the receiver
     * parses it back with Integer.valueOf.
     */
    private Map<String, String> questionData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("question", questionPrefix);
        data.put("answer", answerPrefix);
        data.put("id", "" + (this.index+1));
        data.put("cycle", this.cycleLabel);
        data.put("count", this.questionCount + "");
        return data;
    }
}
