/*
 * Keeps the app's global state as a process-wide singleton backed by a private SharedPreferences
 * file, alongside a few in-memory fields such as the token and upgrade values.
 * Application.onCreate calls init once, which sets up the OkHttp and Volley helpers and opens the
 * preference file; after that, getInstance hands out the same object. Login flag, base info,
 * navigation info, employee number, password and position name are stored under the KEY_ constants
 * through the generic put/get helpers. The employee number also serves as the push alias:
 * saveEmpNo and setPushAlias pass it to Application, which queues the JPush call.
 */
package com.quavitia.frame.dept.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.VolleyHttpUtil;

import java.util.List;

/**
 * 管理app的全局变量
 */
@SuppressWarnings("unused")
public class AppManager {

    /**
     * Preference keys used by the typed accessors below; KEY_HAS_PWD is only read in this class,
     * by hasSavedPW.
     */
    public static final String KEY_HAS_PWD = "hasSavedPW";
    public static final String KEY_EMP_NO = "emp_no";
    public static final String KEY_PWD = "password";
    public static final String KEY_BASE_INFO = "base_info";
    public static final String KEY_LOGIN_IF_INFO = "login_if_info";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_NAV_INFO = "nav_info";
    public static final String KEY_POSI_NAME = "posiName";
    private List<NavUpdateListener> listenerList;

    public interface NavUpdateListener {
        void update(String info);
    }

    /**
     * Volatile so that the double-checked locking in init never lets another thread see a partly
     * constructed instance.
     */
    private static volatile AppManager manager;
    /**
     * The upgrade fields live only in memory, so they are lost when the process ends, unlike the
     * preference-backed values.
     */
    public int mandatoryUpgrade;
    public String newUpdateUrl;
    public int newUpdateVersion;
    protected SharedPreferences preferences;
    /**
     * Token and expiry start as "" and 0 and are not persisted; callers assign them directly.
     */
    public long mTokenExpiresTime = 0L; //Token过期时间
    public String mToken = ""; //Token
    private Application application;

    /**
     * Private so instances come only from init; network helpers are initialized before the
     * preference file is opened.
     */
    private AppManager(Application application) {
        OkHttpUtil.init();
        VolleyHttpUtil.init(application);
        Log.d("AppManager", "APP管理类请求网络数据-----------------------");
        preferences = application.getSharedPreferences("myj.dept.app.manager", Context.MODE_PRIVATE);
        this.application = application;
    }

    /**
     * Only the first call builds the instance; later calls ignore their argument and return the
     * existing one.
     */
    public static AppManager init(Application application) {
        if (null == manager) {
            synchronized (AppManager.class) {
                if (null == manager) {
                    manager = new AppManager(application);
                }
            }
        }
        return manager;
    }

    /**
     * Returns null until init has run.
     */
    public static AppManager getInstance() {
        return manager;
    }

    /**
     * After SDK init, the alias is first cleared and then set to the employee number; both
     * requests pass through the same handler, so they run in that order.
     */
    public void initJPush() {
        application.initJpush();
        application.setPushAlias();
        setPushAlias();
    }

    /**
     * Nothing is sent unless the stored login flag is true and an employee number exists; push is
     * resumed first if it was stopped, so the new alias can receive messages.
     */
    public void setPushAlias() {
        if (isLogin() && !TextUtils.isEmpty(getEmpNo())) {
            Context context = application.getApplicationContext();
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
            application.setPushAlias(getEmpNo());
        }
    }

    public void initBaidu() {
        try {
            SDKInitializer.initialize(getContext());
        } catch (Exception e) {
        }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }


    public boolean isLogin() {
        return getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Two separate apply calls, so the flag and base info are written as two independent edits.
     */
    public void saveLogin(boolean status, String baseInfo) {
        putBoolean(KEY_IS_LOGIN, status);
        putString(KEY_BASE_INFO, baseInfo);
    }

    public void saveNavInfo(String infoJson) {
        putString(KEY_NAV_INFO, infoJson);
    }

    public String getNavInfo() {
        return getString(KEY_NAV_INFO, "");
    }

    /**
     * Only the login flag is reset; base info, employee number and password stay stored.
     */
    public void clearStatus() {
        putBoolean(KEY_IS_LOGIN, false);
    }

    public String getBaseInfo() {
        return getString(KEY_BASE_INFO, "");
    }


    public void saveLoginIFResult(String info) {
        putString(KEY_LOGIN_IF_INFO, info);
    }

    public String getLoginIFResult() {
        return getString(KEY_LOGIN_IF_INFO, "");
    }

    public boolean hasSavedPW() {
        return getBoolean(KEY_HAS_PWD, false);
    }

    public void savePW(String password) {
        putString(KEY_PWD, password);
    }

    public String getPsW() {
        return getString(KEY_PWD, "");
    }

    /**
     * Unlike getPsW, this returns the stored password only when the hasSavedPW flag is true, and
     * "" otherwise.
     */
    public String getPW() {
        String pWStr = "";
        if (hasSavedPW()) {
            pWStr = getString(KEY_PWD, "");
        }
        return pWStr;
    }

    /**
     * Queues the push alias right away, whatever the login flag says.
     */
    public void saveEmpNo(String emp_no) {
        putString(KEY_EMP_NO, emp_no);
        application.setPushAlias(emp_no); //保存用户名时，设置别名，接收信息。
    }

    public String getEmpNo() {
        return getString(KEY_EMP_NO, "");
    }

    /**
     * apply updates the in-memory preferences at once, so a following getBoolean sees the value,
     * and writes to disk asynchronously.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setPosiName(String posiName) {
        putString(KEY_POSI_NAME, posiName);
    }

    public String getPosiName() {
        return getString(KEY_POSI_NAME, "");
    }

    /**
     * Removes every stored key, including the login flag; in-memory fields such as mToken are
     * untouched.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    public Context getContext() {
        return application.getApplicationContext();
    }


}
