/*
 * Shows temperature reference pages held as fixed children of a ViewFlipper. pageIndex is the
 * 0-based page shown, and pageCount is read from the child count at creation. The static
 * showPreviousPage and showNextPage take the activity, step the index, refresh the arrows, animate
 * the flip and write the page_indicator text as "n/total". On each side, both the arrow and its
 * label get a listener.
 */
package com.obnolio.dayima.activity.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Main;
import com.obnolio.dayima.extend.AnimationPresets;
import com.obnolio.dayima.util.AppUtils;

public class StatTemReference extends Main {

    ViewFlipper flipper;

    /**
     * Kept in step with the flipper only by the two static methods, and neither of them checks
     * bounds.
     */
    int pageIndex = 0;

    int pageCount = 0;
    
    private ImageView prevArrow;

    private ImageView nextArrow;

    private TextView prevLabel;

    private TextView nextLabel;

    final void updateNavButtons() {
        // Three states: the first page hides previous, the last page hides next, and any other
        // page shows both.
        if (pageIndex == 0) {
        	prevArrow.setVisibility(View.INVISIBLE);
        	prevLabel.setVisibility(View.INVISIBLE);
        	nextArrow.setVisibility(View.VISIBLE);
        	nextLabel.setVisibility(View.VISIBLE);
        } else if (pageIndex == pageCount-1){
        	prevArrow.setVisibility(View.VISIBLE);
        	prevLabel.setVisibility(View.VISIBLE);
        	nextArrow.setVisibility(View.INVISIBLE);
        	nextLabel.setVisibility(View.INVISIBLE);
        } else {
        	prevArrow.setVisibility(View.VISIBLE);
        	prevLabel.setVisibility(View.VISIBLE);
        	nextArrow.setVisibility(View.VISIBLE);
        	nextLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 翻到上一页并更新页码
     */
    static void showPreviousPage(StatTemReference reference) {
        // The index changes before updateNavButtons, so the arrows match the page being shown. For
        // example, going back from index 2 of 4 gives 1, and the indicator reads 2/4.
        reference.pageIndex--;
        reference.updateNavButtons();
        // Going back slides; going forward fades.
        reference.flipper.setInAnimation(AnimationPresets.slideDown);
        reference.flipper.setOutAnimation(AnimationPresets.slideUp);
        reference.flipper.showPrevious();
        ((TextView) reference.findViewById(R.id.page_indicator))
                .setText((reference.pageIndex + 1) + "/" + reference.pageCount);
    }

    /**
     * 翻到下一页并更新页码
     */
    static void showNextPage(StatTemReference reference) {
        // For example, going forward from index 0 of 3 gives 1, and the indicator reads 2/3.
        reference.pageIndex++;
        reference.updateNavButtons();
        reference.flipper.setInAnimation(AnimationPresets.fadeIn);
        reference.flipper.setOutAnimation(AnimationPresets.fadeOut);
        reference.flipper.showNext();
        ((TextView) reference.findViewById(R.id.page_indicator))
                .setText((reference.pageIndex + 1) + "/" + reference.pageCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLeftButton();
        setTitleText(AppUtils.getStringById(R.string.title_of_temperature_ref));
        
        prevArrow = (ImageView) findViewById(R.id.cycle_left_arrow);
        prevLabel = (TextView) findViewById(R.id.cycle_left_text);
        
        nextArrow = (ImageView) findViewById(R.id.cycle_right_arrow);
        nextLabel = (TextView) findViewById(R.id.cycle_right_text);
        
        flipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Read once, so the count covers only the pages the layout holds at creation.
        pageCount = flipper.getChildCount();

        // Each side's arrow and label get separate listener objects.
        prevArrow.setOnClickListener(new ReferenceMinusListener(this));
        prevLabel.setOnClickListener(new ReferenceMinusListenerAlt(this));
        nextArrow.setOnClickListener(new ReferencePlusListener(this));
        nextLabel.setOnClickListener(new ReferencePlusListenerAlt(this));
        
        // Sets the arrows for page 0. page_indicator is not written here; its text first changes
        // on the first flip.
        updateNavButtons();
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
