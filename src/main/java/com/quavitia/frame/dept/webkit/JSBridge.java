/*
 * Routes messages from pages in a WebView to native Java methods, chosen by the function name in
 * each message. At construction, reflection gathers every method of this class that carries the
 * runtime-retained JSInterface annotation into a map keyed by method name. execute wraps a raw
 * message in a Call and a JSCallback, looks up the name, and invokes the method with the callback
 * and the call's JSONObject params. Each bridged method either replies at once, setting success,
 * error or a result on the callback and then calling loadJS, or posts the callback to the
 * JSHandler as a Message whose what is a JS_* code. In the second case a public *Result method or
 * the handler completes the reply later, so setHandler must run before any method that posts.
 */
package com.quavitia.frame.dept.webkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.JS_SDK;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.utils.Utils;
import com.quavitia.frame.dept.webkit.jsmsg.Call;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js接口派发处理类
 * 用HashMap存放JS方法名与之对应的Java实现，按JS消息中的方法名调用Native代码
 */
public class JSBridge {
	/**
	 * Volatile makes double-checked locking in getInstance work: another thread sees a non-null
	 * reference only after the constructor has filled methodMap.
	 */
	private static volatile JSBridge instance = null;
	/**
	 * Receives Messages for actions that need an Activity or finish later. Most bridged methods
	 * call obtainMessage on it directly, so it must be set before they run.
	 */
	private JSHandler handler;
	
	//保存JS方法名与Java方法名的映射关系
	private Map<String, Method> methodMap;
	/**
	 * Read by execute(Integer) and the sendResulttoJS overloads; an id that is not present makes
	 * execute(Integer) do nothing.
	 */
	private Map<Integer, JSCallback> callbackMap;
	/**
	 * Starts at 100. calcCallCode pre-increments it, so the first code it hands out is 101.
	 */
	private Integer call_code=100;
	public JSCallback bridgeJSCallback;
	/**
	 * Each JS_* value is the what of a Message posted to the handler, which picks its action by
	 * this number.
	 */
	public static final int JS_CALL_SCAN = 1;// 扫描二维码
	public static final int JS_SCAN_RESULT = 2;// 二维码结果
	public static final int JS_CALL_PHONE_PERMISSION = 3;// 请求拨打电话权限
	public static final int JS_CALL_PHONE = 4;// 拨打电话
	public static final int JS_CALL_IMAGE_SELECTOR = 5;//选择相册
	public static final int JS_IMAGE_SELECTOR_RESULT = 6;//相册返回
	public static final int JS_CALL_UPLOAD_IMAGE = 7;//上传照片
	public static final int JS_CALL_FILE_SELECTOR = 8;//选择文件
	public static final int JS_FILE_SELECTOR_RESULT = 9;//选择文件返回
	public static final int JS_CALL_UPLOAD_FILE = 16; //上传文件
	public static final int JS_CALL_CHOOSE_LOCATION = 17; //选择地图位置
	public static final int JS_CHOOSE_LOCATION_RESULT = 18;//选择地图位置返回
	public static final int JS_DOWN_LOAD_IMAGE = 19; //下载图片
	public static final int JS_OPEN_GPS_NAVIGATION = 20; //GPS导航
	public static final int JS_UPLOAD_IMAGE_MULTIPLE = 21;//批量添加传照片
	public static final int JS_SHOW_IMAGE = 22;//图片浏览
	public static final int JS_SHOP_VISIT_HISTORY = 23;//巡店记录查看
	public static final int JS_TAKEPHOTO = 24;  //拍摄
	public static final int JS_CALL_POINT = 25;
	/**
	 * Holds the same value 25 as JS_CALL_POINT, so a Message with what 25 cannot tell the two
	 * names apart. scan posts this code for "pointCheck" requests.
	 */
	public static final int JS_CALL_SCAN_POINT = 25;
	public static final int JS_FINANCE_CHECK_SIGN = 33; //财务业务更新签章
	public static final int JS_HIDE_BOTTOM_BAR = 34;// 隐藏底部栏
	public static final int JS_APPEAR_BOTTOM_BAR = 35;// 显示底部栏
	public static final int JS_TIAOZHUAN = 36;// H5通用界面跳转
	public static final int JS_LOCAL_LOCATION = 37;// 本地定位
	public static final int JS_LOCATIONDIALOG = 38;// 选择定位方式
	public static final int JS_CAITIAN = 39;// 采田
	public static final int JS_CAITIAN2 = 40;// 采田调价
	public static final int JS_OPEN_WXWORK = 41;// 开启企业微信
	public static final int JS_GOTOABNORMAL = 48;
	public static final int JS_OPERATION = 49;//压单处理

	public static final int JS_BLUETOOTH = 50;//蓝牙打印
	public static final int JS_JUMP_TO_DUI_TOU_CHEN_LIE = 51;//跳转堆头陈列
	public static final int JS_JUMP_TO_LIVE = 52;//跳转直播
	public static final int JS_CALL_UPLOAD_IMAGE_DETECT = 53;//上传检测图片




	/**
	 * locParams and locCallback hold the latest location request so the no-argument getLocation
	 * can repeat it later.
	 */
	private JSONObject locParams;
	private JSCallback locCallback;
	
	/**
	 * getDeclaredMethods includes private methods. That is why the bridged methods can be private:
	 * reflective access checks use the calling class, and the caller here is JSBridge itself.
	 */
	private JSBridge() {
		callbackMap = new HashMap<Integer, JSCallback>();
		methodMap = new HashMap<String, Method>();
		// 反射获取当前类所有方法,并将注册了JSInterface注解的方法名放进methodMap中
		Method[] methods = this.getClass()
				.getDeclaredMethods();
		for (Method method : methods) {
			if (method.isAnnotationPresent(JSInterface.class)) {
				// Keyed by simple name only. clearCache has two overloads, but only the
				// (JSCallback, JSONObject) one is annotated, so only that one is registered.
				methodMap.put(method.getName(), method);
			}
		}
	}
	
	/**
	 * Lazily builds the one bridge shared by all WebViews; its handler and stored location request
	 * are shared too.
	 */
	public static JSBridge getInstance() {
		// 双重校验锁
		if (instance == null) {
			synchronized (JSBridge.class) {
				if (instance == null) {
					instance = new JSBridge();
				}
			}
		}
		return instance;
	}

	public void setHandler(JSHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * Parsing of the message text into function name and params happens in Call; this overload
	 * only wraps it for the dispatcher below.
	 */
	public void execute(WebView webView, String msg) {
		execute(new JSCallback(webView, new Call(msg)));
	}

	/**
	 * Returns without replying when the callback has no WebView, since a reply could not be loaded
	 * anywhere.
	 */
	public void execute(JSCallback callback) {
		if (callback.webView() == null) {
			return;
		}
		Call c = callback.getCall();
		// An unknown name is answered at once with an error, so the page always gets a reply for a
		// misspelled function.
		if (!funcNameIsExist(c.getFuncName())) {
			// 当该函数不存在时默认调用失败
			callback.error("找不到该方法");
			callback.loadJS();
			return;
		}
		Method method = methodMap.get(c.getFuncName());
		try {
			// Passes exactly two arguments, so each annotated method must take (JSCallback,
			// JSONObject). An exception thrown inside it arrives wrapped in
			// InvocationTargetException, whose target's message is sent back.
			method.invoke(this, callback, c.getParams());
		} catch (IllegalAccessException e) {
			callback.error("没有权限");
		} catch (InvocationTargetException e) {
			callback.error("调用异常： " + e.getTargetException().getMessage());
			callback.loadJS();
		}
	}

	/**
	 * Re-dispatches a callback stored under callback_id, running its original Call again through
	 * the name lookup.
	 */
	public void execute(Integer callback_id) {
		if (callbackMap.containsKey(callback_id)) {
			JSCallback callback = callbackMap.get(callback_id);
			this.execute(callback);
		}
	}

	private boolean funcNameIsExist(String funcName) {
		return methodMap.containsKey(funcName);
	}

	/**
	 * Sends an in-process local broadcast with three header settings, each defaulting to 0 when
	 * the page leaves it out, then replies success at once.
	 */
	@JSInterface
	private void setHeader(JSCallback callback,JSONObject mJSONObject)
	{
		Intent intent= new Intent("com.quavitia.push.SET_HEADER_ACTION");
		intent.putExtra("backBtnVisible",mJSONObject.optInt("backBtnVisible",0));
		intent.putExtra("rightBtnIconId",mJSONObject.optInt("rightBtnIconId",0));
		intent.putExtra("rightBtnVisible",mJSONObject.optInt("rightBtnVisible",0));
		LocalBroadcastManager.getInstance(callback.webView().getContext()).sendBroadcast(intent);
        callback.success();
		callback.loadJS();
	}
	/**
	 * Any positive "brightness" maps to full 255; zero, negative or absent maps to -1. optInt
	 * truncates numbers, so {"brightness":0.5} becomes 0 and then -1. The WebView's context is
	 * cast to Activity.
	 */
	@JSInterface
	private void changeBrightness(JSCallback callback,JSONObject mJSONObject)
	{
		int brightness=-1;
		int promptly=mJSONObject.optInt("brightness",brightness);
        if (promptly>0)
        {
            brightness=255;
        }
        else
        {
            brightness=-1;
        }
        Activity context=(Activity) callback.webView().getContext();
        Utils.changeAppBrightness(context,brightness);
		callback.success();
		callback.loadJS();
	}

	/**
	 * Builds the login payload. CompanyCode is read from preferences under a key made of the
	 * stored "login_emp" value plus "Server"; for login_emp "E01" the key is "E01Server". If
	 * getLoginIFResult is not JSON array text, the JSONException path replies with an error.
	 */
	@JSInterface
	private void loginInfo(JSCallback callback, JSONObject mJSONObject){
		AppManager app=AppManager.getInstance();
		try {
			JSONObject json=new JSONObject();
			JSONArray jsonArray=new JSONArray(app.getLoginIFResult());
			json.put("userId",app.getEmpNo());
			json.put("passWord",app.getPsW());
			json.put("userType",1);
			Context ctx=callback.webView().getContext();
			json.put("CompanyCode",SpUtils.getString(ctx,SpUtils.getString(ctx,"login_emp","")+"Server",""));
			json.put("result",jsonArray);
			json.put("platform","android");
			json.put("project","office");
			// A failed package lookup only leaves out appVersion; the rest of the payload is still
			// returned.
			try {
				PackageManager packageManager = ctx.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
				String version = packageInfo.versionName;
				json.put("appVersion",version);
			} catch (Exception e) {
				e.printStackTrace();
			}
			callback.setResult(json);

		}catch (JSONException e){
			callback.error("调用异常");
		}
		callback.loadJS();
	}

	/**
	 * Needs "phone_num" and "call". call 0 opens the dialer pre-filled and replies at once. call 1
	 * hands the callback to the handler under JS_CALL_PHONE_PERMISSION, so that reply is left to
	 * the handler. Other values do nothing beyond marking success.
	 */
	@JSInterface
	private void phoneCall(JSCallback callback, JSONObject mJSONObject) {
		String phone_num = null;
		int call = -1;
		try {
			Log.println(Log.ASSERT, "phoneCall", mJSONObject.toString());
			phone_num = mJSONObject.getString("phone_num");
			call = mJSONObject.getInt("call");
		} catch (JSONException e) {
			callback.error("参数错误");
		}
		Context context = callback.webView().getContext();
		// An absent or empty number shows a toast and returns without calling loadJS.
		if(phone_num == null || phone_num.isEmpty()) {
			ToastUtil.Show(context,"号码错误!");
			return ;
		}
		switch (call){
			case 0:
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + phone_num);
				intent.setData(data);
				callback.webView().getContext().startActivity(intent);
				callback.success();
				callback.loadJS();
				break;
			case 1:
				Message m = handler.obtainMessage(JS_CALL_PHONE_PERMISSION, callback);
				m.sendToTarget();
				break;
		}
		callback.success();
	}

	/**
	 * Places a direct ACTION_CALL only when CALL_PHONE is already granted. Otherwise it only
	 * requests the permission with CALL_PHONE_PERMISSION_CODE and places no call, so it must be
	 * called again after the grant. context must be an Activity.
	 */
	public void callPhone(final String num,final Context context) {
		//如果没有该权限
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
				!= PackageManager.PERMISSION_GRANTED) {
			if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE)) {
				Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
				//申请授权，参数二是申请的权限，参数三为requestCode
				ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
			}
			//申请授权，参数二是申请的权限，参数三为requestCode
			ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
		} else {
			Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
           context.startActivity(i);
		}
	}

	/**
	 * Missing "type" throws JSONException, which is caught, so the request falls through to the
	 * plain JS_CALL_SCAN path. Only "pointCheck" selects JS_CALL_SCAN_POINT.
	 */
	@JSInterface
	private void scan(JSCallback callback, JSONObject mJSONObject) {
		if (handler == null) {
			callback.error("调用异常");
		}
		try {
			if (mJSONObject.getString("type").equals("pointCheck")){
				Message m = handler.obtainMessage(JS_CALL_SCAN_POINT, callback);
				m.sendToTarget();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message m = handler.obtainMessage(JS_CALL_SCAN, callback);
		m.sendToTarget();
	}

	/**
	 * Completes a scan by replying {"resultStr": result}.
	 */
	public void scanHandle(JSCallback callback, String result) {
		JSONObject json = new JSONObject();
		try {
			json.put("resultStr", result);
			callback.setResult(json);
		} catch (JSONException e) {
		}
		callback.loadJS();

	}

	/**
	 * Opens the SMS composer with no recipient and an empty body, and replies success right away.
	 */
	@JSInterface
	private void sms(JSCallback callback,JSONObject mJSONObject) {
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.putExtra("sms_body", "");
		callback.webView().getContext().startActivity(intent);
		callback.success();
		callback.loadJS();
	}

	/**
	 * 短信
	 * @param callback
	 * @param mJSONObject
	 */
	@JSInterface
	private void sendSMS(JSCallback callback,JSONObject mJSONObject) {
		String phone_num = null;
		String content = null;

		try {
			Log.println(Log.ASSERT, "sendSMS", mJSONObject.toString());
			phone_num = mJSONObject.getString("phone_num");
			content = mJSONObject.getString("content");
		} catch (JSONException e) {
			callback.error("参数错误");
			callback.loadJS();
		}
		if(phone_num.length() == 0 || phone_num == null) {
			callback.error("电话号码格式错误");
			callback.loadJS();
			return ;
		}
		if(content.length() == 0 || content == null) {
			callback.error("短信内容格式错误");
			callback.loadJS();
			return ;
		}
		JS_SDK sdk = new JS_SDK(callback);
		sdk.sendSMS(phone_num, content);
		callback.success();
		callback.loadJS();
	}
	
	/**
	 * 地图
	 * @param callback
	 * @param mJSONObject
	 */
	@JSInterface
	private void openLocation(JSCallback callback,JSONObject mJSONObject) {
		String latitude = null,longitude = null,coord_type = null;

		try {
			Log.println(Log.ASSERT, "vibrator", mJSONObject.toString());
			latitude = mJSONObject.getString("latitude");
			longitude = mJSONObject.getString("longitude");
			coord_type = mJSONObject.getString("coord_type");
		} catch (JSONException e) {
			callback.error("参数错误");
		}
		JS_SDK sdk = new JS_SDK(callback);
		sdk.openBDMap(latitude, longitude, coord_type);
		callback.success();
		callback.loadJS();

	}
	
	/**
	 * Only posts the request; the reply comes through chooseLocationResult.
	 */
	@JSInterface
	private void chooseLocation(JSCallback callback,JSONObject mJSONObject) {
		if (handler == null) {
			callback.error("调用异常");
		}
		Message m = handler.obtainMessage(JS_CALL_CHOOSE_LOCATION, callback);
		m.sendToTarget();
	
	}
	
	/**
	 * result must be JSON object text. The finally block makes loadJS run on both the success path
	 * and the parse-error path.
	 */
	public void chooseLocationResult(JSCallback callback, String result) {
        Log.println(Log.ASSERT, "dept", result);
        try {
            callback.setResult(new JSONObject(result));
        } catch (JSONException e) {
            callback.error("返回异常");
        } finally {
            callback.loadJS();
        }
    }
	
	/**
	 * Requests permission only when both fine and coarse location are denied, so either one is
	 * enough to locate. The request is stored in both branches so getLocation() can run it again
	 * once permission arrives.
	 */
	@JSInterface
	private void getLocation(JSCallback callback,JSONObject mJSONObject) {
		//如果没有该权限
		Context context = callback.webView().getContext();
	    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&&ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
				Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
			}
			locCallback = callback;
			locParams = mJSONObject;
			//申请授权，参数二是申请的权限，参数三为requestCode
			ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.LOCATION_PERMISSION_CODE_NEW);
		} else {
			locCallback = callback;
			locParams = mJSONObject;
			LocUtils.getLocation(callback);
		}
	}
	/**
	 * Repeats the last stored request through LocUtils.getLocation, including one stored by
	 * getNetWorkLocation. Does nothing until one of the bridged location methods has stored a
	 * request.
	 */
	public void getLocation() {
		if(locCallback != null && locParams != null)
			LocUtils.getLocation(locCallback);
	}

	/**
	 * Same permission rule and storing as getLocation, but locates through
	 * LocUtils.getNetWorkLocation with the WebView's context.
	 */
	@JSInterface
	private void getNetWorkLocation(JSCallback callback,JSONObject mJSONObject) {
		//如果没有该权限
		Context context = callback.webView().getContext();
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&&ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
				Toast.makeText(context, "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
			}
			locCallback = callback;
			locParams = mJSONObject;
			//申请授权，参数二是申请的权限，参数三为requestCode
			ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.LOCATION_PERMISSION_CODE_NEW);
		} else {
			locCallback = callback;
			locParams = mJSONObject;
			LocUtils.getNetWorkLocation(context,callback);
		}
	}

	
	/**
	 * 震动
	 * @param callback
	 */
	@JSInterface
	private void vibrator(JSCallback callback, JSONObject mJSONObject) {
		int duration = 0;
		try {
			Log.println(Log.ASSERT, "vibrator", mJSONObject.toString());
			duration = mJSONObject.getInt("duration");
		} catch (JSONException e) {
			callback.error("参数错误");
		}
		if(duration == 0 || duration < 0) {
			callback.error("时长设置错误，时长不应该为0或小于0");
			callback.loadJS();
			return;
		}
		if(duration > 10000) {
			callback.error("振动时间设置得太长啦。。。");
			callback.loadJS();
			return ;
		}
		Vibrator vibrator = (Vibrator) callback.webView().getContext().getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(duration);
		callback.success();
		callback.loadJS();
	}
	
	/*
	 * 获取设备信息
	 */
	@JSInterface
	private void deviceInfo(JSCallback callback, JSONObject mJSONObject) {
		JS_SDK sdk = new JS_SDK(callback);
		callback.setResult(sdk.getDeviceInfo());
		callback.loadJS();
	}

	/**
	 * "select_num" defaults to 1 and is capped at 9, so 12 becomes 9; values below 1 pass
	 * unchanged. It travels as arg1 of the Message.
	 */
	@JSInterface
	private void chooseImage(JSCallback callback, JSONObject mJSONObject) {
		int selectNum = mJSONObject.optInt("select_num",1);
		if(selectNum >= 9)
			selectNum = 9;
		Message m = handler.obtainMessage(JS_CALL_IMAGE_SELECTOR, selectNum, 0, callback);
		m.sendToTarget();
	}
	
	/**
	 * A null callback is ignored. Otherwise it replies {"localId": tempId}, the id the page passes
	 * back to the upload methods.
	 */
	public void chooseImageResult(JSCallback callback, int tempId) {
		if(callback == null) 
			return ;
		JSONObject json = new JSONObject();
		try {
			json.put("localId", tempId);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("图片缓存失败");
			callback.loadJS();
			return ;
		}
		callback.setResult(json);
		callback.loadJS();
	}
	/**
	 * The url is only read and logged here. JS_TIAOZHUAN is posted whether or not it was present,
	 * and the handler gets the whole callback.
	 */
	@JSInterface
	public void openWindow(JSCallback callback,JSONObject mJSONObject){
			try {

				callback.toJSONString();
				String url = mJSONObject.getString("url");
				Log.e("11111111111111111", url);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Message m = handler.obtainMessage(JS_TIAOZHUAN, callback);
			m.sendToTarget();
	}
	/**
	 * The checks require localId > 0 and a URL that URLUtil accepts. The parsed values are not
	 * forwarded; the Message carries only the callback.
	 */
	@JSInterface
	private void uploadImage(JSCallback callback, JSONObject mJSONObject) {
		try {
			int localId = mJSONObject.getInt("localId");
			String server_url = mJSONObject.getString("server_url");

			if(localId <=0 || !URLUtil.isValidUrl(server_url)) {
				callback.error("参数错误");
				callback.loadJS();
				return ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;

		}
		Message m = handler.obtainMessage(JS_CALL_UPLOAD_IMAGE, callback);
		m.sendToTarget();
	}
	/**
	 * Same validation as uploadImage, but posts JS_CALL_UPLOAD_IMAGE_DETECT.
	 */
	@JSInterface
	private void uploadImageDetect(JSCallback callback, JSONObject mJSONObject) {
		try {
			int localId = mJSONObject.getInt("localId");
			String server_url = mJSONObject.getString("server_url");

			if(localId <=0 || !URLUtil.isValidUrl(server_url)) {
				callback.error("参数错误");
				callback.loadJS();
				return ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;

		}
		Message m = handler.obtainMessage(JS_CALL_UPLOAD_IMAGE_DETECT, callback);
		m.sendToTarget();
	}
	/**
	 * Same validation again, posted as JS_UPLOAD_IMAGE_MULTIPLE.
	 */
	@JSInterface
	private void uploadImageV2(JSCallback callback, JSONObject mJSONObject) {
		try {
			int localId = mJSONObject.getInt("localId");
			String server_url = mJSONObject.getString("server_url");
			if(localId <=0 || !URLUtil.isValidUrl(server_url)) {
				callback.error("参数错误");
				callback.loadJS();
				return ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;
		}
		Message m = handler.obtainMessage(JS_UPLOAD_IMAGE_MULTIPLE, callback);
		m.sendToTarget();
	}
	/**
	 * The picked file comes back through chooseFileResult.
	 */
	@JSInterface
	private void chooseFile(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_CALL_FILE_SELECTOR, callback);
		m.sendToTarget();
	}
	
	/**
	 * Mirrors chooseImageResult for files, replying {"localId": tempId}.
	 */
	public void chooseFileResult(JSCallback callback, int tempId) {
		if(callback == null) 
			return ;
		JSONObject json = new JSONObject();
		try {
			json.put("localId", tempId);
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("文件缓存失败");
			callback.loadJS();
			return ;
		}
		callback.setResult(json);		
		callback.loadJS();
	}
	
	/**
	 * Same localId and URL checks as the image uploads, posted as JS_CALL_UPLOAD_FILE.
	 */
	@JSInterface
	private void uploadFile(JSCallback callback, JSONObject mJSONObject) {
		try {
			int localId = mJSONObject.getInt("localId");
			String server_url = mJSONObject.getString("server_url");
			if(localId <=0 || !URLUtil.isValidUrl(server_url)) {
				callback.error("参数错误");
				callback.loadJS();
				return ;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;
		}
		Message m = handler.obtainMessage(JS_CALL_UPLOAD_FILE, callback);
		m.sendToTarget();
	}
	
	/**
	 * Needs a non-empty "imgs" array. The whole params object is stored as the callback's result
	 * before posting, where the handler can read it.
	 */
	@JSInterface
	private void downloadImage(JSCallback callback, JSONObject mJSONObject) {
		try {
			JSONArray array = mJSONObject.getJSONArray("imgs");
			if (array == null || array.length() == 0) {
				callback.error("参数错误");
				callback.loadJS();
				return;
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;	
		}
		
		callback.setResult(mJSONObject);
		Message m = handler.obtainMessage(JS_DOWN_LOAD_IMAGE, callback);
		m.sendToTarget();
	}
	
	/**
	 * Any non-empty params object is accepted and stored as the callback result for the handler;
	 * its contents are not checked here.
	 */
	@JSInterface
	private void openGpsNavigation(JSCallback callback, JSONObject mJSONObject) {
		if (mJSONObject == null || mJSONObject.length() == 0) {
			callback.error("参数错误");
			callback.loadJS();
			return ;
		}
	
		callback.setResult(mJSONObject);
		Message m = handler.obtainMessage(JS_OPEN_GPS_NAVIGATION, callback);
		m.sendToTarget();
	}	
	
	/**
	 * Needs a non-empty "url"; the params are stored on the callback as in downloadImage.
	 */
	@JSInterface
	private void showImage(JSCallback callback, JSONObject mJSONObject) {
		try {
			String url = mJSONObject.getString("url");
			if(url == null || url.length() == 0) {
				callback.error("参数错误");
				callback.loadJS();
				return ;	
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.error("参数错误");
			callback.loadJS();
			return ;	
		}

		callback.setResult(mJSONObject);
		Message m = handler.obtainMessage(JS_SHOW_IMAGE, callback);
		m.sendToTarget();
	}
	
	/**
	 * Sends no reply here; anything sent back is left to JS_SDK.share.
	 */
	@JSInterface
	private void share(JSCallback callback, JSONObject mJSONObject) {
		JS_SDK sdk = new JS_SDK(callback);  
		sdk.share();
	}
	
	/**
	 * Stores value under key with an expiry through JS_SDK, then replies with a text result or an
	 * error depending on the returned flag.
	 */
	@JSInterface
	private void saveValue(JSCallback callback, JSONObject mJSONObject) {
		String key = "", value = "", expiry_date = "";

		try {
			key = mJSONObject.getString("key");
			value = mJSONObject.getString("value");
			expiry_date = mJSONObject.getString("expiry_date");
		} catch (JSONException e) {
			callback.error("参数错误。");
			callback.loadJS();
			e.printStackTrace();
		}

		JS_SDK sdk = new JS_SDK(callback);
		Boolean flag = sdk.setSharedPreferences(key, value , expiry_date);	
		if(flag) {
			callback.setResult("存储完成。");
			callback.loadJS();
		}else {
			callback.error("存储失败。");
			callback.loadJS();
		}	
	}

	/**
	 * Like the forwarders below, this ignores the params and posts only the callback, so the
	 * handler decides the action and when to reply.
	 */
	@JSInterface
	private void openCruiseRecord(JSCallback callback, JSONObject mJSONObject){
		Message m = handler.obtainMessage(JS_SHOP_VISIT_HISTORY, callback);
		m.sendToTarget();
	}
	@JSInterface
	private void openCaiTian(JSCallback callback, JSONObject mJSONObject){
		Message m = handler.obtainMessage(JS_CAITIAN, callback);
		m.sendToTarget();
	}

	@JSInterface
	private void openCaiTianAdjust(JSCallback callback, JSONObject mJSONObject){
		Message m = handler.obtainMessage(JS_CAITIAN2, callback);
		m.sendToTarget();
	}
	@JSInterface
	private void gotoAbnormal(JSCallback callback, JSONObject mJSONObject){
		Message m = handler.obtainMessage(JS_GOTOABNORMAL, callback);
		m.sendToTarget();
	}
	/**
	 * An empty or null stored value is reported as expired or unknown key. A hit replies
	 * {"cacheValue": value}.
	 */
	@JSInterface
	private void getCache(JSCallback callback, JSONObject mJSONObject) {

		String key = "";
		try {
			key = mJSONObject.getString("key");
		} catch (JSONException e) {
			callback.error("参数错误。");
			callback.loadJS();
		}
		JS_SDK sdk = new JS_SDK(callback);
		String value = sdk.getSharePredferenc(key);
		if(value != null && value.length() > 0) {
			JSONObject res = new JSONObject();
			try {
				res.put("cacheValue", value);	
			} catch (JSONException e) {
				e.printStackTrace();
			}			
			callback.setResult(res);
			callback.loadJS();
		}else {
			callback.error("该值已过有效日期，或者Key值有误。");
			callback.loadJS();
		}		
	}
	
	/**
	 * Not annotated, so no page can reach it by name; it clears all values through JS_SDK.
	 */
	private void clearCache(JSCallback callback) {
		
		JS_SDK sdk = new JS_SDK(callback);
		sdk.clearSharePredferenc();		
		callback.success();
		callback.loadJS();
	}
	
	/**
	 * This overload is the one registered as "clearCache"; it removes the single "key".
	 */
	@JSInterface
	private void clearCache(JSCallback callback, JSONObject mJSONObject) {
		String key = "";
		try {
			key = mJSONObject.getString("key");
		} catch (JSONException e) {
			callback.error("参数错误。");
			callback.loadJS();
		}
		JS_SDK sdk = new JS_SDK(callback);
		sdk.clearValue(key);		
		callback.success();
		callback.loadJS();
	}


	/**
	 * The three overloads differ only in the type of result set on the callback stored under
	 * callback_id.
	 */
	public void sendResulttoJS(Integer callback_id, String text) {
		JSCallback ca = callbackMap.get(callback_id);
		ca.setResult(text);
		ca.loadJS();
	}
	public void sendResulttoJS(Integer callback_id, JSONObject text) {
		JSCallback ca = callbackMap.get(callback_id);
		ca.setResult(text);
		ca.loadJS();
	}

	public void sendResulttoJS(Integer callback_id, Integer code) {
		JSCallback ca = callbackMap.get(callback_id);
		ca.setResult(code);
        ca.loadJS();
	}
	/**
	 * Reports the current counter without advancing it, unlike calcCallCode.
	 */
	public Integer getCall_code() {
		return call_code;
	}
	private  int calcCallCode() {
		return ++call_code;
	}

	/**
	 * Stores an extra callback for other classes to read back through getBridgeJSCallback; the
	 * dispatch code here does not use it.
	 */
	public void setBridgeJSCallback(JSCallback bridgeJSCallback) {
		this.bridgeJSCallback = bridgeJSCallback;
	}

	public JSCallback getBridgeJSCallback(){
		return bridgeJSCallback;
	}

	/**
	 * Public, but still registered: the annotation check in the constructor does not depend on
	 * visibility.
	 */
	@JSInterface
	public void takePhoto(JSCallback callback, JSONObject mJSONObject){
		Message m = handler.obtainMessage(JS_TAKEPHOTO, callback);
		m.sendToTarget();
	}

	@JSInterface
	private void financeCheckSign(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_FINANCE_CHECK_SIGN, callback);
		m.sendToTarget();
	}

	@JSInterface
	private void hideBottomBar(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_HIDE_BOTTOM_BAR, callback);
		m.sendToTarget();
	}
	@JSInterface
	private void appearBottomBar(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_APPEAR_BOTTOM_BAR, callback);
		m.sendToTarget();
	}


	@JSInterface
	private void getLocalLocation(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_LOCAL_LOCATION, callback);
		m.sendToTarget();


	}
	@JSInterface
	private void showLocationDialog2Choose(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_LOCATIONDIALOG, callback);
		m.sendToTarget();
	}

	@JSInterface
	private void openWXwork(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_OPEN_WXWORK, callback);
		m.sendToTarget();
	}

	@JSInterface
	private void pushOperation(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_OPERATION, callback);
		m.sendToTarget();
	}
	@JSInterface
	private void bluetooth2Print(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_BLUETOOTH, callback);
		m.sendToTarget();

	}
	@JSInterface
	private void jumpToDuiTouChenLie(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_JUMP_TO_DUI_TOU_CHEN_LIE, callback);
		m.sendToTarget();
	}
	@JSInterface
	private void jump2Live(JSCallback callback, JSONObject mJSONObject) {
		Message m = handler.obtainMessage(JS_JUMP_TO_LIVE, callback);
		m.sendToTarget();
	}

	/**
	 * RUNTIME retention is needed for isAnnotationPresent to see the marker. Without it methodMap
	 * stays empty and every call is answered "找不到该方法".
	 */
	@Retention(RetentionPolicy.RUNTIME)
	private @interface JSInterface {

	}
}
