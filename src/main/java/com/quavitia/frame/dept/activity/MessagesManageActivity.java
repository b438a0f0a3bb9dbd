/*
 * Shows the current user's messages in pages of PageSize, filtered by a name search, an optional
 * release date and a read state, and opens a detail screen for a tapped row. Every load goes
 * through netWorkData, which builds the request from the current filter fields and PageIndex. Its
 * callback replaces the list on page 1, appends on later pages and then advances PageIndex. The
 * search button, pull-to-refresh and a matching EventBus string each reset PageIndex to 1 before
 * loading, while load-more keeps it. The date picker and the read-state popup only change filter
 * state, which takes effect on the next load.
 */
package com.quavitia.frame.dept.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.MessagesManageAdapter;
import com.quavitia.frame.dept.bean.MessageByTaskBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessagesManageActivity extends BaseActivity {

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.fl_add)
    FrameLayout mFlAdd;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.tv_IsRead)
    TextView mTvIsRead;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;

    private PopupWindow mPopupWindow;
    /**
     * Read-state filter sent as IsRead: empty for no filter, otherwise "1" or "0" as chosen in the
     * popup.
     */
    private String mIsRead = "";

    /**
     * The 1-based page to request next. The success callback increments it after each non-empty
     * page, so once page 1 has loaded it holds 2.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    private MessagesManageAdapter mAdapter;

    /**
     * After page 1 loads, this is the same list object the adapter displays, so addAll plus
     * notifyDataSetChanged grows the visible list. It stays null until a first page arrives.
     */
    private List<MessageByTaskBean.DataBean.ResultBean.MainBean> mData;

    /**
     * Date the picker opens on: today, set by date() at start, then the last confirmed pick.
     * mMonth is 0-based, as in Calendar and DatePicker.
     */
    private int mYear, mMonth, mDay;

    private String[] mStrings = {"全部", "已读", "未读"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_manage);
        // Views must be bound before initView uses them. initView must run before initListener,
        // because initListener sets the item listener on mAdapter, which initView creates.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initRefresh();
        // One drawable instance, sized x by x, is placed at the right of both text views.
        Drawable mDrawable = getResources().getDrawable(R.drawable.daosanjiao);
        int x = (int) getResources().getDimension(R.dimen.x20dp);
        mDrawable.setBounds(0, 0, x, x);
        mTvDate.setCompoundDrawables(null, null, mDrawable, null);
        mTvIsRead.setCompoundDrawables(null, null, mDrawable, null);
        mAdapter = new MessagesManageAdapter(this);
        mListView.setAdapter(mAdapter);
        // Deferred until after layout, so getWidth returns the measured width rather than 0. The
        // popup is 10 pixels wider than the read-state label.
        mTvIsRead.post(new Runnable() {
            @Override
            public void run() {
                initPopupWindow(mTvIsRead.getWidth()+10);
            }
        });
    }

    private void initData() {
        date();
        netWorkData(true);

    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog(mTvDate);
            }
        });
        mAdapter.setOnItemClickListener(new MessagesManageAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // position indexes mData, which works because the adapter was given this same
                // list.
                MessageByTaskBean.DataBean.ResultBean.MainBean mBean = mData.get(position);

                Intent intent = new Intent(getApplicationContext(), MessagesManageDetailActivity.class);
                intent.putExtra("ID", mBean.getID());
                // IsRead is passed as a String, whatever type getIsRead returns.
                intent.putExtra("IsRead", String.valueOf(mBean.getIsRead()));
                startActivity(intent);
            }
        });
        mTvIsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the popup is already open does nothing, so it is never shown twice.
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvIsRead);
                }
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search always restarts from page 1 with the current filters, and passes
                // true where refresh and load-more pass false.
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh also restarts from page 1.
                PageIndex = 1;
                netWorkData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the count loaded so far is a whole multiple
                // of PageSize. For example, 40 rows gives 40 % 20 == 0, so page 3 is requested. 37
                // rows means the last page came back short, so loading stops with a toast.
                // Load-more does not reset PageIndex, so it requests the page after the last one
                // that succeeded.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }
            }
        });
    }

    private void netWorkData(boolean mShow) {

        SubscriberOnNextListener mOnNextListener = new SubscriberOnNextListener<MessageByTaskBean>() {
            @Override
            public void onNext(MessageByTaskBean messageByTaskBean) {
                // Both failures are thrown before the refresh indicators are stopped or the list
                // is touched.
                if (messageByTaskBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (messageByTaskBean.isIsError()) {
                    throw new APIException("", messageByTaskBean.getMessage());
                }

                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                List<MessageByTaskBean.DataBean.ResultBean.MainBean> mBeen = messageByTaskBean.getData().getResult().getMain();

                // An empty first page swaps the list for mTextView2. Any other result brings the
                // list back.
                if (PageIndex == 1 && mBeen.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page leaves the list as it is and returns before
                        // PageIndex++, so the same page is requested again on the next load-more.
                        if (mBeen.size() == 0) {
                            ToastUtil.Show(getApplicationContext(), "没有更多数据了");
                            return;
                        }
                        mData.addAll(mBeen);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Page 1 replaces the whole list, discarding rows from earlier searches.
                        mData = mBeen;
                        mAdapter.setData(mData);
                    }
                    PageIndex++;
                }
            }

            @Override
            public void onError(String StatusCode, String StatusMessage) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), StatusCode + "  " + StatusMessage);
            }
        };

        String contentTime = mTvDate.getText().toString();
        // The placeholder text, which the cancel button restores, is sent as an empty ReleaseTime,
        // so no date filter applies.
        if ("选择日期".equals(contentTime)) {
            contentTime = "";
        }
        // the search text sits inside a JSON string nested in another JSON string, so it is escaped twice
        String mBiz = "{\"jsonRequest\":" +
                "\"{\\\"UserID\\\":\\\"" + mUserID +
                "\\\",\\\"Name\\\":\\\"" + escapeJson(escapeJson(mEdtContent.getText().toString().trim())) +
                "\\\",\\\"ReleaseTime\\\":\\\"" + contentTime +
                "\\\",\\\"IsRead\\\":\\\"" + mIsRead +
                "\\\",\\\"sortname\\\":\\\"ReleaseTime\\\"" +
                ",\\\"sortorder\\\":\\\"Desc\\\"" +
                ",\\\"page\\\":\\\"" + PageIndex +
                "\\\",\\\"pagesize\\\":\\\"" + PageSize +
                "\\\"}\"}";
        // mShow is true for the first load and for searches, and false for refresh, load-more and
        // event-triggered reloads. The service name, the JSON body and the bean class are passed
        // to getHttpBean, and results arrive in mOnNextListener.
        ProgressSubscriber downSubscriber = new ProgressSubscriber(mOnNextListener, this, mShow);
        retrofitUtil.getHttpBean(downSubscriber, "StoreBusiness.Service.MessageByTask", mBiz, MessageByTaskBean.class);
    }

    // Escapes a value for use inside a JSON string literal
    private static String escapeJson(String value) {
        // Backslashes must be doubled before quotes are escaped, or the backslashes added for
        // quotes would be doubled too. For example, a"b becomes a\"b, and a second pass gives
        // a\\\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 筛选弹窗，popup window
     *
     * @param mWidth popup width
     */
    private void initPopupWindow(int mWidth) {
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The final true makes the popup focusable.
        mPopupWindow = new PopupWindow(view, mWidth, WindowManager.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        // Returning false leaves touches unconsumed, so they still reach the list's item clicks.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView mListView = (ListView) view.findViewById(R.id.ll_popup_window);
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ViewHolder mViewHolder;

                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    mViewHolder = new ViewHolder();
                    mViewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(mViewHolder);
                } else {
                    mViewHolder = (ViewHolder) convertView.getTag();
                }
                mViewHolder.text.setText(mStrings[position]);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps the chosen entry to mIsRead by its text. The first entry clears the filter,
                // the second sets "1" and the third sets "0".
                String mString = mStrings[position];
                if ("全部".equals(mString)) {
                    mIsRead = "";
                } else if ("已读".equals(mString)) {
                    mIsRead = "1";
                } else if ("未读".equals(mString)) {
                    mIsRead = "0";
                }
                // Only the label and the filter change here; the list is not reloaded until the
                // next search or refresh.
                mTvIsRead.setText(mStrings[position]);
                mPopupWindow.dismiss();
            }
        });
    }

    private void timePickerDialog(final TextView textView) {
        // No date-set listener is passed. The chosen date is read from the picker when the
        // positive button is pressed.
        final DatePickerDialog picker = new DatePickerDialog(this, null, mYear, mMonth, mDay);
        picker.setButton(DatePickerDialog.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = picker.getDatePicker();
                int year = datePicker.getYear();
                int monthOfYear = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                textView.setText(format(year, monthOfYear, dayOfMonth));
                // Storing the pick makes the next opening of the dialog start on it.
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
            }
        });
        picker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel clears any earlier date choice by restoring the placeholder, which
                // netWorkData reads as no date filter, while mYear, mMonth and mDay keep their
                // last values.
                mTvDate.setText("选择日期");
            }
        });
        picker.setTitle("请选择日期");
        picker.show();

    }

    private String format(int year, int monthOfYear, int dayOfMonth) {
        // Converts the 0-based month to 1-based and zero-pads month and day. For example,
        // monthOfYear 2 and dayOfMonth 5 give year + "-03-05".
        String mMonth = String.valueOf(monthOfYear + 1);
        String mDay = String.valueOf(dayOfMonth);
        if (mMonth.length() == 1)
            mMonth = "0" + mMonth;
        if (mDay.length() == 1)
            mDay = "0" + mDay;
        return year + "-" + mMonth + "-" + mDay;
    }

    private void date() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);
    }

    @Subscribe
    public void onEventMainThread(String mTag) {
        // Any posted String other than this tag is ignored. A match reloads page 1 without passing
        // true to the subscriber.
        if ("刷新列表".equals(mTag)) {
            PageIndex = 1;
            netWorkData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
