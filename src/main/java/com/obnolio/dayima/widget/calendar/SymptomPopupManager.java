/*
 * Builds and shows the option popups for the Addevent owner. showPopup picks a layout by type and
 * inflates it and attaches its option listeners only the first time. It then wraps the cached view
 * in a new focusable PopupWindow stored in popup, and showAt anchors that window under a view. The
 * option listeners call dismissPopup and read painView, bloodView or moodView, so showPopup must
 * run before showAt and before any option tap.
 */
package com.obnolio.dayima.widget.calendar;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

final class SymptomPopupManager {
	final Addevent owner;
	/**
	 * Holds the last window created. Each showPopup with type 1 to 3 replaces it; any other type
	 * leaves it as it is.
	 */
	PopupWindow popup;

	View painView;
	View bloodView;
	View moodView;

	SymptomPopupManager(Addevent owner) {
		this.owner = owner;
	}

    public final void dismissPopup() {
        // The null check covers a dismiss before any popup was created.
        if (popup != null) {
            popup.dismiss();
        }
    }

    public final void showPopup(int type) {
        // Type 1 uses pop_pain_xml, type 2 pop_blood_xml and type 3 pop_happy_xml. Each view is
        // inflated once and reused, so colours or backgrounds set by its listeners carry over to
        // later shows.
        switch (type) {
            case 1:
                if (painView == null) {
                    painView = AppUtils.inflateLayout(owner.getContext(), R.layout.pop_pain_xml);
                    painView.findViewById(R.id.pain_length_all).setOnClickListener(new PainClearListener(this));
                    painView.findViewById(R.id.pain_length_light).setOnClickListener(new PainMildListener(this));
                    painView.findViewById(R.id.pain_length_mid).setOnClickListener(new PainModerateListener(this));
                    painView.findViewById(R.id.pain_length_danger).setOnClickListener(new PainSevereListener(this));
                }

                popup = new PopupWindow(painView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                break;
            case 2:
                if (bloodView == null) {
                    bloodView = AppUtils.inflateLayout(owner.getContext(), R.layout.pop_blood_xml);
                    // The blood layout reuses the pain_length_* ids for four of its six options,
                    // which is why BloodHeavyListener recolours buttons by those ids.
                    bloodView.findViewById(R.id.pain_length_all).setOnClickListener(new FlowLevelClearListener(this));
                    bloodView.findViewById(R.id.pain_length_light).setOnClickListener(new FlowVeryLightListener(this));
                    bloodView.findViewById(R.id.pain_length_mid).setOnClickListener(new FlowLightListener(this));
                    bloodView.findViewById(R.id.pain_length_danger).setOnClickListener(new FlowAverageListener(this));
                    bloodView.findViewById(R.id.blood_length_many).setOnClickListener(new FlowHeavyListener(this));
                    bloodView.findViewById(R.id.blood_length_alot2).setOnClickListener(new BloodHeavyListener(this));
                }
                popup = new PopupWindow(bloodView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                break;
            case 3:
                if (moodView == null) {
                    moodView = AppUtils.inflateLayout(owner.getContext(), R.layout.pop_happy_xml);
                    moodView.findViewById(R.id.happy_length_bad).setOnClickListener(new MoodVeryBadListener(this));
                    moodView.findViewById(R.id.happy_length_sbad).setOnClickListener(new MoodBadListener(this));
                    moodView.findViewById(R.id.happy_length_common).setOnClickListener(new MoodNormalListener(this));
                    moodView.findViewById(R.id.happy_length_sgood).setOnClickListener(new MoodGoodListener(this));
                    moodView.findViewById(R.id.happy_length_good).setOnClickListener(new MoodVeryGoodListener(this));
                    moodView.findViewById(R.id.happy_length_all).setOnClickListener(new MoodNoneListener(this));
                }

                popup = new PopupWindow(moodView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);

                break;
            // Any other type leaves popup unchanged, so a window from an earlier call can still be
            // shown.
            default:
                break;
        }

        if (popup != null) {
            // 需要设置一下此参数，点击外边可消失
            popup.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗口外边窗口消失
            popup.setOutsideTouchable(true);
        }
    }


    public final void showAt(View parentView) {
        if (popup != null) {
            try {
                // Shows the popup below parentView, shifted left by the scaled 180 and down by the
                // scaled 10. Any exception while showing is swallowed, so a failed show is silent.
                popup.showAsDropDown(parentView, -AppUtils.scaleForScreen(180.0F), AppUtils.scaleForScreen(10.0F));
            } catch (Exception ignored) {
            }
        }
    }

}
