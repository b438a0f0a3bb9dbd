/*
 * Screen that lists people through MessagesManagePeopleListAdapter inside a
 * TwinklingRefreshLayout, with search fields and a confirm button. onCreate binds the views, then
 * sets up the refresh layout and adapter, seeds the date fields from the current time, and wires
 * the back and confirm buttons, in that order. Loading more is allowed only while mData's size is
 * a multiple of PageSize; netWorkData then sends the request through retrofitUtil wrapped in a
 * ProgressSubscriber. The mYear, mMonth and mDay fields are shared: date() initialises them, and
 * the date picker opens on them and writes the picked date back.
 */
package com.quavitia.frame.dept.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.MessagesManagePeopleListAdapter;
import com.quavitia.frame.dept.bean.GetDuiTouClCheck;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;
import com.quavitia.frame.dept.bean.SearchLengXianProductBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

public class MessagesManagePeopleListActivity extends BaseActivity {

    @Bind(R.id.find_back) FrameLayout mFindBack;
    @Bind(R.id.edt_jobTitle) EditText mEdtJobTitle;
    @Bind(R.id.edt_jobNumberOrName) EditText mEdtJobNumberOrName;
    @Bind(R.id.btn_search) Button mBtnSearch;
    @Bind(R.id.ListView) ListView mListView;
    @Bind(R.id.refreshLayout) TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2) TextView mTextView2;
    @Bind(R.id.btn_enter) Button mBtnEnter;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    /**
     * One-based page number; onRefresh resets it to 1.
     */
    private int PageIndex = 1;
    /**
     * Page length used by onLoadMore to decide whether another full page may follow.
     */
    private int PageSize = 10;
    private MessagesManagePeopleListAdapter mAdapter;
    /**
     * Rows loaded so far; while null, onLoadMore refuses to load.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_manage_people_list);
        // Must run after setContentView and before initView, because initView uses mListView and
        // mRefreshLayout, which stay null until bound.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initRefresh();
        mListView.setAdapter(mAdapter = new MessagesManagePeopleListAdapter(this));
    }

    private void initData() {
        date();
    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The result intent carries no extras, so the caller receives only RESULT_OK.
                Intent intent =new Intent(getApplicationContext(),MessagesManagePeopleListActivity.class);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        // With refresh disabled the header pull does not start a refresh; only the load-more
        // gesture reaches this listener from the UI.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example with PageSize 10: 20 rows gives 20 % 10 = 0, so a request is made; 25
                // rows gives 5, so loading stops with a toast. Zero rows also gives 0 and
                // requests. A null list stops at once.
                if (mData == null || mData.size() % PageSize != 0) {
                    // finishLoadmore ends the footer's loading state; without it the load-more
                    // indicator keeps showing.
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                    return;
                }
                netWorkData(false);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        // A null bean is turned into an APIException with an empty code and a timeout message
        // rather than being passed over.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override public void onNext(GetDuiTouProduct bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
            }

            @Override public void onError(String code, String message) {
                // Errors are shown as a toast of the code, two spaces and the message.
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        String tbBiz = "";
        // isShowDialog is passed to ProgressSubscriber; both calls in this class pass false. The
        // service name selects the endpoint and the class is the type the response is parsed into.
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouProduct",
                tbBiz, GetDuiTouProduct.class);
    }

    private void getDuiTouClCheck(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouClCheck>() {
            @Override public void onNext(GetDuiTouClCheck bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouClCheck.ResultBean> result = bean.getResult();
                if (result == null) {
                    // A response without a result list is reported with the server's own code and
                    // message plus a note that result was null.
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                if (result.size() == 0) {
                }
            }

            @Override public void onError(String code, String message) {
            }
        };
        String url = "";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouClCheck",
                url, GetDuiTouClCheck.class);
    }

    /**
     * 日期
     */
    private void timePickerDialog(final TextView textView) {
        // The picker opens on the stored date. On confirm it writes the formatted date into the
        // given TextView and updates the fields, so the next open starts at the last pick.
        // monthOfYear is zero-based here, as in Calendar.
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(format(year, monthOfYear, dayOfMonth));
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
            }
        }, mYear, mMonth, mDay) {
            @Override protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * 日期
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        // Adds one to the zero-based month and pads both parts to two digits. For example,
        // monthOfYear 8 and dayOfMonth 5 become "09" and "05", giving year-09-05.
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * 日期
     */
    private void date() {
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects for its
        // initial month.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        mSecond = calendar.get(Calendar.SECOND);
    }
}
