/*
 * Shows a fixed-height list of recommendation rows for one store visit and lets the user open a
 * row or send the store a reminder message. initData empties the list, builds the shared
 * recommendMainByStore callback and calls getBaoHuoPermission. That method either requests the
 * rows at once or first makes an exchange-list call, depending on the user's position name. Each
 * returned row whose CLS equals one of two BaoHuoFragment constants starts a follow-up count
 * request, and that request writes its count into the row's RECCNT. An EventBus event whose update
 * flag is 1 runs the whole load again.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.SingleBaohuoAdapter;
import com.quavitia.frame.dept.adapter.SingleYichangAdapter;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.GetDailyDealsProductBean;
import com.quavitia.frame.dept.bean.GetRefinement_ExchangeList;
import com.quavitia.frame.dept.bean.PackageBaohuoReleaseBean;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SendStoreMsgContentBean;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.UpdateBaohuoStatusBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopVisitBaoHuoFragment extends BaseFragment implements IOnBackPressed, SingleYichangAdapter.QingdanClick, SingleBaohuoAdapter.BaohuoQingdan, View.OnTouchListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rlv_baohuo)
    RecyclerView mRlvBaohuo;
    @Bind(R.id.btn_success)
    Button btnSuccess;
    private SubscriberOnNextListener<RemainBean> mSubscriberOnNextListener;
    /**
     * Rebuilt on every initData and reused by each RecommendMain_ByStore request in
     * getBaoHuoPermission, so it must be assigned before getBaoHuoPermission runs.
     */
    private SubscriberOnNextListener<RecommendMain_ByStore> recommendMainByStore;
    private SingleBaohuoAdapter baohuoAdapter;
    /**
     * Holds the error flag of the last exchange-list response; rows are requested only when it is
     * false.
     */
    private boolean mIsError;
    /**
     * Read from the arguments in onCreate. It chooses request Type 0 (true) or 1 (false), is
     * handed to the adapter, and is passed inverted to BaoHuoFragment.
     */
    private boolean isLook=false;
    /**
     * The adapter's backing list. The same instance is cleared and refilled, so the adapter's
     * reference stays valid, and the count callbacks edit its rows in place.
     */
    private List<RecommendMain_ByStore.DataBean.RowsBean> baohuoData = new ArrayList<>();

    /**
     * Packs the visit's StoreName and isLook flag into the arguments; onCreate reads isLook back.
     */
    public static ShopVisitBaoHuoFragment newInstance(SingleVisitEvent singleVisitEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("StoreName", singleVisitEvent.getStoreName());
        bundle.putBoolean("isLook",singleVisitEvent.isLook());
        ShopVisitBaoHuoFragment fragment = new ShopVisitBaoHuoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_visit_baohuo, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "智能推荐报货");
        // Binding has to come before initView, which uses mRlvBaohuo.
        ButterKnife.bind(this, view);
        // Returning true from onTouch consumes every touch on the root view, so touches do not
        // reach whatever lies beneath this fragment.
        view.setOnTouchListener(this);
        // initView runs before initData so the adapter exists by the time onNext calls
        // notifyDataSetChanged.
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and unregistering in onDestroyView; onEvent only fires while
        // registered.
        EventBus.getDefault().register(this);
        if (getArguments()!=null){
            isLook = getArguments().getBoolean("isLook");
        }
        Log.d("dev", "isLook>>>>>>>>>>>>: "+isLook);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("Single", "onDestroyView");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEvent(UpdateBaohuoStatusBean updateBaohuoStatusBean) {
        if (updateBaohuoStatusBean != null) {
            // Only a flag of exactly 1 reloads; a null event or any other value is ignored.
            if (updateBaohuoStatusBean.getUpdateBaoHuo() == 1) {
                initData();
            }
        }
    }

    private void initData() {
        // Emptying the list first keeps a reload from appending a second copy of the rows.
        if (!baohuoData.isEmpty()) {
            baohuoData.clear();
        }
        recommendMainByStore = new SubscriberOnNextListener<RecommendMain_ByStore>() {
            @Override
            public void onNext(RecommendMain_ByStore recommendMainByStore) {
                Log.d("dev", "onNext: "+recommendMainByStore.isIsError());
                if (!recommendMainByStore.isIsError()) {
                    // The rows are appended to the list the adapter already holds, and the adapter
                    // is told to redraw.
                    baohuoData.addAll(recommendMainByStore.getData().getRows());
                    Log.d("dev", "onNext: >>>>>>>>>>>>>baohuo" + baohuoData.size());
                    baohuoAdapter.notifyDataSetChanged();
                    // One follow-up request per matching row. For example, rows with CLS
                    // DAN_PIN_CHAO_DI_JIA, ZU_HE_CHAO_DI_JIA and some other value produce one
                    // getDailyDealsProduct call and one getPackageByShop call, while the third row
                    // triggers nothing.
                    for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : baohuoData) {
                        if (rowsBean.getCLS() == BaoHuoFragment.DAN_PIN_CHAO_DI_JIA) {
                            getDailyDealsProduct();
                        } else if (rowsBean.getCLS() == BaoHuoFragment.ZU_HE_CHAO_DI_JIA) {
                            //GetPackageByShop
                            getPackageByShop();
                        }
                    }

                } else {
                    // On a server-flagged error the server message is toasted and the list stays
                    // empty.
                    Toast.makeText(getContext(), recommendMainByStore.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        getBaoHuoPermission();
    }

    private void getDailyDealsProduct() {
        SubscriberOnNextListener dailyDealsProduct = new SubscriberOnNextListener<GetDailyDealsProductBean>() {
            @Override
            public void onNext(GetDailyDealsProductBean getDailyDealsProductBean) {
                // A null response or an error flag throws APIException before any row is touched.
                if (getDailyDealsProductBean==null){
                    throw new APIException("","连接超时，请重试");
                }else if (getDailyDealsProductBean.isIsError()){
                    throw new APIException("",getDailyDealsProductBean.getMessage());
                }
                GetDailyDealsProductBean.DataBean data = getDailyDealsProductBean.getData();
                // Only the response's total is used, not the page of items.
                int total = data.getTotal();
                // The count goes into the first row with the matching CLS; the break leaves any
                // later match unchanged.
                for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : baohuoData) {
                    if (rowsBean.getCLS() == BaoHuoFragment.DAN_PIN_CHAO_DI_JIA) {
                        rowsBean.setRECCNT(total);
                        break;
                    }
                }

                baohuoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // Asks for page 1 of 20, sorted by PaiXu ascending, with empty class and product filters.
        String httpbiz = "{\"sortname\":\"PaiXu\",\"sortorder\":\"ASC\",\"page\":1,\"pagesize\":20,\"companycode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"classType\":\"\",\"ProductCode\":\"\",\"ProductName\":\"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDailyDealsProductBean>(dailyDealsProduct, getContext(), false), "HDStoreApp.Service.GetDailyDealsProduct", httpbiz, GetDailyDealsProductBean.class);

    }

    private void getPackageByShop() {
        SubscriberOnNextListener packageByShop = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean getDailyDealsProductBean) {
                if (getDailyDealsProductBean==null){
                    throw new APIException("","连接超时，请重试");
                }
                else if (!"0".equals(getDailyDealsProductBean.getCode())){
                    throw new APIException("",getDailyDealsProductBean.getMsg());
                }
                // The request asks for a page size of 1 because only this count is used.
                int recordCount = getDailyDealsProductBean.getRecordCount();
                for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : baohuoData) {
                    if (rowsBean.getCLS() == BaoHuoFragment.ZU_HE_CHAO_DI_JIA) {
                        rowsBean.setRECCNT(recordCount);
                        // The count is also cached under the key RECCNT.
                        SpUtils.putString(getContext(), "RECCNT", String.valueOf(recordCount));
                        break;
                    }
                }
                baohuoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

                SpUtils.getString(getContext(), "RECCNT", String.valueOf(0));
            }
        };
        // The value of requestParam is itself a JSON string, so its inner quotes are escaped
        // twice.
        String httpbiz = "{\"requestParam\":\"{\\\"sortName\\\":\\\"PaiXu\\\",\\\"sortOrder\\\":\\\"ASC\\\",\\\"page\\\":1,\\\"pageSize\\\":1,\\\"shopCode\\\":\\\"" + mStoreCode + "\\\",\\\"packageNo\\\":\\\"\\\",\\\"BHDateFrom\\\":\\\"\\\",\\\"BHDateStop\\\":\\\"\\\",\\\"DHDateFrom\\\":\\\"\\\",\\\"DHDateStop\\\":\\\"\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<PackageBaohuoReleaseBean>(packageByShop, getContext(), false), "ShopApp.Service.APP_GetPackageByShop", httpbiz, PackageBaohuoReleaseBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
        // The fragment is passed as the callback that receives the jumpBaohuo and reMain calls
        // from the adapter.
        baohuoAdapter = new SingleBaohuoAdapter(MainActivity.getInstance(), baohuoData,isLook, this);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvBaohuo.setLayoutManager(linearLayoutManager);
        mRlvBaohuo.setAdapter(baohuoAdapter);
    }

    private void initListener() {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    //报货点击
    @Override
    public void jumpBaohuo(int pos, boolean isSubmitGoods, List<RecommendMain_ByStore.DataBean.RowsBean> data) {
        ((MainActivity) getActivity()).replaceFragment(BaoHuoFragment.newInstance(pos, !isLook, data));
    }

    //提醒门店报货
    @Override
    public void reMain(int pos,List<RecommendMain_ByStore.DataBean.RowsBean> baohuoData) {

        // pos must be a valid index into the list the adapter passes in, and the message names
        // that row's CLSNAME. The parameter hides the field of the same name.
        String content = "您好！根据贵店的销售情况，发现高度适合贵店经营的"+baohuoData.get(pos).getCLSNAME()+"商品，有利于提升门店销售机会，资源有限，指导员提醒尽快报货。（报货路径：智能经营平台-商品报货模块）";
        // true asks for the loading dialog, as the method's doc describes isSend.
        sendStoreMsgContent(true, content);
    }

    //异常点击
    @Override
    public void jumpYichang(int pos) {

    }

    /**
     * 推送信息
     *
     * @param isSend 是否显示加载框
     * @param pos 消息内容
     */
    private void sendStoreMsgContent(boolean isSend, String pos) {
        SubscriberOnNextListener subscriberOnNextListener2 = new SubscriberOnNextListener<SendStoreMsgContentBean>() {
            @Override
            public void onNext(SendStoreMsgContentBean sendStoreMsgContentBean) {
                // A null response or an error flag throws APIException instead of showing the
                // success toast.
                if (sendStoreMsgContentBean==null){
                    throw new APIException("","提交失败,请稍后再试");
                }
                if (sendStoreMsgContentBean.isIsError()){
                    throw new APIException("",sendStoreMsgContentBean.getMessage());
                }
                ToastUtil.showToast(getContext(), "已发送提醒");

            }

            @Override
            public void onError(String code, String message) {
                // Appending an empty string turns a null message into the text "null" rather than
                // passing null to the toast.
                ToastUtil.showToast(getContext(), message + "");

            }
        };
        // Sends to this store alone ("part" with SendStores set to mStoreCode), with
        // MsgInvalidDate 15. The text is placed into the JSON exactly as given.
        String fornect2 = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"MsgInvalidDate\":15,\"SendStoresType\":\"part\",\"SendStores\":\"" + mStoreCode + "\",\"UserID\":\"" + mUserID + "\",\"MsgContent\":\"" + pos + "\",\"MsgType\":\"经营指导\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<SendStoreMsgContentBean>(subscriberOnNextListener2, getActivity(), isSend), "HDStoreApp.Service.SendStoreMsgContent", fornect2, SendStoreMsgContentBean.class);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;

    }

    private void getBaoHuoPermission() {
        // Putting the literal first means a null position name counts as not matching and takes
        // the direct branch.
        if (!"指导员".equals(AppManager.getInstance().getPosiName())) {
            if (isLook){
                // With isLook true the rows are requested with Type 0; the else branch sends Type
                // 1 and is otherwise identical.
                retrofitUtil.getHttpBean(new ProgressSubscriber<RecommendMain_ByStore>(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":" + 0 + "}\"}", RecommendMain_ByStore.class);

            }else {
                retrofitUtil.getHttpBean(new ProgressSubscriber<RecommendMain_ByStore>(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":" + 1 + "}\"}", RecommendMain_ByStore.class);
            }

        } else {
            SubscriberOnNextListener<GetRefinement_ExchangeList> baohuoPermission = new SubscriberOnNextListener<GetRefinement_ExchangeList>() {
                @Override
                public void onNext(GetRefinement_ExchangeList shopVisit_signin) {
                    // When the exchange-list call reports an error, nothing more is requested and
                    // no message is shown, so the list stays empty.
                    mIsError = shopVisit_signin.isIsError();

                    if (!mIsError) {
                        if (isLook){
                            // This is the same pair of row requests as the direct branch, run only
                            // after the exchange-list check passes.
                            retrofitUtil.getHttpBean(new ProgressSubscriber<RecommendMain_ByStore>(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":" + 0 + "}\"}", RecommendMain_ByStore.class);
                        }else {
                            retrofitUtil.getHttpBean(new ProgressSubscriber<RecommendMain_ByStore>(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":" + 1 + "}\"}", RecommendMain_ByStore.class);
                        }

                    }

                }

                @Override
                public void onError(String code, String message) {

                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

                }
            };
            // The exchange-list check sends only the store code and runs without a loading dialog.
            retrofitUtil.getHttpBean(new ProgressSubscriber<GetRefinement_ExchangeList>(baohuoPermission, getContext(), false), "HDStoreApp.Service.GetRefinement_ExchangeList", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", GetRefinement_ExchangeList.class);

        }

    }

    @OnClick({R.id.iv_back, R.id.btn_success})
    public void onViewClicked(View view) {
        // Both the back icon and the success button do the same thing: they pop the back stack.
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_success:
                getFragmentManager().popBackStack();

                break;
        }
    }

}
