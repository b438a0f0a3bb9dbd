/*
 * Lists the shops a user can visit, fetched from the ShopVisit_StoreList service with the
 * coordinates held in MainActivity's static fields, and shows the week's spot-check totals and
 * details above them. A location fix taken when the view is built, the relocation button,
 * pull-to-refresh or a refresh string event each start page 1 of the list, scrolling to the end
 * fetches further 20-row pages, and tapping the search field's right icon asks for one shop code
 * without paging. Every list request goes through one shared response handler, which resets or
 * appends to data, advances mPage and then asks ShopVisit_StoreExtends for extra counters that are
 * merged into those rows. Through ShopVisitAdapter's SignListen callbacks, a row either signs the
 * user into a visit and opens the matching screen, or opens the newest history record of that
 * shop. mPage, mNoMore and mLoading are the paging state shared by these paths, and values written
 * through SpUtils carry state to later calls and to other screens.
 */
package com.quavitia.frame.dept.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.MessagesManageActivity;
import com.quavitia.frame.dept.activity.PatrolShopHistoryRecordDetailActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.activity.WeekPointCheckDetailActivity;
import com.quavitia.frame.dept.adapter.ShopVisitAdapter;
import com.quavitia.frame.dept.adapter.WeekPointCheckAdapter;
import com.quavitia.frame.dept.bean.ShopVisit_Signin;
import com.quavitia.frame.dept.bean.ShopVisit_StoreExtendsBean;
import com.quavitia.frame.dept.bean.ShopVisit_StoreList;
import com.quavitia.frame.dept.bean.ShopVisit_StoreTotalsBean;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.VisitPermissionBean;
import com.quavitia.frame.dept.domain.HistoryListBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.AddXunDianBaoLogUtil;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.FocusTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 巡店界面
 */

public class ShopVisitFragment extends BaseFragment implements ShopVisitAdapter.SignListen {

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_againPosition)
    Button mBtnAgainPosition;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    /**
     * Rows shown by the adapter. The list handler clears it on page 1 and appends to it on later
     * pages. sign and startPatrolShopHistoryRecord read it by the position the adapter reports,
     * and shopVisit_StoreExtends scans all of it.
     */
    private List<ShopVisit_StoreList.DataBean.RowsBean> data = new ArrayList<>();
    private boolean flag = false;
    private ShopVisitAdapter adapter;
    private LinearLayoutManager mManager;
    private int lastVisibleItem;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.tv_visit_num)
    TextView mTvVisitNum;

    @Bind(R.id.swip)
    SwipeRefreshLayout swip;
    @Bind(R.id.LinearLayout_title_messages)
    LinearLayout mLinearLayoutTitleMessages;
    @Bind(R.id.tv_messages_more)
    TextView mTvMessagesMore;
    @Bind(R.id.ftv_title_message)
    FocusTextView mFtvTitleMessage;
    /**
     * Listener of the latest location request. It is kept in a field so that the callback can
     * unregister itself and onDestroyView can remove it.
     */
    private BDLocationListener mBDLocationListener;
    private LocationClient mLocationClient;
    /**
     * Page number for the next ShopVisit_StoreList request. It is reset to 1 before every fresh
     * load and incremented by the list handler after each reply that carries a row list, so once
     * page 1 arrives, the scroll loader asks for page 2.
     */
    private int mPage = 1;

    /**
     * True when a later page came back short or empty, or after a search. While it is set, the
     * scroll loader sends nothing; every fresh page-1 load except the search clears it.
     */
    private boolean mNoMore = false;
    /**
     * Set only by the scroll loader and cleared by the list handler's onNext and onError. It keeps
     * repeated idle events at the list end from sending the same page twice.
     */
    private boolean mLoading = false;
    private WeekPointCheckAdapter mRvWeekPointCheckAdapter;

    /**
     * Rows of the week spot-check list. shopVisit_StoreTotals refills it in place, and the item
     * click handler reads it by position.
     */
    private List<ShopVisit_StoreTotalsBean.DataBean.WeekDetailBean> mWeekDetail = new ArrayList<>();
    @Bind(R.id.tv_WeekShopCount)
    TextView mTvWeekShopCount;
    @Bind(R.id.tv_WeekFinishShopCount)
    TextView mTvWeekFinishShopCount;
    @Bind(R.id.tv_SpotCheckRate)
    TextView mTvSpotCheckRate;
    @Bind(R.id.tv_ReChangeSuccessRate)
    TextView mTvReChangeSuccessRate;
    @Bind(R.id.RvWeekPointCheck)
    RecyclerView mRvWeekPointCheck;
    @Bind(R.id.ImageView)
    ImageView mImageView;
    @Bind(R.id.FrameLayout)
    FrameLayout mFrameLayout;
    /**
     * One handler shared by every ShopVisit_StoreList request (first fix, relocation, refresh,
     * scroll, search and the refresh event), so all of them drive the same paging state and the
     * same list.
     */
    private SubscriberOnNextListener<ShopVisit_StoreList> mSubscriberOnNextListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_visit, container, false);
        // Both log calls run on every view creation, not once per fragment instance.
        AddUserOpLogUtil.addUserOpLog(getActivity(), "巡店");
        AddXunDianBaoLogUtil.addXunDianBaoVisitLog(getActivity(), "巡店");
        // Binding has to come before initView and initListener, because both use the bound views
        // straight away.
        ButterKnife.bind(this, view);
        // onEvent reads this flag and ignores the refresh event while it is false.
        SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", true);
        // The no-argument newInstance puts no tagKey, so null is stored in that case. sign later
        // compares the stored value to choose the screen it opens after sign-in.
        String tagKey = (String) getArguments().get("tagKey");
        SpUtils.putString(getContext(), "ShopVisitFragmentTagKey", tagKey);
        initView();
        initListener();
        // Registers only when no registration is active, as happens for a view built again after
        // onDestroyView unregistered the fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Wires only the message banner, which opens the messages screen.
     */
    private void initListener() {
        mLinearLayoutTitleMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessagesManageActivity.class));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and again in onCreateView when needed, unregistered in
        // onDestroyView; the pair must stay balanced
        // across view recreation, because EventBus rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * The arguments carry no tagKey, so the tag comparison in sign does not match and sign-in
     * takes the default route.
     */
    public static ShopVisitFragment newInstance() {

        Bundle args = new Bundle();
        ShopVisitFragment fragment = new ShopVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 其他模块跳转
     */
    public static ShopVisitFragment newInstance(String tag) {

        // onCreateView stores this tag, and sign compares it. Only the special-project tag tested
        // there sends sign-in to jump2CaiTian.
        Bundle args = new Bundle();
        args.putString("tagKey", tag);
        ShopVisitFragment fragment = new ShopVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        mTvMessagesMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Banner text is read from the running MainActivity instance when the view is built and is
        // not refreshed here afterwards.
        mFtvTitleMessage.setText(MainActivity.getInstance().mMessageByTask);

        // The adapter receives data itself and this fragment as its SignListen, so row actions
        // come back to sign and startPatrolShopHistoryRecord. The last argument is the stored
        // isCaiTian flag, which onResume and onEvent later refresh through setData.
        adapter = new ShopVisitAdapter((MainActivity) getActivity(), data, mStoreCode, this, mUserID, SpUtils.getBoolean(getContext(), "isCaiTian", false));
        mManager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(mManager);
        mRlv.setAdapter(adapter);


        //点击右侧图标按店号搜索
        mEtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, the
                // touch is left to the EditText's normal handling.
                Drawable drawable = mEtSearch.getCompoundDrawables()[2];
                if (null == drawable) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();

                    //抬起时检查是否点在右侧图标上
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the icon when x lies within the drawable's
                        // width of the right edge. For a 600 px field and a 48 px icon, any x
                        // above 552 qualifies. Returning true then consumes the event so the
                        // EditText does not handle it.
                        if (motionEvent.getX() > mEtSearch.getWidth() - drawable.getIntrinsicWidth()) {
                            // Page 1 makes the shared handler clear the list before it shows the
                            // search result.
                            mPage = 1;
                            // The search result is not paged, so scrolling loads no further pages.
                            mNoMore = true;

                            // Unlike the other list requests, this body sends the typed ShopCode
                            // and no Page or PageSize.
                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                                    "StoreBusiness.Service.ShopVisit_StoreList",
                                    "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                            "\\\"ShopCode\\\":\\\"" + mEtSearch.getText().toString() + "\\\"," +
                                            "\\\"Longitude\\\":\\\"" + getLongitude() + "\\\"," +
                                            "\\\"Latitude\\\":\\\"" + getLatitude() + "\\\"" +
                                            "}\"}", ShopVisit_StoreList.class);

                            InputMethodManager imm = (InputMethodManager) getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

                            return true;
                        }

                    }
                }
                return false;
            }
        });


        //重新定位
        mBtnAgainPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the busy flag. While it shows the in-progress label
                // no new request starts, so a tap during any running fix, including the one
                // initView starts, does nothing.
                String text = mBtnAgainPosition.getText().toString();
                if (!TextUtils.equals("定位中...", text)) {
                    mBtnAgainPosition.setText("定位中...");
                    mBDLocationListener = new BDLocationListener() {

                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // Each request is one-shot: on its first result, the listener removes
                            // itself and stops the client.
                            if (mLocationClient != null) {
                                mLocationClient.unRegisterLocationListener(mBDLocationListener);
                                mLocationClient.stop();
                            }

                            mBtnAgainPosition.setText("重新定位");
                            // Only GPS and network fixes are accepted. Their coordinates go into
                            // MainActivity's static fields, which getLongitude and getLatitude
                            // read for every list request.
                            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                                MainActivity.mLongitude = location.getLongitude();
                                MainActivity.mLatitude = location.getLatitude();
                                ToastUtil.showToast(activity, "定位完成，" + location.getLocationDescribe());
                                mPage = 1;
                                // A new position restarts paging, so the list is rebuilt from page
                                // 1 and scroll loading is allowed again.
                                mNoMore = false;

                                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                                        "StoreBusiness.Service.ShopVisit_StoreList",
                                        "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                                "\\\"ShopCode\\\":\\\"\\\"," +
                                                "\\\"Longitude\\\":\\\"" + getLongitude() + "\\\"," +
                                                "\\\"Latitude\\\":\\\"" + getLatitude() + "\\\"," +
                                                "\\\"Page\\\":" + mPage + "," +
                                                "\\\"PageSize\\\":\\\"20\\\"" +
                                                "}\"}", ShopVisit_StoreList.class);
                            } else {
                                String errorMes;//定位结果文本
                                switch (location.getLocType()) {
                                    case BDLocation.TypeCriteriaException://定位失败
                                        errorMes = "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位";
                                        break;
                                    case BDLocation.TypeNetWorkException://定位失败
                                        errorMes = "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                                        break;
                                    case BDLocation.TypeServerError://定位失败
                                        errorMes = "请您检查是否禁用获取位置信息权限，尝试重新请求定位";
                                        break;
                                    default://定位失败
                                        errorMes = "定位失败";
                                        break;
                                }
                                // The numeric location type is put in front of the message, so
                                // each failure kind can be told apart even in the default case.
                                ToastUtil.showToast(ShopVisitFragment.this.activity, location.getLocType() + " " + errorMes);
                            }

                        }
                    };
                    // The returned client is kept so that the callback and onDestroyView can
                    // detach the listener from it.
                    mLocationClient = LocUtils.startBDLocation(activity, mBDLocationListener);
                }
            }
        });
        // Assigned before the first location request starts below, so the location callback and
        // every later trigger find a handler already in place.
        mSubscriberOnNextListener = new SubscriberOnNextListener<ShopVisit_StoreList>() {
            @Override
            public void onNext(ShopVisit_StoreList storeList) {
                // Cleared before the null check, so a reply that arrives after onDestroyView still
                // ends the loading state.
                mLoading = false;
                // swip is null once the views have been unbound in onDestroyView; a late reply
                // then changes nothing else.
                if (swip == null) {
                    return;
                }
                swip.setRefreshing(false);

                if (!storeList.isIsError()) {
                    List<ShopVisit_StoreList.DataBean.RowsBean> rows = storeList.getData().getRows();
                    // Page 1 replaces the list. A later page with no rows, or with a count that is
                    // not a multiple of 20, ends paging: page 2 with 20 rows keeps paging, while
                    // 13 rows (13 % 20 = 13) sets mNoMore. On page 1 the size is not checked, so
                    // mNoMore keeps whatever the sender set.
                    if (mPage == 1) {
                        data.clear();
                    } else if (rows == null || rows.size() == 0 || rows.size() % 20 != 0) {
                        mNoMore = true;
                    }

                    if (rows != null) {
                        data.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // Advanced only when a row list came back, so a reply without one leaves
                        // the page number where it was.
                        mPage++;
                        if (rows.size() != 0) {
                            // Joins this reply's store ids with commas and drops the trailing
                            // comma, so rows S01 and S02 give "S01,S02". Only the rows just
                            // received are sent for extra counters.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (ShopVisit_StoreList.DataBean.RowsBean rowsBean : rows) {
                                stringBuilder.append(rowsBean.getStoreId() + ",");
                            }
                            shopVisit_StoreExtends("{\"UserID\":\"" + mUserID + "\",\"Shops\":\"" +
                                    stringBuilder.substring(0, stringBuilder.length() - 1) + "\"}");
                        }
                    }
                } else {
                    Toast.makeText(getContext(), storeList.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String info) {
                mLoading = false;
                if (swip == null) {
                    return;
                }
                swip.setRefreshing(false);
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        };

        // Starts a location request as soon as the view is built, and its result loads page 1 of
        // the list. The in-progress label also blocks the relocation button until this first
        // result arrives.
        mBtnAgainPosition.setText("定位中...");
        mBDLocationListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (mLocationClient != null) {
                    mLocationClient.unRegisterLocationListener(mBDLocationListener);
                    mLocationClient.stop();
                }

                mBtnAgainPosition.setText("重新定位");
                // Same handling as the relocation button's callback, except that a successful fix
                // shows no toast.
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {

                    MainActivity.mLongitude = location.getLongitude();
                    MainActivity.mLatitude = location.getLatitude();

                    mPage = 1;
                    mNoMore = false;

                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                            "StoreBusiness.Service.ShopVisit_StoreList",
                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                    "\\\"ShopCode\\\":\\\"\\\"," +
                                    "\\\"Longitude\\\":\\\"" + getLongitude() + "\\\"," +
                                    "\\\"Latitude\\\":\\\"" + getLatitude() + "\\\"," +
                                    "\\\"Page\\\":" + mPage + "," +
                                    "\\\"PageSize\\\":\\\"20\\\"" +
                                    "}\"}", ShopVisit_StoreList.class);
                } else {
                    String errorMes;//定位结果文本
                    switch (location.getLocType()) {
                        case BDLocation.TypeCriteriaException://定位失败
                            errorMes = "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位";
                            break;
                        case BDLocation.TypeNetWorkException://定位失败
                            errorMes = "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                            break;
                        case BDLocation.TypeServerError://定位失败
                            errorMes = "请您检查是否禁用获取位置信息权限，尝试重新请求定位";
                            break;
                        default://定位失败
                            errorMes = "定位失败";
                            break;
                    }
                    ToastUtil.showToast(ShopVisitFragment.this.activity, location.getLocType() + " " + errorMes);
                }

            }
        };
        mLocationClient = LocUtils.startBDLocation(activity, mBDLocationListener);


        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends a request only when both coordinate strings are non-empty. Like
                // relocation, it restarts paging from page 1.
                String latitude = getLatitude();
                String longitude = getLongitude();
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    mPage = 1;
                    mNoMore = false;

                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                            "StoreBusiness.Service.ShopVisit_StoreList",
                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                    "\\\"ShopCode\\\":\\\"\\\"," +
                                    "\\\"Longitude\\\":\\\"" + longitude + "\\\"," +
                                    "\\\"Latitude\\\":\\\"" + latitude + "\\\"," +
                                    "\\\"Page\\\":" + mPage + "," +
                                    "\\\"PageSize\\\":\\\"20\\\"" +
                                    "}\"}", ShopVisit_StoreList.class);
                }
            }
        });
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastVisibleItem = mManager.findLastCompletelyVisibleItemPosition();
                int childCount = mManager.getChildCount();
                // Loads the next page when the list comes to rest with its last row fully visible
                // after an upward swipe, with no load running and paging not finished. Example:
                // with 20 rows, the last fully visible position is 19, and 19 + 1 equals the item
                // count of 20, so page mPage (2 after the first reply) is requested.
                if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isSlidingUpward && !mNoMore && !mLoading) {
                    // Set before sending; only the list handler's onNext or onError clears it.
                    mLoading = true;

                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                            "StoreBusiness.Service.ShopVisit_StoreList",
                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                    "\\\"ShopCode\\\":\\\"\\\"," +
                                    "\\\"Longitude\\\":\\\"" + getLongitude() + "\\\"," +
                                    "\\\"Latitude\\\":\\\"" + getLatitude() + "\\\"," +
                                    "\\\"Page\\\":" + mPage + "," +
                                    "\\\"PageSize\\\":\\\"20\\\"" +
                                    "}\"}", ShopVisit_StoreList.class);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy above 0 means the content moved up, as the user drags toward the list end.
                // The value from the last scroll callback is the one the idle check reads.
                isSlidingUpward = dy > 0;
            }
        });


        // Fetches the user's visit permissions and stores the first entry as JSON under
        // VisitPermission. An empty list or a service error leaves any stored value unchanged, and
        // a failure only shows a toast. The user id sent here is the stored login_emp value, not
        // mUserID.
        retrofitUtil.getHttpBean(new Subscriber<VisitPermissionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNext(VisitPermissionBean visitPermissionBean) {
                if (!visitPermissionBean.isIsError()) {
                    if (visitPermissionBean.getData().size() != 0) {
                        SpUtils.putString(getContext(), "VisitPermission", FastJsonUtils.toJSONString(visitPermissionBean.getData().get(0)));
                    }
                }
            }
        }, "StoreBusiness.Service.Permission_GetList", "{\"\":\"{\\\"UserId\\\":\\\"" + SpUtils.getString(getContext(), "login_emp", "") + "\\\"}\"}", VisitPermissionBean.class);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvWeekPointCheck.setLayoutManager(llm);
        mRvWeekPointCheck.setAdapter(mRvWeekPointCheckAdapter = new WeekPointCheckAdapter((MainActivity) getActivity(), mWeekDetail));
        // Click positions index mWeekDetail, so that list must stay in step with what the adapter
        // shows.
        mRvWeekPointCheckAdapter.setOnClickListener(new WeekPointCheckAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                ShopVisit_StoreTotalsBean.DataBean.WeekDetailBean weekDetailBean = mWeekDetail.get(position);
                Intent intent = new Intent(getActivity(), WeekPointCheckDetailActivity.class);
                intent.putExtra("SpotCheckId", weekDetailBean.getSpotCheckId());
                startActivity(intent);
            }
        });
        // Tapping the header toggles the week list and swaps the arrow image to match its new
        // state.
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvWeekPointCheck.getVisibility() == View.VISIBLE) {
                    mRvWeekPointCheck.setVisibility(View.GONE);
                    mImageView.setImageResource(R.drawable.ic_myj_down);
                } else {
                    mRvWeekPointCheck.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.drawable.ic_myj_up);
                }
            }
        });
        // Totals are requested once here and again from onEvent.
        shopVisit_StoreTotals();
    }

    /**
     * Fills the four weekly counters from the first WeekMain entry, refills mWeekDetail, and
     * writes the count of shops visited fewer than twice this month. On a service error or a
     * failed call, that line keeps its label with a blank count.
     */
    private void shopVisit_StoreTotals() {
        String biz = "{\"UserID\":\"" + mUserID + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_StoreTotalsBean>() {
            @Override
            public void onNext(ShopVisit_StoreTotalsBean bean) {
                if (!bean.isIsError()) {
                    ShopVisit_StoreTotalsBean.DataBean data = bean.getData();
                    List<ShopVisit_StoreTotalsBean.DataBean.WeekMainBean> weekMain = data.getWeekMain();
                    // Without a WeekMain entry, the four counters keep their previous text.
                    if (weekMain != null && weekMain.size() > 0) {
                        ShopVisit_StoreTotalsBean.DataBean.WeekMainBean weekMainBean = weekMain.get(0);
                        mTvWeekShopCount.setText(weekMainBean.getWeekShopCount());
                        mTvWeekFinishShopCount.setText(weekMainBean.getWeekFinishShopCount());
                        mTvSpotCheckRate.setText(weekMainBean.getSpotCheckRate());
                        mTvReChangeSuccessRate.setText(weekMainBean.getReChangeSuccessRate());
                    }
                    // Cleared and refilled rather than replaced, so the field keeps referring to
                    // the same list object that was handed to the adapter and read by the click
                    // handler.
                    mWeekDetail.clear();
                    List<ShopVisit_StoreTotalsBean.DataBean.WeekDetailBean> weekDetail = data.getWeekDetail();
                    if (weekDetail != null) {
                        mWeekDetail.addAll(weekDetail);
                    }
                    mRvWeekPointCheckAdapter.notifyDataSetChanged();

                    mTvVisitNum.setText("本月巡店不足2次有:" + bean.getData().getNOOPCNT2() + "间");

                } else {
                    mTvVisitNum.setText("本月巡店不足2次有:  间");
                }
            }

            @Override
            public void onError(String code, String info) {
                mTvVisitNum.setText("本月巡店不足2次有:  间");
            }
        }, getActivity(), false), "StoreBusiness.Service.ShopVisit_StoreTotals", biz, ShopVisit_StoreTotalsBean.class);
    }

    /**
     * Merges extra counters into each row of data whose store id equals a returned store code,
     * then redraws the list. Each row takes only its first matching entry, rows with no match keep
     * their values, and errors are ignored.
     */
    private void shopVisit_StoreExtends(String biz) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_StoreExtendsBean>() {
            @Override
            public void onNext(ShopVisit_StoreExtendsBean bean) {
                if (!bean.isIsError()) {
                    List<ShopVisit_StoreExtendsBean.DataBean> datas = bean.getData();
                    // The outer loop runs over all of data, not only the rows just requested, so
                    // with 40 rows and 20 entries it makes up to 800 comparisons.
                    for (ShopVisit_StoreList.DataBean.RowsBean rowsBean : data) {
                        for (ShopVisit_StoreExtendsBean.DataBean dataBean : datas) {
                            if (TextUtils.equals(rowsBean.getStoreId(), dataBean.getStoreCode())) {
                                rowsBean.setSpotCheckCount(dataBean.getSpotCheckCount());
                                rowsBean.setOPCNT(dataBean.getOPCNT());
                                rowsBean.setOPDayCNT(dataBean.getOPDayCNT());
                                rowsBean.setInvalidWarnCount(dataBean.getInvalidWarnCount());
                                rowsBean.setLastUpdateDate(dataBean.getLastUpdateDate());
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String info) {
            }
        }, getActivity(), false), "StoreBusiness.Service.ShopVisit_StoreExtends", biz, ShopVisit_StoreExtendsBean.class);
    }

    /**
     * Signs the user into the shop at the given adapter position with the given OPT and an empty
     * QRCODE. On success it stores the visit and shop details through SpUtils and opens the next
     * screen: a web page when isCaiTian is set, jump2CaiTian for the special-project tag, and
     * otherwise SingleShopVisitFragment inside MainActivity.
     */
    @Override
    public void sign(final int position, int opt) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_Signin>() {
            @Override
            public void onNext(ShopVisit_Signin shopVisit_signin) {
                if (!shopVisit_signin.isIsError()) {
                    // A message containing the not-submitted text is shown only when isCaiTian is
                    // off. Either way, sign-in goes on.
                    if(shopVisit_signin.getMessage().contains("未提交")){
                        if (!SpUtils.getBoolean(getContext(), "isCaiTian", false)){
                            ToastUtil.showToast(getContext(),shopVisit_signin.getMessage());
                        }
                    }
                    String VisitID = shopVisit_signin.getData();
                    Log.i("VisitID", "不扫码直接进去巡店----" + VisitID);
                    // 签到成功：巡店宝登录日志
                    AddXunDianBaoLogUtil.addXunDianBaoLoginLog(getContext());
                    // These values are written before any screen opens, so they are in place when
                    // it starts. The store id is also saved under a key equal to the stored
                    // login_emp value.
                    SpUtils.putString(getContext(), "VisitID", VisitID);
                    SpUtils.putString(getContext(), "StoreCode", data.get(position).getStoreId());
                    SpUtils.putString(getContext(), SpUtils.getString(getContext(), "login_emp", ""), data.get(position).getStoreId());

                    SpUtils.putString(getContext(), "StoreName", data.get(position).getStoreName());
                    SpUtils.putString(getContext(), "ShopGID", String.valueOf(data.get(position).getGID()));
                    SpUtils.putString(getContext(), "CompanyCode", data.get(position).getCompanyCode());
                    if (SpUtils.getBoolean(getContext(), "isCaiTian", false)) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://app.example/office/web.html#/web/caitianbreadlist?ShopCode=" + data.get(position).getStoreId() + "&CompanyCode=" + data.get(position).getCompanyCode());
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(SpUtils.getString(getContext(), "ShopVisitFragmentTagKey", ""), "专营项目到店任务")) {
                            jump2CaiTian("https://app.example/office/web.html#/web/arriveshopspeciallist?ShopCode=" + data.get(position).getStoreId() + "&CompanyCode=" + data.get(position).getCompanyCode());
                        } else {
                            ((MainActivity) getActivity()).replaceFragment(SingleShopVisitFragment.newInstance(new SingleVisitEvent(data.get(position).getStoreName(), false)));
                        }
                    }
                } else {
                    Toast.makeText(getContext(), shopVisit_signin.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String info) {
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.ShopVisit_Signin",
                " {\"\":\"{\\\"ShopCode\\\":\\\"" + data.get(position).getStoreId() + "\\\",\\\"OPT\\\":\\\"" + opt + "\\\",\\\"QRCODE\\\":\\\"\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\"}\"}",
                ShopVisit_Signin.class);
    }

    /**
     * Opens outSideUrl in WebViewActivity. When a baseUri is stored, its host and port are first
     * swapped into the URL.
     */
    private void jump2CaiTian(String outSideUrl) {

        try {
            String url = outSideUrl;
            // An empty stored baseUri opens the URL exactly as given.
            if (SpUtils.getString(getContext(), "baseUri", "") != null && SpUtils.getString(getContext(), "baseUri", "").length() > 0) {
                String serUrl = SpUtils.getString(getContext(), "baseUri", "");
                if (serUrl.lastIndexOf("/") != -1 && serUrl.lastIndexOf("/") > 7) {
                    serUrl = serUrl.substring(0, serUrl.lastIndexOf("/"));
                }

                // Matches a host with one of the listed endings followed by a colon and a port,
                // for example "a.com:8080".
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(serUrl);
                if (m.find()) {
                    String port = null, base = "";
                    if (serUrl.indexOf(":") != -1) {
                        String[] split = serUrl.split(":");
                        if (split[2] != null && split[2].length() > 0) {
                            port = split[2];
                        }
                        if (split[0] != null && split[0].length() > 0 && split[1] != null && split[1].length() > 0) {
                            base = split[0] + ":" + split[1];
                        }
                        if (base.length() > 0 && port != null && port.length() > 0) {
                            url = SystemUtils.replaceDomainAndPort(url, base, port);
                        }
                    }
                } else {
                    // Without a recognised host and port, the whole trimmed baseUri is passed as
                    // the domain, with no port.
                    url = SystemUtils.replaceDomainAndPort(url, serUrl, null);
                }

                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
            }
            Log.d("lcxwebview", "jump2CaiTian: " + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否向上滑动
     */
    boolean isSlidingUpward = false;

    /**
     * Takes the row's store id and fetches that shop's visit history so that its newest record can
     * be opened.
     */
    @Override
    public void startPatrolShopHistoryRecord(int position) {
        ShopVisit_StoreList.DataBean.RowsBean rowsBean = data.get(position);
        requestList(rowsBean.getStoreId());
    }

    /**
     * Asks ShopVisitList for up to 100 visits of the shop, sorted by CreateDate descending, and
     * opens the detail screen for the first row, with its fields passed as intent extras. An empty
     * list opens nothing; a null result shows the service message only when its code is "1".
     */
    private void requestList(String shopCode) {
        // This body uses single-quoted keys and values, unlike the escaped double-quoted bodies of
        // the other requests.
        String biz = "{" +
                "'sortname': 'CreateDate'," +
                "'sortorder': 'desc'," +
                "'UserID': '" + mUserID + "'," +
                " 'page': '1'," +
                "'pagesize': '100'," +
                " 'ShopCode': '" + shopCode + "'," +
                "'CompanyCode': ''," +
                "'BeginDate': ''," +
                "'EndDate':''" +
                "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryListBean>() {
            @Override
            public void onNext(HistoryListBean historyListBean) {
                if (!historyListBean.isIsError()) {
                    if (historyListBean.getData().getResult() != null) {
                        List<HistoryListBean.DataBean.ResultBean.MainBean> main = historyListBean.getData().getResult().getMain();
                        if (!main.isEmpty()) {
                            HistoryListBean.DataBean.ResultBean.MainBean mainBean = main.get(0);

                            Intent intent = new Intent(getActivity(), PatrolShopHistoryRecordDetailActivity.class);
                            intent.putExtra("visitID", mainBean.getID());
                            intent.putExtra("shopcode", mainBean.getShopCode());
                            intent.putExtra("shopname", mainBean.getStoreName());
                            intent.putExtra("shopdog", mainBean.getUserName() + " " + mainBean.getUserMobileTelePhone());
                            intent.putExtra("begintime", mainBean.getBeginDate());
                            intent.putExtra("endtime", mainBean.getEndDate());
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
                    } else if (historyListBean.getData().getCode().equals("1")) {
                        ToastUtil.Show(getContext(), String.valueOf(historyListBean.getData().getMsg()));
                    }
                } else {
                    ToastUtil.Show(getContext(), historyListBean.getMessage() + "");
                }
            }

            @Override
            public void onError(String code, String info) {
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.ShopVisitList", biz, HistoryListBean.class);
    }

    /**
     * Unbinding nulls the view fields, and the list handler's swip check depends on that. EventBus
     * is unregistered here so that onCreateView can register again for a new view. The location
     * listener is detached, so a fix arriving later reaches no callback in this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        }

    }

    /**
     * Pushes the stored isCaiTian flag to the adapter and redraws, so the rows follow the current
     * stored value every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.setData(SpUtils.getBoolean(getContext(), "isCaiTian", false));
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the refresh string event and ignores every other string. When the stored visible
     * flag is true (true by default) and both coordinates are non-empty, it reloads page 1 with
     * the current isCaiTian flag and requests the weekly totals again.
     */
    @Subscribe
    public void onEvent(String o) {
        if ("刷新数据".equals(o) && SpUtils.getBoolean(getContext(), "ShopVisitFragmentVisible", true)) {
            final String longitude = getLongitude();
            final String latitude = getLatitude();
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                adapter.setData(SpUtils.getBoolean(getContext(), "isCaiTian", false));

                mPage = 1;
                mNoMore = false;

                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                        "StoreBusiness.Service.ShopVisit_StoreList",
                        "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                "\\\"ShopCode\\\":\\\"\\\"," +
                                "\\\"Longitude\\\":\\\"" + longitude + "\\\"," +
                                "\\\"Latitude\\\":\\\"" + latitude + "\\\"," +
                                "\\\"Page\\\":" + mPage + "," +
                                "\\\"PageSize\\\":\\\"20\\\"" +
                                "}\"}", ShopVisit_StoreList.class);

                shopVisit_StoreTotals();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The coordinates come from MainActivity's static fields, set by the location callbacks here.
     * String.valueOf turns them into the text placed in every request body.
     */
    private String getLongitude() {
        return String.valueOf(MainActivity.mLongitude);
    }

    private String getLatitude() {
        return String.valueOf(MainActivity.mLatitude);
    }

}
