/*
 * Bounded integer picker: the + and - buttons call stepBy through StepClickListener, which reads
 * the typed text, steps with wrap-around, clamps, redisplays and then tells the listener. current
 * holds the last valid value, and setRange, setCurrent and setFormatter all refresh the EditText.
 */
package com.obnolio.dayima.utils.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obnolio.dayima.tv.R;

/**
 * Number field between + and - buttons, which step through the range and wrap at its ends.
 */
public class NumberPicker extends LinearLayout {

    /**
     * 数值显示格式
     */
    public interface Formatter {
        String toString(int value);
    }

    /** Two digits at least, e.g. 5 → "05". */
    public static final Formatter DEFAULT_FORMATTER = new TwoDigitFormatter();

    private final EditText input;
    private final View incrementButton;
    private final View decrementButton;
    /**
     * Null shows plain decimals; DEFAULT_FORMATTER applies only once passed to setFormatter.
     */
    private Formatter formatter = null;
    private OnChangedListener listener = null;
    /**
     * Defaults give 0 to 99 in steps of 1 until setRange and setStep change them.
     */
    int min = 0;
    int max = 99;
    int step = 1;
    int current = 0;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
        input = (EditText) findViewById(R.id.textinput);
        incrementButton = findViewById(R.id.increment);
        decrementButton = findViewById(R.id.decrement);
        incrementButton.setOnClickListener(new StepClickListener(this, 1));
        decrementButton.setOnClickListener(new StepClickListener(this, -1));
        updateText();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        updateText();
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Re-clamps the old value into the new range, e.g. 31 becomes 28 for 1 to 28.
        setCurrent(current);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setOnChangeListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Values outside the range are moved to its nearer end.
     */
    public void setCurrent(int value) {
        current = Math.max(min, Math.min(max, value));
        updateText();
    }

    /**
     * The typed value when it is a number in the range, else the last valid one.
     */
    public int getCurrent() {
        try {
            int typed = Integer.parseInt(input.getText().toString().trim());
            if (typed >= min && typed <= max) {
                // A valid typed value becomes current, so stepping and setRange start from it;
                // out-of-range or non-numeric text is ignored.
                current = typed;
            }
        } catch (NumberFormatException e) {
            // keeps the last valid value
        }
        return current;
    }

    public EditText getInputView() {
        return input;
    }

    public View getIncrementButton() {
        return incrementButton;
    }

    public View getDecrementButton() {
        return decrementButton;
    }

    final void stepBy(int direction) {
        int value = getCurrent() + direction * step;
        // Wrap-around jumps straight to the other end: in 1 to 12, 12 plus 1 gives 1 and 1 minus 1
        // gives 12; with step 5 in 0 to 99, 97 gives 0, not 2.
        if (value > max) {
            value = min;
        } else if (value < min) {
            value = max;
        }
        setCurrent(value);
        // Only the buttons reach the listener; setCurrent and typed text do not notify it.
        if (listener != null) {
            listener.onChanged(current);
        }
    }

    private void updateText() {
        input.setText(formatter != null ? formatter.toString(current) : String.valueOf(current));
    }

    static final class TwoDigitFormatter implements Formatter {
        @Override
        public String toString(int value) {
            // Only 0 to 9 get the zero, e.g. 5 gives "05" and -3 stays "-3".
            return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
        }
    }
}
