/*
 * Header layout that shows the view of a TipViewHelper style, which is Simple in every shown call,
 * and passes refresh calls on to it; static helpers build the header text and a greeting from
 * cycle and user data.
 */
package com.obnolio.dayima.activity.index2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.model.User;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.tabs.ViewRefreshListener;

public class TopChanger extends RelativeLayout implements ViewRefreshListener {
	/**
	 * Style whose view is shown at present; it stays null until the constructor applies Simple.
	 */
	TipViewHelper currentStyle = null;
	boolean hover;

	public TopChanger(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(TipViewHelper.Simple);
	}

	public TopChanger(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopChanger(Context context) {
		this(context, null, 0);
	}

	public static String getTopText() {
		new CycleAnalyzer();
		SpannableStringBuilder content = new SpannableStringBuilder();
		if (CycleAnalyzer.hasFullCycleData()) {
			// The pregnancy wording is reached only when full cycle data exists, and it appends
			// the Integer second value of the current phase after the lead-in strings.
			if (CycleAnalyzer.getPregnancyRange() != null) {
				content.append(AppUtils.concatAll(AppUtils.getStringById(R.string.cycle_period),
						AppUtils.concatAll(AppUtils.getStringById(R.string.cycle_you_are_in)),
						AppUtils.concatAll(AppUtils.getStringById(R.string.period_you_are_in)),
						CycleAnalyzer.getCurrentPhase().second,
						AppUtils.concatAll(AppUtils.getStringById(R.string.days))));
			} else {
				content.append(AppUtils.concatAll(AppUtils.getStringById(R.string.cycle_period),
						CycleAnalyzer.getPhaseTipText()));
			}
		} else {
			content.append(AppUtils.concatAll(
					AppUtils.concatAll(AppUtils.getStringById(R.string.cycle_your))));
		}
		// Spans are discarded, so callers get plain text.
		return content.toString();
	}

	private void applyStyle(TipViewHelper style) {
		// Switching styles removes the old style's view before showing the new one, while
		// reapplying the same style skips both calls.
		if (style != currentStyle) {
			if (currentStyle != null) {
				currentStyle.removeView(this);
			}

			style.showView(this, getContext());
		}
		currentStyle = style;
	}

	public static SpannableStringBuilder buildGreeting() {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String userNickName = User.getUserNick();
		if (userNickName != null && userNickName.length() > 0) {
			ssb.append("Hi，").append(User.getUserNick());
		} else {
			// Without a nickname, the user_id preference is shown when its long value is positive,
			// and the not-logged-in string otherwise.
			ssb.append("Hi，").append(AppUtils.getStringById(R.string.title_tip01032)).append(Prefs.getLong("user_id") > 0 ? Prefs.getString("user_id") : AppUtils.getStringById(R.string.not_login));
		}
		return ssb;
	}

	@Override
	public final void refresh() {
		applyStyle(TipViewHelper.Simple);
		// Applies Simple first so that its view exists, then passes refresh on when that view
		// implements ViewRefreshListener.
		View base = TipViewHelper.Simple.getOrCreateView(this,
				getContext());
		if (base instanceof ViewRefreshListener) {
			((ViewRefreshListener) base).refresh();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		if (visibility == VISIBLE) {
			// Shows the Simple view again whenever this layout becomes visible, without changing
			// currentStyle.
			TipViewHelper.Simple.showView(this, getContext());
		}
		super.onVisibilityChanged(changedView, visibility);
	}

	public void setHover(boolean hover) {
		this.hover = hover;
	}
}
