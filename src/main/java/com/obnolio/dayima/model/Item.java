/*
 * Base class for records that form a parent/child tree. Two reflection maps tie chosen public int
 * or String fields to a JSON key and a database column name. The constructor registers id and
 * title, and subclasses add more through setFieldName. fromJson fills those fields plus status and
 * dateline, then builds children from an object or array under a caller-given key. prepareToDb
 * gathers column values into cValues, and toDb inserts them into a table named after the
 * lowercased class name. fromDbById and fromDbRow read them back, and the afterFromJSON,
 * beforeToDB and afterFromDB hooks let subclasses adjust each direction.
 */
package com.obnolio.dayima.model;

import android.util.Pair;

import com.obnolio.dayima.logic.calendar.CalendarLogic20;
import com.obnolio.dayima.model.generic.GenericTree;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.utils.db.DbRow;
import com.obnolio.dayima.view.TitledItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Item<Parent extends Item,Son extends Item> extends GenericTree<Parent,Son> implements TitledItem{
	public static final int TRUE_INT = 1;
	public static final int FALSE_INT = 0;
	public static final String TRUE_STR = "1";
	public static final String FALSE_STR = "0";
	/**
	 * Set from the attaching parent's id when children are read in fromJson, and from the
	 * "parentid" column in fromDbRow.
	 */
	public int parentId = 0;
	public int id;
	public int displayorder;
	public boolean _hot = false;
	public int status;
	/**
	 * fromJson sets this to the larger of the "lastupdate" and "dateline" values, with 0 when both
	 * are absent.
	 */
	public long dateline = 0;
	public String title;
	
	public ArrayList<Son> sons = new ArrayList<Son>();
	/**
	 * Keyed by registered field; this map gives the JSON key, and dbHashMap gives the column name
	 * for the same field.
	 */
	HashMap<Field,String> jsonHashMap = new HashMap<Field,String>();
	HashMap<Field,String> dbHashMap = new HashMap<Field,String>(); 
	/**
	 * Set by prepareToDb, after which toDb stops re-collecting values, so field changes made later
	 * reach the database only through saveToDb.
	 */
	boolean isPrepared = false;

	/**
	 * getField only finds public fields, including inherited ones, so id and title resolve on
	 * every subclass; a lookup failure is printed and leaves that field unregistered.
	 */
	public Item(){
		Field f;
		try {
			f = getClass().getField("id");
			setFieldName(f,null,null);
			f = getClass().getField("title");
			setFieldName(f,null,null);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getId(){
		return id;
	}
	@Override
	public String getTitle(){
		return title;
	}
	public int getParentId(){
		return parentId;
	}
	public int getDisplayorder(){
		return displayorder;
	}
 	/**
 	 * Fields that are neither int-like (per AppUtils.isIntField) nor String are skipped without
 	 * notice. An empty JSON name falls back to the field name, and an empty column name falls back
 	 * to the JSON name, so setFieldName(testId, "testid", null) maps to "testid" in both.
 	 * Registering a field again replaces its names.
 	 */
 	protected void setFieldName(Field f,String jsonName,String dbName){	
 		if(AppUtils.isIntField(f) || f.getType().equals(String.class)){
 			if(AppUtils.isEmptyValue(jsonName)){
 				jsonName = f.getName();
 			}
 			if(AppUtils.isEmptyValue(dbName)){
 				dbName = jsonName;
 			}
 			jsonHashMap.put(f, jsonName);
 			dbHashMap.put(f, dbName);
 		}
 	}
	protected void removeFieldName(Field f) {
		jsonHashMap.remove(f);
		dbHashMap.remove(f);
	}
	
	protected String getJsonFieldName(Field f){
 		return jsonHashMap.get(f);
 	}
	protected String getdbFieldName(Field f){
		return dbHashMap.get(f);
 	}
	    
    public static<T extends Item> ArrayList<Integer> getIds(List<T> list){
    	ArrayList<Integer> idList = new ArrayList<Integer>();
    	for(T item:list){
    		idList.add(item.getId());
    	}
    	return idList;
    } 
    
    protected void fromJson(JSONObject jsonObj) {
    	fromJson(jsonObj, null);
    }
    
    /**
     * Reads fields from the fixed keys first, then the registered ones, then runs the hook, and
     * only then reads children. A null type, or no entry under it, skips child reading. Children
     * are appended to sons, so repeated calls add to the existing list.
     */
    protected void fromJson(JSONObject jsonObj , String type) {
    	try{
	    	if(jsonObj.has("status")){
	    		status = jsonObj.getInt("status");
	    	}
	    	
	    	long initTime = 0;
	    	if(jsonObj.has("lastupdate")){
	    		initTime = jsonObj.getLong("lastupdate");
	    	}
	    	
	    	long localTime = 0;
	    	if(jsonObj.has("dateline")){
	    		localTime = jsonObj.getLong("dateline");
	    	}
	    	
	    	// Example: lastupdate 200 and dateline 150 give 200; only dateline 150 gives 150.
	    	dateline = Math.max(localTime,initTime);
	    	
	    	String json_key = null;
	    	for(Field key:jsonHashMap.keySet()){
		    	json_key = jsonHashMap.get(key);
		    	if(jsonObj.has(json_key)){
			    	// A registered int field whose JSON value is not numeric prints the error and
			    	// keeps its old value, and the loop goes on to the next field.
			    	if(AppUtils.isIntField(key)){
			    		try{
			    			set(key,jsonObj.getInt(json_key));
			    		}catch(JSONException e){
			    			e.printStackTrace();
			    		}
			    	}else{
			    		set(key,jsonObj.getString(json_key));
			    	}
		    	}
	    	}
	    	afterFromJSON(jsonObj);
	    	if(type!= null && jsonObj.has(type)){
	    		Object base =jsonObj.get(type);
	    		// Only a plain JSONObject or JSONArray under the key is read; any other value type
	    		// leaves sons unchanged.
	    		if(base.getClass().equals(JSONObject.class)){
					JSONObject onlines = (JSONObject)base;
		    		Iterator<String> iter = onlines.keys();
					// Entries here have no per-entry catch, so one failing entry ends the loop
					// through the outer catch and the remaining entries are not read; the map keys
					// themselves are discarded.
					while(iter.hasNext()){
						Son item = creatSon(onlines.getJSONObject(iter.next()));
						if(item!=null){
							item.parentId = id;
							item.parent = this;
		    				sons.add(item);
						}
					}	    		
		    	}//JSONArray
	    		else if(base.getClass().equals(JSONArray.class)){
	    			JSONArray jsonArray = (JSONArray)base;
	    			for(int i=0,len = jsonArray.length();i<len;i++ ){
	    				// Each array element is caught on its own, so a bad element is printed and
	    				// skipped while the rest are still read.
	    				try{
		    				Son item = creatSon(jsonArray.getJSONObject(i));
		    				if(item!=null){
		    					item.parentId = getId();
		    					item.parent = this;
		    					sons.add(item);
		    				}
	    				}catch(Exception e){
	    					e.printStackTrace();
	    				}
	    			}
		    	}//else Object
	    	}
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
	}
    
    /**
     * Pending column-to-value pairs for the next insert; nothing shown clears it, so a later addCV
     * with the same key overwrites the earlier value.
     */
    HashMap<String,String> cValues = new HashMap<String, String>();
    
   
    /**
     * Fixed columns go in first, then each registered field under its column name, so id and title
     * are included. A field whose value is null gets no column. "parentid" is written only when a
     * parent object is attached, and beforeToDB can then edit or add entries.
     */
    protected void prepareToDb(){
    	addCV("displayorder", String.valueOf(displayorder));
    	addCV("status", String.valueOf(status));
    	addCV("dateline", String.valueOf(dateline));
    	Object value;
    	for(Field key:dbHashMap.keySet()){
	    	// Only a field declared as the Integer wrapper takes this branch, which writes the
	    	// getInt result; every other field writes its value's toString.
	    	if(key.getType().equals(Integer.class)){
	    		addCV(dbHashMap.get(key), getInt(key)+"" );
	    	}else{
	    		value = get(key);
	    		String dbKey = dbHashMap.get(key);
	    		if(value !=null && dbKey != null){
	    			addCV(dbKey, value.toString());
	    		}
	    	}
    	}
    	if(parent != null){
    		addCV("parentid", String.valueOf(((Item) parent).id));
    	}
    	beforeToDB(cValues);
    	isPrepared = true;
    }
    protected void afterFromJSON(JSONObject source){}
    protected void beforeToDB(HashMap<String,String> cValues){}
    protected void afterFromDB(HashMap<String,String> cValues){}
   
    protected void addCV(String key,String value){
    	cValues.put(key, value);
    }
    
    /**
     * Always re-collects values before inserting, unlike toDb, which reuses earlier prepared
     * values.
     */
    public void saveToDb(){
    	prepareToDb();
    	toDb(false);
    }
    
    public void saveToDb(boolean saveSons){
    	prepareToDb();
    	toDb(saveSons);
    }
    
    public void toDb(){
    	toDb(false);
    }
    
    /**
     * With saveSons, each non-null child is inserted first, recursively with its own children, and
     * then this row. Each call opens its own database and closes it in finally; an insert failure
     * is printed, not thrown.
     */
    public void toDb(boolean saveSons){
    	if(!isPrepared){
    		prepareToDb();
    	}
    	if(saveSons && sons != null){
    		for(Son item:sons){
    			if(item!=null){
    				item.toDb(true);
    			}
    		}
    	}
		PeriodDatabase db = null;
		try{
			db = new PeriodDatabase(getTableName(),PeriodDatabase.DB_VERSION);
			db.insert(cValues);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
      }
         
    
    /**
     * Does nothing while id is 0 or negative and never reloads sons.
     */
    public void fromDb(){
    	if(id > 0){
    		fromDbById(id,false);
    	}
    }
    
    
    /**
     * A missing or empty row leaves the object unchanged; with fromSons the sons list is replaced,
     * not merged.
     */
    protected void fromDbById(int id,boolean fromSons){
    	HashMap<String,String> row = getDbRowById(id);
    	if(row!=null && row.size()>0){
    		fromDbRow(row);
    		if(fromSons){
    			sons = getSonsFromDB(id);
    		}
    	}
    }
    /**
     * Registered int fields take 0 when their column is missing or unparsable, while String fields
     * become null when their column is missing. The return value tells whether the row had any
     * data.
     */
    protected boolean fromDbRow(HashMap<String,String> row){
    	boolean result = row!=null && row.size() >0;
    	if(result){
	    	this.parentId = AppUtils.toIntSafe(row.get("parentid"));
	    	this.dateline = AppUtils.toLongSafe(row.get("dateline"));
	    	this.displayorder = AppUtils.toIntSafe(row.get("displayorder"));
	    	this.status = AppUtils.toIntSafe(row.get("status"));
	    	
	    	Set<Field> keys = dbHashMap.keySet();
	    	for(Field key:keys){
	    		if(AppUtils.isIntField(key)){
	    			set(key,AppUtils.parseIntOrDefault(row.get(dbHashMap.get(key)),0));
	    		}else{
	    			set(key,row.get(dbHashMap.get(key)));
	    		}
	    	}
	    	afterFromDB(row);
    	} 
		return result;
	}
    @Override
    public String toString(){
    	return toString(true);
    }
    /**
     * Lists every registered field by its Java field name, so id and title appear twice; showSub
     * appends the children's own toString, which recurses through the tree.
     */
    public String toString(boolean showSub){
    	StringBuilder stringBuilder = new StringBuilder();
    	stringBuilder.append("\n");
    	stringBuilder.append("id:");
    	stringBuilder.append(id).append("|");
    	stringBuilder.append("title:");
    	stringBuilder.append(title).append("|");
    	
    	Set<Field> keys = dbHashMap.keySet();
    	Object value = null;
    	for(Field key:keys){
        	value = get(key);
        	stringBuilder.append(key.getName()).append(":");
        	if(value!=null){
        		stringBuilder.append(value.toString()).append("|");
        	}else{
        		stringBuilder.append("null").append("|");
        	}
    	}
    	if(showSub){
    		stringBuilder.append(sons.toString());
    	}
    	return stringBuilder.toString();
    }
    	    
	    
    /**
     * Returns null when reflective access fails.
     */
    private Object get(Field f){
    	Object value = null;
    	try {
			value = f.get(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
    	return value;
    }
    /**
     * Returns 0 when reflective access fails.
     */
    private Integer getInt(Field f){
    	Object value;
    	int bool = 0;
    	try {
			value = f.get(this);
			bool = AppUtils.toIntSafe(value);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
    	return bool;
    }
    
    /**
     * A value of the wrong type, for example a String for an int field, is printed and leaves the
     * field unchanged.
     */
    private void set(Field f,Object value){
    	try {
			f.set(this, value);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
  
    /**
     * Computed once per instance from the class name, for example UserAnswer gives "useranswer";
     * synchronized keeps the lazy initialisation to one thread at a time.
     */
    public synchronized String getTableName(){
    	if(tableName == null){
    		tableName = getClass().getSimpleName().toLowerCase(Locale.getDefault());
    	}
    	return tableName;
    }
    private String tableName = null;
    
    
    /**
     * Same naming rule as the instance method, but computed on each call without caching.
     */
    public static<T extends Item> String getTableName(Class<T> cls){
    	return cls.getSimpleName().toLowerCase(Locale.getDefault());
    }
    
    
    public long getDateline() {
    	return dateline;
    }
	
	
	public int getStatus() {
		return status;
	}
	
	public ArrayList<Son> getSons() {
		return sons;
	}
	
	
 	/**
 	 * Skipped when the son type is exactly Item. Matches the son table's rows on "parentid", up to
 	 * 1000 of them, and rebuilds each child from its "id" through creatSon; null results are
 	 * dropped, and a query failure yields an empty list.
 	 */
 	private ArrayList<Son> getSonsFromDB(int parentId){
		ArrayList<Son> list = new ArrayList<Son>();
		if(isInitSafe(getSonType())){
			String sonTable = getTableName(getSonType());
			ArrayList<HashMap<String,String>> sonResult = null;
			PeriodDatabase db = null;
			try{
				db = new PeriodDatabase(sonTable);
				Pair<String,ArrayList<String>> where = new Pair<String,ArrayList<String>>("parentid = ?",new ArrayList<String>());
				where.second.add(AppUtils.concatAll(parentId));
				sonResult = db.query(where, null, 1000);
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(db!=null){
					db.close();
				}
			}
			if(sonResult!= null){
				int id;
				for(int i=0,len = sonResult.size();i<len;i++){
					id = AppUtils.parseIntOrDefault(sonResult.get(i).get("id"),0);
					Son son = creatSon(id);
					if(son!=null){
						list.add(son);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * The first row by descending dateline holds the largest dateline. The result is 0 for an
	 * empty table or a failed query. Only "events" values are passed through toTimestamp.
	 */
	public static long getLastSyncDateLine(String table){
		PeriodDatabase db = null;
		HashMap<String, String> result = null;
		try{
			db = new PeriodDatabase(table);
			result = db.queryFirst(null, "dateline desc");
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
		long dateline = 0l;
		if(result !=null){
			dateline = AppUtils.parseLongOrDefault(result.get("dateline"), 0l);
			if(table.equals("events")){
				dateline = CalendarLogic20.toTimestamp(dateline);
			}
		}
		return dateline;
	}
	
	protected HashMap<String,String> getCV(){
		return cValues;
	}
	/**
	 * Looks up this class's table by "id" and returns the first matching row, or null when the
	 * query throws.
	 */
	public DbRow getDbRowById(int rowId){
		PeriodDatabase db = null;
		DbRow result = null;
		try{
			db = new PeriodDatabase(getTableName());
			Pair<String,ArrayList<String>> where = new Pair<String, ArrayList<String>>("id=?",new ArrayList<String>());
			where.second.add(rowId+"");
			result = db.queryFirst(where);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(db!=null){
				db.close();
			}
		}
		return result;
	}
	
		
	
	<T extends Item>boolean isInitSafe(Class<T> cls){
		// True for any class except Item itself, so son loading is skipped when the son type is
		// the base class.
		return !cls.equals(Item.class);
	}

}
