/*
 * Shows the abnormality categories of one store visit, returned by AbnormalMain_ByStore, and opens
 * the matching handling page when a row's button is tapped. There are two entry paths. The
 * id-based newInstance makes onCreate write the visit, store, company and GID into shared
 * preferences. The SingleVisitEvent one passes only the store name and isLook. onCreateView builds
 * the list around abnormalData and then requests the data; the reply refills that same list and
 * toggles the empty view.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.SingleYichangAdapter;
import com.quavitia.frame.dept.bean.AbnormalMain_ByStore;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店异常总览：每类异常（库存、价格、上下限、不入机、不动销、嫌疑外购）的件数和已处理数，
 * 点“清单”进入该类的处理页面。从单店巡店进入时用当前巡店的门店；从 H5（gotoAbnormal）进入时
 * 带来门店和巡店 ID，先存为当前门店，各类的处理页面按它们读取。
 */
public class ShopVisitErrorFragment extends BaseFragment implements SingleYichangAdapter.QingdanClick {

    /**
     * When isLook is true the request sends Type 0, otherwise Type 1. The flag is also passed
     * unchanged to the adapter and to each of the six handling pages.
     */
    private boolean isLook;
    private String storeName;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place so the adapter
     * sees new rows after notifyDataSetChanged, and jumpYichang reads from it by row position.
     */
    private List<AbnormalMain_ByStore.DataBean.RowsBean> abnormalData = new ArrayList<>();
    private SingleYichangAdapter yichangAdapter;
    private TextView mTvEmpty;

    /**
     * H5 进入：id 是巡店 ID
     */
    public static ShopVisitErrorFragment newInstance(String id, String storeCode, String companyCode, String storeGID, boolean isLook) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putString("StoreCode", storeCode);
        args.putString("CompanyCode", companyCode);
        args.putString("StoreGID", storeGID);
        args.putBoolean("isLook", isLook);
        ShopVisitErrorFragment fragment = new ShopVisitErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ShopVisitErrorFragment newInstance(SingleVisitEvent singleVisitEvent) {
        Bundle args = new Bundle();
        args.putString("StoreName", singleVisitEvent.getStoreName());
        args.putBoolean("isLook", singleVisitEvent.isLook());
        ShopVisitErrorFragment fragment = new ShopVisitErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only the id-based newInstance puts StoreCode, so this branch runs for that path alone.
        // The SingleVisitEvent path leaves the stored visit as it was.
        if (args != null && args.containsKey("StoreCode")) {
            // 先存为当前门店，本页和各类处理页面（BaseFragment）都从这里读
            SpUtils.putString(getContext(), "VisitID", args.getString("ID"));
            SpUtils.putString(getContext(), "StoreCode", args.getString("StoreCode"));
            SpUtils.putString(getContext(), "CompanyCode", args.getString("CompanyCode"));
            SpUtils.putString(getContext(), "ShopGID", args.getString("StoreGID"));
        }
        // The writes above come before super.onCreate, so any base-class setup that reads these
        // keys already sees this store.
        super.onCreate(savedInstanceState);
        if (args != null) {
            isLook = args.getBoolean("isLook");
            // The id-based path has no StoreName, so storeName falls back to empty and the header
            // shows only the store code.
            storeName = args.getString("StoreName", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_visit_error, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理");
        ((TextView) view.findViewById(R.id.tv_shopName)).setText(mStoreCode + storeName);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rlv_yichang);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its QingdanClick, so a tap on a row's list button
        // comes back as jumpYichang with that row's position.
        yichangAdapter = new SingleYichangAdapter((MainActivity) getActivity(), abnormalData, isLook, this);
        recyclerView.setAdapter(yichangAdapter);
        // 每次建页面都重新取：从某类的处理页面回来时件数已变
        requestAbnormal();
        return view;
    }

    private void requestAbnormal() {
        // The inner request object is escaped into a JSON string value inside an outer object.
        // Type goes in unquoted as a number, so with isLook true the inner text ends in "Type":0.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalMain_ByStore>() {
            @Override
            public void onNext(AbnormalMain_ByStore bean) {
                // On an error reply the list is left as it was, so rows from an earlier load stay
                // on screen.
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A success with null Data or null rows still clears the list. With zero rows,
                // tv_empty becomes VISIBLE.
                abnormalData.clear();
                if (bean.getData() != null && bean.getData().getRows() != null) {
                    abnormalData.addAll(bean.getData().getRows());
                }
                if (yichangAdapter != null) {
                    yichangAdapter.notifyDataSetChanged();
                }
                if (mTvEmpty != null) {
                    mTvEmpty.setVisibility(abnormalData.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.AbnormalMain_ByStore",
                " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":" + (isLook ? 0 : 1) + "}\"}",
                AbnormalMain_ByStore.class);
    }

    @Override
    public void jumpYichang(int position) {
        String cls = abnormalData.get(position).getCLS();
        MainActivity mainActivity = (MainActivity) getActivity();
        // Each comparison puts the literal first, so a null CLS falls through every branch without
        // throwing. A category text that matches none of the six opens no page.
        if ("库存".equals(cls)) {
            mainActivity.replaceFragment(AbnormalStockFragment.newInstance(isLook));
        } else if ("价格".equals(cls)) {
            mainActivity.replaceFragment(AbnormalPriceFragment.newInstance(isLook));
        } else if ("上下限".equals(cls)) {
            mainActivity.replaceFragment(AbnormalUpDownFragment.newInstance(isLook));
        } else if ("不入机".equals(cls)) {
            mainActivity.replaceFragment(AbnormalNoAccessFragment.newInstance(isLook));
        } else if ("不动销".equals(cls)) {
            mainActivity.replaceFragment(AbnormalNoSaleFragment.newInstance(isLook));
        } else if ("嫌疑外购".equals(cls)) {
            mainActivity.replaceFragment(AbnormalOutBuyFragment.newInstance(isLook));
        }
    }
}
