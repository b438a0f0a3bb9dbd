/*
 * Shows a paged list of app version-log entries and checks whether a newer app build exists. Pages
 * of ten rows are fetched through retrofitUtil: pull-to-refresh resets to page one and replaces
 * the list, and load-more appends the next page. The first row's version number and summary are
 * kept for the update dialog. A Handler loop fetches the update JSON every three minutes, writes
 * the newest version, URL and upgrade mode into the shared AppManager, and broadcasts a local
 * intent. The check-update button compares the installed versionCode with those AppManager fields
 * and shows one reused AlertDialog whose buttons can start UpdateService.
 */
package com.quavitia.frame.dept.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.VersionInfoAdapter;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.VersionInfoBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.myj.UpdateBean;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.service.UpdateService;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class VersionInfoActivity extends BaseActivity{

    @Bind(R.id.iv_back)         ImageView           ivBack;
    @Bind(R.id.rl)              RelativeLayout      rl;
    @Bind(R.id.center_listView) ListView            mListView;
    @Bind(R.id.refreshLayout_version_info)
    TwinklingRefreshLayout      mRefreshLayout;
    @Bind(R.id.textView2)       TextView            mTextView2;
    private VersionInfoAdapter  mAdapter;

    /**
     * One-based number of the next page to request; it advances only after a response that carried
     * rows.
     */
    private int                         PageIndex;
    /**
     * Stays null until the first page arrives, which is why onLoadMore checks for null.
     */
    private List<VersionInfoBean.ObjectListBean> mList;
    @Bind(R.id.tv_check_update)
    TextView tvCheckUpdate;

    /**
     * Shared singleton: update() writes newUpdateUrl, newUpdateVersion and mandatoryUpgrade here,
     * and checkUpdate reads them back.
     */
    private AppManager manager = AppManager.getInstance();

    /**
     * Both fields are overwritten from the first list row after each successful load and are used
     * as the dialog's title suffix and message.
     */
    String            versionName    = "";
    String versionContent = "发现新版本, 是否更新？";//发现新版本, 是否更新？
    private static final int  UPDATE = 1000; // 定义检查升级的信息
    /**
     * 1000 * 60 * 3 = 180000 ms, so the next update check runs three minutes after the previous
     * one finishes.
     */
    private static final long UPDATE_TIME = 1000 * 60 * 3;    // 间隔

    @SuppressLint("HandlerLeak")
    // 消息循环回调，定时检查更新
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UPDATE: // 更新
                    update();
                    break;

                default:
                    break;
            }

        }
    };
    private LocalBroadcastManager localBroadcastManager;
    /**
     * removeMessages cannot stop a request already in flight, so its callback checks this flag
     * before it posts again.
     */
    private boolean mDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        AddUserOpLogUtil.addUserOpLog(this,"版本更新信息列表");
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        initView();
        initData(true);
        // Starts the poll loop right away; later runs are spaced by UPDATE_TIME.
        mHandler.sendEmptyMessage(UPDATE);
    }

    @Override
    protected void onDestroy() {
        // 定时检查更新随页面停止
        mDestroyed = true;
        mHandler.removeMessages(UPDATE);
        super.onDestroy();
    }

    /**
     * Requests page PageIndex and handles the reply in the listener; isShow is passed through to
     * ProgressSubscriber and is false for refresh and load-more.
     */
    private void initData(boolean isShow) {
        SubscriberOnNextListener<VersionInfoBean> subscriberOnNextListener = new SubscriberOnNextListener<VersionInfoBean>() {
            @Override
            public void onNext(VersionInfoBean bean) {
                if (bean  ==  null) {
                    // A null body is turned into an APIException carrying a timeout message, not
                    // treated as an empty page.
                    throw new APIException("","连接超时，请重试");
                }
                List<VersionInfoBean.ObjectListBean> rows = bean.getObjectList();
                // An empty first page swaps the list for the mTextView2 placeholder.
                if (PageIndex == 1 && rows.size()  ==  0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page ends load-more with a "no more data" toast and
                        // returns before PageIndex++, so the same page is asked for next time.
                        if (rows.size()  ==   0) {
                            mRefreshLayout.finishLoadmore();
                            ToastUtil.Show(VersionInfoActivity.this,"没有更多数据了");
                            return;
                        } else {
                            mList.addAll(mList.size(), rows);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Page one replaces the whole list, which is how a refresh drops the old
                        // rows.
                        mList = rows;
                        mAdapter.setData(mList);
                    }
                    if (mList.size() != 0) {
                        // For example, if row 0 has version number 2.3, versionName becomes
                        // "(2.3)".
                        versionName = "(" + mList.get(0).getAppVerNo() + ")";
                        versionContent = mList.get(0).getSketch();
                    }
                    // After page 1 loads, PageIndex becomes 2, so the next load-more asks for page
                    // 2.
                    PageIndex ++;
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }


            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(VersionInfoActivity.this,code + "  " + message);

            }
        };

        // Builds a body whose jsonData value is itself a JSON string with all values quoted; for
        // PageIndex 2 it reads
        // {jsonData:"{\"pageIndex\":\"2\",\"pageSize\":\"10\",\"type\":\"1\"}"}.
        String tbBiz = "{jsonData:\"{\\\"pageIndex\\\":\\\""+PageIndex+"\\\",\\\"pageSize\\\":\\\""+ "10"+"\\\",\\\"type\\\":\\\""+ "1" +"\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber<VersionInfoBean>(subscriberOnNextListener,this,isShow), "JCFW.Service.AppLogPageResultV2", tbBiz, VersionInfoBean.class);
    }

    private void initView() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The adapter is attached empty; onNext fills it through setData or notifyDataSetChanged.
        mListView.setAdapter(mAdapter = new VersionInfoAdapter(this));
        mTextView2.setVisibility(View.GONE);
        // Must be set before onCreate calls initData, since the request and onNext both read it.
        PageIndex = 1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initRefresh();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),VersionInfoDetailActivity.class);
                // The detail screen gets its content through SpUtils under the key "WebContent";
                // the intent carries no extras.
                SpUtils.putString(VersionInfoActivity.this,"WebContent",mList.get(position).getContext());
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A size that is a multiple of ten means the last page was full, so more may
                // exist; for example 20 rows asks for page 3, while 17 rows shows the toast
                // without a request.
                if (mList != null && mList.size()%10  ==  0) {
                    initData(false);
                }else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.Show(VersionInfoActivity.this,"没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext replace the list, not append to it.
                PageIndex = 1;
                initData(false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: 
                finish();
                break;
            case R.id.tv_check_update:
                // Resets the flag that the optional dialog's "later" button clears, so a manual
                // tap always shows the dialog again.
                mIsShowUpdateDialog = true;
                checkUpdate(false);
                break;
        }
    }
    
    private AlertDialog                            mUpdateDialog = null;
    private AlertDialog.Builder                    mBuilder      = null;
    private boolean                                mIsShowUpdateDialog = true;
    /**
     * auto is false for a manual check: then the mandatory branch is skipped, the optional dialog
     * is shown whatever the upgrade mode, and a "no new version" dialog appears when nothing newer
     * exists.
     */
    private void checkUpdate(boolean auto) {
        int version = 0;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            // If the lookup throws, version stays 0 and the version > 0 test treats the check as
            // finding no new version.
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The builder and dialog are created once and reused; each later call overwrites the
        // title, message and buttons.
        if (mBuilder  ==  null) {
            mBuilder = new AlertDialog.Builder(this);
            mUpdateDialog = mBuilder.create();
            mUpdateDialog.setCancelable(false);
            // 替换对话框的按钮处理器，点击按钮后对话框不会自动关闭
            try {
                // Reflection reaches AlertDialog's internal mAlert object and replaces its
                // mHandler with ButtonHandler, so a button press calls the listener without the
                // default dismiss; if any step throws, the trace is printed and the default
                // handler stays in place.
                Field field = mUpdateDialog.getClass().getDeclaredField("mAlert");
                field.setAccessible(true);
                Object obj = field.get(mUpdateDialog);
                field = obj.getClass().getDeclaredField("mHandler");
                field.setAccessible(true);
                field.set(obj, new ButtonHandler(mUpdateDialog));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Example: installed versionCode 12 and newUpdateVersion 13 counts as a new version; 13
        // against 13 does not.
        if (version > 0 && manager.newUpdateVersion > version) { // 有新版本
            if (manager.mandatoryUpgrade == UpdateBean.UPGRADE_MANDATORY && auto) {//强制
                mUpdateDialog.setTitle("总部app有新版本了！" + versionName);
                mUpdateDialog.setMessage(versionContent);
                // 按钮
                mUpdateDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Refusing a mandatory upgrade finishes the activity and kills the app
                        // process; the catch does the same but exits with status 1.
                        finish();
                        try {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }catch (Exception e) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    }
                });
                mUpdateDialog.setButton(AlertDialog.BUTTON_POSITIVE, "现在更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        update(VersionInfoActivity.this, "示例应用", manager.newUpdateUrl);
                    }
                });

                // A dialog already on screen is only refreshed with onContentChanged, so it is
                // never shown twice.
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.onContentChanged();
                } else {
                    mUpdateDialog.onContentChanged();
                    mUpdateDialog.show();
                }
            } else if (manager.mandatoryUpgrade != UpdateBean.UPGRADE_NO_TIP || !auto) {
                mUpdateDialog.setTitle("总部app有新版本了！" + versionName);
                mUpdateDialog.setMessage(versionContent);
                // 按钮
                mUpdateDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dismiss is explicit because ButtonHandler does not close the dialog;
                        // clearing mIsShowUpdateDialog keeps it hidden on later calls until the
                        // button tap sets it again.
                        dialog.dismiss();
                        mIsShowUpdateDialog = false;
                    }
                });
                mUpdateDialog.setButton(AlertDialog.BUTTON_POSITIVE, "现在更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog stays open after this tap, because ButtonHandler only calls
                        // the listener.
                        update(VersionInfoActivity.this, "示例应用", manager.newUpdateUrl);
                    }
                });

                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.onContentChanged();
                } else {
                    if (mIsShowUpdateDialog) {
                        mUpdateDialog.onContentChanged();
                        mUpdateDialog.show();
                    }
                }
            }
        } else if (!auto) {//没有新版本
            // A separate one-off dialog with the default button handling, so "OK" closes it.
            new AlertDialog.Builder(this).setTitle("版本检查").setMessage("暂无新版").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 更新
     */
    private void update() {
        // Both callbacks repost UPDATE after UPDATE_TIME unless the activity is destroyed, so a
        // failed request does not end the loop.
        VolleyHttpUtil.getInstance().get("https://update.example/update.json",
                new VolleyHttpCallback(this) {

            @Override
            public void onFailure(String error) {
                if (!mDestroyed) mHandler.sendMessageDelayed(
                        mHandler.obtainMessage(UPDATE, ""), UPDATE_TIME);
                Log.d("updatejs", "failure:" + error);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.d("updatejs", "onResponse: " + response.replace("\r\n", "").replace(" ", ""));
                    // Drops anything after the last closing brace before parsing.
                    String res = response.substring(0, response.lastIndexOf("}") + 1);
                    UpdateBean updateBean = FastJsonUtils.parseObject(
                            res, UpdateBean.class);

                    manager.newUpdateUrl = updateBean.getAndroid_update_url();
                    manager.newUpdateVersion = updateBean.getAndroid_version();
                    manager.mandatoryUpgrade = updateBean.getMandatory_upgrade();
                    // The broadcast goes out only after all three AppManager fields are written; a
                    // parse error skips both but still reschedules below.
                    localBroadcastManager.sendBroadcast(new Intent("com.quavitia.push.UPDATE_ACTION"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!mDestroyed) mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE, ""),
                        UPDATE_TIME);
            }
        });
    }

    /**
     * Starts UpdateService with the app name and download URL as the extras "app_name" and
     * "down_url".
     */
    public static void update(Context context, String appName, String down_url) {
        Intent updateIntent = new Intent(context, UpdateService.class);
        updateIntent.putExtra("app_name", appName);
        updateIntent.putExtra("down_url", down_url);
        context.startService(updateIntent);
    }

    /**
     * Stands in for the dialog's internal handler: for the three button ids it casts msg.obj to
     * the button's listener and calls it with the dialog, and it ignores every other message, so
     * nothing here dismisses the dialog. The weak reference keeps the handler from holding the
     * dialog alive, so mDialog.get() can be null once the dialog is collected.
     */
    private static class ButtonHandler extends Handler {
        // Button按钮消息
        private WeakReference<DialogInterface> mDialog;

        public ButtonHandler(DialogInterface dialog) {
            mDialog = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                    break;
            }
        }
    }
}
