/*
 * Full-screen overlay that inflates a guide layout and shows a hint arrow with a looping
 * slide-and-fade animation. The style argument picks the artwork: 1 uses the light images, and any
 * other value uses the dark images. Tapping either the skip or the next control hides the whole
 * overlay.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public class GuideView extends RelativeLayout {

	public GuideView(Context context, AttributeSet attrs,final int style) {
		super(context, attrs);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout guideLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.guide_layout_1, null);
		// When the inflated layout is present, it is added to fill this view, and the arrow and
		// backdrop images are chosen by style before the backdrop's padding is cleared to zero.
		if (guideLayout != null) {
			addView(guideLayout, params);
			if(style == 1){
				((ImageView)guideLayout.findViewById(R.id.user_daoyin_pic)).setBackgroundResource(R.drawable.guide_arrow);
				((RelativeLayout)guideLayout.findViewById(R.id.user_daoyin_layout)).setBackgroundResource(R.drawable.guide_0);
			}else{
				((ImageView)guideLayout.findViewById(R.id.user_daoyin_pic)).setBackgroundResource(R.drawable.guide_arrow_dk);
				((RelativeLayout)guideLayout.findViewById(R.id.user_daoyin_layout)).setBackgroundResource(R.drawable.guide_0_dk);
			}
			((RelativeLayout)guideLayout.findViewById(R.id.user_daoyin_layout)).setPadding(0, 0, 0, 0);
		}
		guideLayout.findViewById(R.id.user_skip).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hiding only sets the visibility to GONE, so the view and its animation object
				// remain attached to the layout.
				GuideView.this.setVisibility(View.GONE);
			}
		});
		guideLayout.findViewById(R.id.user_next).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GuideView.this.setVisibility(View.GONE);
			}
		});
		// Passing true makes both animations share one interpolator, so the slide and the fade
		// stay in step.
		AnimationSet animationSet = new AnimationSet(true);
		int screenWidth = AppUtils.getScreenWidth();// 获取屏幕宽度像素
		int buttonWidth = AppUtils.scaleForScreen(98);
		// Slides horizontally from a third of the screen width to the screen width minus the
		// scaled button width, measured from the view's own position. For example, on a 1080-pixel
		// screen with a scaled width of 294, it moves from 360 to 786.
		TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth / 3, screenWidth - buttonWidth, 0, 0);
		translateAnimation.setDuration(2000);
		translateAnimation.setRepeatMode(Animation.RESTART);
		translateAnimation.setRepeatCount(Animation.INFINITE);
		// Fades in from 20% to full opacity over the same 2000 ms. With RESTART, each cycle jumps
		// back to 20% at the start point.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1);
		alphaAnimation.setDuration(2000);
		alphaAnimation.setRepeatMode(Animation.RESTART);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(2000);
		View view = guideLayout.findViewById(R.id.guide_anim);
		view.startAnimation(animationSet);
	}
}
