/*
 * Runs a sign-up screen for one display item in the current store, identified by the DTnumber and
 * DTname extras of the launching intent. On start it sends three requests: a one-record product
 * page whose total count is shown as a link, the check content and picture shown in two web views,
 * and the store's current sign-up count. A plus and minus stepper edits the amount, and Send
 * submits it. A reply with code 10009 asks the user to confirm and then resubmits with isConfirm
 * set to "1", while Cancel withdraws the sign-up. Every request body is built from mStoreCode and
 * mDTnumber, so the extras must be read before any request is sent. After a successful send or
 * cancel, a refresh string is posted on the default EventBus.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.PodiumDisplayDetailAdapter_BM;
import com.quavitia.frame.dept.bean.CancelDuiTouSend;
import com.quavitia.frame.dept.bean.DuiTouSend;
import com.quavitia.frame.dept.bean.GetDuiTouClCheck;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;
import com.quavitia.frame.dept.bean.GetSignUpCount;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 指导员堆头陈列-堆头报名
 */
public class ZDY_DuiTouChenLie_ApplyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.tv_NoUploadDT)
    TextView mNoUploadDT;
    @Bind(R.id.tv_mendian)
    TextView mTvMendian;
    @Bind(R.id.tv_DTname)
    TextView mTvDTname;
    @Bind(R.id.CLrequirement)
    WebView mCLrequirement;
    @Bind(R.id.CheckStandard)
    WebView mCheckStandard;
    @Bind(R.id.Pic)
    WebView mPic;
    @Bind(R.id.Cancel)
    TextView mCancel;
    @Bind(R.id.YB)
    LinearLayout mYB;
    @Bind(R.id.Count)
    TextView mCount;
    @Bind(R.id.jian)
    TextView mJian;
    @Bind(R.id.value)
    EditText mValue;
    @Bind(R.id.jia)
    TextView mJia;
    @Bind(R.id.Send)
    TextView mSend;
    /**
     * Created in initData and attached to mListView, then filled only when a product response is
     * non-empty.
     */
    private PodiumDisplayDetailAdapter_BM mAdapter;
    /**
     * Stays null when the intent carries no extras, and string concatenation then writes the text
     * "null" into every request body.
     */
    private String mDTnumber;
    private String mDTname;
    private List<GetDuiTouProduct.ResultBean> mData;

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind, and the views must
     * be bound before initData writes to them and starts requests whose callbacks touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdy_dui_tou_chen_lie_apply);
        AddUserOpLogUtil.addUserOpLog(this, "指导员堆头陈列-现场报名");
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        // mStoreCode is not declared in this class; it comes from BaseActivity and is shown here
        // as the store label.
        mTvMendian.setText(mStoreCode);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mDTnumber = extras.getString("DTnumber");
            mDTname = extras.getString("DTname");
        }
        mTvDTname.setText(mDTname);
        mAdapter = new PodiumDisplayDetailAdapter_BM(this);
        mListView.setAdapter(mAdapter);

        // Only the product request shows a progress dialog. If the product result is non-empty,
        // its callback calls getDuiTouClCheck again with a dialog, so the check content can load
        // twice.
        netWorkData(true);
        getDuiTouClCheck(false);
        getSignUpCount(false);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mNoUploadDT.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSend.setOnClickListener(this);
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0, so the first tap on the plus button gives 1.
                String val = mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                // Any text that does not parse as an int, for example "-" or "abc", leaves the
                // field unchanged. At Integer.MAX_VALUE, adding 1 wraps around to
                // Integer.MIN_VALUE.
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                mValue.setText(String.valueOf(value + 1));
            }
        });
        // The minus button clears the field instead of going below zero. For example, "1" becomes
        // "0", "0" becomes empty, and an empty field stays empty. A negative value that was typed
        // in is still decremented, so "-3" becomes "-4".
        mJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String val = mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value == 0) {
                    mValue.setText("");
                } else {
                    mValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls from the plus and minus
                // buttons, so the caret always ends up after the last character.
                mValue.setSelection(s.length());    //将光标移至文字末尾

            }
        });
    }

    /**
     * Asks for the first page of products with a page size of one, sorted by ID in descending
     * order. Only that single record reaches the adapter, and the total is read from RecordCount
     * for the link text. An empty result leaves the list and the label as they were.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override
            public void onNext(GetDuiTouProduct bean) {
                // A null response body is turned into an APIException carrying a timeout-style
                // message. The same check is repeated in every callback below.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouProduct.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                if (result.size() != 0) {
                    mNoUploadDT.setText("共" + bean.getRecordCount() + "件,点击查看更多信息>>");
                    mData = result;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                    getDuiTouClCheck(true);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // The body is a JSON-like string in which requestParams holds a second object as an
        // escaped string with unquoted keys. For example, store "S01" and DTnumber "7" give
        // {"requestParams":"{ShopCode:\"S01\",SortName:\"ID\",SortOrder:\"DESC\",DTnumber:\"7\",PageIndex:1,PageSize:1}","isSummary":"1",Version:"1"}.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"ID\\\"," +
                "SortOrder:\\\"DESC\\\",DTnumber:\\\"" + mDTnumber + "\\\",PageIndex:1," +
                "PageSize:1}\"," +
                "\"isSummary\":\"1\",Version:\"1\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouProduct>
                (subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouProduct", tbBiz,
                GetDuiTouProduct.class);
    }

    /**
     * Only the first result is used. Its DTcontent is rendered as HTML in mCheckStandard, and its
     * Pic value is loaded as a URL into mPic.
     */
    private void getDuiTouClCheck(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouClCheck> subscriberOnNextListener = new
                SubscriberOnNextListener<GetDuiTouClCheck>() {
                    @Override
                    public void onNext(GetDuiTouClCheck bean) {
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }

                        List<GetDuiTouClCheck.ResultBean> result = bean.getResult();
                        if (result == null) {
                            throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                        }
                        if (result.size() != 0) {
                            setWebView(result.get(0).getDTcontent(), mCheckStandard);
                            setPicWebView(result.get(0).getPic(), mPic);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };


        // Unlike the product request, Version is placed inside the escaped requestParams string,
        // and isSummary is not sent. With "S01" and "7" the body is
        // {"requestParams":"{ShopCode:\"S01\",SortName:\"DTname\",SortOrder:\"DESC\",PageIndex:1,PageSize:1,DTnumber:\"7\",Version:\"1\"}"}.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"DTname\\\"," +
                "SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:1,DTnumber:\\\"" + mDTnumber + "\\\",Version:\\\"1\\\"}" +
                "\"}";
        android.util.Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouClCheck>(subscriberOnNextListener,
                this, isShowDialog), "ShopApp.Service.GetDuiTouClCheck",
                tbBiz, GetDuiTouClCheck.class);

    }

    /**
     * The HTML is loaded with an empty base URL, so relative image paths would not resolve. Every
     * src="/admin/ prefix is therefore rewritten to an absolute address on the image host. The
     * context argument must be non-null, because contains is called on it.
     */
    private void setWebView(String context, WebView webView) {
        int fontSize = getResources().getDimensionPixelSize(R.dimen.font_9);
        if (context.contains("src=\"/admin/")) {
            context = context.replace("src=\"/admin/", "src=\"http://img.example:8056/admin/");
        }
        Log.d("setWebView", "setWebView: " + context);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadDataWithBaseURL("", context, "text/html", "UTF-8", "");
    }

    /**
     * Applies the same src rewrite as setWebView, then passes the whole string to loadUrl. The
     * value is therefore expected to be a URL rather than HTML, and the rewrite changes it only if
     * it contains an src attribute.
     */
    private void setPicWebView(String context, WebView webView) {
        int fontSize = getResources().getDimensionPixelSize(R.dimen.font_9);
        if (context.contains("src=\"/admin/")) {
            context = context.replace("src=\"/admin/", "src=\"http://img.example:8056/admin/");
        }
        Log.d("setWebView", "setWebView: " + context);

        final WebSettings settings = webView.getSettings();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        webView.loadUrl(context);
    }

    /**
     * The server returns the count as text in the Msg field. A value above zero shows the cancel
     * button and the YB block with the count. Zero or a negative value hides both with INVISIBLE,
     * which keeps their layout space. Non-numeric text only shows a format-error toast and leaves
     * visibility unchanged.
     */
    private void getSignUpCount(boolean isShowDialog) {
        SubscriberOnNextListener<GetSignUpCount> subscriberOnNextListener = new SubscriberOnNextListener<GetSignUpCount>() {
            @Override
            public void onNext(GetSignUpCount bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                try {
                    int i = Integer.parseInt(bean.getMsg());

                    if (i > 0) {
                        mCancel.setVisibility(View.VISIBLE);
                        mYB.setVisibility(View.VISIBLE);
                        mCount.setText(bean.getMsg());
                    } else {
                        mCancel.setVisibility(View.INVISIBLE);
                        mYB.setVisibility(View.INVISIBLE);
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getApplicationContext(), "获取到的堆头报名数量格式错误");
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // This body uses lower-case keys (shopCode, dTnumber) and no nested requestParams string,
        // unlike the two requests above.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\", dTnumber:\"" + mDTnumber + "\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetSignUpCount>
                (subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetSignUpCount",
                tbBiz, GetSignUpCount.class);
    }

    /**
     * isConfirm is "0" on the first submit and "1" on the resubmit from showDialog. Code "0" means
     * success: the callback posts the refresh event, shows the message and reloads the count. Code
     * 10009 opens the confirmation dialog. Any other code shows the server message, or a fallback
     * when the message is empty.
     */
    private void duiTouSend(boolean isShowDialog, String isConfirm) {
        SubscriberOnNextListener<DuiTouSend> subscriberOnNextListener = new
                SubscriberOnNextListener<DuiTouSend>() {
                    @Override
                    public void onNext(DuiTouSend bean) {
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        if ("0".equals(bean.getCode())) {
                            EventBus.getDefault().post("ZDY_DuiTouChenLie_ApplyFragmentRefresh");
                            ToastUtil.showToast(getApplicationContext(), bean.getMsg());
                            getSignUpCount(true);
                        } else if ("10009".equals(bean.getCode())) {
                            showDialog(bean.getMsg());
                        } else {
                            if ("".equals(bean.getMsg())) {
                                ToastUtil.showToast(getApplicationContext(), "报名失败，请稍后重试");
                            } else {
                                // Appending "" turns a null message into the text "null" instead
                                // of passing null to the toast.
                                ToastUtil.showToast(getApplicationContext(), bean.getMsg() + "");
                            }
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };
        // amount is inserted unquoted, straight from the field text. For example, a value of "3"
        // gives "amount":3, and onClick only calls this method when the field is non-empty.
        String tbBiz = "{\"storeCode\":\"" + mStoreCode + "\",\"num\":\"" + mDTnumber + "\",\"amount\":" +
                mValue.getText() + ",\"isConfirm\":\"" + isConfirm + "\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<DuiTouSend>(subscriberOnNextListener,
                this, isShowDialog), "ShopApp.Service.DuiTouSend", tbBiz, DuiTouSend.class);
    }

    /**
     * The positive button resubmits the same amount with isConfirm "1" and shows a progress
     * dialog. The negative button's listener does nothing, so the dialog simply closes without a
     * request.
     */
    private void showDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("注意:");
        dialog.setMessage(message);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                duiTouSend(true, "1");
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * On code "0", the callback hides the cancel button and the YB block and posts the same
     * refresh event as a successful send. On any other code it keeps them visible and writes the
     * reply message into mCount. The message is shown as a toast in both cases.
     */
    private void cancelDuiTouSend(boolean isShowDialog) {
        SubscriberOnNextListener<CancelDuiTouSend> subscriberOnNextListener = new
                SubscriberOnNextListener<CancelDuiTouSend>() {
                    @Override
                    public void onNext(CancelDuiTouSend bean) {
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        if ("0".equals(bean.getCode())) {
                            mCancel.setVisibility(View.INVISIBLE);
                            mYB.setVisibility(View.INVISIBLE);
                            EventBus.getDefault().post("ZDY_DuiTouChenLie_ApplyFragmentRefresh");
                        } else {
                            mCancel.setVisibility(View.VISIBLE);
                            mYB.setVisibility(View.VISIBLE);
                            mCount.setText(bean.getMsg());
                        }
                        ToastUtil.showToast(getApplicationContext(), bean.getMsg());
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };

        String tbBiz = "{\"storeCode\":\"" + mStoreCode + "\",\"num\":\"" + mDTnumber + "\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<CancelDuiTouSend>(subscriberOnNextListener,
                this, isShowDialog), "ShopApp.Service.CancelDuiTouSend", tbBiz, CancelDuiTouSend.class);
    }

    /**
     * tv_NoUploadDT opens the detail screen and passes on the same DTnumber and DTname keys this
     * screen received. Send does nothing while the amount field is empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_NoUploadDT:
                Intent intent = new Intent(this, PodiumDisplayDetailActivity_BM_.class);
                Bundle bundle = new Bundle();
                bundle.putString("DTnumber", mDTnumber);
                bundle.putString("DTname", mDTname);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.Cancel:
                cancelDuiTouSend(true);
                break;
            case R.id.Send:
                if (!"".equals(mValue.getText().toString())) {
                    duiTouSend(true, "0");
                }
                break;
        }
    }
}
