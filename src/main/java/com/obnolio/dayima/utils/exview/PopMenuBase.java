/*
 * Activity base for a pop menu panel. onCreate inflates the shell, subclasses add rows through
 * addItem, onResume slides and fades the panel in, and hide slides and fades it out before the
 * listener finishes the activity. Both slides are skipped while the shared animating flag is set.
 * The back key and taps on the background or the cancel area all lead to hide.
 */
package com.obnolio.dayima.utils.exview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public class PopMenuBase extends Activity {

    /**
     * Set while a slide runs so that hide and onResume do not start a second one. It is cleared by
     * the animation end listener, or 150 ms later through a background thread.
     */
    boolean animating = false;

    private LinearLayout container;
    private RelativeLayout menuRoot;
    /**
     * Number of rows added, used to size the slide-in start offset; onCreate resets it to 0.
     */
    private int itemCount;

    /**
     * Fade that runs alongside each slide, from 0.2 to full opacity going in and the reverse going
     * out, over the same 150 ms as the slide.
     */
    private static AlphaAnimation createAlphaAnimation(boolean isIn) {
        AlphaAnimation createAnimation;
        if (isIn) {
            createAnimation = new AlphaAnimation(0.2F, 1F);
        } else {
            createAnimation = new AlphaAnimation(1F, 0.2F);
        }
        createAnimation.setDuration(150);
        return createAnimation;
    }

    /**
     * Builds the slide for either direction. Going out, the panel moves down by its own current
     * height. Going in, it starts lower by scaleForScreen(30) per row plus scaleForScreen(100), so
     * with 3 rows the offset is 3 × scaleForScreen(30) + scaleForScreen(100).
     */
    private TranslateAnimation createTranslateAnimation(final boolean isIn) {
        // Drops any animation still attached to the panel before the new one is built.
        menuRoot.clearAnimation();

        TranslateAnimation translateAnimation;
        if (isIn == false) {
            translateAnimation = new TranslateAnimation(0, 0, 0, menuRoot.getHeight());
        } else {
            translateAnimation = new TranslateAnimation(0, 0, AppUtils.scaleForScreen(30.0F) * itemCount + AppUtils.scaleForScreen(100.0F), 0);
        }
        translateAnimation.setDuration(150);
        translateAnimation.setAnimationListener(new PopMenuAnimationListener(this, isIn));

        // clears the animating flag once the animation duration has passed
        Thread resetThread = new Thread(new PopMenuResetRunnable(this));
        // The 150 ms count starts here, when the slide is built, not when it first plays; in
        // onResume the slide only plays at the next draw.
        resetThread.start();
        return translateAnimation;
    }

    /**
     * Call after onCreate, because container is looked up there, and before onResume, so the row
     * counts toward the slide-in offset; a null item is ignored and not counted.
     */
    protected final void addItem(PopMenuItem popMenuItem) {
        if (popMenuItem != null) {
            itemCount++;
            container.addView(popMenuItem.getView());
        }
    }

    public final void hide() {
        // Skipped while a slide runs, so repeated back presses or taps start at most one slide
        // out.
        if (!animating) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            animationSet.setFillEnabled(true);
            animationSet.addAnimation(createAlphaAnimation(false));
            animationSet.addAnimation(createTranslateAnimation(false));
            menuRoot.startAnimation(animationSet);
            menuRoot.setVisibility(View.GONE);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View baseView = View.inflate(this, R.layout.popmenuactivity, null);
        // The content is as wide as the screen and as tall as it needs.
        setContentView(baseView, new ViewGroup.LayoutParams(AppUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        container = (LinearLayout) findViewById(R.id.pop_menu_items_container);
        menuRoot = (RelativeLayout) findViewById(R.id.pop_menu_row_root);
        itemCount = 0;

        // A no-op listener makes the panel clickable, so taps on it are consumed without closing
        // the menu.
        menuRoot.setOnClickListener(new PopMenuEmptyClickListener(this));
        findViewById(R.id.pop_menu_bg).setOnClickListener(new PopMenuCloseClickListener(this));
        findViewById(R.id.pop_menu_cancel_on_touch).setOnClickListener(new PopMenuCloseOnTapListener(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back runs the slide out instead of the default finish. It returns true even when hide is
        // skipped during a slide, so a back press during a slide is swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void onResume() {
        // If the activity resumes while a slide is running, no slide in is attached; setAnimation
        // only attaches the set, and it begins when the panel is next drawn.
        if (!animating) {
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            animationSet.setFillEnabled(true);
            animationSet.addAnimation(createAlphaAnimation(true));
            animationSet.addAnimation(createTranslateAnimation(true));
            menuRoot.setAnimation(animationSet);
        }
        super.onResume();
    }
}
