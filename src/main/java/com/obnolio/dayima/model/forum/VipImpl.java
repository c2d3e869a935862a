/*
 * Adds a group badge image to a piece of text. A VipImpl wraps any GroupedItem: getDrawable looks
 * up the Group constant with that item's group id through IdLookup and loads its drawable. addIcon
 * and addCenteredIcon then append a three-character placeholder covered by an image span. When the
 * id is 0 or less, or no group is found, both return an unbadged copy of the input. Group
 * constants are GroupedItems themselves, so a group can badge its own title.
 */
package com.obnolio.dayima.model.forum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.common.IdLookup;
import com.obnolio.dayima.common.Identifiable;

import java.lang.ref.WeakReference;

/**
 * VIP类型
 * 
 */
public class VipImpl {

	GroupedItem vipable;

	public VipImpl(GroupedItem vipable) {
		this.vipable = vipable;
	}

	/**
	 * 添加图标的方法
	 * 
	 * @param input
	 * @param activity
	 * @param leftPadding
	 */
	public CharSequence addIcon(CharSequence input, Context activity, int leftPadding, int toppadding) {
		// Appends the placeholder "[v]" and covers its three characters with a baseline-aligned
		// ImageSpan. The bounds are shifted by the paddings: a 40x20 icon with leftPadding 5 and
		// toppadding 0 gets (5, 0, 45, 20).
		SpannableStringBuilder sb = new SpannableStringBuilder(input);
		Drawable draw = getDrawable(activity);
		if (null != draw) {
			sb.append("[v]");
			draw.setBounds(leftPadding, toppadding, draw.getIntrinsicWidth() + leftPadding, draw.getIntrinsicHeight() + toppadding);
			ImageSpan span = new ImageSpan(draw, ImageSpan.ALIGN_BASELINE);
			sb.setSpan(span, sb.length() - "[v]".length(), sb.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}

	public CharSequence addCenteredIcon(SpannableStringBuilder input, Context activity, int leftPadding, int toppadding) {
		// Same steps as addIcon, but MySpan draws the icon centred vertically in the line.
		SpannableStringBuilder sb = new SpannableStringBuilder(input);
		Drawable draw = getDrawable(activity);
		if (null != draw) {
			sb.append("[v]");
			draw.setBounds(leftPadding, toppadding, draw.getIntrinsicWidth() + leftPadding, draw.getIntrinsicHeight() + toppadding);
			MySpan span = new MySpan(draw);
			sb.setSpan(span, sb.length() - "[v]".length(), sb.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}

	Drawable getDrawable(Context activity) {
		// Group ids of 0 or less never get a badge.
		if (getVipable().getGroupId() > 0) {
			Group vipGroup = IdLookup.find(Group.class, getVipable()
					.getGroupId());
			if (null != vipGroup) {
				return vipGroup.getDrawable(activity);
			}
		}
		return null;
	}

	GroupedItem getVipable() {
		return vipable;
	}

	/**
	 * 用户VIP类型
	 * 
	 * 
	 */
	public enum Group implements Identifiable, GroupedItem {
		//不可变对象
		/** VIP **/
		VIP(3, R.drawable.flag_xx, "VIP"),
		/** 官方 **/
		OBNOLIO(1, R.drawable.flag_official, "ACME"),
		/** 占星师 **/
		占星师(13, R.drawable.flag_xxs, AppUtils.getStringById(R.string.statc_font_forum_v1)),
		/** 健康达人 **/
		健康达人(14, R.drawable.flag_jk, AppUtils.getStringById(R.string.statc_font_forum_v2)),
		/** 超级妈咪 **/
		超级妈咪(15, R.drawable.flag_cjma, AppUtils.getStringById(R.string.statc_font_forum_v3)),
		/** 两性达人 **/
		两性达人(1300, R.drawable.flag_lx, AppUtils.getStringById(R.string.statc_font_forum_v4)),
		/** 知心MM **/
		知心MM(12, R.drawable.flag_xxmm, AppUtils.getStringById(R.string.statc_font_forum_v5)),
		/** 灌水王 **/
		灌水王(16, R.drawable.flag_gsw, AppUtils.getStringById(R.string.statc_font_forum_v6)),
		/** 美容控 **/
		美容控(10, R.drawable.flag_mrk, AppUtils.getStringById(R.string.statc_font_forum_v7)),
		/** 美体狂人 **/
		美体狂人(11, R.drawable.flag_mtkr, AppUtils.getStringById(R.string.statc_font_forum_v8));

		/**
		 * Matched against GroupedItem.getGroupId() during lookup; the values are not in order.
		 */
		int id;
		int drawableId;
		/**
		 * Fixed when the enum is first loaded, so titles read from string resources are resolved
		 * at that moment.
		 */
		String title;

		Group(int id, int drawableId, String title) {
			this.id = id;
			this.drawableId = drawableId;
			this.title = title;
		}

		final Drawable getDrawable(Context activity) {
			return activity.getResources().getDrawable(drawableId);
		}

		/* (non-Javadoc)
		 * @see com.obnolio.dayima.model.forum.GroupedItem#getGroupId()
		 */
		@Override
		public final int getGroupId() {
			return getId();
		}

		/* (non-Javadoc)
		 * @see com.obnolio.dayima.common.Identifiable#getId()
		 */
		@Override
		public final int getId() {
			return id;
		}

		public final String getTitle() {
			return title;
		}

		public final CharSequence getTitleWitchIcon(Context context) {
			// The leading space is copied into the badge text, and the copy is appended after it;
			// deleting the first character then leaves a space, the "[v]" badge and the title.
			SpannableStringBuilder sb = new SpannableStringBuilder(" ");
			sb.append(getVipImpl().addIcon(sb, context, 0, 0));
			sb.append(getTitle());
			sb.delete(0, 1);
			return sb;
		}

		public final VipImpl getVipImpl() {
			// Returns a new wrapper on each call, which looks up the group by this constant's own
			// id.
			return new VipImpl(this);
		}
	}

	/**
	 * 图标扩展
	 * 
	 * 
	 */
	class MySpan extends DynamicDrawableSpan {
		Drawable draw;
		private WeakReference<Drawable> drawableRef;

		public MySpan(Drawable draw) {
			this.draw = draw;
		}

		private Drawable getCachedDrawable() {
			// Returns the drawable held by drawableRef when there is one, otherwise the
			// constructor's drawable through getDrawable().
			WeakReference<Drawable> wr = drawableRef;
			Drawable d = null;
			if (wr != null)
				d = wr.get();
			if (d == null) {
				d = getDrawable();
				new WeakReference<Drawable>(d);
			}

			return d;
		}

		/* (non-Javadoc)
		 * @see android.text.style.ReplacementSpan#draw(android.graphics.Canvas, java.lang.CharSequence, int, int, float, int, int, int, android.graphics.Paint)
		 */
		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			Drawable b = getCachedDrawable();
			canvas.save();
			// Centres the icon between top and bottom, then lifts it by the paint's descent; for
			// example, top 0, bottom 30 and a 20-high icon give 5 before that shift.
			float transY = top + (bottom - top - b.getBounds().height()) / 2.0F;
			int newY = (int) (transY - paint.descent());
			canvas.translate(x, newY);
			b.draw(canvas);
			getCachedDrawable().draw(canvas);
			canvas.restore();
		}

		/* (non-Javadoc)
		 * @see android.text.style.DynamicDrawableSpan#getDrawable()
		 */
		@Override
		public Drawable getDrawable() {
			return draw;
		}
	}
}
