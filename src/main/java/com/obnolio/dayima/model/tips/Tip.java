/*
 * Maps a tip row to an object and finds tips by keyword in the database. The constructor registers
 * the public fields through setFieldName, and the row and JSON constructors run it before
 * fromDbRow or fromJson. The static finders build a where clause with ? placeholders and open a
 * PeriodDatabase on the Tip table. They wrap the rows in a QueryResult, close the database in
 * finally and turn the rows into Tip objects. getView inflates a list item and stores a ViewHolder
 * as its tag, and setView reads that tag to fill the title and the shortened text.
 */
package com.obnolio.dayima.model.tips;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.extend.LinkSpan;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.view.NoteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class Tip extends Item<Item, Item> implements NoteItem{

    public String categorystr = "";
    public int category;
    public String keyword;
    public String content = "";
    public int topicid = 0;
    public String link = "";
    public String label = "";
    public String pkg = "";
    public boolean isPregnant = false;

    public Tip() {
        try {
            // Each field is looked up by reflection. A missing field throws NoSuchFieldException,
            // which is printed, and every field after it stays unregistered. content is passed
            // null for both names.
            setFieldName(Tip.class.getField("category"), "tips_category_id", "category");
            setFieldName(Tip.class.getField("categorystr"), "tips_category_title", "categorystr");
            setFieldName(Tip.class.getField("keyword"), "keyword", "keyword");
            setFieldName(Tip.class.getField("content"), null, null);
            setFieldName(Tip.class.getField("topicid"), "topic_id", "topicid");
            setFieldName(Tip.class.getField("link"), "link", "link");
            setFieldName(Tip.class.getField("pkg"), "pkg", "pkg");
            setFieldName(Tip.class.getField("label"), "btn_label", "label");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public Tip(HashMap<String, String> dbRow) {
        this();
        fromDbRow(dbRow);
    }

    public Tip(JSONObject json) {
        this();
        fromJson(json, null);
    }
    
    /**
     * Returns a Tip for the first row whose comma list holds keyword. If the query or the Tip
     * construction throws, the catch falls through and tip, still null, is returned.
     */
    @SuppressWarnings("unused")
	public static Tip getFormKeyWord(String keyword) {
		Tip tip = null;
		PeriodDatabase db = null;
		try {
			// The column and the pattern are both wrapped in commas, so only whole items match.
			// For example, 'a,b' becomes ',a,b,', which '%,b,%' matches but '%,ab,%' does not.
			DbQuery dbQuery = new DbQuery(" ','||keyword||',' like ? ",
					new ArrayList<String>());
			dbQuery.second.add("%," + keyword + ",%");
			db = new PeriodDatabase(new Tip().getTableName());
			DbRow item = db.queryFirst(dbQuery);
			return new Tip(item);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return tip;
	}
    
    /**
     * 根据关键字查id
     */
	public static ArrayList<Integer> getIdsFromKeyWords(Set<String> keywords) {

		// Returns an empty list when the lookup fails, since getRowsFromKeyWords then returns
		// null.
		ArrayList<Integer> ids = new ArrayList<Integer>();
		QueryResult result = getRowsFromKeyWords(keywords);
		if (result != null) {
			for (DbRow item : result) {
				ids.add(item.getInt("id"));
			}
		}
		return ids;
	}
    
    /**
     * Adds one like clause per non-null, non-empty key and joins them with or. The values are
     * added in the same loop so they line up with the placeholders: {a, b} gives values '%,a,%'
     * and '%,b,%'. Returns null if the query throws.
     */
    static QueryResult getRowsFromKeyWords(Set<String> keywords) {
        QueryResult result = null;
        PeriodDatabase db = null;
        ArrayList<String> codition = new ArrayList<String>();
        ArrayList<String> values = new ArrayList<String>();
        for (String key : keywords) {
            if (key != null && key.length() > 0) {
                codition.add(" ','||keyword||',' like ? ");
                values.add(AppUtils.concatAround(key, "%,", ",%"));
            }
        }
        String v = AppUtils.joinArray(codition.toArray(), " or ");
        // If no key was usable the joined clause is empty, and 1 =2 makes the query return no
        // rows.
        v = AppUtils.isEmptyValue(v) ? " 1 =2 " : v;
        DbQuery dbQuery = new DbQuery(v, values);
        try {
            db = new PeriodDatabase(new Tip().getTableName());
            result = new QueryResult(db.query(dbQuery));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        	if(db!=null){
        		db.close();
        	}
        }
        return result;
    }
    
    /**
     * 匹配逻辑：keywords 中任一关键字匹配，且 inKeywords 中任一关键字匹配；
     * 某一集合为空时，该集合的条件视为全部满足
     */
	public static QueryResult getRowsFromKeyWordsAndKeyWords(
			Set<String> keywords, Set<String> inKeywords) {
		QueryResult result = null;
		PeriodDatabase db = null;
		ArrayList<String> values = new ArrayList<String>();
		String query = "1=2";// 如果是空白，认为没有
		if (keywords.size() + inKeywords.size() > 0) {// 如果两种都是空认为不相关
			ArrayList<String> condition = new ArrayList<String>();
			if (keywords.size() > 0) {
				for (String key : keywords) {
					if (key != null && key.length() > 0) {
						condition.add(" ','||keyword||',' like ? ");
						values.add(AppUtils.concatAround(key, "%,", ",%"));
					}
				}
			} else {// 如果是空白 认为都相关
				condition.add(" 1=1 ");
			}
			// Values are appended in placeholder order: all keywords first, then inKeywords. The
			// final string keeps this order by putting inQuery before the second group.
			String inQuery = AppUtils.joinArray(condition.toArray(), " or ");
			ArrayList<String> notInCondition = new ArrayList<String>();
			if (inKeywords.size() > 0) {
				for (String key : inKeywords) {
					if (key != null && key.length() > 0) {
						notInCondition.add(" ','||keyword||',' like ? ");
						values.add(AppUtils.concatAround(key, "%,", ",%"));
					}
				}
			} else {// 如果是空白 认为都相关
				notInCondition.add(" 1=1 ");
			}
			// Example: keywords {a} with inKeywords {} gives ( like ? ) and ( 1=1 ) with values
			// ['%,a,%'], so only the first set filters.
			query = AppUtils.concatAll("( ", inQuery, " ) and ( ",
					AppUtils.joinArray(notInCondition.toArray(), " or "), "  ) ");
		}

		// When both sets are empty the query stays 1=2 and returns no rows. A failed query returns
		// null.
		DbQuery dbQuery = new DbQuery(query, values);
		try {
			db = new PeriodDatabase(new Tip().getTableName());
			result = new QueryResult(db.query(dbQuery));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}


    /**
     * Returns every matching row as a Tip, not just the first. A failed query leaves rs null and
     * gives an empty list.
     */
    public static ArrayList<NoteItem> getTipsFormKeyWord(String keyword) {
    	QueryResult rs = null;
		PeriodDatabase db = null;
		try {
			DbQuery dbQuery = new DbQuery(" ','||keyword||',' like ? ",
					new ArrayList<String>());
			dbQuery.second.add("%," + keyword + ",%");
			db = new PeriodDatabase(new Tip().getTableName());
			rs = new QueryResult(db.query(dbQuery));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
        ArrayList<NoteItem> result = new ArrayList<NoteItem>();
        if (rs != null) {
            for(DbRow row : rs){
                result.add(new Tip(row));
            }
        }
        return result;
    }
    /**
     * Returns an empty list when getRowsFromKeyWords fails or no key is usable.
     */
    public static ArrayList<Tip> getTipsFormKeyWords(Set<String> keywords) {
        QueryResult rs = getRowsFromKeyWords(keywords);
        ArrayList<Tip> result = new ArrayList<Tip>();
        if (rs != null) {
            for(DbRow row : rs){
                result.add(new Tip(row));
            }
        }
        return result;
    }

    public static ArrayList<Tip> getTipsFormTitlesAndKeyWords(
			ArrayList<String> keywords, ArrayList<String> inkeywords, int pkgType) {
		ArrayList<Tip> result = new ArrayList<Tip>();
		
		QueryResult rs = null;
		PeriodDatabase db = null;
		
		// The where clause comes from AppUtils.buildSearchQuery. The open, query, close and
		// convert steps match the other finders, and a failure gives an empty list.
		DbQuery dbQuery = AppUtils.buildSearchQuery(keywords, inkeywords,
				pkgType);
		try {
			db = new PeriodDatabase(new Tip().getTableName());
			rs = new QueryResult(db.query(dbQuery));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

		if (rs != null) {
			for(DbRow row : rs){
				result.add(new Tip(row));
			}
		}
		return result;
	}

    /**
     * 获取提示提示分类ID
     */
    public int getCategory() {
        return category;
    }

    /**
     * 获取提示提示分类标题
     */
    public String getCategoryStr() {
        return categorystr;
    }

    /**
     * 获取提示中标签
     */
    public Set<String> getKeywords() {
        // Empty pieces are dropped, so 'a,,b' gives {a, b}, and duplicates collapse in the set.
        String[] keywords = keyword.split(",");
        Set<String> kwSet = new HashSet<String>();
        for (String kw : keywords) {
            if (kw.length() > 0) {
                kwSet.add(kw);
            }
        }
        return kwSet;
    }

    /**
     * 获取提示的按钮显示文字
     */
    public String getLabel() {
        return label;
    }

    /**
     * 获取提示按钮显示的内部链接
     */
    public String getLink() {
        return link;
    }
    
    /**
	 * 获取提示所属的包
	 */
    public String getPkg(){
    	return this.pkg;
    }

    /**
     * 得到纯字符串内容.
     * 
     * @return 原始内容
     */
    public String getRawContent() {
        return content;
    }

    /**
     * 得到纯字符串内容修改为带超链接的内容.
     * 
     * @return 带样式的内容
     */
    public Spannable getStyledContent() {
        return LinkSpan.linkify(this.content);
    }

    /**
     * 得到字符串内容，已去掉其中的样式化内容.
     * 
     * @return String 无样式的内容
     */
    public String getTextContent() {
        // Runs the same linkify as getStyledContent but keeps only its text, so the returned
        // string carries no spans.
        Spannable spannableValue = LinkSpan.linkify(this.content);
        return spannableValue.toString();
    }

    /**
     * 根据id获取用户提示数据实体
     */
    public Tip getTip(int id) {
        // Builds a new Tip from the row for id and leaves this instance unchanged.
        DbRow dbRow = getDbRowById(id);
        return new Tip(dbRow);
    }

    /**
     * 获取相关推荐话题ID
     */
    public int getTopicid() {
        return topicid;
    }

    public View getView(Context context) {
        // setView casts the tag back to ViewHolder, so any view passed to it must come from here.
        View convertView = Base.inflate(R.layout.pregnancy_tips_list_item);
        ViewHolder tipHolder = new ViewHolder();
        tipHolder.title = (TextView) convertView.findViewById(R.id.tips_title);
        tipHolder.content = (TextView) convertView.findViewById(R.id.tips_content);
        convertView.setTag(tipHolder);
        return convertView;
    }

    @Override
    public View inflate(Context context) {
        return getView(context);
    }

    @Override
    public void setView(Context context, View view) {
        ViewHolder tipHolder = (ViewHolder) view.getTag();
        // Title and content share 70 characters. A 20-character title leaves a limit of 50, which
        // truncateWithSuffix gets along with the expand string.
        int limit = 70 - title.length();
        tipHolder.title.setText(title);
        tipHolder.content.setText(AppUtils.truncateWithSuffix(getTextContent(), limit, AppUtils.getStringById(R.string.vt_common_expand)));
    }

    /**
     * Keeps the two TextViews found once in getView, so setView does not look them up again.
     */
    public static class ViewHolder {

    	public TextView title;
    	public TextView content;

    }

}
