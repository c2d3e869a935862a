/*
 * Category subclass whose id defaults to -1 and whose title defaults to a string resource.
 */
package com.obnolio.dayima.model.quiz;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;

/**
 * 达人来了分类对象
 * 
 */
public class DarenCategory extends Category {
	
	public int id = -1;
	public String title = AppUtils.getStringById(R.string.other_281);
}
