/*
 * Builds RxJava chains for a form-posted service API and hands each one, with the caller's
 * Subscriber, to toSubscribe. getHttpBean reuses the token kept on AppManager until its stored
 * expiry, and otherwise fetches a new token and stores it there. It then posts the interface code
 * and biz payload with a sourceCode and sourceType picked from stored preferences, reduces the
 * HttpResult to a string, unwraps that string for codes in mInterfaceCode and parses it into
 * beanClass when one is given. BatchQueryInvs_V2 always fetches a fresh token and cuts the JSON
 * object out of the reply instead. Preference reads go through mContext, which only setContext
 * assigns, so setContext has to run before those calls.
 */
package com.quavitia.frame.dept.internet;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.HttpResult;
import com.quavitia.frame.dept.bean.TokenBean;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.JsonUtil;
import com.quavitia.frame.dept.utils.SpUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Gets apiService and toSubscribe from RetrofitHttpUtil; each request method builds an Observable
 * and passes it to toSubscribe rather than returning it.
 */
public class APIFactory extends RetrofitHttpUtil {

    /**
     * Shared by every caller of the single instance, so each setContext call replaces the context
     * used by all later requests.
     */
    private Context mContext;

    /**
     * The holder class is initialized on first use, so the instance is created lazily and only
     * once, and every caller sees the same object without locking.
     */
    public static APIFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final APIFactory INSTANCE = new APIFactory();
    }

    public void setContext(Context context) {
        mContext = context;
    }


    // 这些接口返回的数据被引号包裹且带转义符,需要先去掉
    private static List<String> mInterfaceCode = Arrays.asList(
            "HDStoreApp.Service.GetBHYS",
            "HDStoreApp.Service.SelShopCar_byCode",
            "HDStoreApp.Service.AddShopCart",
            "HDStoreApp.Service.GetProductReport_V2",
            "HDStoreApp.Service.GetProductProposeNum",
            "HDStoreApp.Service.BatchQueryInvs",
            "HDStoreApp.Service.DelShopCart",
            "HDStoreApp.Service.GetProductClass",
            "HDStoreApp.Service.BatchQuery_ShopCartNumber",
            "HDStoreApp.Service.GetProposeProductList",
            "HDStoreApp.Service.GetGoodsChkupShop",
            "HDStoreApp.Service.AddVipShoppingCart",
            "HDStoreApp.Service.DelShopCart",
            "HDStoreApp.Service.QueryBillGoodsPHTHDtl",
            "HDStoreApp.Service.SavePHTH",
            "HDStoreApp.Service.DelPHTHRecord",
            "HDStoreApp.Service.DelPHTH",
            "HDStoreApp.Service.GetGoodsChkupShopTotal"
    );

    /**
     * Codes listed here are still logged; their request and reply lines use the interface code
     * itself as the log tag instead of netWorkData.
     */
    public static List<String> mFilterInterfaceCode = Arrays.asList(// 过滤打印日志的接口
            "JCFW.Service.GetLoginInfo",
            "StoreBusiness.Service.ShopVisit_SetDurationTime",
            "StoreBusiness.Service.ShopVisit_GetDurationTime"
    );

    /**
     * Always requests a new token and never reads or updates the AppManager cache; whatever
     * TokenFunc maps the TokenBean to is what the subscriber receives.
     */
    public void getToken(Subscriber<HttpResult> subscriber) {
        Observable observable = apiService.getToken()
                .map(new TokenFunc());
        toSubscribe(observable, subscriber);
    }

    /**
     * The subscriber receives the reply as a String when beanClass is null, otherwise an instance
     * of beanClass; unwrapping or parsing failures reach it as APIException code 40002.
     */
    public <T> void getHttpBean(Subscriber subscriber, final String tbInterfaceCode, final String tbBiz,
                                final Class<T> beanClass) {
        if (mFilterInterfaceCode.contains(tbInterfaceCode)) {
            Log.d(tbInterfaceCode + "", tbBiz + "");
        } else {
            Log.d("netWorkData", tbInterfaceCode + ", " + tbBiz);
        }

        // Defaults to an empty string when unset, which matters for the contains checks below.
        final String storeCode = SpUtils.getString(mContext, "StoreCode", "");
        Log.d("lcx", "storeCode: " + storeCode);

        final String login_emp = SpUtils.getString(mContext, "login_emp", "");
        Log.d("lcx", "login_emp: " + login_emp);

        // The company code is stored under a key built from the employee, e.g. login_emp "E01"
        // reads key "E01Server", and an empty login_emp reads key "Server".
        final String companyCode = SpUtils.getString(mContext, SpUtils.getString(mContext, "login_emp", "") + "Server", "");
        Log.d("lcx", "companyCode: " + companyCode);

        // Captured once, so the same instant both decides whether the cached token is valid and
        // anchors a new expiry.
        long currentTimeMillis = System.currentTimeMillis();
        Observable observable;
        if (currentTimeMillis < AppManager.getInstance().mTokenExpiresTime) {
            observable = Observable.just(AppManager.getInstance().mToken)
                            .flatMap(new Func1<String, Observable<HttpResult>>() {
                                @Override
                                public Observable<HttpResult> call(final String s) {

                                    // A non-empty company code takes precedence over whatever
                                    // tbBiz contains and is sent as sourceType 3.
                                    if (companyCode != null && companyCode.length() > 0) {
                                        return apiService.getHttpResult(tbInterfaceCode, s, tbBiz, companyCode, "3");
                                    }

                                    // Because String.contains("") is true, an empty storeCode and
                                    // login_emp make this branch match any tbBiz, sending an empty
                                    // sourceCode with sourceType 2; with storeCode "S1", login_emp
                                    // "E01" and tbBiz holding only "S1", control reaches the store
                                    // branch.
                                    if (tbBiz.contains(storeCode) && tbBiz.contains(login_emp)) {
                                        // 表示两种都有
                                        return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                                login_emp, "2");
                                    }
                                    if (tbBiz.contains(storeCode)) {
                                        // 表示门店
                                        return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                                storeCode, "1");
                                    }
                                    if (tbBiz.contains(login_emp)) {
                                        return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                                login_emp, "2");
                                    }

                                    // No stored code appears in tbBiz, so the three-field overload
                                    // sends no sourceCode or sourceType.
                                    return apiService.getHttpResult(tbInterfaceCode, s, tbBiz);

                                }
                            })
                    .map(new HttpResultFunc(tbInterfaceCode))
                    .map(new Func1<String, Object>() {
                        @Override
                        public Object call(String httpResult) {

                            if (mFilterInterfaceCode.contains(tbInterfaceCode)) {
                                Log.d(tbInterfaceCode + "", httpResult + "");
                            } else {
                                Log.d("netWorkData", tbInterfaceCode + "   " + httpResult);
                            }

                            Object object = httpResult;
                            // Drops the first and last characters, then removes every backslash,
                            // including any inside values. For example, "{\"a\":1}" with its outer
                            // quotes becomes {"a":1}. A reply shorter than two characters makes
                            // substring throw, and that is rethrown as APIException 40002.
                            if (mInterfaceCode.contains(tbInterfaceCode)) {
                                try {
                                    httpResult = httpResult.substring(1, httpResult.length() - 1);
                                    httpResult = httpResult.replace("\\", "");
                                    object = httpResult;
                                } catch (Exception e) {
                                    throw new APIException("40002", "数据异常");
                                }
                            }
                            if (beanClass != null) {
                                try {
                                    object = JsonUtil.jsonToObject(httpResult,
                                            beanClass);
                                } catch (Exception e) {
                                    throw new APIException("40002", "数据异常");
                                }
                            }
                            return object;
                        }
                    });
        } else {
            // Expired or unset token: a new one is requested and stored on AppManager before the
            // business request runs in the same chain.
            observable = apiService.getToken()
                    // 获取Token
                    .map(new Func1<TokenBean, TokenBean>() {
                        @Override
                        public TokenBean call(TokenBean tokenBean) {
                            TokenBean.ResultBean resultBean = tokenBean.getResult();
                            AppManager.getInstance().mToken = resultBean.getAccess_token();

                            int expires_in = resultBean.getExpires_in();
                            // Expiry is set five minutes early and measured from when getHttpBean
                            // was called, e.g. expires_in 7200 at time T gives T + 7,200,000 −
                            // 300,000 ms; expires_in*1000 is int arithmetic, exact only up to
                            // 2,147,483 seconds.
                            AppManager.getInstance().mTokenExpiresTime = currentTimeMillis + expires_in*1000 - 5*60*1000;

                            Log.d("netWorkData", "token " + AppManager.getInstance().mToken);

                            return tokenBean;
                        }
                    })
                    .map(new TokenFunc())
                    .flatMap(new Func1<String, Observable<HttpResult>>() {
                        @Override
                        public Observable<HttpResult> call(final String s) {


                            // Same source selection as the cached path; a change to either copy
                            // has to be made in both.
                            if (companyCode != null && companyCode.length() > 0) {
                                return apiService.getHttpResult(tbInterfaceCode, s, tbBiz, companyCode, "3");
                            }

                            if (tbBiz.contains(storeCode) && tbBiz.contains(login_emp)) {
                                // 表示两种都有
                                return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                        login_emp, "2");
                            }
                            if (tbBiz.contains(storeCode)) {
                                // 表示门店
                                return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                        storeCode, "1");
                            }
                            if (tbBiz.contains(login_emp)) {
                                return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                        login_emp, "2");
                            }
                            return apiService.getHttpResult(tbInterfaceCode, s, tbBiz);

                        }
                    })
                    .map(new HttpResultFunc(tbInterfaceCode))
                    .map(new Func1<String, Object>() {
                        @Override
                        public Object call(String httpResult) {
                            // Mirrors the cached-path mapper step for step, including the
                            // unwrapping rule and the 40002 errors.
                            if (mFilterInterfaceCode.contains(tbInterfaceCode)) {
                                Log.d(tbInterfaceCode + "", httpResult + "");
                            } else {
                                Log.d("netWorkData", tbInterfaceCode + "   " + httpResult);
                            }
                            Object object = httpResult;
                            if (mInterfaceCode.contains(tbInterfaceCode)) {
                                try {
                                    httpResult = httpResult.substring(1, httpResult.length() - 1);
                                    httpResult = httpResult.replace("\\", "");
                                    object = httpResult;
                                } catch (Exception e) {
                                    throw new APIException("40002", "数据异常");
                                }
                            }
                            if (beanClass != null) {
                                try {
                                    object = JsonUtil.jsonToObject(httpResult,
                                            beanClass);
                                } catch (Exception e) {
                                    throw new APIException("40002", "数据异常");
                                }
                            }
                            return object;
                        }
                    });
        }

        toSubscribe(observable, subscriber);
    }

    /**
     * Always fetches a fresh token without touching the AppManager cache and never sends a company
     * code. The reply is always passed to jsonToObject with beanClass and never returned as a
     * string.
     */
    public <T> void BatchQueryInvs_V2(Subscriber subscriber, final String tbInterfaceCode, final String tbBiz,
                                      final Class<T> beanClass) {
        /**
         * 数据的取值方式不同(带 \" \")
         */
        final String storeCode = SpUtils.getString(mContext, "StoreCode", "");
        Log.d("GifHeaderParser", "netWorkData storeCode: " + storeCode);

        final String login_emp = SpUtils.getString(mContext, "login_emp", "");
        Log.d("GifHeaderParser", "netWorkData login_emp: " + login_emp);

        Observable observable = apiService.getToken()
                .map(new TokenFunc())
                .flatMap(new Func1<String, Observable<HttpResult>>() {
                    @Override
                    public Observable<HttpResult> call(final String s) {
                        // Unlike getHttpBean there is no company-code branch, so sourceType 3 is
                        // never sent from here.
                        if (tbBiz.contains(storeCode) && tbBiz.contains(login_emp)) {
                            // 表示两种都有
                            return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                    login_emp, "2");
                        }
                        if (tbBiz.contains(storeCode)) {
                            // 表示门店
                            return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                    storeCode, "1");
                        }
                        if (tbBiz.contains(login_emp)) {
                            return apiService.getHttpResult(tbInterfaceCode, s, tbBiz,
                                    login_emp, "2");
                        }
                        return apiService.getHttpResult(tbInterfaceCode, s, tbBiz);
                    }
                })
                .map(new HttpResultFunc())
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String httpResult) {
                        Log.d("netWorkData", tbBiz);
                        Log.d("netWorkData", tbInterfaceCode + ", " + httpResult);
                        /**
                         * 数据后部分分内容(带有\\\")异常,所以暂时取
                         * 其中的部分
                         */
                        String data = httpResult.replace("\\\"", "\"");
                        // After escaped quotes become plain quotes, "{"x":1}" gives start 1 and
                        // end 7, and the substring is {"x":1}; text before the first brace or
                        // after the last one is dropped.
                        int start = data.indexOf("{");
                        int end = data.lastIndexOf("}");

                        // With no brace an index is -1 and substring throws outside the try below,
                        // so the subscriber gets a StringIndexOutOfBoundsException rather than an
                        // APIException.
                        String realText = data.substring(start, end + 1);
                        Object object;
                        try {
                            object = JsonUtil.jsonToObject(realText, beanClass);
                        } catch (Exception e) {
                            throw new APIException("40002", "数据异常");
                        }
                        return object;
                    }
                });

        toSubscribe(observable, subscriber);
    }

    /**
     * tbInterfaceCode is sent verbatim as the JSON request body with no token, and the
     * GetDomainInfoBean reply reaches the subscriber unmapped.
     */
    public void getDomainInfo(Subscriber subscriber, String tbInterfaceCode) {
        RequestBody requestData = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), tbInterfaceCode);
        Observable observable = apiService.getDomainInfo(requestData);

        toSubscribe(observable, subscriber);
    }

    /**
     * Posts fileJsonStr to the caller-given url and delivers the reply re-serialized as a JSON
     * string.
     */
    public void uploadFileDetect(Subscriber subscriber, String fileJsonStr, String url) {
        RequestBody requestData = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), fileJsonStr);
        Observable observable = apiService.uploadFileDetect(requestData, url)
                .map(new Func1<Object, String>() {
                    @Override
                    public String call(Object responseObj) {
                        // If the reply holds code as 200.0, getAsInt gives 200 and the returned
                        // string carries "code":200. A reply without code throws
                        // NullPointerException here, and a reply that is not an object throws from
                        // getAsJsonObject.
                        Gson gson = new Gson();
                        JsonElement jsonElement = gson.toJsonTree(responseObj);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Gson 会把数字解析为浮点数,这里转回整数
                        int asInt = jsonObject.get("code").getAsInt();
                        jsonObject.addProperty("code",asInt);
                        return jsonObject.toString();
                    }
                });

        toSubscribe(observable, subscriber);
    }
}
