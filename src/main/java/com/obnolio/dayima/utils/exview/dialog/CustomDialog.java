/*
 * Dialog that inflates a fixed shell with a title, a message, a body and up to three bottom
 * buttons, and registers itself with the current Base activity when it is built. Callers then fill
 * it through setTitle, setMessage, setContentView, setCallbacks and setButton, each of which looks
 * up its views in the shell when called. setCallbacks adds the callbacks' body view and, depending
 * on mode, shows the middle button, shows the first and third buttons, or removes the whole button
 * bar. Only the third button's mode listener also dismisses the dialog.
 */
package com.obnolio.dayima.utils.exview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;

public class CustomDialog extends Dialog implements DialogInterface {
    /**
     * Being static, a change here affects only dialogs built afterward.
     */
    public static int defaultLayout = R.layout.dialog_main;
    public static float defaultWidthRatio = 0.8F;

    /**
     * Read by setCallbacks: 1 shows the middle button and 2 the first and third. Any other value,
     * including 0 from the one-argument constructor, removes the button bar.
     */
    private int mode;

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private View contentView;
    private TextView messageView;
    private TextView titleView;
    /**
     * Package-private so the button listeners can read it at click time; while it is null their
     * clicks skip the callback.
     */
    DialogCallbacks callbacks;

    private Boolean buttonsEnabled = true;
    private Boolean titleEnabled = true;

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
        contentView = View.inflate(context, defaultLayout, null);
        // super.setContentView is needed here because this class overrides setContentView to add
        // views into the shell's body instead of replacing the window content.
        super.setContentView(contentView);
        // Registration happens in the constructor, so each dialog is tracked by whichever Base
        // activity is current when it is built.
        trackOnCurrentBase(this);
    }

    public CustomDialog(Context context, int mode) {
        super(context, R.style.dialog);
        this.mode = mode;
        contentView = View.inflate(context, defaultLayout, null);
        super.setContentView(contentView);
        trackOnCurrentBase(this);
    }

    // A dialog opened over a non-Base activity (e.g. a pop menu) is tracked by none.
    private static void trackOnCurrentBase(Dialog dialog) {
        Activity current = Base.currentActivity();
        if (current instanceof Base) {
            ((Base) current).addDialog(dialog);
        }
    }

    /**
     * Sets the window width in pixels. Zero or negative widths leave the current width unchanged,
     * so MATCH_PARENT and WRAP_CONTENT, both negative, cannot be set through here.
     */
    public static void setWidth(Dialog dialog, int width) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (width > 0) {
            lp.width = width;
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * A null holder, or a null or empty label, keeps whatever label the button's layout already
     * gives it.
     */
    private static void setButtonText(Button button, ButtonText buttonText) {
        if (button != null && buttonText != null) {
            boolean emptyText = buttonText.getText() == null || "".equals(buttonText.getText());
            if (!emptyText) {
                button.setText(buttonText.getText());
            }
        }
    }

    // 获取底部的三个按钮对象
    public final Button getButton(int index) {
        Button button = null;
        switch (index) {
        case 2:
            button = thirdButton;
            break;
        case 1:
            button = secondButton;
            break;
        case 0:
            button = this.firstButton;
            break;
        }

        return button;
    }

    /**
     * Looks up all three buttons on every call, then shows the chosen one, sets its label and
     * replaces its click listener. Whichever runs last, this or setCallbacks, decides the listener
     * of a button both touch. In modes other than 1 and 2, setCallbacks removes the bar, so these
     * buttons are not shown.
     */
    public final void setButton(int index, ButtonText button, View.OnClickListener listener) {
        firstButton = (Button) contentView.findViewById(R.id.customdialogbutton1);
        thirdButton = (Button) contentView.findViewById(R.id.customdialogbutton3);
        secondButton = (Button) contentView.findViewById(R.id.customdialogbutton2);
        switch (index) {
        case 0:
            firstButton.setVisibility(View.VISIBLE);
            setButtonText(firstButton, button);
            firstButton.setOnClickListener(listener);
            break;
        case 1:
            setButtonText(secondButton, button);
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setOnClickListener(listener);
            break;
        case 2:
            setButtonText(thirdButton, button);
            thirdButton.setVisibility(View.VISIBLE);
            thirdButton.setOnClickListener(listener);
            break;
        }
    }

    /**
     * Each non-null call appends the callbacks' body view again and reapplies the mode's button
     * setup; a null argument only clears the stored callbacks.
     */
    public final void setCallbacks(DialogCallbacks dialogCallbacks) {
        this.callbacks = dialogCallbacks;
        if (dialogCallbacks != null) {
            LinearLayout bodyView = (LinearLayout) contentView.findViewById(R.id.item);
            View childView = callbacks != null ? callbacks.getContentView() : null;
            if (childView != null) {
                // The body view fills the body's width and keeps its own height.
                childView.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                bodyView.addView(childView);
            }

            firstButton = (Button) contentView.findViewById(R.id.customdialogbutton1);
            thirdButton = (Button) contentView.findViewById(R.id.customdialogbutton3);
            secondButton = (Button) contentView.findViewById(R.id.customdialogbutton2);

            if (1 == mode) {
                // 如果mode=1 显示中间按钮
                secondButton.setVisibility(View.VISIBLE);
                // Middle click goes to onSecondClick and leaves the dialog open.
                secondButton.setOnClickListener(new MiddleButtonClickListener(this));
            } else if (2 == mode) {
                // 如果mode=2 显示第一个，第三个按钮
                firstButton.setVisibility(View.VISIBLE);
                thirdButton.setVisibility(View.VISIBLE);

                // A first click calls onFirstClick without dismissing; a third click calls
                // onThirdClick and then dismisses.
                firstButton.setOnClickListener(new FirstButtonClickListener(this));
                thirdButton.setOnClickListener(new LastButtonClickListener(this));
            } else {
                // Any other mode, including 0, takes the whole button bar out of the root layout,
                // so no bottom button shows.
                View layout = contentView.findViewById(R.id.layout_buttoms);
                LinearLayout item = (LinearLayout) contentView;
                item.removeView(layout);
            }
        }
    }

    public final void setMessage(CharSequence message) {
        // A null message removes the message view from the root layout rather than hiding it; a
        // non-null one shows the view together with its divider line.
        messageView = (TextView) contentView.findViewById(R.id.desc);
        if (message == null) {
            LinearLayout item = (LinearLayout) contentView;
            item.removeView(messageView);
        } else {
            messageView.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.desc_line).setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        LinearLayout bodyView = (LinearLayout) contentView.findViewById(R.id.item);
        View childView = Base.inflate(layoutResId);
        if (childView != null) {
            childView.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bodyView.addView(childView);
        }
    }

    @Override
    public void setContentView(View view) {
        LinearLayout bodyView = (LinearLayout) contentView.findViewById(R.id.item);
        if (view != null) {
            view.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bodyView.addView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // This overload clears the body first, unlike the other two, so it replaces earlier
        // content; null layout params fall back to addView's defaults.
        LinearLayout bodyView = (LinearLayout) findViewById(R.id.item);
        bodyView.removeAllViews();
        if (layoutParams != null) {
            bodyView.addView(view, layoutParams);
        } else {
            bodyView.addView(view);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleEnabled = true;
        if (title != null) {
            titleView = (TextView) contentView.findViewById(R.id.title);
            contentView.findViewById(R.id.title_flag).setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
