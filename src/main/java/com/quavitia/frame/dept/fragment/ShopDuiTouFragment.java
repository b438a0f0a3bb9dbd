/*
 * Shows a pull-to-refresh, paged list of stores near the device, fetched from the
 * ShopVisit_StoreList service, and lets the user search by shop code or locate again. A location
 * fix writes coordinates into static fields on BaseActivity and then requests page 1. Every
 * request path shares one response listener, which clears or appends to data depending on mPage
 * and then advances mPage. Scroll-to-end loading reads mPage and mNoMore, which refresh, location
 * and search reset. Choosing a row through the adapter's sign callback saves that store to
 * preferences and swaps in another fragment.
 */
package com.quavitia.frame.dept.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.ShopDuiTouListAdapter;
import com.quavitia.frame.dept.bean.ShopVisit_StoreList;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.LocUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's SignListen callback, so the adapter can report which row was chosen;
 * see sign.
 */
public class ShopDuiTouFragment extends BaseFragment implements ShopDuiTouListAdapter.SignListen {
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.btn_againPosition)
    Button mBtnAgainPosition;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    /**
     * The same list instance is passed to the adapter in initView. onNext clears or appends to it
     * in place and then calls notifyDataSetChanged.
     */
    private List<ShopVisit_StoreList.DataBean.RowsBean> data = new ArrayList<>();

    private ShopDuiTouListAdapter adapter;
    private boolean flag = false;
    private LocationClient mLocationClient;
    private BDLocationListener mBDLocationListener;
    private LinearLayoutManager mManager;
    /**
     * Index of the last fully visible row, refreshed on each scroll-state change.
     */
    private int lastVisibleItem;
    /**
     * Next page number to request. It is reset to 1 before a fresh request so that onNext clears
     * the list, and onNext increments it after each successful response. After the first page it
     * is 2, so the scroll loader asks for page 2.
     */
    private int mPage = 1;
    /**
     * Set once a later page comes back short or a search has answered; the scroll loader then
     * requests no further pages.
     */
    private boolean mNoMore = false;
    /**
     * Shared by every request path. Each ProgressSubscriber is built with whatever this field
     * holds at that moment, so it is assigned in initView before the initial location request is
     * started.
     */
    private SubscriberOnNextListener<ShopVisit_StoreList> mSubscriberOnNextListener;
    /**
     * True when the last scroll delta moved toward the end of the list. The loader only fires
     * after such a scroll, so reaching idle without a forward scroll starts no load.
     */
    boolean isSlidingUpward = false;

    @Bind(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * 获取Fragment实例
     */
    public static ShopDuiTouFragment newInstance() {
        Bundle args = new Bundle();
        ShopDuiTouFragment fragment = new ShopDuiTouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_duitou, container, false);
        // Records a user-operation log entry each time the view is inflated.
        AddUserOpLogUtil.addUserOpLog(getActivity(), "推头陈列页面");
        // Binding must happen before initView, because initView dereferences the bound views
        // immediately.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView() {
        // Passes this fragment as the sign callback, along with data, the list that onNext later
        // fills.
        adapter = new ShopDuiTouListAdapter((MainActivity) getActivity(), data, mStoreCode, mUserID, this);
        mManager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(mManager);
        mRlv.setAdapter(adapter);
        mEtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean b = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, which acts as the
                // search button. With no such drawable, or on any action other than ACTION_UP, the
                // touch is not consumed and normal text editing still works.
                Drawable drawable = mEtSearch.getCompoundDrawables()[2];
                if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                    return b;
                }
                if (event.getAction() == event.ACTION_UP) {


                    // The tap counts only within the drawable's width at the right edge. For a
                    // 600px field and a 48px icon, x must exceed 552.
                    if (event.getX() > mEtSearch.getWidth() - drawable.getIntrinsicWidth()) {
                        mPage = 1;
                        // The search result is not paged, so scrolling loads no further pages.
                        mNoMore = true;

                        // The search sends the typed text as ShopCode with the current coordinates
                        // and no Page or PageSize. Because mPage is 1, onNext replaces the list
                        // with the result.
                        retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_StoreList>(mSubscriberOnNextListener, getContext(), true),
                                "StoreBusiness.Service.ShopVisit_StoreList",
                                "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mEtSearch.getText().toString() + "\\\",\\\"Longitude\\\":\\\""
                                        + getLongitude() + "\\\",\\\"Latitude\\\":\\\""
                                        + getLatitude() + "\\\"}\"}", ShopVisit_StoreList.class);
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                        // Returning true consumes the ACTION_UP, so the EditText's own touch
                        // handling does not receive it.
                        b = true;
                    }
                }
                return b;
            }
        });
        mBtnAgainPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lcationString = mBtnAgainPosition.getText().toString();


                // While the label shows the in-progress text, a location request is already
                // running. A second tap is therefore ignored rather than starting another client.
                if (!TextUtils.equals("定位中...", lcationString)) {
                    mBtnAgainPosition.setText("定位中...");
                    // One-shot listener: on its first callback it unregisters itself and stops the
                    // client, so later fixes trigger no more loads.
                    mBDLocationListener = new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            if (mLocationClient != null) {
                                mLocationClient.unRegisterLocationListener(mBDLocationListener);
                                mLocationClient.stop();
                            }
                            mBtnAgainPosition.setText("重新定位");
                            switch (bdLocation.getLocType()) {

                                case BDLocation.TypeNetWorkLocation:
                                case BDLocation.TypeGpsLocation:
                                    // Coordinates are kept in static fields on BaseActivity.
                                    // getLongitude and getLatitude read them later for refresh,
                                    // paging and search.
                                    BaseActivity.mLongitude = bdLocation.getLongitude();
                                    BaseActivity.mLatitude = bdLocation.getLatitude();
                                    ToastUtil.showToast(activity, "定位完成，" + bdLocation.getLocationDescribe());

                                    //定位成功之后请求获取数据

                                    mPage = 1;
                                    mNoMore = false;
                                    // Unlike the search, this request is paged at 20 rows per
                                    // page, starting at page 1.
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_StoreList>(mSubscriberOnNextListener, getContext(), true),
                                            "StoreBusiness.Service.ShopVisit_StoreList",
                                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + "" + "\\\",\\\"Longitude\\\":\\\""
                                                    + getLongitude() + "\\\",\\\"Latitude\\\":\\\""
                                                    + getLatitude() + "\\\",\\\"Page\\\":" + mPage + ",\\\"PageSize\\\":\\\"" + "20" + "\\\"}\"}", ShopVisit_StoreList.class);
                                    break;
                                default:

                                    // Any other location type counts as a failure. Three known
                                    // types get a specific message, and the rest fall back to the
                                    // generic one, shown with the numeric type.
                                    String errMessage = "定位失败";
                                    switch (bdLocation.getLocType()) {
                                        case BDLocation.TypeCriteriaException:
                                            errMessage = "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位";
                                            break;
                                        case BDLocation.TypeNetWorkException:
                                            errMessage = "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                                            break;
                                        case BDLocation.TypeServerError:
                                            errMessage = "请您检查是否禁用获取位置信息权限，尝试重新请求定位";
                                            break;
                                    }
                                    ToastUtil.showToast(activity, bdLocation.getLocType() + " " + errMessage);
                                    break;
                            }
                        }
                    };

                    mLocationClient = LocUtils.startBDLocation(activity, mBDLocationListener);
                }
            }
        });
        mSubscriberOnNextListener = new SubscriberOnNextListener<ShopVisit_StoreList>() {
            @Override
            public void onNext(ShopVisit_StoreList shopVisit_storeList) {
                // unbind sets swip to null in onDestroyView. A response that arrives after the
                // view is gone is dropped here before it touches any view.
                if (swip == null) {
                    return;
                }
                swip.setRefreshing(false);
                if (!shopVisit_storeList.isIsError()) {

                    List<ShopVisit_StoreList.DataBean.RowsBean> rows = shopVisit_storeList.getData().getRows();
                    // Page 1 replaces the list. For later pages, a count that is zero or not a
                    // multiple of 20 marks the end: 13 rows gives 13 % 20 = 13 and stops further
                    // loads, while 20 rows keeps paging open.
                    if (mPage == 1) {
                        data.clear();
                    } else {
                        //返回条数不足一页说明没有更多数据了
                        if (rows.size() == 0 || rows.size() % 20 != 0) {
                            mNoMore = true;
                        }
                    }
                    data.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // Advanced after every successful response, page 1 included, so the next
                    // scroll load asks for the following page.
                    mPage++;
                } else {
                    // On a service-level error, neither data nor mPage changes.
                    Toast.makeText(getContext(), shopVisit_storeList.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Uses the same view guard as onNext. An error leaves mPage and mNoMore unchanged,
                // so the next qualifying scroll asks for the same page again.
                if (swip == null) {
                    return;
                }
                swip.setRefreshing(false);
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        // The initial location request starts as soon as the view is built. Setting the
        // in-progress label first makes the relocate button ignore taps until this request
        // answers.
        mBtnAgainPosition.setText("定位中...");
        // Handles the result the same way as the relocate listener, except that no success toast
        // is shown.
        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (mLocationClient != null) {
                    mLocationClient.unRegisterLocationListener(mBDLocationListener);
                    mLocationClient.stop();
                }
                mBtnAgainPosition.setText("重新定位");
                switch (bdLocation.getLocType()) {

                    case BDLocation.TypeNetWorkLocation:
                    case BDLocation.TypeGpsLocation:
                        BaseActivity.mLongitude = bdLocation.getLongitude();
                        BaseActivity.mLatitude = bdLocation.getLatitude();

                        //定位成功之后请求获取数据

                        mPage = 1;
                        mNoMore = false;
                        retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_StoreList>(mSubscriberOnNextListener, getContext(), true),
                                "StoreBusiness.Service.ShopVisit_StoreList",
                                "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + "" + "\\\",\\\"Longitude\\\":\\\""
                                        + getLongitude() + "\\\",\\\"Latitude\\\":\\\""
                                        + getLatitude() + "\\\",\\\"Page\\\":" + mPage + ",\\\"PageSize\\\":\\\"" + "20" + "\\\"}\"}", ShopVisit_StoreList.class);
                        break;
                    default:

                        String errMessage = "定位失败";
                        switch (bdLocation.getLocType()) {
                            case BDLocation.TypeCriteriaException:
                                errMessage = "无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位";
                                break;
                            case BDLocation.TypeNetWorkException:
                                errMessage = "没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位";
                                break;
                            case BDLocation.TypeServerError:
                                errMessage = "请您检查是否禁用获取位置信息权限，尝试重新请求定位";
                                break;
                        }
                        ToastUtil.showToast(activity, bdLocation.getLocType() + " " + errMessage);
                        break;
                }
            }
        };
        // The returned client is kept, so the listener can stop it and onDestroyView can
        // unregister from it.
        mLocationClient = LocUtils.startBDLocation(activity, mBDLocationListener);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the last stored coordinates, without asking
                // for a new fix.
                String latitude = getLatitude();
                String longitude = getLongitude();
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    mPage = 1;
                    mNoMore = false;
                    retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_StoreList>(mSubscriberOnNextListener, getContext(), true),
                            "StoreBusiness.Service.ShopVisit_StoreList",
                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + "" + "\\\",\\\"Longitude\\\":\\\""
                                    + longitude + "\\\",\\\"Latitude\\\":\\\""
                                    + latitude + "\\\",\\\"Page\\\":" + mPage + ",\\\"PageSize\\\":\\\"" + "20" + "\\\"}\"}", ShopVisit_StoreList.class);
                }
            }
        });
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only on state changes. A load fires when scrolling settles with the
                // adapter's final row fully visible (e.g. 20 items and a last fully visible index
                // of 19), after a forward scroll, and only while mNoMore is false.
                lastVisibleItem = mManager.findLastCompletelyVisibleItemPosition();
                int childCount = mManager.getChildCount();
                if (childCount > 0
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && isSlidingUpward
                        && !mNoMore) {
                    // Requests page mPage with the same parameters as the location-triggered load,
                    // so onNext appends the rows instead of replacing them.
                    retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_StoreList>(mSubscriberOnNextListener, getContext(), true),
                            "StoreBusiness.Service.ShopVisit_StoreList",
                            "{\"\":\"{\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + "" + "\\\",\\\"Longitude\\\":\\\""
                                    + getLongitude() + "\\\",\\\"Latitude\\\":\\\""
                                    + getLatitude() + "\\\",\\\"Page\\\":" + mPage + ",\\\"PageSize\\\":\\\"" + "20" + "\\\"}\"}", ShopVisit_StoreList.class);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward the end of the list.
                isSlidingUpward = dy > 0;
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps a pending location callback from reaching the listener
        // after the views are nulled; that listener sets the button text.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        }
        ButterKnife.unbind(this);

    }

    @Override
    public void sign(int position) {
        // position must be a valid index into data. The store id is saved under StoreCode and also
        // under a second key read from the login_emp preference.
        SpUtils.putString(getContext(), "StoreCode", data.get(position).getStoreId());
        SpUtils.putString(getContext(), SpUtils.getString(getContext(), "login_emp", ""), data.get(position).getStoreId());
        SpUtils.putString(getContext(), "CompanyCode", data.get(position).getCompanyCode());
        // Once these preferences are written, the next fragment is shown through MainActivity, so
        // the host activity must be a MainActivity.
        SpUtils.putString(getContext(), "ShopGID", data.get(position).getGID() + "");

        ((MainActivity) getActivity()).replaceFragment(ZDY_DuiTouChenLieFragment.newInstance(false));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats the static longitude from the last successful fix. Every request body and the
     * refresh check use it.
     */
    private String getLongitude() {
        return String.valueOf(BaseActivity.mLongitude);
    }

    /**
     * Latitude counterpart of getLongitude, read from the same static source.
     */
    private String getLatitude() {
        return String.valueOf(BaseActivity.mLatitude);
    }


}
