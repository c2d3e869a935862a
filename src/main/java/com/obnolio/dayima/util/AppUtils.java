/*
 * Static helpers shared across the app: lenient number and JSON parsing with fallbacks, string
 * joining used by both the search-query builder and debug logging, screen metrics, and file
 * writing for share images and the offline database. It also parses Set-Cookie headers into a
 * cookie store and switches the locale, saving the choice through Prefs. Two static fields hold
 * shared state: the Display cached on first use and the current language choice. Many methods read
 * Base.currentContext() or Base.currentActivity(), so they work only while those return a live
 * object.
 */
package com.obnolio.dayima.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.b.db.PeriodDatabase;
import com.obnolio.dayima.net.api.ApiClient;
import com.obnolio.dayima.utils.db.DbQuery;
import com.obnolio.dayima.utils.prefs.Prefs;
import com.obnolio.dayima.view.MyTextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONObject;

/**
 * 托管全局通用方法
 */
public final class AppUtils {

	/** 显示器 **/
	public static Display display = null;

	/** 根据屏幕宽度匹配字号的系数 **/
	public static int scaleForScreen(float num) {

		// A screen exactly 1920 px wide keeps the value, truncated; any other width scales it to
		// two thirds and rounds half up, e.g. 30 gives 20.5, cast to 20, and 31 gives 21.17, cast
		// to 21.
		return getDisplay().getWidth() == 1920 ? (int) (num) : (int) (2.0 * num
				/ 3 + 0.5);
	}

	public static int scaleForScreenValue(Double num) {

		// Same rule as scaleForScreen but takes a boxed Double, so a null argument throws on
		// unboxing.
		return getDisplay().getWidth() == 1920 ? (int) (1.0 * num) : (int) (2.0 * num
				/ 3 + 0.5);
	}

	public static int getResourceId(String resName) {

		int resId = -1;
		try {
			// Looks the name up as a static field of R.string by reflection; an unknown name
			// throws inside the try and leaves -1.
			Field field = R.string.class.getDeclaredField(resName);
			field.setAccessible(true);
			resId = (Integer) field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resId;
	}

	/**
	 * 浮点数，初始化失败时候返回默认值
	 */
	public static double parseDoubleOrDefault(String value, double defaultValue) {

		double parsedValue = defaultValue;
		// Null or empty text skips parsing, and text that Double.parseDouble rejects also keeps
		// the default.
		if (value != null && value.length() > 0) {
			try {
				parsedValue = Double.parseDouble(value);
			} catch (Exception ex) {
				// pass
			}
		}
		return parsedValue;
	}

	/**
	 * 整形，初始化失败时候返回默认值
	 */
	public static int parseIntOrDefault(String value, int defaultValue) {

		// Parsed as a double and then narrowed, so "3.9" yields 3, and values past the int range
		// clamp to Integer.MAX_VALUE or MIN_VALUE.
		return (int) parseDoubleOrDefault(value, (double) defaultValue);
	}

	/**
	 * 长整形，初始化失败时候返回默认值
	 */
	public static long parseLongOrDefault(String value, long defaultValue) {

		// Going through double loses precision above 2^53, so very large long strings may come
		// back rounded.
		return (long) parseDoubleOrDefault(value, (double) defaultValue);
	}

	/**
	 * 初始化失败时候返回默认值
	 * 
	 * @param json
	 * @param key
	 * @param defaultVaule
	 *            默认值
	 */
	public static long getJsonLong(JSONObject json, String key,
			long defaultVaule) {

		long value = defaultVaule;
		try {
			// A null object or missing key keeps the default; a present value that getLong cannot
			// read throws and also leaves the default.
			if (json != null && json.has(key)) {
				value = json.getLong(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 初始化失败，返回默认值 0
	 */
	public static int getJsonInt(JSONObject json, String key) {

		int ret = 0;
		try {
			if (json != null && json.has(key)) {
				// A non-numeric value makes getInt throw, and the catch keeps 0.
				ret = json.getInt(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 初始化失败，返回默认值 ""
	 */
	public static String getJsonString(JSONObject json, String key) {

		String ret = "";
		try {
			if (json != null && json.has(key)) {
				// getString returns the text form of a non-string value, so a number comes back as
				// its digits.
				ret = json.getString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 通过给定上下文和布局id创建布局View
	 */
	public static View inflateLayout(Context context, int layoutId) {

		LayoutInflater in = LayoutInflater.from(context);

		// Inflated without a parent, so the root's layout parameters from the XML are not applied.
		return in.inflate(layoutId, null);
	}

	/**
	 * 根据标题和关键字生成查询条件
	 */
	public static DbQuery buildSearchQuery(ArrayList<String> titles,
			ArrayList<String> keywords, int category) {

		// Arguments are added in the same order as their placeholders: all title terms, then all
		// keyword terms, then the category.
		ArrayList<String> args = new ArrayList<String>();

		String titleWhere = new String();
		ArrayList<String> titleConds = new ArrayList<String>();
		if (titles.size() > 0) {
			for (String title : titles) {
				titleConds.add(" title like ? ");
				// Each title matches as a substring, e.g. abc becomes %abc%.
				args.add(concatAround(title, "%", "%"));
			}
			titleWhere = joinArray(titleConds.toArray(), " or ");
		}

		String keywordWhere = new String();
		ArrayList<String> keywordConds = new ArrayList<String>();
		if (keywords.size() > 0) {
			for (String keyword : keywords) {
				// The keyword column is wrapped in commas, so a pattern such as %,x,% matches only
				// a whole comma-separated item and not part of one.
				keywordConds.add(" ','||keyword||',' like ? ");
				args.add(concatAround(keyword, "%,", ",%"));
			}
			keywordWhere = joinArray(keywordConds.toArray(), " or ");
		}

		String where;
		// Empty lists give " 1=2 ", which matches no row, and null lists throw. When both lists
		// have terms the result is (titles) AND (keywords), each side an OR of its terms. E.g.
		// titles [a], keywords [x, y] and category 3 bind %a%, %,x,%, %,y,% and 3.
		if (titleWhere.length() == 0 && keywordWhere.length() == 0) {
			// 没有条件时不返回任何记录
			where = " 1=2 ";
		} else if (titleWhere.length() > 0 && keywordWhere.length() > 0) {
			where = concatAround(titleWhere, "(", ")").concat(" AND ")
					.concat(concatAround(keywordWhere, "(", ")"));
		} else {
			where = titleWhere.concat(keywordWhere);
		}

		// A category of 0 or below adds no filter; otherwise the whole condition is put in
		// parentheses before the AND, so the ORs inside stay grouped.
		if (category > 0) {
			where = concatAround(where, " (", ") ").concat(" AND category = ?");
			args.add(String.valueOf(category));
		}

		return new DbQuery(where, args);
	}

	/**
	 * 判断字段是否为int类型
	 */
	public static boolean isIntField(java.lang.reflect.Field f) {

		// Only the primitive int matches; a boxed Integer field has the simple name Integer and
		// gives false.
		return f.getType().getSimpleName().equals("int");
	}

	/**
	 * 将对象转化为可能的整形，不是整形则返回0
	 */
	public static int toIntSafe(Object val) {

		String value = "";
		if (val != null) {
			// Null or any text that is not a number becomes 0, and "7.8" truncates to 7.
			value = val.toString();
		}

		return (int) parseDoubleOrDefault(value, 0);
	}

	/**
	 * 将对象转化为可能的长整型，不是长整型则返回0
	 */
	public static long toLongSafe(Object val) {

		String value = "";
		if (val != null) {
			value = val.toString();
		}
		return (long) parseDoubleOrDefault(value, 0);
	}

	/**
	 * 将一个字符串转换为浮点数
	 */
	public static float toFloatSafe(String val) {

		return (float) parseDoubleOrDefault(val, 0);
	}

	/**
	 * 获得平台屏幕数据
	 */
	private static Display getDisplay() {

		// Cached on the first call, so later calls return that display even after the activity
		// changes; the first call needs a current activity.
		if (display == null) {
			display = Base.currentActivity().getWindowManager().getDefaultDisplay();
		}
		return display;
	}

	/**
	 * 获得当前屏幕的宽度
	 */
	public static int getScreenWidth() {

		Display display = getDisplay();
		return display.getWidth();
	}

	/**
	 * 获得当前屏幕的高度
	 * 
	 * @return the height 以像素为单位
	 */
	public static int getScreenHeight() {

		Display display = getDisplay();
		return display.getHeight();
	}

	/**
	 * 从列表中随机选择一个元素
	 * 
	 * @param weightedThings
	 *            元素列表
	 * @return 被选择元素
	 */
	public static <T> T randomElement(List<T> weightedThings) {

		T elem = null;

		double random = 0;
		if (weightedThings != null && weightedThings.size() > 0) {
			// 生成随机数
			random = Math.random();
			// 元素个数
			int count = weightedThings.size();
			// Math.random() lies in [0, 1), so the index is always between 0 and count - 1 and
			// each element is equally likely; null or empty input returns null.
			int choiceIndex = (int) (random * count);
			elem = weightedThings.get(choiceIndex);

		}

		return elem;

	}

	/**
	 * 生成一个日期上的偏移时间戳
	 */
	public static long getDateOffsetMillis(int dayOffset) {

		// Moves back dayOffset years from now, then to the first day of that year, and returns
		// dayStartSeconds of that day.
		return CalendarDate.now().addField(Calendar.YEAR, (-1 * dayOffset))
				.setField(Calendar.DAY_OF_YEAR, 1).dayStartSeconds();
	}

	/**
	 * 将一个数组转换为List集合
	 */
	public static <T> ArrayList<T> arrayToList(T[] arrStr) {

		ArrayList<T> recommThreads = new ArrayList<T>();

		// A null array yields an empty list, not null.
		if (arrStr != null) {
			for (T s : arrStr) {
				recommThreads.add(s);
			}
		}

		return recommThreads;
	}

	/**
	 * 将一个Set集合转换为字符串
	 * 
	 * @param set
	 *            集合
	 * @return 字符串
	 */
	public static <T> String joinSet(Set<T> set) {
		Object[] arr = set.toArray();
		// The element order is the set's own iteration order.
		return joinArray(arr, ",");
	}

	/**
	 * 将一个数组转为字符串，使用指定字符分割
	 * 
	 * @param obtainArr
	 *            数组
	 * @param c
	 *            　分隔符
	 */
	public static String joinArray(Object[] obtainArr, String c) {

		// Empty input gives ""; otherwise the separator goes only between elements, e.g. [a, b, c]
		// with "," gives "a,b,c", and null elements appear as "null".
		if (obtainArr.length == 0)
			return "";

		StringBuilder sb = new StringBuilder();
		sb.append(obtainArr[0]);

		for (int i = 1; i < obtainArr.length; i++) {
			sb.append(c).append(obtainArr[i]);
		}
		return sb.toString();
	}

	/**
	 * 逐对象拼接字符串
	 * 
	 * @param obs
	 *            对象列表
	 */
	public static String concatAll(Object... obs) {

		String sb = new String();
		if (obs != null) {
			for (Object o : obs) {
				// Null arguments are skipped rather than written as "null".
				if (o != null) {
					try {
						sb = sb.concat(o.toString());
					} catch (Exception ex) {
					}
				}
			}
		}

		return sb;
	}

	/**
	 * 在对象的左右拼接字符串
	 */
	public static String concatAround(Object obj, String prefix, String suffix) {

		// obj must be non-null, because its toString() is placed between the prefix and the
		// suffix.
		return prefix.concat(obj.toString()).concat(suffix);
	}

	/**
	 * 返回格式化打印的字符串
	 */
	private static String buildLogMessage(Object... args) {

		// 存根对象
		String result = new String();

		// 创建日志列表
		ArrayList<String> messages = new ArrayList<String>();
		String message = null;
		if (args != null) {
			// Each argument becomes its fully qualified class name, a colon and its value, e.g.
			// ("hi", null) gives "[java.lang.String:hi,null]".
			for (Object obj : args) {
				message = new String();
				if (obj == null) {
					message = "null";
				} else {
					String type = obj.getClass().getName();
					String value = obj.toString();
					message = new StringBuilder(type).append(":").append(value).toString();
				}
				messages.add(message);
			}

			String msg = joinArray(messages.toArray(), ",");
			result = concatAround(msg, "[", "]");

		} else {

			result = "null";
		}

		return result;

	}

	/**
	 * 仅仅在debug运行模式下有效的日志输出
	 */
	public static void debugLog(Object... args) {

		if (Base.isDebug) {

			buildLogMessage(args);
		}

	}

	/**
	 * 仅仅在debug模式下为控制台输出对象的格式化字符串
	 * 
	 * @param args
	 *            可变参数
	 */
	public static void logDebug(Object... args) {

		if (Base.isDebug) {

			String msg = buildLogMessage(args);
			// Logged at warning level under the tag "test", and only while Base.isDebug is set.
			Log.w("test", msg);

		}
	}

	/**
	 * 对象相等性断言
	 */
	public static boolean objectEquals(Object o, Object e) {

		boolean result = false;
		// A null first argument gives false even when the second is null too.
		if (o != null && o.equals(e)) {
			result = true;
		}
		return result;
	}

	/***
	 * 判断对象或值是否为null
	 */
	public static boolean isEmptyValue(Object obj) {

		boolean result = false;
		if (obj == null) {
			result = true;
		} else {
			java.lang.Class<?> cls = obj.getClass();

			// Empty means null, an empty String, an Integer 0 or a Long 0; any other type, such as
			// a Double 0.0, counts as not empty.
			if (cls.equals(String.class)) {
				int length = obj.toString().length();
				result = (length == 0);
			} else if (cls.equals(Integer.class)) {
				result = obj.equals(0);
			} else if (cls.equals(Long.class)) {
				result = obj.equals(0L);
			}
		}
		return result;
	}

	/**
	 * 返回一个全路径字符串
	 */
	public static String getCrashDirectory() {

		// Sits under the external storage root, and mkdirs also creates any missing parents.
		String path = concatAll(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", ".cache/dayima/crash/");
		File d = new File(path);
		if (!d.exists()) {
			d.mkdirs();
		}

		return d.getAbsolutePath();

	}

	/**
	 * 获取一个String类型的文本
	 */
	public static String getStringById(int id) {

		String s = "";
		try {
			// Any failure, such as no current context or an unknown id, gives "".
			s = Base.currentContext().getString(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 保存Bitmap为分享图片时临时文件
	 * 
	 * @param bitmap
	 * @return 文件名称
	 */
	public static String saveBitmapForShare(Bitmap bitmap) {

		String path = "";
		try {
			// Returns "" when storage is not mounted or the bitmap is null; an exception caught
			// below also returns early.
			if (!isExternalStorageMounted()) {
				return path;
			}

			if (bitmap == null) {
				return path;
			}

			File f = new File(concatAll(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", ".cache/dayima/"));
			if (!f.exists()) {
				f.mkdirs();
			}

			String dirPath = f.getAbsolutePath();
			if (dirPath != null) {
				// A fixed file name, so each call overwrites the previous share image;
				// deleteOnExit acts only when the VM ends normally.
				File imgFile = new File(dirPath, "com.obnolio.dayima.imageShare.png");
				imgFile.deleteOnExit();
				OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(imgFile));
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
					path = imgFile.getPath();
					outputStream.flush();
				} finally {
					// Closed in finally, so the file handle is released even if compress or flush
					// throws.
					outputStream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	/**
	 * 是否已经挂载sdcard
	 */
	public static boolean isExternalStorageMounted() {

		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	}

	/**
	 * 把输入流转换成字符串
	 * 
	 * @param in
	 * 
	 * @return
	 */
	public static String readStreamToString(InputStream in) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder builder = new StringBuilder();
		String s = "";
		try {
			// readLine drops line endings, so lines are joined with no separator; an IOException
			// stops reading and returns what was read so far.
			while ((s = reader.readLine()) != null) {
				builder.append(s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return builder.toString();
	}

	public static String stringOrNull(Object obj) {
		String nullHint = new StringBuilder(
				AppUtils.getStringById(R.string.other_405)).append("：null")
				.toString();
		// A null argument yields a localized hint followed by "：null" instead of throwing.
		return (obj != null) ? obj.toString() : nullHint;
	}

	public static String truncateWithSuffix(String sourceStr, int len,
			String prefix) {
		String tempStr;
		if (null != sourceStr) {
			if (null == prefix) {
				prefix = getStringById(R.string.ellipsis);
			}
			// Only text longer than len is cut, and the third argument is added after the cut, or
			// the ellipsis string when that argument is null. E.g. "abcdef" with len 3 gives "abc"
			// plus the ellipsis, and a null source gives "".
			if (sourceStr.length() > len) {
				tempStr = sourceStr.substring(0, len);
				tempStr = tempStr.concat(prefix);
			} else {
				tempStr = sourceStr;
			}
		} else {
			tempStr = "";
		}
		return tempStr;
	}

	public static CookieStore addCookiesFromResponse(HttpResponse response,
			CookieStore store) {

		List<String> cookies = new ArrayList<String>();
		Header[] headers = response.getAllHeaders();
		for (Header header : headers) {
			if (header.getName().equals("Set-Cookie")) {
				// One Set-Cookie value may list several cookies separated by commas, while
				// attributes such as Expires contain ", ". Those are hidden behind a marker before
				// splitting on "," and put back before parsing.
				String oneHeader = header.getValue().replace(", ", "__ESCAPE__");
				cookies.addAll(arrayToList(oneHeader.split(",")));
			}
		}

		// Each cookie gets the API host as its domain unless a Domain attribute names another; a
		// malformed cookie throws out of this method and stops the loop.
		for (String cookie : cookies) {
			// Parse cookie
			BasicClientCookie basicCookie = parseCookie(cookie.replace("__ESCAPE__", ", "),
					ApiClient.getHost());
			// Save cookie
			store.addCookie(basicCookie);
		}

		return store;
	}

	private static BasicClientCookie parseCookie(String cookieStr, String domain) {

		String[] arr = cookieStr.split(";");
		// The first segment must be exactly name=value; a value that itself contains "=" splits
		// into more than two parts and is rejected.
		String[] tmpArr = arr[0].split("=");

		if (tmpArr.length != 2)
			throw sneakyThrow(new Exception("Invalid cookie: missing name and value."));
		String name = tmpArr[0].trim();
		String value = tmpArr[1].trim();

		BasicClientCookie cookie = new BasicClientCookie(name, value);
		String key;

		for (int i = 1, len = arr.length; i < len; i++) {
			String cookieName = arr[i].trim();
			tmpArr = cookieName.split("=");
			key = tmpArr[0].trim();
			// Secure is the only attribute accepted without a value; any other valueless
			// attribute, such as HttpOnly, throws.
			if (key.equalsIgnoreCase("secure")) {
				cookie.setSecure(true);
			} else {
				if (tmpArr.length != 2) {
					throw sneakyThrow(new Exception(
							"Invalid cookie: attribute not a flag or missing value."));
				}
				value = tmpArr[1].trim();
				// Each valued attribute first resets the domain, a path of "/" and an expiry one
				// day ahead, then sets the one it names; Expires and Max-Age values are not read.
				// A cookie with no attributes gets none of these set.
				cookie.setDomain(domain);
				cookie.setPath("/");
				cookie.setExpiryDate(CalendarDate.now().addField(Calendar.DAY_OF_MONTH, 1)
						.getTime());

				if (key.equalsIgnoreCase("domain")) {
					cookie.setDomain(value);
				} else if (key.equalsIgnoreCase("path")) {
					cookie.setPath(value);
				} else if (key.equalsIgnoreCase("comment")) {
					cookie.setComment(value);
				}
			}
		}
		return cookie;
	}

	/**
	 * 不声明受检异常而抛出任意异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked exception escapes without a throws clause. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...), so the
		// compiler sees that path end.
		throw (T) thrown;
	}

	public static void logError(String msg, Exception ex) {

		reportError(msg, ex, null);
	}

	public static void reportError(String msg, Exception ex, String additional) {

		logDebug(msg);
		// The saved text is "TYPE: msg", preceded by "INFO: additional" and a newline when
		// additional is non-empty.
		String message = concatAll("TYPE: ", msg);
		if (additional != null && additional.length() > 0) {
			message = concatAll("INFO: ", additional, "\n", message);
		}

		Base.getCrashHandler().saveCrash(Thread.currentThread(), ex, 20, message);
	}

	public static void reportMessage(String message, String additional) {

		// A new Exception captures the caller's stack trace for the crash report even though
		// nothing failed.
		reportError(message, new Exception(), additional);
	}

	public static void applyBackTransition(Activity me) {

		// The fade/hold animation plays only when Base.isCheckEnabled() is true.
		if (Base.isCheckEnabled()) {
			me.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

	public static void startIntentWithFlags(Context me, Intent intent) {

		if (intent != null) {
			// setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK, which
			// lets a non-Activity context start the activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			me.startActivity(intent);
			// Only an Activity has a transition to apply.
			if (me instanceof Activity) {
				applyBackTransition((Activity) me);
			}
		}
	}

	public static void setTiledBackground(View v) {

		Drawable orgDraw = v.getBackground();
		if (orgDraw != null && orgDraw instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) orgDraw;
			bd.setDither(true);
			// mutate() gives this drawable its own state, so the tiling set next does not spread
			// to other views that share the same bitmap resource.
			bd.mutate();
			bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			v.setBackgroundDrawable(bd);
		}
	}

	public static int getVersionCode() throws PackageManager.NameNotFoundException {

		// Callers must handle NameNotFoundException if the package lookup fails.
		PackageInfo pkgInfo = Base.currentContext().getPackageManager().getPackageInfo(DayimaApplication.getInstance().getPackageName(), 0);
		return pkgInfo.versionCode;
	}

	public static void recycleView(View view) {

		if (view != null) {
			// Clears the background of every view in the tree and the image of each ImageView,
			// recursing depth first through ViewGroups; null input is ignored.
			view.setBackgroundDrawable(null);
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		} else if (view instanceof ViewGroup) {
			int count = ((ViewGroup) view).getChildCount();
			for (int i = 0; i < count; i++) {
				recycleView(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * 将图片字节流转储到文件
	 * 
	 * @param img
	 */
	public static String saveShareImage(Bitmap img) {

		String path = "";
		OutputStream outputStream = null;
		try {
			if (img == null) {
				return path;
			}
			String fp = Base.currentContext().getApplicationContext().getFilesDir()
					.getAbsolutePath();
			// Steps up from the files directory to a .cache folder beside it in the app's data
			// directory; mkdir creates only that last folder.
			fp += "/../.cache/";
			File dir = new File(fp);
			if (!dir.exists()) {
				dir.mkdir();
			}

			File imgFile = new File(dir, "shareImg.png");
			imgFile.deleteOnExit();
			outputStream = new BufferedOutputStream(
					new FileOutputStream(imgFile));
			// The same shareImg.png is overwritten on each call, and the path is set only after
			// compress returns.
			img.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
			path = imgFile.getPath();

			outputStream.flush();
			outputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			// On failure the stream, if it was opened, is flushed and closed here as well.
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return path;
	}

	/**
	 * 生成带下划线链接的提示文本
	 * 
	 * @return
	 */
	public static CharSequence getLinkedText() {
		String lingshi = getStringById(R.string.tip_period_feature_three);
		String huoBi = getStringById(R.string.tip_period_feature_two);
		// The second string follows a full-width comma and is underlined and coloured through font
		// and u tags, which Html.fromHtml turns into spans.
		String buHuodeLingshi = new StringBuilder(lingshi).append("，<font color=\"#1924B1\"><u>")
				.append(huoBi)
				.append("</u></font>").toString();
		return Html.fromHtml(concatAll(buHuodeLingshi));
	}

	/**
	 * 生成字符串的MD5十六进制摘要
	 * 
	 * @param str
	 *            数据
	 * @return 摘要
	 */
	public static String md5Hex(String str) {
		// Null or empty input throws instead of being hashed.
		if (str == null || str.length() == 0) {
			throw new IllegalArgumentException("String to encript cannot be null or zero length");
		}
		StringBuffer hexString = new StringBuffer();
		try {
			// 初始化MessageDigest
			MessageDigest md = MessageDigest.getInstance("MD5");
			// 执行消息摘要
			md.update(str.getBytes());
			// The digest covers str.getBytes(), which uses the platform default charset, so
			// non-ASCII input is hashed in that encoding.
			byte[] hash = md.digest();
			for (int i = 0; i < hash.length; i++) {
				// Bytes below 0x10 get a leading zero so that each byte takes two hex digits, e.g.
				// 0x0a gives "0a", for a 32-character result.
				if ((0xff & hash[i]) < 0x10) {
					hexString.append("0" + Integer.toHexString(0xff & hash[i]));
				} else {
					hexString.append(Integer.toHexString(0xff & hash[i]));
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hexString.toString();
	}

	/**
	 * 拷贝离线包
	 * 
	 * @param source
	 */
	public static void copyDatabaseFile(BufferedInputStream source) throws IOException {
		try {

			String dir = Base.currentContext().getApplicationContext().getFilesDir()
					.getAbsolutePath();
			// The databases folder is reached by stepping up from the files directory;
			// openDatabaseInput reads the same path.
			dir += "/../databases/";
			new File(dir).mkdirs();
			dir += PeriodDatabase.DB_NAME;

			File dest = new File(dir);
			dest.createNewFile();

			FileOutputStream fos = new FileOutputStream(dest);
			BufferedOutputStream target = new BufferedOutputStream(fos);

			try {
				int ch = -1;
				// Copies one byte at a time until read returns -1; this method does not close
				// source.
				while ((ch = source.read()) >= 0) {
					target.write(ch);
				}

				target.flush();
				target.close();
			} catch (IOException e) {
				try {
					target.close();
				} catch (IOException ignored) {
				}
				// A failed copy deletes the partial file so no truncated database is left behind,
				// then rethrows.
				dest.delete();
				throw e;
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 打开离线包
	 * 
	 * @return dbFile
	 */
	public static BufferedInputStream openDatabaseInput() {

		// Returns null when the database file does not exist; otherwise the caller owns the stream
		// and must close it.
		BufferedInputStream source = null;
		try {
			String dir = Base.currentContext().getApplicationContext().getFilesDir()
					.getAbsolutePath();
			dir += "/../databases/" + PeriodDatabase.DB_NAME;

			File dbFile = new File(dir);
			FileInputStream fis = new FileInputStream(dbFile);

			source = new BufferedInputStream(fis);
		} catch (FileNotFoundException e) {

		}

		return source;
	}

	/**
	 * 是否需要更新数据库(没有升级为ukey的数据都是0)
	 */
	public static boolean hasPendingUpdate(String ukey) {

		boolean result = false;
		// Counts rows whose updatetime is 0, and any such row means an update is pending.
		DbQuery option = new DbQuery(" updatetime = 0 ", null);
		PeriodDatabase db = null;
		try {
			db = new PeriodDatabase(ukey);
			int size = db.count(option);
			result = (size > 0);
		} catch (Exception e) {
			e.printStackTrace();
			if (db != null) {
				result = false;
			}
		} finally {
			// The database is closed whether the count succeeded or threw, and any error gives
			// false.
			if (db != null) {
				db.close();
			}

		}

		return result;
	}

	/***
	 * 
	 * @param share
	 */
	public static void shareText(String share) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, share);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String shareTitle = getStringById(R.string.tucao_sharedialog_listitem_sysshare);
		// Wrapping the intent in a chooser shows the app picker, titled with the share string,
		// every time.
		intent = Intent.createChooser(intent, shareTitle);
		// startIntentWithFlags then sets FLAG_ACTIVITY_NEW_TASK on the chooser intent, replacing
		// its flags.
		startIntentWithFlags(Base.currentContext(), intent);
	}

	/**
	 * Cached language choice: null means not yet read from Prefs, "" means none, otherwise
	 * language_chinese or language_taiwan.
	 */
	static String language = null;

	private static void applyLocale(Locale loc) {

		if (null != loc) {
			Resources resources = Base.currentContext().getResources();
			Configuration config = resources.getConfiguration();
			DisplayMetrics dm = resources.getDisplayMetrics();

			config.locale = loc;
			// Both the app's resources and the system resources receive the new locale.
			resources.updateConfiguration(config, dm);

			Resources.getSystem().updateConfiguration(config, dm);

			// Compared by reference, so only the Locale.TAIWAN constant itself is saved as Taiwan;
			// any other locale is saved as simplified Chinese.
			if (loc == Locale.TAIWAN) {
				Prefs.put("key_language", "language_taiwan");
				Prefs.put("language_isset", "set");
				language = "language_taiwan";
			} else {
				Prefs.put("key_language", "language_chinese");// 设置语言为简单中文
				Prefs.put("language_isset", "set");
				language = "language_chinese";
			}
		} else {
			// A null locale clears the saved language and the key_language_ison switch, so
			// restoreLanguage then does nothing.
			Prefs.put("key_language_ison", "");
			Prefs.put("key_language", "");
			language = "";
		}
	}

	/***
	 * 还原语言
	 */
	public static void restoreLanguage() {

		String ison = Prefs.getString("key_language_ison");
		// Nothing is restored unless key_language_ison holds a non-empty value; applyLocale does
		// not set this key.
		if (!ison.equals("")) {

			if (null == language) {
				// Prefs is read once, and later calls reuse the static cache, which applyLocale
				// keeps in step.
				language = Prefs.getString("key_language");
			}

			if (!language.equals("")) {
				if (language.equals("language_chinese")) {
					applyLocale(Locale.SIMPLIFIED_CHINESE);
				} else if (language.equals("language_taiwan")) {
					applyLocale(Locale.TAIWAN);
				}
			}
		}
	}

	/***
	 * 设置链接
	 * 
	 * @param tv
	 */
	public static void setupFindPasswordLink(MyTextView tv) {
		tv.setText(Html.fromHtml("<u>" + getStringById(R.string.login_forget_password) + "</u>"));
		// A click opens the password-recovery web page through FindPasswordListener.
		tv.setOnClickListener(new FindPasswordListener());
	}

	/**
	 * 屏幕密度
	 */
	public static float getDensity() {
		return Base.currentContext().getResources().getDisplayMetrics().density;
	}

	/**
	 * 将下标循环折算到 0..count-1 之间
	 */
	public static int loopIndex(int index, int count) {
		// Adding count after the first % turns a negative remainder positive, e.g. index -1 with
		// count 5 gives (-1 + 5) % 5 = 4; a count of 0 throws ArithmeticException.
		return ((index % count) + count) % count;
	}

	public static TextView findTextView(int id, View root) {
		return (TextView) root.findViewById(id);
	}

	/**
	 * 按名称取drawable资源，不存在时返回null
	 */
	public static Drawable getDrawable(String resName) {
		Context context = Base.currentContext();
		// getIdentifier returns 0 for an unknown name, which maps to null here.
		int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
		return resId == 0 ? null : context.getResources().getDrawable(resId);
	}

	/**
	 * 文本在容器宽度下的行数
	 */
	public static int getLineCount(ViewGroup container, TextView textView) {
		int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
		// Before layout the container width is 0 or less, so the TextView's own line count is used
		// instead.
		if (width <= 0) {
			return textView.getLineCount();
		}
		// Otherwise the text is laid out with the TextView's paint at the container's inner width,
		// with single line spacing and no extra spacing.
		return new StaticLayout(textView.getText(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineCount();
	}

	/**
	 * 带颜色和相对字号的文本
	 */
	public static CharSequence styleText(int argb, float relSize, CharSequence text) {
		SpannableString span = new SpannableString(text);
		// Both spans cover the whole text; a relSize of 1.0, as colorText passes, leaves the size
		// unchanged.
		span.setSpan(new ForegroundColorSpan(argb), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(relSize), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public static CharSequence colorText(int argb, CharSequence text) {
		return styleText(argb, 1.0f, text);
	}

	/**
	 * 取以枚举常量名为键放入Intent的那个常量，没有时返回null
	 */
	public static <E extends Enum<E>> E getEnumExtra(Intent intent, Class<E> type) {
		if (intent != null) {
			// Constants are checked in declaration order, and the first whose name is an extra key
			// wins; the extra's value is ignored.
			for (E value : type.getEnumConstants()) {
				if (intent.hasExtra(value.name())) {
					return value;
				}
			}
		}
		return null;
	}

	public static void printObject(Object obj) {
		// Shows the object as a toast through Base.
		Base.showGlobalToast(obj);
	}
}
