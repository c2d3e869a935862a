package com.obnolio.dayima.model.tips;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.tip.TipsList;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.view.PeriodItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class TipCategory extends Item implements PeriodItem {

    public String keyword;

    public TipCategory() {
        try {
            // Both fields are registered with null names. A NoSuchFieldException on displayorder
            // is printed and skips the keyword line.
            setFieldName(TipCategory.class.getField("displayorder"), null, null);
            setFieldName(TipCategory.class.getField("keyword"), null, null);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public TipCategory(HashMap<String, String> dbRow) {
        this();
        fromDbRow(dbRow);
    }

    public TipCategory(JSONObject json) {
        this();
        fromJson(json, null);
    }
    
    
    /**
     * 获取常用的关键字集合
     */
    public static Set<String> getNormalKeywords(){
    	// Builds a new set on each call, so a caller can change it without affecting any other
    	// caller.
    	Set<String> keywords = new HashSet<String>();
    	keywords.add("运动");
    	keywords.add("经期排毒");
    	keywords.add("经期饮食");
    	keywords.add("经期保健");
    	keywords.add("经期起居");
    	
    	return keywords;
    }

    /**
     * 获取提示列表分类标签
     */
    public HashSet<String> getKeywords() {
        // Unlike Tip.getKeywords, empty pieces are kept: 'a,,b' gives {a, '', b}.
        HashSet<String> result = new HashSet<String>();
        String[] items = keyword.split(",");
        for (String item : items) {
            result.add(item);
        }
        return result;
    }

    /**
     * 根据id获取用户提示分类数据实体.
     */
    public TipCategory getTipCategory(int id) {
        DbRow dbRow = getDbRowById(id);
        return new TipCategory(dbRow);
    }

    public View getView(Context context) {
        View convertView = Base.inflate(R.layout.pregnancy_tips_category);
        ViewHolder holder = new ViewHolder((TextView) convertView.findViewById(R.id.tips_category_tv),
                (TextView) convertView.findViewById(R.id.tips_keyword_tv));
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public View inflate(Context context) {
        return getView(context);
    }

    @Override
    public void setView(Context context, View view) {

        ViewHolder holder = (ViewHolder) view.getTag();
        holder.categoryName.setText(this.title);
        // Without keywords, content stays empty and setLinkedText gets an empty string.
        String content = new String();
        if (keyword != null && keyword.length() > 0) {
            String[] items = keyword.split(",");
            for (String item : items) {
                content = content.concat("<a href='tips://" + "{\"" + LinkSpan.keywordKey + "\":[\"" + item + "\"]," + "\"" + LinkSpan.titleBarKey + "\":\""
                        + item + AppUtils.concatAround(title,
                        "[", "]") + "\"," + "\"" + LinkSpan.categoryIdKey + "\":\"" + this.id + "\"" + "}'>" + item + "</a> ");
            }
        }
        LinkSpan.setLinkedText(holder.keyword, content);
        
        // setOnClickListener replaces any earlier listener, so a reused row opens the category it
        // was last bound to. id is read from this category when the click happens.
        holder.categoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id is passed under "tips_catid". The activity is started from
                // Base.currentContext, not from the clicked view.
                Intent intent = new Intent();
                intent.setClass(Base.currentContext(), TipsList.class);
                intent.putExtra("tips_catid", id);
                AppUtils.startIntentWithFlags(Base.currentContext(), intent);
            }
        });
    }

    /**
     * Holds the name and keyword TextViews found once in getView, for setView to fill.
     */
    static class ViewHolder {
    	
    	public TextView categoryName;
    	public TextView keyword;
    	
    	public ViewHolder(TextView categoryName, TextView keyword) {
    		super();
    		this.categoryName = categoryName;
    		this.keyword = keyword;
    	}
    	
    }
}
