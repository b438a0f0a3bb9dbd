/*
 * Sends a JSON body by blocking HTTP POST to a fixed domain-lookup endpoint and returns the
 * response body as a string; protocol and I/O errors propagate to the caller, and as a network
 * call it must run off the Android main thread.
 */
package com.quavitia.frame.dept.utils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 按用户编码查询域信息
 */

public class CheckUtil {

    /**
     * 查询域信息
     * @param json
     * @return
     */
    public static String check(String json) throws ClientProtocolException, IOException {
        // The caller's json is sent unchanged as the request body to this fixed endpoint.
        String urlPath = "http://sso-api.example/api/Idc/GetDomainInfoByUserCode";
        LogUtils.d("lcx", "queryOrder json: " + json);
        //构建请求客户端
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(urlPath);
        // The body is encoded as UTF-8, and Content-type below marks it as application/json.
        StringEntity postingStringEntity = new StringEntity(json, "utf-8");
        post.setEntity(postingStringEntity);
        post.setHeader("Content-type", "application/json");
        post.setHeader("User-Agent","PostmanRuntime/7.26.8");
        //发送请求
        HttpResponse response = httpClient.execute(post);
        //获取返回结果
        String result = EntityUtils.toString(response.getEntity());
        LogUtils.d("lcx", "check " + result);
        return result;
    }
}
