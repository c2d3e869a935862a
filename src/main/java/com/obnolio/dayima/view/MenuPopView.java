/*
 * Full-screen popup overlay: a translucent dark backdrop holding a panel from pop_layout, with
 * swappable content inside its _frame_container. It starts invisible; show makes the backdrop and
 * panel visible and focuses the close button, and dismiss hides both. The close button, a click on
 * the overlay and the back key all call dismiss, and the shown flag holds the state that isShown
 * reports.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

public class MenuPopView extends RelativeLayout {

 public boolean shown = false;
 private MenuPopCallBack callBack;
 
 private RelativeLayout panel;
 private Button closeButton = null;

 public void dismiss() {
  if (panel != null) {
   panel.setVisibility(View.GONE);
   setVisibility(View.GONE);
   invalidate();
  }
  shown = false;
 }

 public void show() {
  if (panel != null) {
   setVisibility(View.VISIBLE);
   panel.setVisibility(View.VISIBLE);
   closeButton.requestFocus();
   shown = true;
  }
 }

 public MenuPopView(Context context) {
  this(context, null);
 }

 public MenuPopView(Context context, AttributeSet attrs) {
  super(context, attrs);
  setVisibility(View.INVISIBLE);
  setBackgroundColor(Color.argb(134, 34, 34, 34));
  LayoutInflater.from(context).inflate(R.layout.pop_layout, this, true);
  panel = (RelativeLayout) findViewById(R.id.popup_container);
  AppUtils.setTiledBackground(panel);
  closeButton = (Button) findViewById(R.id.pop_close);
  closeButton.requestFocus();
  closeButton.setOnClickListener(new DismissClickListener(this));
  setOnClickListener(new OutsideClickListener(this));
 }

 /**
  * Returns the shown flag instead of the View visibility, so onKeyDown handles back only while the
  * popup is open.
  */
 @Override
 public boolean isShown() {
  return this.shown;
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  if ((keyCode == KeyEvent.KEYCODE_BACK) && isShown()) {
   dismiss();
   return true;
  }
  return super.onKeyDown(keyCode, event);
 }

 public void setCallBack(MenuPopCallBack callBack) {
  this.callBack = callBack;
 }

 public void setContent(int res) {
  RelativeLayout container = (RelativeLayout) findViewById(R.id._frame_container);
  if (container != null) {
   // Inflating with a null parent drops the root's layout_ attributes; addView then gives the view
   // the container's default layout params.
   View c = LayoutInflater.from(getContext()).inflate(res, null);
   container.removeAllViews();
   container.addView(c);
  }
 }

 public void setContent(View view) {
  RelativeLayout container = (RelativeLayout) findViewById(R.id._frame_container);
  if (container != null) {
   container.removeAllViews();
   container.addView(view);
  }
 }

}
