/*
 * Wraps a forum category item in a single cached row view: getView inflates the forum_category
 * layout once, binds the title and recent count, and hands back the same view on later calls.
 * Because binding happens only when the view is first created, a later setRecentNums shows only
 * after setView is called again.
 */
package com.obnolio.dayima.model.forum;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.ViewableItem;

import org.json.JSONObject;

public class Category extends Item<Item, Item> implements ViewableItem{
    int recentNum=0;
    View view;
    public Category(){
	
    }
    
    public Category(JSONObject jo){
	fromJson(jo);
    }
    
    public int getRecentNums(){
	return this.recentNum;
    }
    
    public  View getView(Context context){
	 if(view==null){
	     view = inflate(context);
	     setView(context, view);
	 }
	return view;
    }
    
    @Override
    public View inflate(Context context){
	view = Base.inflate(R.layout.forum_category);
	return view;
    }
    
    
    public void setRecentNums(int num){
	this.recentNum = num;
    }
    
    @Override
    public void setView(Context context, View view){
	((TextView)view.findViewById(R.id.text)).setText(getTitle());
	
	// A count of zero or below clears the text, so an earlier number is not left on the cached
	// view.
	if(recentNum>0){
	    ((TextView)view.findViewById(R.id.recent)).setText(AppUtils.concatAll(recentNum, "+"));
	}else{
	    ((TextView)view.findViewById(R.id.recent)).setText("");
	}
    }
    
}
