/*
 * Shows one past store visit. The header lines come only from the Intent extras, and each of the
 * four tabs (check items, exceptions, recommended reorders, personal handling) is filled by its
 * own service call. onCreate builds the header, links each tab TextView to the page at the same
 * index, attaches the adapters and shows tab 0. It then fires all four requests with one shared
 * biz JSON. Each response refills its own list or adapter whichever tab is visible, and the
 * requests run independently, so they may finish in any order.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.HistoryCheckExtendableListViewAdapter;
import com.quavitia.frame.dept.adapter.HistoryCheckPersonalListviewAdapter;
import com.quavitia.frame.dept.adapter.HistoryExtendableListViewAdapter;
import com.quavitia.frame.dept.adapter.HistoryReportExtendableListViewAdapter;
import com.quavitia.frame.dept.domain.HistoryCheckMainBean;
import com.quavitia.frame.dept.domain.HistoryErrorBean;
import com.quavitia.frame.dept.domain.HistoryReportGoodsBean;
import com.quavitia.frame.dept.domain.PersonalProcessBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次巡店的记录：巡店人、时间、店主店长、门店评价（由启动方带来），
 * 以及这次巡店的检查项、异常处理、智能推荐报货、个性处理四页
 */
public class PatrolShopHistoryRecordDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * mTabs and mPages are parallel arrays: index i of each belongs to the same tab, in the order
     * check, error, report, personal. select and onClick depend on that order.
     */
    private TextView[] mTabs;
    private View[] mPages;

    /**
     * The three lists are created once. The request callbacks only clear and refill them in place,
     * then notify their adapter.
     */
    private List<HistoryCheckMainBean.DataBean.ResultBean> mCheckList = new ArrayList<>();
    private List<HistoryErrorBean.DataBean.ResultBean.MainBean> mErrorList = new ArrayList<>();
    private List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> mReportList = new ArrayList<>();
    private HistoryCheckExtendableListViewAdapter mCheckAdapter;
    private HistoryExtendableListViewAdapter mErrorAdapter;
    private HistoryReportExtendableListViewAdapter mReportAdapter;
    private HistoryCheckPersonalListviewAdapter mPersonalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_shop_history_record_detail);
        AddUserOpLogUtil.addUserOpLog(this, "巡店记录详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        setText(R.id.tv_shop, "门店: " + intent.getStringExtra("shopcode") + " " + intent.getStringExtra("shopname"));
        setText(R.id.tv_shopdog, "巡店人: " + intent.getStringExtra("shopdog"));
        setText(R.id.tv_begintime, "开始时间: " + time(intent.getStringExtra("begintime")));
        setText(R.id.tv_endtime, "结束时间: " + time(intent.getStringExtra("endtime")));
        setText(R.id.tv_duration, "巡店时长: " + intent.getStringExtra("duration"));
        // text() turns a missing name or phone into an empty string, and trim drops the spare
        // space. For example, shopman "A" with no phone gives "店主: A ", which trims to "店主: A".
        // With both missing the line is "店主:".
        setText(R.id.tv_shopman, ("店主: " + text(intent.getStringExtra("shopman")) + " " + text(intent.getStringExtra("shopmanphone"))).trim());
        setText(R.id.tv_shopmanager, ("店长: " + text(intent.getStringExtra("shopmanager")) + " " + text(intent.getStringExtra("shopmanagerphone"))).trim());
        setText(R.id.tv_evaluate, "门店评价: " + text(intent.getStringExtra("evaluate")));
        setText(R.id.tv_reason, "评价原因: " + text(intent.getStringExtra("reason")));

        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_check), (TextView) findViewById(R.id.tv_tab_error),
                (TextView) findViewById(R.id.tv_tab_report), (TextView) findViewById(R.id.tv_tab_personal)};
        ExpandableListView checkList = findViewById(R.id.elv_check);
        ExpandableListView errorList = findViewById(R.id.elv_error);
        ExpandableListView reportList = findViewById(R.id.elv_report);
        ListView personalList = findViewById(R.id.lv_personal);
        mPages = new View[]{checkList, errorList, reportList, personalList};
        // Every tab shares this activity as its click listener, and onClick tells them apart by
        // reference.
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }

        checkList.setAdapter(mCheckAdapter = new HistoryCheckExtendableListViewAdapter(this, mCheckList));
        errorList.setAdapter(mErrorAdapter = new HistoryExtendableListViewAdapter(this, mErrorList));
        reportList.setAdapter(mReportAdapter = new HistoryReportExtendableListViewAdapter(this, mReportList));
        personalList.setAdapter(mPersonalAdapter = new HistoryCheckPersonalListviewAdapter(this));
        // select(0) is what hides the other three pages at start. Before this call each page keeps
        // whatever visibility the layout gives it.
        select(0);

        // The same biz JSON goes to all four services. For example, visitID 12, shopcode 001 and
        // companycode 01 give {"VisitID":"12","ShopCode":"001","CompanyCode":"01"}. A missing
        // extra becomes the text null.
        String biz = "{\"VisitID\":\"" + intent.getStringExtra("visitID") + "\",\"ShopCode\":\"" + intent.getStringExtra("shopcode")
                + "\",\"CompanyCode\":\"" + intent.getStringExtra("companycode") + "\"}";
        requestCheck(biz);
        requestError(biz);
        requestReport(biz);
        requestPersonal(biz);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity against each tab, so a view that is not a tab
        // selects nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                select(i);
            }
        }
    }

    /**
     * Marks the tab at index as selected in the primary color and every other tab as unselected in
     * black. It shows only the page at the same index, so an index outside 0 to 3 leaves all pages
     * hidden.
     */
    private void select(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.black, null));
            mPages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Maps null to an empty string so the labels do not read null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * 2020-01-02T08:30:15.123 显示为 2020-01-02 08:30:15
     */
    private static String time(String s) {
        if (s == null) {
            return "";
        }
        // Replaces every T, then cuts from the first dot. For example, 2021-05-06T14:00:00 has no
        // dot and becomes 2021-05-06 14:00:00.
        s = s.replace("T", " ");
        return s.contains(".") ? s.substring(0, s.indexOf(".")) : s;
    }

    /**
     * Loads the check-item tab. Unlike the other three requests, it shows a toast both for a
     * server error flag and for a failed call, and it passes true to ProgressSubscriber where they
     * pass false.
     */
    private void requestCheck(String biz) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryCheckMainBean>() {
            @Override
            public void onNext(HistoryCheckMainBean bean) {
                // When the error flag is set, the server message is shown and the list keeps its
                // previous contents.
                if (bean.isIsError()) {
                    Toast.makeText(PatrolShopHistoryRecordDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is cleared before the null check, so a null result leaves the tab empty
                // rather than showing old rows.
                mCheckList.clear();
                if (bean.getData().getResult() != null) {
                    mCheckList.addAll(bean.getData().getResult());
                }
                mCheckAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopHistoryRecordDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "StoreBusiness.Service.ShopVisitCheckHistory", biz, HistoryCheckMainBean.class);
    }

    /**
     * Loads the exception tab. Its rows sit one level deeper, under result.main, and both levels
     * are checked for null. A flagged error or a failed call leaves the list unchanged and shows
     * no message.
     */
    private void requestError(String biz) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryErrorBean>() {
            @Override
            public void onNext(HistoryErrorBean bean) {
                if (bean.isIsError()) {
                    return;
                }
                mErrorList.clear();
                if (bean.getData().getResult() != null && bean.getData().getResult().getMain() != null) {
                    mErrorList.addAll(bean.getData().getResult().getMain());
                }
                mErrorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
            }
        }, this, false), "StoreBusiness.Service.ShopVisitAbnormalHistory", biz, HistoryErrorBean.class);
    }

    /**
     * Works the same way as requestError, for the recommended reorder tab and its service.
     */
    private void requestReport(String biz) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryReportGoodsBean>() {
            @Override
            public void onNext(HistoryReportGoodsBean bean) {
                if (bean.isIsError()) {
                    return;
                }
                mReportList.clear();
                if (bean.getData().getResult() != null && bean.getData().getResult().getMain() != null) {
                    mReportList.addAll(bean.getData().getResult().getMain());
                }
                mReportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
            }
        }, this, false), "StoreBusiness.Service.ShopVisitRecommendHistory", biz, HistoryReportGoodsBean.class);
    }

    /**
     * The personal tab's result goes straight to its adapter through setData, not through a list
     * held here, and the adapter is then notified.
     */
    private void requestPersonal(String biz) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<PersonalProcessBean>() {
            @Override
            public void onNext(PersonalProcessBean bean) {
                if (bean.isIsError()) {
                    return;
                }
                mPersonalAdapter.setData(bean.getData().getResult());
                mPersonalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
            }
        }, this, false), "StoreBusiness.Service.ShopVisitPersonalHistory", biz, PersonalProcessBean.class);
    }
}
