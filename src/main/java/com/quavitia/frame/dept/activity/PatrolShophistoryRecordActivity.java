/*
 * Lists the current user's visit records and opens a tapped one in
 * PatrolShopHistoryRecordDetailActivity. onCreate sets up the list and its click handler, then
 * makes one ShopVisitList request. The response refills mList, hands it to the adapter and toggles
 * the empty text. Clicks index into mList, so mList must stay in the order the adapter was given.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.HistoryListAdapter;
import com.quavitia.frame.dept.domain.HistoryListBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡店记录（H5 openCruiseRecord）：本人的巡店记录，新的在前；点一条看详情
 */
public class PatrolShophistoryRecordActivity extends BaseActivity {

    /**
     * Holds the rows in the order the server returned them. Click positions index straight into
     * this list.
     */
    private List<HistoryListBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();
    private HistoryListAdapter mAdapter;
    private TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_shop_history_record);
        AddUserOpLogUtil.addUserOpLog(this, "巡店记录");
        ListView listView = findViewById(R.id.lv_history);
        mTvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new HistoryListAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDetail(mList.get(position));
            }
        });
        requestList();
    }

    private void requestList() {
        // Asks for the first page of up to 100 records, sorted by CreateDate descending and
        // filtered only by mUserID. The shop, company and date filters are sent empty, and no
        // later page is ever requested.
        String biz = "{\"sortname\":\"CreateDate\",\"sortorder\":\"desc\",\"UserID\":\"" + mUserID + "\",\"page\":\"1\","
                + "\"pagesize\":\"100\",\"ShopCode\":\"\",\"CompanyCode\":\"\",\"BeginDate\":\"\",\"EndDate\":\"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryListBean>() {
            @Override
            public void onNext(HistoryListBean bean) {
                if (bean.isIsError()) {
                    Toast.makeText(PatrolShophistoryRecordActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is cleared before the null check, so a missing result shows the empty
                // text instead of old rows. When the error flag is set, a toast appears and the
                // previous rows stay.
                mList.clear();
                if (bean.getData().getResult() != null && bean.getData().getResult().getMain() != null) {
                    mList.addAll(bean.getData().getResult().getMain());
                }
                mAdapter.setData(mList);
                // tv_empty changes only on a successful response. A failed call shows a toast and
                // leaves it as it was.
                mTvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShophistoryRecordActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "StoreBusiness.Service.ShopVisitList", biz, HistoryListBean.class);
    }

    /**
     * 与门店列表的“最近巡店日期”打开详情时的参数相同
     */
    private void openDetail(HistoryListBean.DataBean.ResultBean.MainBean mainBean) {
        // The detail page reads each of these extra keys with getStringExtra, so a key renamed on
        // only one side blanks that header line. visitID, shopcode and companycode also make up
        // the detail page's request body.
        Intent intent = new Intent(this, PatrolShopHistoryRecordDetailActivity.class);
        intent.putExtra("visitID", mainBean.getID());
        intent.putExtra("shopcode", mainBean.getShopCode());
        intent.putExtra("shopname", mainBean.getStoreName());
        // shopdog carries the name and mobile number joined by a space, shown after the 巡店人 label.
        intent.putExtra("shopdog", mainBean.getUserName() + " " + mainBean.getUserMobileTelePhone());
        intent.putExtra("begintime", mainBean.getBeginDate());
        intent.putExtra("endtime", mainBean.getEndDate());
        // Passed as a String because the detail page reads duration with getStringExtra, which
        // returns null for an extra of any other type.
        intent.putExtra("duration", String.valueOf(mainBean.getVisitLong()));
        intent.putExtra("shopman", mainBean.getShopman());
        intent.putExtra("shopmanphone", mainBean.getPhone1());
        intent.putExtra("shopmanager", mainBean.getManager());
        intent.putExtra("shopmanagerphone", mainBean.getPhone2());
        intent.putExtra("evaluate", mainBean.getShopEvaluate());
        intent.putExtra("reason", mainBean.getEvaluateContext());
        intent.putExtra("companycode", mainBean.getCompanyCode());
        startActivity(intent);
    }
}
