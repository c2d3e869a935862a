/*
 * Records crashes as small JSON files in a log directory and later uploads them to the crash API.
 * As the uncaught-exception handler it calls saveCrash with checked 0. That call prunes old files,
 * writes a ten-field JSON array and then hands the exception to the default handler captured at
 * construction. Callers passing a nonzero checked value only log the crash, with no hand-off.
 * uploadCrashes reads the same array back by position, sends each distinct report, and deletes
 * files once they are sent or found unreadable; the field order on both sides must match.
 */
package com.obnolio.dayima.util;

import android.content.ComponentName;
import android.content.pm.PackageInfo;

import com.obnolio.dayima.activity.core.Base;
import com.obnolio.dayima.extend.CalendarDate;
import com.obnolio.dayima.net.api.ApiClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 捕获Crash,输出到文件
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 把崩溃日志记录到文件的目录路径
     */
    private String dirPath;

    /**
     * 缓存目录
     */
    File cacheDir = null;

    /**
     * 系统默认的处理方式
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 构造函数
     * @param dirPath 崩溃日志目录
     */
    public CrashHandler(String dirPath) {
        this.dirPath = dirPath;
        // The default handler present at construction time is the one that saveCrash later
        // forwards to.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    private File getCacheDir(){
        try {
            // The directory File is created once and cached; nothing is created on disk here.
            if (cacheDir == null) {
                cacheDir = new File(dirPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDir;
    }
    /**
     * 保存崩溃记录
     * @param thread
     * @param ex
     * @param checked 是否是可知错误捕捉
     * @param level 附加在堆栈前的信息
     */
    public void saveCrash(Thread thread, Throwable ex,int checked,String level){
        try {
            // 日志列表只处理100个
            File[] logFiles = getCacheDir().listFiles();
            // Pruning runs only above 100 files and keeps the newest 50: with 101 files, indices 0
            // to 50 (the 51 oldest) are deleted. A missing directory makes listFiles return null;
            // the resulting exception is caught and pruning is skipped.
            if (logFiles.length > 100) {
                // 排序
                Arrays.sort(logFiles, new CrashFileComparator(this));

                for (int i = 0, len = logFiles.length; i < len - 50; i++) {
                    logFiles[i].delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            String time = CalendarDate.now().toEpochString();

            // 收集信息
            StringWriter sw = new StringWriter();
            PrintWriter printWriter = new PrintWriter(sw);

            ex.printStackTrace(printWriter);
            String stack = sw.toString();
            if (stack.length() > 0) {
                // 内容不要过长
                stack = stack.substring(0, Math.min(4000, stack.length()));
                if (level!=null && level.length()>0) {
                    stack = AppUtils.concatAll(level,"\n",stack);
                }
            } else {
                stack = "";
            }
            // Any exception from here on reaches the outer catch, which skips the file write.
            String activityname = AppUtils.concatAll(Base.currentActivity().getClass().getName());;
            String crashtype = "";
            // When the exception wraps a cause, the cause's class name is reported as the crash
            // type.
            if(ex.getCause()==null){
                crashtype = AppUtils.concatAll(ex.getClass().getSimpleName());
            }else{
                crashtype = AppUtils.concatAll(ex.getCause().getClass().getSimpleName());
            }
            // Epoch seconds, stored at index 3.
            long dateline = System.currentTimeMillis() / 1000;
            // The version fields stay 0 and empty if the package lookup fails.
            int versioncode = 0;
            String versionname = "";
            // 获取版本及包信息
            try {
                ComponentName comp = new ComponentName(Base.currentActivity(), Base.currentActivity().getClass());
                PackageInfo pInfo = Base.currentActivity().getPackageManager().getPackageInfo(comp.getPackageName(), 0);
                versioncode = pInfo.versionCode;
                versionname = pInfo.versionName;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String model = "";
            String sdkver = "";
            String releasever = "";
            try {
                model = android.os.Build.MODEL;
                sdkver = android.os.Build.VERSION.SDK;
                releasever = android.os.Build.VERSION.RELEASE;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Index order matters. uploadCrashes reads stack 0, type 1, activity 2, time 3,
            // version code 4, version name 5, model 6, SDK 7, release 8 and checked 9, all by
            // position.
            JSONArray log = new JSONArray();
            log.put(stack);
            log.put(crashtype);
            log.put(activityname);
            log.put(dateline);
            log.put(versioncode);
            log.put(versionname);
            log.put(model);
            log.put(sdkver);
            log.put(releasever);
            log.put(checked);
            String presult = log.toString();
            printWriter.close();

            // 以当前时间创建log文件
            String crashfile = time + ".stacktrace";

            // A file is written only when the directory is set and the stack, crash type and
            // activity name are all non-empty. Its name is the current epoch string plus
            // .stacktrace.
            if (dirPath != null) {
                if(!stack.equals("") && !crashtype.equals("") && !activityname.equals("")){
                    BufferedWriter bw = null;
                    try {
                        bw = new BufferedWriter(new FileWriter(dirPath + "/" + crashfile));
                        bw.write(presult);
                        bw.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (bw != null) {
                            try {
                                bw.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // checked == 0 is the uncaught path, which is forwarded (also when recording failed) so
        // the platform's usual crash handling still runs. Other values only record the log.
        if (checked == 0 && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }
    /**
     * 是否有未上传的Crash
     * @return
     */
    public boolean hasCrashes(){
        boolean flag = false;
        try {
            // This counts every entry in the directory, not only .stacktrace files; a missing
            // directory yields false through the caught exception.
            if(getCacheDir().listFiles().length>0){
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * 上传崩溃文件
     */
    public void uploadCrashes() {
        try {
            //记录已经提交过的记录，同一类错误只提交一次
            ArrayList<String> rdata = new ArrayList<String>();
            File[] logfiles = getCacheDir().listFiles();
            if (logfiles != null) {
                for (File f : logfiles) {
                    try {
                        String result = AppUtils.readStreamToString(new FileInputStream(f));

                        String content = "";
                        long dateline = 0;
                        String activityname = "";
                        String versionname = "";
                        int versioncode = 0;
                        String model = "";
                        String sdkver = "";
                        String releasever = "";
                        String crashtype = "";
                        int level = 0;
                        JSONArray carray = null;
                        int versioncodeNow = 0;

                        try {
                            try {
                                // 获取版本及包信息
                                ComponentName comp = new ComponentName(Base.currentActivity(), Base.currentActivity().getClass());
                                PackageInfo pInfo = Base.currentActivity().getPackageManager().getPackageInfo(comp.getPackageName(), 0);
                                // The running app's version code, which is compared below with the
                                // one recorded in the file.
                                versioncodeNow = pInfo.versionCode;
                            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Parsing and reading indices 0 to 8 share one catch. Any failure
                            // there, including content that is not JSON, deletes the file and
                            // moves on to the next one.
                            carray = new JSONArray(result);
                            content = carray.getString(0);
                            crashtype = carray.getString(1);
                            activityname = carray.getString(2);
                            try {
                                // Only the dateline may be missing or malformed here; it then
                                // stays 0.
                                dateline = carray.getLong(3);
                            } catch (Exception e) {
                            }
                            versioncode = carray.getInt(4);
                            // 版本不一致则标注出来
                            if (versioncode != versioncodeNow) {
                                // For example, a file from version 10 read under version 12 starts
                                // with "newVersion:12oldVersion:10" and a newline. This changed
                                // content is also the key for the duplicate check.
                                content = "newVersion:" + versioncodeNow + "oldVersion:" + versioncode + "\n" + content;
                            }
                            versionname = carray.getString(5);
                            model = carray.getString(6);
                            sdkver = carray.getString(7);
                            releasever = carray.getString(8);
                        } catch (Exception e1) {
                            f.delete();
                            e1.printStackTrace();
                            continue;
                        }
                        try {
                            // Index 9 holds the checked value from saveCrash; arrays without it
                            // leave level at 0.
                            level = carray.getInt(9);
                        } catch (Exception e) {
                        }
                        // Content is recorded before the request, so a later identical file is
                        // deleted even if this upload does not succeed. Files with empty content
                        // are deleted unsent.
                        if (!rdata.contains(content) && !content.equals("")) {
                            rdata.add(content);
                            List<NameValuePair> params = new ArrayList<NameValuePair>();
                            params.add(new BasicNameValuePair("content", content));
                            params.add(new BasicNameValuePair("dateline", dateline + ""));
                            params.add(new BasicNameValuePair("activityname", activityname));
                            params.add(new BasicNameValuePair("versionname", versionname));
                            params.add(new BasicNameValuePair("versioncode", AppUtils.stringOrNull(versioncode)));
                            params.add(new BasicNameValuePair("model", model));
                            params.add(new BasicNameValuePair("sdkver", sdkver));
                            params.add(new BasicNameValuePair("releasever", releasever));
                            params.add(new BasicNameValuePair("crashtype", crashtype));
                            params.add(new BasicNameValuePair("level", AppUtils.stringOrNull(level)));
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = ApiClient.requestWithEntity("crash", "upload", new UrlEncodedFormEntity(params, "utf-8"));
                                // The file is kept unless the response has errno 0, so it is
                                // retried on a later call. A JSONException from a response lacking
                                // errno is not caught here and ends the whole loop at the outer
                                // catch.
                                if (jsonObj != null && jsonObj.getInt("errno") == 0) {
                                    f.delete();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            f.delete();
                        }
                    } catch (FileNotFoundException e) {
                        // A file that cannot be opened is deleted.
                        f.delete();
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Uncaught exceptions are recorded with checked 0 and no prefix, which also forwards them
        // to the previous default handler.
        saveCrash(thread,ex,0,null);
    }
}
