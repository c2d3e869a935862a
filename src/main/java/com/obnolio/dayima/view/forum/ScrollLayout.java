/*
 * Shows adapter-supplied pages in a horizontal pager that swipes between them and advances on a
 * timer. Children sit side by side, each one full width, and the view scrolls by whole widths to
 * the screen in curScreen; a Scroller animates that motion and computeScroll drives it frame by
 * frame. On release, a short touch is reported as an item click with the wrapped pageIndex;
 * otherwise fling speed or the drag position picks the next or previous screen. rotatePage moves
 * the first child to the end, refills it for pageIndex + 2 and re-posts autoScrollTask after 6500
 * ms. The height comes from a numeric ratio stored as the String tag.
 */
package com.obnolio.dayima.view.forum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.obnolio.dayima.util.AppUtils;

public class ScrollLayout extends ViewGroup {
	Scroller scroller;
	private int touchSlop;
	private int curScreen;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private int touchMode = TOUCH_DOWN;
	private VelocityTracker velocityTracker;
	private AdapterView.OnItemClickListener itemClickListener;
	private static final int TOUCH_DOWN = 0;
	private static final int TOUCH_SCROLL = 1;
	/**
	 * pageIndex is an unwrapped counter that only offsetIndex moves; every read of it goes through
	 * wrapIndex or loopIndex against the adapter count.
	 */
	ScrollLayoutAdapter adapter = new ScrollLayoutAdapter(this);
	int pageIndex = 0;
	private boolean tapPending = false;
	private boolean scrollEnabled = true;
	PageChangeListener pageChangeListener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	public ScrollLayout(Context context, AttributeSet attributeset, int defStyle) {
		super(context, attributeset, defStyle);
		scroller = new Scroller(context);
		android.view.ViewConfiguration viewconfiguration = ViewConfiguration.get(getContext());
		touchSlop = viewconfiguration.getScaledTouchSlop();
	}

	/**
	 * 偏移索引，偏移量为 2 或 -2 时同时移动当前页索引
	 *
	 * @param index
	 *            - 基准索引
	 * @param offset
	 *            - 偏移量
	 * @return 包装后的索引
	 */
	final int offsetIndex(int index, int offset) {
		// Only offsets of exactly 2 or -2 shift pageIndex; any other offset just returns the
		// wrapped target and changes no state.
		int target = index + offset;
		switch (offset) {
		case -2:
			pageIndex--;
			break;
		case 2:
			pageIndex++;
			break;
		}
		return AppUtils.loopIndex(target, adapter.getCount());
	}

	private void scrollNext() {
		if (adapter != null && adapter.getCount() > 0) {
			smoothScrollToScreen(curScreen + 1);
			(new Thread(new PageShiftRunnable(this, 2))).start();
		}
	}

	private void smoothScrollToScreen(int screen) {
		if (!scrollEnabled) {
			setToScreen(screen);
			return;
		}
		// The target is clamped to the existing children. For example, with a width of 720, a
		// scrollX of 0 and a target of 1, the distance is 720 and the animation lasts 0.8 × 720 =
		// 576 ms.
		screen = Math.max(0, Math.min(screen, getChildCount() - 1));
		if (getScrollX() != screen * getWidth()) {
			int distance = screen * getWidth() - getScrollX();
			scroller.startScroll(getScrollX(), 0, distance, 0, (int) (0.8f * Math.abs(distance)));
			curScreen = screen;
			invalidate();
		}
	}

	/**
	 * 按适配器数量包装索引
	 */
	final int wrapIndex(int index) {
		return AppUtils.loopIndex(index, adapter.getCount());
	}

	private void scrollPrevious() {
		if (adapter != null && adapter.getCount() > 0) {
			smoothScrollToScreen(curScreen - 1);
			(new Thread(new PageShiftRunnable(this, -2))).start();
		}
	}

	/**
	 * Reuses child 0 as the new last page so that the child count stays constant. It jumps to
	 * screen 0 first, so the smooth scroll to 1 starts from a known offset, and the adapter view
	 * for pageIndex + 2 receives the removed view to refill.
	 */
	public final void rotatePage() {
		if (adapter != null && adapter.getCount() > 0) {
			removeCallbacks(autoScrollTask);
			View view = getChildAt(0);
			removeView(view);
			setToScreen(0);
			smoothScrollToScreen(1);
			addView(adapter.getView(offsetIndex(pageIndex, 2), view, this));
			postDelayed(autoScrollTask, 6500L);
			if (null != pageChangeListener) {
				pageChangeListener.onPageChanged(wrapIndex(pageIndex));
			}
		}
	}

	/**
	 * True when the index wraps to the current page or one of its two neighbours, meaning the
	 * pages that rotatePage keeps attached.
	 */
	public final boolean isNearCurrent(int index) {
		index = wrapIndex(index);
		return index == wrapIndex(pageIndex + 1) || index == wrapIndex(pageIndex) || index == wrapIndex(pageIndex - 1);
	}

	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public boolean onInterceptTouchEvent(MotionEvent motionevent) {
		int action = motionevent.getAction();
		// Once a drag is in progress, later moves are taken from the children without comparing
		// positions again.
		if (action == MotionEvent.ACTION_MOVE && touchMode != TOUCH_DOWN) {
			return true;
		}
		float x = motionevent.getX();
		float y = motionevent.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			// If an animation is still running on touch down, the gesture is intercepted at once
			// so that the new touch controls the scroll.
			touchMode = scroller.isFinished() ? TOUCH_DOWN : TOUCH_SCROLL;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal travel since the down event is measured, so vertical movement never
			// starts paging.
			int touchDiff = (int) Math.abs(lastX - x);
			if (touchDiff > touchSlop) {
				touchMode = TOUCH_SCROLL;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchMode = TOUCH_DOWN;
			break;
		}
		return touchMode != TOUCH_DOWN;
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int childCount = getChildCount();
		int offsetLeft = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				int childWidth = childView.getMeasuredWidth();
				childView.layout(offsetLeft, 0, offsetLeft + childWidth, childView.getMeasuredHeight());
				offsetLeft += childWidth;
			}
		}
		// Restores the scroll offset for the current screen after every layout, so a resize keeps
		// the same page in view.
		scrollTo(curScreen * getMeasuredWidth(), 0);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// 高度 = 宽度 * tag 中的比例
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) ((Float.parseFloat((String) getTag())) * (float) width), View.MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = getChildCount();
		// Children get the parent's own specs, which makes each of them exactly one screen wide,
		// as onLayout and the scroll math assume.
		for (int i = 0; i < childCount; i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		requestFocusFromTouch();
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(motionevent);
		int action = motionevent.getAction();
		float x = motionevent.getX();
		float y = motionevent.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(autoScrollTask);
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = x;
			lastY = y;
			downX = x;
			downY = y;
			tapPending = true;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (lastX - x);
			lastY = y;
			lastX = x;
			float movedX = Math.abs(downX - x);
			float movedY = Math.abs(downY - y);
			// A touch that stays within a scaled 5-unit box on both axes still counts as a tap
			// when the finger is lifted.
			int tapSlop = AppUtils.scaleForScreen(5.0F);
			if (movedX > tapSlop || movedY > tapSlop) {
				tapPending = false;
			}
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (itemClickListener != null && tapPending) {
				// A tap reports the middle child (index 1) with the wrapped pageIndex as both the
				// position and the id, with no AdapterView.
				itemClickListener.onItemClick(null, getChildAt(1), wrapIndex(pageIndex), wrapIndex(pageIndex));
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				touchMode = TOUCH_DOWN;
				postDelayed(autoScrollTask, 6500L);
			} else {
				VelocityTracker velocitytracker = velocityTracker;
				velocitytracker.computeCurrentVelocity(1000);
				int velocityX = (int) velocitytracker.getXVelocity();
				// A positive X velocity means the finger moved right, so a fling faster than 600
				// px/s goes back one page. The curScreen bounds stop it from paging beyond the
				// children.
				if (velocityX > 600 && curScreen > 0) {
					scrollPrevious();
				} else if (velocityX < -600 && curScreen < getChildCount() - 1) {
					scrollNext();
				} else {
					int width = getWidth();
					// With no fling, the page that is more than half visible wins. For example, a
					// width of 720 and a scrollX of 400 give (400 + 360) / 720 = 1.
					int targetScreen = (getScrollX() + width / 2) / width;
					if (targetScreen > curScreen) {
						scrollNext();
					} else if (targetScreen < curScreen) {
						scrollPrevious();
					} else {
						smoothScrollToScreen(targetScreen);
					}
				}
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				touchMode = TOUCH_DOWN;
				postDelayed(autoScrollTask, 6500L);
			}
			break;
		}
		return true;
	}

	public void setCurScreen(int screen) {
		curScreen = screen;
	}

	public void setIsScroll(boolean flag) {
		scrollEnabled = flag;
	}

	public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener onitemclicklistener) {
		itemClickListener = onitemclicklistener;
	}

	public void setToScreen(int screen) {
		curScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		scrollTo(curScreen * getWidth(), 0);
	}

	private Runnable autoScrollTask = new AutoScrollRunnable(this);
}
