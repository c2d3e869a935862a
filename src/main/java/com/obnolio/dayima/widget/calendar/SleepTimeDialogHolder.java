/*
 * Lazily builds the dialog and content for entering a duration as whole hours and tenths on an
 * Addevent host. getDialog creates the dialog with SleepTimeDialogListener as callbacks, and that
 * listener asks createContent for the view. createContent inflates the layout once, sets both
 * pickers' ranges, and wires key, touch and button listeners. The picker getters and createContent
 * call each other, so content must be assigned before the pickers are looked up.
 */
package com.obnolio.dayima.widget.calendar;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.utils.exview.dialog.CustomDialog;
import com.obnolio.dayima.utils.picker.NumberPicker;
import com.obnolio.dayima.tv.R;

final class SleepTimeDialogHolder {
    final Addevent host;
    NumberPicker hourPicker;
    NumberPicker minutePicker;
    CustomDialog dialog;
    View content;
    Context context;

    public SleepTimeDialogHolder(Addevent host, Context context) {
        this.host = host;
        dialog = null;
        content = null;
        this.context = context;
    }

    public final CustomDialog getDialog() {
        if (dialog == null) {
            // A null constructor context falls back to the host's context on first use.
            if (context == null) {
                context = host.getContext();
            }
            dialog = new CustomDialog(context, 2);
            dialog.setTitle(AppUtils.getStringById(R.string.addecent_title_sleepinglong));
            dialog.setCallbacks(new SleepTimeDialogListener(this));
            dialog.getButton(2).setText(AppUtils.getStringById(R.string.basic_clear));
        }
        return dialog;
    }

    final View createContent() {
        if (content == null) {
            // Assigned first so the getters below, which call back into createContent, find
            // content set and return it instead of recursing without end.
            content = Base.inflate(R.layout.dialog_sleep_time);
            hourPicker = getHourPicker();
            minutePicker = getMinutePicker();
            hourPicker.setRange(0, 23);
            // Tenths of an hour: 0 to 9 gives 0.0 to 0.9 in the saved value.
            minutePicker.setRange(0, 9);

            EditText editText = getMinutePicker().getInputView();
            getHourPicker().getInputView().setOnKeyListener(new SleepTimeKeyListener(this));
            // The picker's increment and decrement buttons get replacement click listeners, each
            // handed the tenths input view.
            getMinutePicker().getIncrementButton().setOnClickListener(new FiveStepUpListener(this, editText));
            getMinutePicker().getDecrementButton().setOnClickListener(new FiveStepDownListener(this, editText));
            editText.setOnTouchListener(new ConsumeTouchListener(this));
            editText.setOnKeyListener(new EnterKeyDismissListener(this));
        }
        return content;
    }

    /**
     * Enter on the tenths field saves and closes, as the first button does.
     */
    final void dismissInput() {
        // A fresh listener is enough, since the listener holds no state beyond this holder.
        new SleepTimeDialogListener(this).onFirstClick();
    }

    public final NumberPicker getHourPicker() {
        if (hourPicker == null) {
            hourPicker = (NumberPicker) createContent().findViewById(R.id.hourpicker);
        }
        return hourPicker;
    }

    public final NumberPicker getMinutePicker() {
        if (minutePicker == null) {
            minutePicker = (NumberPicker) createContent().findViewById(R.id.minutepicker);
        }
        return minutePicker;
    }
}
