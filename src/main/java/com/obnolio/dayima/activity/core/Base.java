/*
 * Common base for the app's activities. Static state tracks the most recently registered activity
 * through a weak reference, along with one shared progress dialog, a resume counter and the last
 * pause time. onResume combines that pause time with LockState and sends the user to SetPassword
 * when the app is locked. Each instance sets the main layout, crash handler, orientation and
 * keep-screen-on flag in onCreate, collects dialogs through addDialog and dismisses them in
 * finish. Subclasses must change titleEnabled, forceLandscape or layoutId before super.onCreate,
 * because Base and Main read them there.
 */
package com.obnolio.dayima.activity.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obnolio.dayima.activity.DayimaApplication;
import com.obnolio.dayima.activity.MainPageActivity;
import com.obnolio.dayima.extend.ResizeLayout;
import com.obnolio.dayima.logic.Analytics;
import com.obnolio.dayima.logic.LockState;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.util.AppUtils;
import com.obnolio.dayima.util.CrashHandler;
import com.obnolio.dayima.view.more.SetPassword;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Base extends Activity {
    /**
     * Raised in onResume and lowered in onPause. On resume, if its absolute value exceeds 5 it is
     * reset to 1, so a resume at 5 gives 6 and then 1.
     */
    public static Integer activeCount = Integer.valueOf(0);
    /**
     * Held weakly so the static field does not keep a finished activity in memory; currentContext
     * and currentActivity read it.
     */
    private static WeakReference<Activity> currentActivityRef;
    private static boolean checkEnabled = true;
    /**
     * Null until computeDeviceId first runs; afterwards it holds the hex hash or "NotFound".
     */
    private static String deviceIdCache = null;
    private static Object deviceIdLock = new Object();
    public static boolean exitFlag = false;
    /** Debug build: test host and debug logging. */
    public static boolean isDebug = false;
    public static boolean floatButtonEnabled = true;
    public static boolean remindEnabled = false;
    static CrashHandler crashHandler = null;
    public static Intent lastIntent;
    /**
     * Milliseconds from System.currentTimeMillis, set on every pause except SetPassword's.
     * onResume compares it against a 10000 ms gap, and exitApp resets it to 0 so the next gap is
     * always larger.
     */
    public static long lastPauseTime = 0;
    public static boolean restarted = false;
    public static String restartKey = "restart";
    /**
     * Holds at most one live progress dialog, shared by all activities; it is null once dismissed.
     */
    static WeakReference<ProgressDialog> progressDialogRef = null;
    /**
     * Weak references let the dialogs be garbage-collected, and the copy-on-write list can be
     * added to while finish iterates over it.
     */
    List<WeakReference<Dialog>> dialogRefs = new CopyOnWriteArrayList<WeakReference<Dialog>>();
    boolean enabledFlag = true;
    /**
     * Read in onCreate, so disableForceLandscape only takes effect if called before
     * super.onCreate.
     */
    boolean forceLandscape = true;
    Intent newIntent;
    public boolean pendingCheck = false;
    boolean secondaryFlag = true;
    Integer layoutId = null;
    /**
     * Cleared by hideTitle, which beforeCreate calls by default; Main.onCreate then collapses the
     * title panel.
     */
    boolean titleEnabled = true;
    public boolean movingForward = false;

    /**
     * Uses currentContext, so with no registered activity it inflates against the application
     * context; the returned view has no parent.
     */
    public static ViewGroup inflate(int id) {
        return (ViewGroup) LayoutInflater.from(Base.currentContext()).inflate(id, null);
    }

    /**
     * Replaces both the current-activity reference and the entry in Launcher's per-task map, so
     * the latest registration in a task wins.
     */
    public static void registerActivity(Activity instance) {
        currentActivityRef = new WeakReference(instance);
        Launcher.activityRefs.put(instance.getTaskId(), new WeakReference(instance));
    }

    /**
     * Does nothing when no activity is registered. Posting to the UI thread lets background
     * threads call it.
     */
    public static void showGlobalToast(Object str) {
        Activity a = currentActivity();
        if (a != null) {
            a.runOnUiThread(new ContextToastRunnable(a.getApplicationContext(), str));
        }
    }

    public static boolean isCheckEnabled() {
        return checkEnabled;
    }

    /**
     * A second call while the dialog is still referenced does nothing, so only one dialog is
     * shown.
     */
    public static void showProgressDialog() {
        if (progressDialogRef == null || progressDialogRef.get() == null) {
            ProgressDialog progressDialog = android.app.ProgressDialog.show(currentContext(), AppUtils.getStringById(R.string.other_23), AppUtils.getStringById(R.string.other_24), true);
            progressDialogRef = new WeakReference(progressDialog);
        }
    }

    /**
     * Dismisses the dialog only while its window is still attached, meaning the decor view has a
     * parent. The reference is cleared even when dismissal fails, so the next show creates a new
     * dialog.
     */
    public static void dismissProgressDialog() {
        if (progressDialogRef != null && progressDialogRef.get() != null) {
            try {
                ProgressDialog pd = progressDialogRef.get();
                if (pd.getWindow() != null && pd.getWindow().getDecorView().getParent() != null) {
                    pd.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError("PROCESS_DIALOG_DISMISS", e);
            }
            progressDialogRef = null;
        }
    }

    /**
     * Falls back to the application context when no activity is registered or the registered one
     * has been collected.
     */
    public static Context currentContext() {
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            return DayimaApplication.getAppContext();
        }
        return (Context) currentActivityRef.get();
    }

    /**
     * Created lazily on first call, pointing at AppUtils.getCrashDirectory.
     */
    public static CrashHandler getCrashHandler() {
        if (crashHandler == null) {
            crashHandler = new CrashHandler(AppUtils.getCrashDirectory());
        }
        return crashHandler;
    }

    public static Activity currentActivity() {
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            return null;
        }
        return currentActivityRef.get();
    }

    // SHA-1 hash over several hardware identifiers, computed once and cached
    public static String computeDeviceId() {
        synchronized (deviceIdLock) {
            if (deviceIdCache == null) {
                if (deviceIdCache == null) {
                    // The placeholder is set before any work, so if hashing fails it stays cached
                    // and later calls return "NotFound" without retrying.
                    deviceIdCache = "NotFound";
                    try {
                        Context ctx = currentContext();
                        String imei = null;
                        // Each identifier is read in its own try block, so one failing source
                        // leaves only that part null.
                        try {
                            imei = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String serialNumber = null;
                        try {
                            StringBuilder serialNumberBuilder = new StringBuilder();
                            serialNumberBuilder.append(String.valueOf(Build.BOARD));
                            serialNumberBuilder.append(Build.BRAND);
                            serialNumberBuilder.append(Build.CPU_ABI);
                            serialNumberBuilder.append(Build.DEVICE);
                            serialNumberBuilder.append(Build.DISPLAY);
                            serialNumberBuilder.append(Build.HOST);
                            serialNumberBuilder.append(Build.ID);
                            serialNumberBuilder.append(Build.MANUFACTURER);
                            serialNumberBuilder.append(Build.MODEL);
                            serialNumberBuilder.append(Build.PRODUCT);
                            serialNumberBuilder.append(Build.TAGS);
                            serialNumberBuilder.append(Build.TYPE);
                            serialNumberBuilder.append(Build.USER);
                            serialNumber = serialNumberBuilder.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String androidId = null;
                        try {
                            androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String mac = null;
                        try {
                            mac = ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String bluetoothMac = "";
                        // One specific model on release 4.1.1 skips the Bluetooth read, and the
                        // Bluetooth part then stays an empty string.
                        if (!Build.MODEL.equals("vivo X1w") || !Build.VERSION.RELEASE.equals("4.1.1")) {
                            try {
                                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                                if (bluetooth != null) {
                                    bluetoothMac = bluetooth.getAddress();
                                }
                            } catch (Exception e) {
                            }
                        }
                        String tempId = AppUtils.concatAll(imei, androidId, serialNumber, mac, bluetoothMac);
                        MessageDigest mdTemp = MessageDigest.getInstance("sha-1");
                        mdTemp.update(tempId.getBytes());
                        byte[] md = mdTemp.digest();
                        StringBuffer strBuf = new StringBuffer();
                        // Each byte is masked to 0..255 and written as two lower-case hex digits;
                        // -1 gives "ff" and 10 gives "0a". The 20-byte SHA-1 digest therefore
                        // becomes 40 characters.
                        for (byte b : md) {
                            int i = b & 255;
                            String tmpStr = Integer.toHexString(i).toLowerCase(Locale.getDefault());
                            if (tmpStr.length() < 2) {
                                tmpStr = "0" + tmpStr;
                            }
                            strBuf.append(tmpStr);
                        }
                        deviceIdCache = strBuf.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return deviceIdCache;
    }

    public static void setLastPauseTime(long lastPauseTime) {
        Base.lastPauseTime = lastPauseTime;
    }

    public final Context asContext() {
        return this;
    }

    /**
     * Only a weak reference is kept; finish dismisses the dialog if it is still alive and
     * attached.
     */
    public final void addDialog(Dialog dialog) {
        this.dialogRefs.add(new WeakReference(dialog));
    }

    /**
     * A null class is ignored. The intent goes through the overridden startActivity, which sets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openActivity(Class<?> c) {
        if (c != null) {
            startActivity(new Intent(currentContext(), c));
            AppUtils.applyBackTransition(this);
        }
    }

    public final void showToast(Object str) {
        runOnUiThread(new BaseToastRunnable(this, str));
    }

    /**
     * Has no effect after hideTitle, because no title layout was added in that case.
     */
    public final void setTitleText(String text) {
        if (this.titleEnabled) {
            ((TextView) findViewById(R.id.window_title_text)).setText(text);
        }
    }

    /**
     * Attached dialogs are dismissed before super.finish. The progress dialog is static, so
     * finishing any Base activity closes it, whichever activity showed it.
     */
    @Override
    public void finish() {
        if (this.dialogRefs != null) {
            for (WeakReference<Dialog> wk : this.dialogRefs) {
                if (wk.get() != null) {
                    try {
                        Dialog pd = wk.get();
                        if (!(pd.getWindow().getDecorView() == null || pd.getWindow().getDecorView().getParent() == null)) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        dismissProgressDialog();
        super.finish();
        AppUtils.applyBackTransition(this);
    }

    public final void hideTitle() {
        this.titleEnabled = false;
    }

    public final void disableForceLandscape() {
        this.forceLandscape = false;
    }

    /**
     * These title helpers need the title layout that Main.onCreate adds; without it, findViewById
     * returns null.
     */
    protected final void showLeftButton() {
        findViewById(R.id.leftButton).setVisibility(View.VISIBLE);
    }

    protected final void hideRightButton() {
        findViewById(R.id.rightButton).setVisibility(View.GONE);
    }

    private void setTitleButtonVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected final void showTitleHome(boolean visible) {
        setTitleButtonVisible(R.id.rightButton, visible);
    }

    protected final void showOkBack(boolean visible) {
        setTitleButtonVisible(R.id.protip, visible);
    }

    protected final void showShareBtn(boolean visible) {
        setTitleButtonVisible(R.id.shareButton, visible);
    }

    protected final void showForumPost(boolean visible) {
        setTitleButtonVisible(R.id.reply, visible);
    }

    protected final void toggleSearchBtn(boolean visible) {
        setTitleButtonVisible(R.id.searchButton, visible);
    }

    public final Button getOKButton() {
        return (Button) findViewById(R.id.protip);
    }

    // Called by a subclass before super.onCreate; by default the window has no title bar.
    protected void beforeCreate() {
        hideTitle();
    }

    /**
     * Defaults to R.layout.optimize. Main.onCreate wires the cancel and main-page buttons only for
     * that layout.
     */
    public final int getLayoutId() {
        if (this.layoutId == null) {
            this.layoutId = Integer.valueOf(R.layout.optimize);
        }
        return this.layoutId.intValue();
    }

    /**
     * setFlags replaces every flag already on the intent with FLAG_ACTIVITY_NEW_TASK; a null
     * intent is ignored.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.applyBackTransition(this);
            super.startActivity(intent);
        }
    }

    /**
     * Unlike startActivity, this leaves the intent's flags unchanged.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        AppUtils.applyBackTransition(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // restoreLanguage runs before any inflation so the layouts pick up the chosen language.
        // requestWindowFeature must come before setContentView, or Android throws.
        super.onCreate(savedInstanceState);
        AppUtils.restoreLanguage();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        // Installs the crash handler as the default handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(getCrashHandler());
        if (this.forceLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        registerActivity(this);
        ((ResizeLayout) findViewById(R.id.OuterLayout)).setOnResizeListener(new ComparisonFlagListener(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent still returns the original intent; the new one is only kept in this field.
        this.newIntent = intent;
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        synchronized (activeCount) {
            activeCount = Integer.valueOf(activeCount.intValue() - 1);
        }
        // The password screen's own pause is not recorded, so leaving it does not reset the 10000
        // ms lock timer.
        if (!SetPassword.class.equals(getClass())) {
            lastPauseTime = System.currentTimeMillis();
        }
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        synchronized (activeCount) {
            activeCount = Integer.valueOf(activeCount.intValue() + 1);
            if (Math.abs(activeCount.intValue()) > 5) {
                activeCount = Integer.valueOf(1);
            }
        }
        if (!SetPassword.class.equals(getClass())) {
            // A pending unlock request wins. Otherwise, a gap over 10000 ms since the last pause
            // triggers refreshLock.
            if (LockState.consumePending()) {
                LockState.unlock();
            } else if (System.currentTimeMillis() - lastPauseTime > 10000) {
                LockState.refreshLock();
            }
            // When locked, SetPassword opens with log_password and the current intent under
            // "intent".
            if (!LockState.isUnlocked()) {
                Intent intent = new Intent();
                intent.putExtra("log_password", "true");
                intent.setClass(this, SetPassword.class);
                intent.putExtra("intent", getIntent());
                AppUtils.startIntentWithFlags(this, intent);
            }
        }
        registerActivity(this);
        // lastIntent keeps the intent of the last non-password screen that resumed.
        if (!getClass().equals(SetPassword.class)) {
            lastIntent = getIntent();
        }
        CallbackRegistry.removeExpired();
        Analytics.trackPage(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every saved state carries restart = true, so a restored bundle can be told apart from a
        // fresh launch.
        outState.putBoolean(restartKey, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Zeroing lastPauseTime makes the next resume see a gap over 10000 ms, so the lock is
     * refreshed unless an unlock is pending. MainPageActivity receives exitApp = true.
     */
    public final void exitApp() {
        lastPauseTime = 0;
        Intent newIntent = new Intent();
        newIntent.setClass(this, MainPageActivity.class);
        newIntent.putExtra("exitApp", true);
        AppUtils.startIntentWithFlags(this, newIntent);
    }
}
