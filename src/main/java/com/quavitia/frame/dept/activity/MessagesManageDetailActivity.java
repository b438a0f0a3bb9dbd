/*
 * Shows one message. Its id and read flag arrive as Intent extras, and a MessageReadSubject
 * request fetches it. The first result fills the name, release time, end time and role labels, and
 * its HTML body is loaded into a WebView. When the message was unread ("0"), a second
 * AddMessageLog request records the reading and, on success, posts a String event on the default
 * EventBus. The WebView is set up before any request: it gets a JSBridge handler and an
 * InjectedChromeClient told when pages start and finish, SSL errors are cancelled, and downloads
 * go to an ACTION_VIEW intent.
 */
package com.quavitia.frame.dept.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.JSHandler;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.MessagesManageAdapter;
import com.quavitia.frame.dept.bean.AddMessageLogBean;
import com.quavitia.frame.dept.bean.MessageReadSubjectBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.quavitia.frame.dept.webkit.JSBridge;
import com.quavitia.frame.dept.webkit.WebViewManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagesManageDetailActivity extends BaseActivity {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.WebView)
    WebView mWebView;
    @Bind(R.id.tv_Name)
    TextView mTvName;
    @Bind(R.id.tv_ReleaseTime)
    TextView mTvReleaseTime;
    @Bind(R.id.tv_EndTime)
    TextView mTvEndTime;
    @Bind(R.id.tv_RoleName)
    TextView mTvRoleName;

    /**
     * handler is given to the shared JSBridge instance and is also stored in BaseActivity's
     * mJSHandler. Both are set in initWebView.
     */
    private JSHandler handler;
    private JSBridge bridge;
    private MyWebViewDownLoadListener mMyWebViewDownLoadListener;

    private MessagesManageAdapter mAdapter;
    //消息ＩＤ
    private String mId;
    //是否已读
    private String mIsRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because netWorkData's response loads HTML into
        // mWebView, which initWebView configures first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_manage_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initWebView();
    }

    private void initData() {
        // A missing extra leaves null, which the request string concatenation writes as the text
        // null.
        mId = getIntent().getStringExtra("ID");
        mIsRead = getIntent().getStringExtra("IsRead");
        netWorkData(true);
    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void netWorkData(boolean mShowDialog) {
        SubscriberOnNextListener<MessageReadSubjectBean> mOnNext =
                new SubscriberOnNextListener<MessageReadSubjectBean>() {
                    @Override
                    public void onNext(MessageReadSubjectBean bean) {
                        // Checks run in order: a null bean, then the bean's error flag, then a
                        // data code other than "0", and each of these throws APIException. A null
                        // data or an empty result list ends without touching the views.
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        if (bean.isIsError())
                            throw new APIException("", bean.getMessage());
                        MessageReadSubjectBean.DataBean data = bean.getData();
                        if (data != null) {
                            if (!"0".equals(data.getCode()))
                                throw new APIException("", data.getMsg());
                            List<MessageReadSubjectBean.DataBean.ResultBean> result = data.getResult();
                            if (result != null && result.size() > 0) {
                                // Only the first result is shown.
                                MessageReadSubjectBean.DataBean.ResultBean resultBean = result.get(0);
                                mTvName.setText(resultBean.getName());
                                mTvReleaseTime.setText(resultBean.getReleaseTime());
                                mTvEndTime.setText(resultBean.getEndTime());
                                mTvRoleName.setText(resultBean.getRoleName());
                                // With a null base URL, the HTML string is loaded directly as
                                // utf-8 data.
                                mWebView.loadDataWithBaseURL(null, resultBean.getMsgContent(), "text/html", "utf-8", null);
                                WebSettings webSettings = mWebView.getSettings();
                                // LARGEST text size is applied each time a message loads.
                                webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                                // Only an unread message is logged as read, and only after its
                                // contents have been put on screen.
                                if ("0".equals(mIsRead)) {
                                    addMessageLog(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };
        // The body is a JSON object whose jsonRequest value is itself a JSON string, hence the
        // escaped quotes. User u1 and message 7 give
        // {"jsonRequest":"{\"UserID\":\"u1\",\"MessageId\":\"7\"}"}. mUserID comes from
        // BaseActivity.
        String tbBiz = "{\"jsonRequest\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"MessageId\\\":\\\"" + mId + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<MessageReadSubjectBean>(mOnNext, MessagesManageDetailActivity.this, mShowDialog),
                "StoreBusiness.Service.MessageReadSubject", tbBiz, MessageReadSubjectBean.class);
    }

    /**
     * Called with false from netWorkData. When the response's error flag is clear, it posts the
     * String "刷新列表" on the default EventBus so String subscribers can refresh. Errors are ignored.
     */
    private void addMessageLog(boolean mShowDialog) {
        SubscriberOnNextListener<AddMessageLogBean> mOnNext =
                new SubscriberOnNextListener<AddMessageLogBean>() {
                    @Override
                    public void onNext(AddMessageLogBean bean) {
                        if (!bean.isIsError()) {//更改消息列表为已读
                            EventBus.getDefault().post("刷新列表");
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
        // Same nested-JSON shape as the read request, with the user name from BaseActivity and a
        // fixed platform name added.
        String tbBiz = "{\"jsonRequest\":\"{\\\"AddUserId\\\":\\\"" + mUserID + "\\\",\\\"AddUserName\\\":\\\"" + mUserName + "\\\",\\\"Platform\\\":\\\"巡店App\\\",\\\"MessageId\\\":\\\"" + mId + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<AddMessageLogBean>(mOnNext, MessagesManageDetailActivity.this, mShowDialog),
                "StoreBusiness.Service.AddMessageLog", tbBiz, AddMessageLogBean.class);
    }

    private void initWebView() {
        // Points the shared JSBridge instance at a handler bound to this activity, and the chrome
        // client below receives the same bridge.
        handler = new JSHandler(MessagesManageDetailActivity.this);
        bridge = JSBridge.getInstance();
        bridge.setHandler(handler);
        mJSHandler = handler;
        mMyWebViewDownLoadListener = new MyWebViewDownLoadListener();
        WebViewManage.getInstance().initSettings(mWebView);
        // The title override only delegates to the superclass.
        final InjectedChromeClient injectedChromeClient = new InjectedChromeClient(this, bridge) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        mWebView.setVerticalScrollBarEnabled(false);//设置滚动条
        mWebView.setHorizontalScrollBarEnabled(false);//设置滚动条
        //将图片调整到适合WebVIew的大小
        mWebView.getSettings().setUseWideViewPort(true);

        //缩放至屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // setMixedContentMode exists from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets an https page
        // load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setWebChromeClient(injectedChromeClient);
        final WebViewClient webViewClient = new WebViewClient() {
            //加载数据错误时 调用
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            //页面加载时 调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //设置加载后 加载本地JS
                injectedChromeClient.setPageStart(true);
                super.onPageStarted(view, url, favicon);
            }
            private List<Integer> mList = new ArrayList<>();

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //设置加载完成后 加载本地JS
                injectedChromeClient.setPageStart(false);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        mWebView.setWebViewClient(webViewClient);
        // WebView.setWebContentsDebuggingEnabled exists from API 19, hence the guard.
        if (Build.VERSION.SDK_INT >= 19) {
            this.enableRemoteDebugging();
        }
        mWebView.setDownloadListener(mMyWebViewDownLoadListener);
    }

    /**
     * Hands each download URL to whatever app handles ACTION_VIEW for it, instead of downloading
     * in place. startActivity throws ActivityNotFoundException when no app handles the URI.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Log.i("tag", "onDownloadStart()=>run");
            Log.i("tag", "download_url=>" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }

    }

    @TargetApi(19)
    private void enableRemoteDebugging() {
        try {
            // Debugging is on only when the "WebContentsDebuggingEnabled" preference read through
            // SpUtils is true, and it defaults to false. The setting is static, so it applies to
            // every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(SpUtils.getBoolean(getApplicationContext(), "WebContentsDebuggingEnabled", false));
        } catch (IllegalArgumentException e) {
            Log.d("WebView", "You have one job! To turn on Remote Web Debugging! YOU HAVE FAILED! ");
            e.printStackTrace();
        }
    }
}
