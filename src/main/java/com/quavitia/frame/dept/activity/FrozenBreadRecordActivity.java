/*
 * Lists the store's reported cold-chain cart items and lets the user change or delete them.
 * onCreate registers with EventBus and loads the list through getRecord. The adapter posts
 * EventBusGetRecord events, which onEventMainThread routes to modifyRecord or deleteRecord. Each
 * of those calls the server, reloads the list with getRecord(false) and posts the String "报货成功"
 * for other screens. Every request body is built by string concatenation from mCompanyCode,
 * mStoreCode and mUserID, fields of the superclass, and is sent through retrofitUtil wrapped in a
 * ProgressSubscriber.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.FrozenBreadRecordAdapter;
import com.quavitia.frame.dept.bean.BatchReportGoodsBean;
import com.quavitia.frame.dept.bean.EventBusGetRecord;
import com.quavitia.frame.dept.bean.OneKeyBean;
import com.quavitia.frame.dept.bean.SelLengXianCart_byCodeBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 彩田面包报货记录：本店冷鲜购物车里报过的商品（数量、时间、操作人、处理状态）。
 * 未处理的记录可改数量或删除：FrozenBreadRecordAdapter 发出 EventBusGetRecord，这里处理后重新加载。
 */
public class FrozenBreadRecordActivity extends BaseActivity {

    /**
     * Service names passed as the second argument to retrofitUtil.getHttpBean: one lists the
     * records, one re-reports a quantity, one deletes a record.
     */
    private static final String INTERFACE_RECORD = "HDStoreApp.Service.SelLengXianCart_byCode";
    private static final String INTERFACE_MODIFY = "HDStoreApp.Service.BatchAddShopCart";
    private static final String INTERFACE_DELETE = "HDStoreApp.Service.DelShopCart";

    /**
     * Created in onCreate before the first getRecord call; every success callback below reads it,
     * so it must exist before any request is sent.
     */
    private FrozenBreadRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_bread_record);
        AddUserOpLogUtil.addUserOpLog(this, "报货记录");
        findViewById(R.id.find_back_frozen_bread_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.lv_frozen_bread_record);
        listView.setAdapter(mAdapter = new FrozenBreadRecordAdapter(this));
        // Registered before the first load, so edit and delete events from the adapter are
        // received as soon as rows appear; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The first load passes true as the ProgressSubscriber flag; reloads after an edit or
        // delete pass false.
        getRecord(true);
    }

    /**
     * 查询本店的报货记录
     */
    private void getRecord(boolean isShowDialog) {
        SubscriberOnNextListener<SelLengXianCart_byCodeBean> subscriberOnNextListener = new SubscriberOnNextListener<SelLengXianCart_byCodeBean>() {
            @Override
            public void onNext(SelLengXianCart_byCodeBean bean) {
                // A null response is turned into an APIException with a timeout message; the same
                // two checks open the other two callbacks.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // A null data object and null rows both collapse to null rows, so a missing data
                // object is treated like an empty list.
                List<SelLengXianCart_byCodeBean.DataBean.RowsBean> rows = bean.getData() == null ? null : bean.getData().getRows();
                // An empty result only adds a toast; the adapter still receives rows, even null,
                // followed by notifyDataSetChanged, so the list reflects the latest response.
                if (rows == null || rows.size() == 0) {
                    ToastUtil.showToast(FrozenBreadRecordActivity.this, "暂无报货记录");
                }
                mAdapter.setData(rows);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FrozenBreadRecordActivity.this, code + "  " + message);
            }
        };
        // The inner object carrying CompanyCode and ShopCode is itself a JSON string nested as the
        // value of the outer object, which is why each inner quote is written as an escaped
        // backslash and quote.
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, isShowDialog),
                INTERFACE_RECORD, tbBiz, SelLengXianCart_byCodeBean.class);
    }

    /**
     * "modification"：按新数量重报；"delete"：删除这条记录；"报货成功"（别处报了货）：重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusGetRecord event) {
        // Types are compared as exact strings; an event with any other type is ignored.
        if ("modification".equals(event.getType())) {
            modifyRecord(event);
        } else if ("delete".equals(event.getType())) {
            deleteRecord(event);
        } else if ("报货成功".equals(event.getType())) {
            // Handles an EventBusGetRecord carrying this type; the plain String "报货成功" posted by
            // modifyRecord and deleteRecord is a different event type and never reaches this
            // method.
            getRecord(false);
        }
    }

    private void modifyRecord(final EventBusGetRecord event) {
        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // The toast joins the product name carried by the event with the server's report
                // message.
                ToastUtil.showToast(FrozenBreadRecordActivity.this, event.getProductNameS() + " " + bean.getData().getBaohuoMessage());
                // The list is reloaded here directly, without the progress flag, because this
                // activity's own String post below does not reach onEventMainThread.
                getRecord(false);
                // 搜索结果页据此刷新已报数量
                EventBus.getDefault().post("报货成功");
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FrozenBreadRecordActivity.this, code + "  " + message);
            }
        };
        // Re-reports a single item: TableData holds one entry with the product code and the new
        // number. ReportNum is inserted unquoted, so a number of 5 becomes "ReportNum":5.
        // IsPostBack is sent as 0, and the module and type come from the event.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"BaoHuoModule\\\":\\\"" + event.getBaoHuoModule() + "\\\",\\\"BaoHuoType\\\":\\\"" + event.getBaoHuoType() + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\",\\\"IsPostBack\\\":0,\\\"TableData\\\":[{\\\"GoodCode\\\":\\\"" + event.getProductCode() + "\\\",\\\"ReportNum\\\":" + event.getNumber() + "}]}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                INTERFACE_MODIFY, tbBiz, BatchReportGoodsBean.class);
    }

    private void deleteRecord(final EventBusGetRecord event) {
        SubscriberOnNextListener<OneKeyBean> subscriberOnNextListener = new SubscriberOnNextListener<OneKeyBean>() {
            @Override
            public void onNext(OneKeyBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                ToastUtil.showToast(FrozenBreadRecordActivity.this, "已删除 " + event.getProductNameS());
                getRecord(false);
                // The same String post as after a modification, so other screens refresh after a
                // delete too.
                EventBus.getDefault().post("报货成功");
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(FrozenBreadRecordActivity.this, code + "  " + message);
            }
        };
        // Identifies the record by its ID together with shop, module and user; SourceSystem is
        // inserted without quotes, unlike the other values.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ID\\\":\\\"" + event.getID() + "\\\",\\\"BaoHuoModule\\\":\\\"" + event.getBaoHuoModule() + "\\\",\\\"SourceSystem\\\":" + event.getSourceSystem() + ",\\\"UserID\\\":\\\"" + mUserID + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                INTERFACE_DELETE, tbBiz, OneKeyBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
