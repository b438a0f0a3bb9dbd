/*
 * Sends share requests from the app to QQ Zone, WeChat timeline and chat, WeCom, Weibo, and builds
 * an SMS intent. One instance is created lazily and shared; each later getShare call swaps in the
 * context it is given, so every share uses the context passed most recently. The WeChat methods
 * create and register the api field on first use and reuse it afterwards. Weibo posting relies on
 * a token that AuthListener stores once an authorization completes.
 */
package com.quavitia.frame.dept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quavitia.frame.dept.utils.Utils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaLink;

import java.util.ArrayList;

public class Share {
    private Context context;
    /**
     * Null until registerWeixin runs, which each WeChat share method triggers on its first call.
     */
    public IWXAPI api;
    /**
     * Edge length in pixels of the square thumbnail; only shareToWeixinSessionWithUrl scales to
     * it.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Written only by AuthListener.onComplete, so it stays null until a Weibo authorization
     * finishes.
     */
    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;
    private AuthInfo mAuthInfo;


    /**
     * volatile so the double-checked lock in getShare publishes a fully constructed instance to
     * other threads.
     */
    private volatile static Share share;

    /**
     * The first call constructs the instance with this context; any later call keeps the instance
     * and overwrites its context instead.
     */
    public static Share getShare(Context context) {
        if (share == null) {
            synchronized (Share.class) {
                if (share == null) {
                    share = new Share(context);
                }
            }
        } else {
            share.setContext(context);
        }
        return share;
    }

    private Share(Context context) {
        this.context = context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    //QQ空间分享
    public void shareToQzone() {
        {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
            //qq分享
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", "分享标题");//分享的标题
            params.putString("summary", "分享摘要");//摘要
            params.putString("targetUrl", "https://www.baidu.com/");
            // The image parameter takes a list, here holding a single remote image URL.
            params.putStringArrayList("imageUrl", imgList);
            // The cast requires the current context to be an Activity, or a ClassCastException is
            // thrown; the null listener means no callback reports the outcome.
            mTencent.shareToQzone((Activity) context, params, null);
        }

    }
    /**
     * 微信朋友圈分享文本
     *
     * @param text 要分享的文本
     */
    public void shareToWeixinWithText(String text) {
        // registerWeixin must have run before sendReq, since api is dereferenced below.
        if (api == null) {
            registerWeixin();
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = "description";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A prefix plus the current epoch milliseconds gives each request a distinct transaction
        // id.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 微信朋友圈分享网页
     *
     * @param url         网页URL
     */
    public void shareToWeixinWithUrl(String url,String title,String description) {
        if (api == null) {
            registerWeixin();
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webObject = new WXWebpageObject();
        webObject.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(webObject);
        mediaMessage.title = title;
        mediaMessage.description = description;
        // The launcher icon is encoded at its decoded size here, with no scaling step.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        byte[] thumb = Utils.bmpToByteArray(bitmap, true);
        mediaMessage.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = mediaMessage;
        // 分享的场景： 分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 微信对话分享网页
     *
     * @param url 网页URL
     */
    public void shareToWeixinSessionWithUrl(String url,String title,String description) {
        try {
            if (api == null) {
                registerWeixin();
            }
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webObject = new WXWebpageObject();
            webObject.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage mediaMessage = new WXMediaMessage(webObject);
            mediaMessage.title = title;
            mediaMessage.description = description;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            // Builds a 150 by 150 copy; the source bitmap is recycled right after because only the
            // copy is encoded.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            bitmap.recycle();
            mediaMessage.thumbData = Utils.bmpToByteArray(thumbBmp, true);
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = mediaMessage;
            // 分享的场景： 对话
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // A false result from sendReq leads to the toast asking the user to check that WeChat
            // is installed.
            boolean isShare = api.sendReq(req);
            if (!isShare) {
                Toast.makeText(context, "分享失败，请确认是否安装微信", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "分享失败，请稍候后再试", Toast.LENGTH_LONG).show();
        }
    }


    public void shareToWorkWXWithUrl(String url,String title,String description){
        try {
            // A new WeCom API object is created and registered on every call, unlike the cached
            // WeChat api.
            IWWAPI iwwapi = WWAPIFactory.createWWAPI(context);
            iwwapi.registerApp("YOUR_WEWORK_SCHEMA");
            WWMediaLink link = new WWMediaLink();
            link.thumbUrl = "";
            link.webpageUrl = url;
            // A null or empty title falls back to a fixed default, and a null description becomes
            // an empty string.
            if (title == null || title.isEmpty()) {
                title = "看板分享";
            }
            link.title = title;
            if (description == null || description.isEmpty()) {
                description = "";
            }
            link.description = description;
            link.appPkg = "com.quavitia.frame.dept";
            link.appName = "示例办公";
            link.appId = "YOUR_WEWORK_APP_ID";
            link.agentId = "YOUR_WEWORK_AGENT_ID";
            // The full-size launcher bitmap is attached as the thumbnail, with thumbUrl left
            // empty.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            link.setThumbImage(bitmap);
            boolean isShare = iwwapi.sendMessage(link);
            if (!isShare) {
                Toast.makeText(context, "分享失败，请确认是否安装企业微信", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Failures here show the generic toast without printing the stack trace.
            Toast.makeText(context, "分享失败，请稍候后再试", Toast.LENGTH_LONG).show();
        }

    }

    public void shareToWeibo(String content) {
        // Each call builds a fresh AuthInfo and SsoHandler with a fixed redirect URL and a
        // comma-joined scope list.
        mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read," + "direct_messages_write," + "friendships_groups_read," + "friendships_groups_write,"
                        + "statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write");
        // The cast requires the current context to be an Activity.
        mSsoHandler = new SsoHandler((Activity) context, mAuthInfo);
        // authorize returns before the user finishes; the resulting token reaches mAccessToken
        // later through AuthListener.onComplete.
        mSsoHandler.authorize(new AuthListener());

        // The check sees only a token stored by an earlier completed authorization, not the one
        // requested just above.
        if (mAccessToken != null) {
            WeiboParameters mParams = new WeiboParameters("YOUR_WEIBO_APP_KEY");
            mParams.put("access_token", mAccessToken.getToken());
            mParams.put("status", content);
            AsyncWeiboRunner mAsyncWeiboRunner = new AsyncWeiboRunner(context);
            // Posts the text as the status field together with the access token; both the response
            // and any error are only logged.
            mAsyncWeiboRunner.requestAsync("https://api.weibo.com/2/statuses/update.json", mParams, "POST", new RequestListener() {
                @Override
                public void onComplete(String s) {
                    Log.e("ShareWeibo---", s);
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    Log.e("ShareWeibo---", e.getMessage());
                }
            });
        }

    }


    /**
     * Receives the Weibo authorization result and keeps the parsed token in the outer mAccessToken
     * for later shareToWeibo calls.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle bundle) {
            // The parsed token is stored even when invalid, so the later null check in
            // shareToWeibo passes and the post is still attempted.
            mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
            if (mAccessToken.isSessionValid()) {
                Log.e("WeiboWeibo", "isSessionValid");
            } else {
                // When no valid session exists, the code value from the bundle is logged,
                // defaulting to an empty string.
                String code = bundle.getString("code", "");
                Log.e("WeiboWeibo", "code---" + code);
            }
        }

        /**
         * Errors and cancellation are ignored, leaving mAccessToken as it was.
         */
        @Override
        public void onWeiboException(WeiboException e) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * The third argument turns on signature checking; registration must precede any sendReq on
     * this api.
     */
    private void registerWeixin() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds an ACTION_SENDTO intent with an empty smsto: recipient and the text in the sms_body
     * extra.
     */
    public void shaerToSMS(String text) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", text);

    }

    /**
     * Returns null until shareToWeibo runs, and after that the handler from its latest call.
     */
    public SsoHandler getSsoHandler() {
        return mSsoHandler;
    }
}
