/*
 * Bottom navigation bar for the forum screens, with fixed buttons plus a "more" popup of extra
 * options. Most taps are forwarded as ForumBottomListener ids to a single listener set from
 * outside, and nothing is forwarded while that listener is null. The more button toggles the
 * popup. Closing the popup clears the text of a TitleMenuButton in the bar. The night-mode entry
 * switches LightableActivity's static mode directly, and setLightText keeps that entry's label in
 * step with the mode.
 */
package com.obnolio.dayima.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.LightableActivity;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.logic.Scheduler;

public class ForumBottomView extends LinearLayout {
	public ForumBottomListener listener;
	public LinearLayout popupView;
	Button anchorButton ;
	PopupWindow popupWindow;
	/**
	 * Owned by this view; only the pause and resume methods act on it.
	 */
	Scheduler scheduler = new Scheduler();
	
	public ForumBottomView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		Object o = AppUtils.inflateLayout(context, R.layout.forum_navbar_1);
		addView((View)o);
		popupView = (LinearLayout)AppUtils.inflateLayout(context, R.layout.forum_navbar_morepop2);
		anchorButton = (Button)findViewById(R.id.more_btn);
		
		// Passing true makes the popup focusable. Together with setOutsideTouchable and a non-null
		// background drawable, this lets a touch outside the popup or the back key close it.
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		findViewById(R.id.forum_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_NEW);
				}
			}
		});
		//返回
		findViewById(R.id.forum_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_BACK);
				}
			}
		});
		//好友
		findViewById(R.id.forum_friend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_FRIEND);
				}
			}
		});

		//通知
		popupView.findViewById(R.id.pop_notice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_INFORMATION);
				}
			}
		});
		//夜间模式
		popupView.findViewById(R.id.forum_bottom_light).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					// Acts only when a listener is set, although it never calls the listener. In
					// night mode it turns the light on; otherwise it calls afterFiveMinute. Either
					// way it closes the popup.
					if (LightableActivity.nightMode) {
						LightableActivity.lightOn();
						popupWindow.dismiss();
					} else {
						LightableActivity.afterFiveMinute();
						popupWindow.dismiss();
					}
				}
			}
		});

		//大家健康
		popupView.findViewById(R.id.pop_health).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_HEALTHY);
				}
			}
		});

		//更换背景
		popupView.findViewById(R.id.mark_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_SKIN);
				}
			}
		});
		//重要账号
		popupView.findViewById(R.id.pop_account).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_USER);
				}
			}
		});

		//数据备份
		popupView.findViewById(R.id.pop_backup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener!=null) {
					listener.onClick(ForumBottomListener.ID_BACKUP);
				}
			}
		});

		anchorButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A second tap on the more button closes an open popup instead of showing it
				// again.
				if(popupWindow.isShowing()){
					dismissPopup();
				}else{		
					showPopup();
				}
				
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
	            // Runs on every dismissal, whether from a tap outside, an option, or the more
	            // button.
	            TitleMenuButton mainAnchor = (TitleMenuButton) findViewById(R.id.forum_but_more_textview);
	            mainAnchor.setText("");
			}
		});
	}

	private void dismissPopup() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private void showPopup() {
		if (!popupWindow.isShowing()) {
			// Swaps the more button to its open background, then places the popup at the screen's
			// bottom-right with offsets of 3 and 40 passed through scaleForScreen.
			findViewById(R.id.more_btn).setBackgroundResource(R.drawable.forum_more_btn_open);
			popupWindow.showAtLocation(anchorButton, Gravity.RIGHT | Gravity.BOTTOM, AppUtils.scaleForScreen(3.0F), AppUtils.scaleForScreen(40.0F));
		}
	}

	 public final void pauseScheduling() {
	        // Each transition is followed by refresh, both when pausing and when resuming.
	        scheduler.pause();
	        scheduler.refresh();
	        
	    }

	    public final void resumeScheduling() {
	    	scheduler.resume();
	    	scheduler.refresh();
	        
	    }
	public void setLightText() {
		// The label shows the opposite action: the light-on text while night mode is active, and
		// the light-off text otherwise.
		if (LightableActivity.nightMode) {
			Button lightBut = (Button) popupView.findViewById(R.id.forum_bottom_light);
			lightBut.setText(AppUtils.getStringById(R.string.forum_nav_pop_light_on));
		} else {
			Button lightBut = (Button) popupView.findViewById(R.id.forum_bottom_light);
			lightBut.setText(AppUtils.getStringById(R.string.forum_nav_pop_light_off));
		}
	}
	
	public void setListener(ForumBottomListener listener) {
		this.listener = listener;
	}
}
