/*
 * Represents one quiz test as a database- or JSON-backed item whose child questions live in the
 * inherited sons list and whose outcome records live in results. Every constructor first makes the
 * same four setFieldName calls and only then loads data, by id, from a row, or from JSON. Static
 * and instance helpers query the test table by title, keyword or category through ItemQueryCreator
 * or PeriodDatabase. An attached UserAnswer marks the test as answered, and getMenuView turns that
 * state into a list row with a shortcut that reopens the stored answer.
 */
package com.obnolio.dayima.model.quiz;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.activity.quiz.QuizQuestionList;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.model.Item;
import com.obnolio.dayima.model.UserAnswer;
import com.obnolio.dayima.model.generic.ItemQueryCreator;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.utils.db.QueryResult;
import com.obnolio.dayima.utils.db.DbQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class Test extends Item<Item, Question>{
    /**
     * Starts as the same list object as the inherited sons; the loading constructors reassign it
     * after loading, so it refers to whatever list sons holds at that point.
     */
    public ArrayList<Question> questions = sons;
	public int categoryId;
	public String keyword; // 关键字
	public String desc;
	public String categoryStr;

	/**
	 * Stays false until setAnswsered is called or setLastUserAnswer accepts an answer whose test
	 * id matches.
	 */
	boolean answsered;
    public Test(){
        try {
        	// Passes null names for displayorder and keyword and explicit column and key strings
        	// for categoryId and categoryStr; the other constructors repeat these calls before
        	// loading anything.
        	setFieldName(Test.class.getField("displayorder"), null, null);
        	setFieldName(Test.class.getField("keyword"), null, null);
        	setFieldName(Test.class.getField("categoryId"), "test_category_id", "category");
    		setFieldName(Test.class.getField("categoryStr"), "test_category_title", "categoryStr");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
    
    public Test(int id){
        try {
        	setFieldName(Test.class.getField("displayorder"), null, null);
        	setFieldName(Test.class.getField("keyword"), null, null);
        	setFieldName(Test.class.getField("categoryId"), "test_category_id", "category");
    		setFieldName(Test.class.getField("categoryStr"), "test_category_title", "categoryStr");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The boolean is passed as true here, whereas the Integer constructor lets the caller
        // choose it.
        fromDbById(id, true);
        this.questions = sons; // 链接到从数据库查出的问题
    }
    
    public Test(Integer id, boolean hasQuestions){
        try {
        	setFieldName(Test.class.getField("displayorder"), null, null);
        	setFieldName(Test.class.getField("keyword"), null, null);
        	setFieldName(Test.class.getField("categoryId"), "test_category_id", "category");
    		setFieldName(Test.class.getField("categoryStr"), "test_category_title", "categoryStr");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        fromDbById(id, hasQuestions);
        this.questions = sons; // 链接到从数据库查出的问题
    }
    
    public Test(HashMap<String, String> dbrow){
        try {
        	setFieldName(Test.class.getField("displayorder"), null, null);
        	setFieldName(Test.class.getField("keyword"), null, null);
        	setFieldName(Test.class.getField("categoryId"), "test_category_id", "category");
    		setFieldName(Test.class.getField("categoryStr"), "test_category_title", "categoryStr");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    	fromDbRow(dbrow);
    }

    public Test(JSONObject json){
        try {
        	setFieldName(Test.class.getField("displayorder"), null, null);
        	setFieldName(Test.class.getField("keyword"), null, null);
        	setFieldName(Test.class.getField("categoryId"), "test_category_id", "category");
    		setFieldName(Test.class.getField("categoryStr"), "test_category_title", "categoryStr");
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
		fromJson(json, "question");
		// Outcome records are read from the "result" key with this test passed as the owner; no
		// other code in this class assigns results.
		results = new ItemQueryCreator<Result>(){}.fromJson(json, "result",this);
    }

	public static Test getInstance() {
		return new Test();
	}

	/**
	 * Builds one search query from the titles and keywords with -1 as the third argument. The
	 * table is closed in finally, so it is released even when the query throws. If the query
	 * fails, rows stays null and the method returns an empty list instead of throwing.
	 */
	public static ArrayList<Test> getTestsFormTitlesAndKeyWords(ArrayList<String> titles, ArrayList<String> keywords) {
		ArrayList<Test> result = new ArrayList<Test>();
		DbQuery where = AppUtils.buildSearchQuery(titles,keywords,-1);
		
		PeriodDatabase table =null;
		QueryResult rows = null;
		try {
            table = new PeriodDatabase(new Test().getTableName());
            rows = new QueryResult(table.query(where));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != table) {
                table.close();
            }
        }
        if (null != rows) {
            for (DbRow row : rows) {
                // Each row becomes a Test through the row constructor, so none of these tests load
                // their questions.
                result.add(new Test(row));
            }
        }
        return result;
	}

	public Category getCategory(){
		return new Category(categoryId);
	}

	public ArrayList<Test> getItemList(int categoryId) {
		// The categoryId parameter shadows the field of the same name, so the argument, not this
		// test's category, is the one matched.
		return new ItemQueryCreator<Test>(){}.fromDatabase("category = ?", new String[]{categoryId + ""}, -1);
	}
	
	public ArrayList<Test> getItemListByOrder(int categoryId) {
		return new ItemQueryCreator<Test>(){}.fromDatabase("category = ?",new String[]{categoryId + ""}," displayorder asc ",-1);
	}
	
	public ArrayList<Test> getItemListByTitle(ArrayList<String> titles) {
		// one bound placeholder per title
		String[] placeholders = new String[titles.size()];
		Arrays.fill(placeholders, "?");
		// Produces one bound placeholder per title: two titles give "?" and "?", joined by a comma
		// and wrapped in parentheses after " title in ". The titles themselves are passed
		// separately as the bound arguments.
		String condition = " title in "+AppUtils.concatAround(AppUtils.joinArray(placeholders, ","),"(",")");
		
		return new ItemQueryCreator<Test>(){}.fromDatabase(condition, titles.toArray(new String[titles.size()]), -1);
	}

	public ArrayList<Test> getItemListByTitleWild(ArrayList<String> titles) {
		ArrayList<String> params = new ArrayList<String>();
		ArrayList<String> args = new ArrayList<String>();
		// Each title may hold several comma-separated words, and each word becomes its own "title
		// like ?" clause. For example ["a,b","c"] gives three clauses joined by " or ", with the
		// arguments "%a%", "%b%" and "%c%". An empty list instead falls back to the single clause
		// length(title) > 1, which has no arguments.
		if(titles.size() > 0){
			for (String t : titles) {
				for (String s : t.split(",")) {
					params.add(" title like ? ");
					args.add("%"+s+"%");
				}
			}
		}else{
			params.add(" length(title) > 1 ");
		}
		String condition = AppUtils.joinArray(params.toArray()," or ");
		
		return new ItemQueryCreator<Test>(){}.fromDatabase(condition, args.toArray(new String[args.size()]), -1);
	}

	public UserAnswer getLastUserAnswer() {
		return lastUserAnswer;
	}

	UserAnswer lastUserAnswer = null;

	public View getMenuView() {
		ViewGroup tt = Base.inflate(R.layout.activity_lifedna_listitem);
		TextView title = (TextView) tt.findViewById(R.id.lifedna_testname);
		title.setText(getTitle());
		// The hot badge depends on the inherited _hot flag; otherwise it stays at the layout's
		// default visibility.
		if(_hot){
			tt.findViewById(R.id.lifedna_hot).setVisibility(View.VISIBLE);
		}
		if(isAnswsered()){
			tt.findViewById(R.id.lifedna_answswed).setVisibility(View.VISIBLE);
			tt.findViewById(R.id.lifedna_answswed).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The test id is checked when the badge is tapped, not when the row is built,
					// and the screen opens only for a positive id. The extras ask QuizQuestionList
					// to jump straight to the result of the stored answer.
					if(getLastUserAnswer().getTestId()>0){
						Intent intent = new Intent();
						intent.setClass(Base.currentActivity(), QuizQuestionList.class);
						intent.putExtra("DIRECT_RESURT", true);
						intent.putExtra("tag_testid", getId());
						intent.putExtra("tag_category", getCategory().getId());
						intent.putExtra("USER_ANSWER_ID", getLastUserAnswer().getId());
						AppUtils.startIntentWithFlags(Base.currentActivity(), intent);
					}
				}
			});
		}
		return tt;
	}

	public boolean isAnswsered() {
	    return answsered;
    }

	public void setAnswsered(boolean answsered) {
	    this.answsered = answsered;
    }

	public void setLastUserAnswer(UserAnswer lastUserAnswer) {
	    // A null answer, or one whose test id differs from this test's id, is ignored. Nothing
	    // here ever resets the answered flag to false.
	    if(lastUserAnswer!=null&&lastUserAnswer.getTestId()==this.getId()){
	    	setAnswsered(true);
	    	this.lastUserAnswer = lastUserAnswer;
	    }
    }

	public ArrayList<Result> results;
    /**
     * Saves the test itself first, then, only when resultNessary is true, saves each result in
     * list order. That path needs results to be non-null.
     */
    public void toDb(boolean update, boolean resultNessary) {
    	super.toDb(update);
    	if(resultNessary){
    		int jlen = results.size();
            for(int j=0;j<jlen;j++){
            	results.get(j).toDb();
            }
    	}
    }
}
