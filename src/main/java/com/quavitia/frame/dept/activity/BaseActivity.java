/*
 * Base page that loads shared login and store values from preferences on create, passes results of
 * pages opened for the H5 bridge to the current JSHandler, and uploads files picked there. Picked
 * paths are stored under a new positive localId in the static localFiles map, and the handler
 * message carries that id. The upload methods later look the files up by id and answer through a
 * JSCallback by setting a result or an error, then calling loadJS. onResume gives a page's
 * mJSHandler to the JSBridge singleton, so the front page receives bridge work.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;

import com.fs.FileSelector;
import com.is.activity.ImageSelectorActivity2;
import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.internet.APIFactory;
import com.quavitia.frame.dept.network.HttpCallback;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;
import rx.Subscriber;

/**
 * 所有页面的基类：共用的请求工厂、定位坐标、门店和用户信息，以及 H5 的上传
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so every page shares one request factory and one pair of coordinates.
     * uploadFileDetect sends through retrofitUtil.
     */
    public static APIFactory retrofitUtil = APIFactory.getInstance();
    public static double mLongitude;
    public static double mLatitude;

    /**
     * localId -> 本地文件：选图、选文件的结果按 localId 放在这里，H5 上传时按 localId 取
     */
    public static final SparseArray<List<File>> localFiles = new SparseArray<>();

    protected String mStoreCode;
    protected String mVisitID;
    protected String mCompanyCode;
    protected String mUserID;
    protected String mUserName;

    /**
     * 持有 H5 桥的页面（MainActivity、WebViewActivity、消息详情）的 JSHandler；别的页面为 null
     */
    protected JSHandler mJSHandler;

    /** 最近一次分出的 localId（H5 上传要求 localId > 0） */
    private static int sLocalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与 BaseFragment 相同的键，创建时读一次
        mStoreCode = SpUtils.getString(this, "StoreCode", "");
        // Each value is read once, so a page created before a preference changes keeps the old
        // value. Unset keys give an empty string.
        mVisitID = SpUtils.getString(this, "VisitID", "");
        mCompanyCode = SpUtils.getString(this, "CompanyCode", "");
        mUserID = SpUtils.getString(this, "login_emp", "");
        mUserName = SpUtils.getString(this, "UserName", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到前台的页面接管 H5 桥
        if (mJSHandler != null) {
            JSBridge.getInstance().setHandler(mJSHandler);
        }
    }

    /**
     * H5 打开的原生页面的结果（扫码 1、选图 5、选文件 8、地图选点 17）交给 JSHandler：
     * 消息 2、6、9、18，arg1 是回调的 Identifier（这些页面把启动时的 extras 原样带回）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只管 H5 打开的页面的结果：它们带着回调的 Identifier
        if (mJSHandler == null || resultCode != RESULT_OK || data == null || !data.hasExtra("Identifier")) {
            return;
        }
        // A missing Identifier was filtered out above, so the 0 default is never used.
        int identifier = data.getIntExtra("Identifier", 0);
        switch (requestCode) {
            case JSBridge.JS_CALL_SCAN:
                // Scan and location results pass their string as the message object, with arg2 set
                // to 0.
                mJSHandler.obtainMessage(JSBridge.JS_SCAN_RESULT, identifier, 0,
                        data.getStringExtra("result")).sendToTarget();
                break;
            case JSBridge.JS_CALL_IMAGE_SELECTOR:
                // Image and file results pass a new localId as arg2; for example, the third pick
                // in a process gets 3. A null path list still gets an id, with an empty file list.
                mJSHandler.obtainMessage(JSBridge.JS_IMAGE_SELECTOR_RESULT, identifier,
                        keepLocalFiles(data.getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT))).sendToTarget();
                break;
            case JSBridge.JS_CALL_FILE_SELECTOR:
                mJSHandler.obtainMessage(JSBridge.JS_FILE_SELECTOR_RESULT, identifier,
                        keepLocalFiles(data.getStringArrayListExtra(FileSelector.FILE_SELECTOR_RESULT))).sendToTarget();
                break;
            case JSBridge.JS_CALL_CHOOSE_LOCATION:
                mJSHandler.obtainMessage(JSBridge.JS_CHOOSE_LOCATION_RESULT, identifier, 0,
                        data.getStringExtra("locJson")).sendToTarget();
                break;
        }
    }

    /**
     * H5 要的权限的结果：10（GPS 坐标）、11（拨打电话）再调一次桥上存着的那次调用，拒绝时告诉页面；
     * 12（定位）接着取位置
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mJSHandler == null) {
            return;
        }
        // Counts as granted if any returned permission was granted. An empty array, as on a
        // cancelled request, counts as denied.
        boolean granted = false;
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        JSBridge bridge = JSBridge.getInstance();
        switch (requestCode) {
            case Constants.LOCATION_PERMISSION_CODE:
            case Constants.CALL_PHONE_PERMISSION_CODE:
                // The stored callback is taken and cleared first, so a second result for the same
                // code finds null and does nothing.
                JSCallback callback = bridge.getBridgeJSCallback();
                bridge.setBridgeJSCallback(null);
                if (callback == null) {
                    break;
                }
                if (granted) {
                    // When granted, the same call runs again now that the permission is held.
                    bridge.execute(callback);
                } else {
                    callback.error("没有权限");
                    callback.loadJS();
                }
                break;
            case Constants.LOCATION_PERMISSION_CODE_NEW:
                if (granted) {
                    // A denial here sends nothing back to the page.
                    bridge.getLocation();
                }
                break;
        }
    }

    /**
     * 选到的文件记在新的 localId 下，返回这个 localId
     */
    private static int keepLocalFiles(List<String> paths) {
        List<File> files = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                files.add(new File(path));
            }
        }
        // Pre-increment makes the first id 1, so every id is above 0. Nothing in this class
        // removes entries, so each pick stays in the map for the life of the process.
        int localId = ++sLocalId;
        localFiles.put(localId, files);
        return localId;
    }

    /**
     * 显示或隐藏底部导航栏（页面没有导航栏时不做什么）
     */
    public void setNavBarVisibility(int visibility) {
        View navBar = findViewById(R.id.navBar);
        if (navBar != null) {
            navBar.setVisibility(visibility);
        }
    }

    /**
     * 把 localId 的文件以 filesKey 加进表单，上传到 serverUrl，服务器的回答原样交给 H5
     */
    public void uploadFile(final JSCallback callback, Params params, int localId, String filesKey, String serverUrl) {
        // An unknown localId reports an error and sends nothing. An id with an empty file list
        // still posts, carrying only the form fields.
        List<File> files = localFiles.get(localId);
        if (files == null) {
            callback.error("文件不存在");
            callback.loadJS();
            return;
        }
        for (File file : files) {
            // Every file goes under the same key, with a content type guessed from its name.
            params.put(filesKey, file, mediaType(file));
        }
        // Both outcomes call loadJS, after setting the server's text as the result or the error as
        // the failure.
        OkHttpUtil.getInstance().post(serverUrl, params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                callback.setResult(response);
                callback.loadJS();
            }

            @Override
            public void onFailure(String error) {
                callback.error(error);
                callback.loadJS();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * data 里非空的字段作表单，其余同 uploadFile
     */
    public void uploadImageMultiple(JSCallback callback, JSONObject data, int localId, String filesKey, String serverUrl) {
        Params params = new Params();
        if (data != null) {
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                String name = it.next();
                // Blank and whitespace-only values are left out; kept values are sent untrimmed.
                if (!"".equals(data.optString(name, "").trim())) {
                    params.put(name, data.optString(name));
                }
            }
        }
        uploadFile(callback, params, localId, filesKey, serverUrl);
    }

    /**
     * 以 JSON 上传：data 的字段加上 filesKey = 文件的 Base64
     */
    public void uploadFileDetect(final JSCallback callback, JSONObject data, int localId, String filesKey, String serverUrl) {
        // Only the first file of the list is sent.
        List<File> files = localFiles.get(localId);
        if (files == null || files.isEmpty()) {
            callback.error("文件不存在");
            callback.loadJS();
            return;
        }
        JSONObject body;
        // The whole file is read into memory and encoded as one Base64 line with no wrapping;
        // try-with-resources closes the source on every path.
        try (BufferedSource source = Okio.buffer(Okio.source(files.get(0)))) {
            // data is copied by reparsing its text, so adding filesKey leaves the caller's object
            // unchanged. A filesKey already present in data is replaced.
            body = data == null ? new JSONObject() : new JSONObject(data.toString());
            body.put(filesKey, Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP));
        } catch (JSONException | IOException e) {
            // A read or JSON failure reports one message and returns before any request is made.
            callback.error("文件读取失败");
            callback.loadJS();
            return;
        }
        // The JSON text and the URL go to the request factory; the subscriber reports the result
        // text or the exception message.
        retrofitUtil.uploadFileDetect(new Subscriber<String>() {
            @Override
            public void onNext(String result) {
                callback.setResult(result);
                callback.loadJS();
            }

            @Override
            public void onError(Throwable e) {
                callback.error(e.getMessage());
                callback.loadJS();
            }

            @Override
            public void onCompleted() {
            }
        }, body.toString(), serverUrl);
    }

    private static String mediaType(File file) {
        // The guess is based only on the file name's extension, e.g. photo.jpg gives image/jpeg.
        // Unknown names fall back to the generic binary type.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
