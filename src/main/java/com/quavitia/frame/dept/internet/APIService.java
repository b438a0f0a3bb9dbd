/*
 * Retrofit interface for the app's HTTP endpoints: the annotated methods carry absolute URLs, so
 * Retrofit resolves them without the base URL, while uploadFileDetect takes its URL per call. The
 * upload methods return Call objects, and the others return RxJava Observables, which APIFactory
 * chains and subscribes.
 */
package com.quavitia.frame.dept.internet;

import com.quavitia.frame.dept.bean.HttpResult;
import com.quavitia.frame.dept.bean.TokenBean;
import com.quavitia.frame.dept.bean.UploadImage;
import com.quavitia.frame.dept.domain.GetDomainInfoBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口服务类
 */
public interface APIService {

    /**
     * Applies only to relative URLs, such as a relative url passed to uploadFileDetect, since
     * every annotated path here is absolute.
     */
    String BASE_URL = "https://padapi.retailhub.example/api/";


    String GETDOMAIN_URL= "https://ssoapi-hn.retailhub.example/api/";


    /**
     * The server sees the part names action and prefix, not the parameter names id and postfix.
     */
    @Multipart
    @POST("https://shopapp2.shopnet.example/service/CommonUploadFile.ashx")
    Call<UploadImage> getDTImageHttpResult(@Part("action") RequestBody id,
                                           @Part("prefix") RequestBody postfix,
                                           @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("https://appser.shopnet.example/CommonService.asmx/Api")
    Observable<HttpResult> getHttpResult(@Field("interface") String tbInterfaceCode,
                                         @Field("token") String token, @Field("biz") String tbBiz);

    /**
     * APIFactory sends sourceType 1 with a store code, 2 with an employee code and 3 with a
     * company code.
     */
    @FormUrlEncoded
    @POST("https://appser.shopnet.example/CommonService.asmx/Api")
    Observable<HttpResult> getHttpResult(@Field("interface") String tbInterfaceCode,
                                         @Field("token") String token, @Field("biz") String tbBiz,
                                         @Field("sourceCode") String sourceCode,
                                         @Field("sourceType") String sourceType
    );

    @Multipart
    @POST("https://shopapp2.shopnet.example/service/CommonUploadFile.ashx")
    Call<UploadImage> UpLoadIamge(@Part("BizData") RequestBody bizData,
                                  @Part MultipartBody.Part file,
                                  @Part("action") RequestBody action);

    /**
     * Every query parameter is fixed in the annotation, so the method takes no arguments.
     */
    @GET("https://appser.shopnet.example/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET")
    Observable<TokenBean> getToken();

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("https://ssoapi-hn.retailhub.example/api/Idc/GetDomainInfoByUserCode")
    Observable<GetDomainInfoBean> getDomainInfo(@Body RequestBody tbInterfaceCode);


    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST
    Observable<Object> uploadFileDetect(@Body RequestBody fileJsonStr,@Url String url);
}
