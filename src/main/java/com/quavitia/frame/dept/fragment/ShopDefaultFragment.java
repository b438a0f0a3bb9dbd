/*
 * Shows a store inspection's open items: on creation it loads the store's check items, keeps those
 * whose IsQualified is neither -1 nor 1, and lists them through ShopDefaultAdapter, which calls
 * back into the ButtonListen methods here. The shared list data backs the adapter and changes
 * through loading, catalog entries added via AddDefaultDialog, and photo uploads, each followed by
 * notifyDataSetChanged. A photo flows from startCamera to onActivityResult, then through optional
 * compression to a multipart upload, and is keyed by row position throughout. BtnSave validates
 * rows, serialises them into a nested JSON string and posts it, and leaving the screen reports
 * through EventBus whether a save succeeded.
 */
package com.quavitia.frame.dept.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.ShopCheckAdapter;
import com.quavitia.frame.dept.adapter.ShopDefaultAdapter;
import com.quavitia.frame.dept.bean.Punish_ReasonBean;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.bean.ShopCheckLastEvaluate;
import com.quavitia.frame.dept.bean.ShopCheckSaveBean;
import com.quavitia.frame.dept.bean.UploadImage;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.FileUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.ImgCompressor;
import com.quavitia.frame.dept.utils.LogUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.AddDefaultDialog;
import com.quavitia.frame.dept.widget.CheckChufaDialog;
import com.quavitia.frame.dept.widget.CheckDialog;
import com.quavitia.frame.dept.widget.CheckRuleDialog;
import com.quavitia.frame.dept.widget.ImageDialog;
import com.tencent.open.utils.Global;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：新增缺省项
 */

public class ShopDefaultFragment extends BaseFragment implements ShopCheckAdapter.ButtonListen, IOnBackPressed, ShopDefaultAdapter.ButtonListen {

    /**
     * Row position of the item whose photo is being taken. ImageSelect overwrites it, and it
     * doubles as the startActivityForResult request code, so onActivityResult can match the result
     * back to the row; the starting value 100 is replaced by the first ImageSelect call.
     */
    private int request = 100;
    private ShopDefaultAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Absolute path of the file the camera was told to write. startCamera sets it, and
     * onActivityResult and DTUploadImg read it, so it must be set before a camera result arrives.
     */
    private String cameraPath;
    /**
     * Worker name taken from the first loaded item with a non-empty value and copied onto rows
     * added through the add dialog.
     */
    private String mCurrentWorkPeople;
    private ProgressDialog mProgressDialog;
    /**
     * Rows shown on screen. The same list instance is handed to ShopDefaultAdapter, so it is
     * changed in place and never reassigned, and positions passed back by the adapter index into
     * it.
     */
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> data = new ArrayList<>();
    /**
     * Cache of the penalty-item catalog from Punish_Reason. It is fetched when empty and then
     * reused by showAddDefaultDialog.
     */
    private List<Punish_ReasonBean.DataBean> mMainBeans = new ArrayList<>();
    /**
     * Catalog entries not yet present in data, rebuilt each time the add dialog opens; the dialog
     * receives this same list instance.
     */
    private List<Punish_ReasonBean.DataBean> mShowDialogMainBeans = new ArrayList<>();
    /**
     * Set after a successful save and reported as "1" or "0" when leaving the screen.
     */
    private boolean isSave = false;
    /**
     * Due-date choices for the popup, filled by initData with the next 15 days.
     */
    private List<String> mDateList = new ArrayList<>();
    /**
     * Created in initListener and attached to every AddDefaultDialog; it turns the picked catalog
     * entries into new rows.
     */
    private AddDefaultDialog.OnListener mOnListener;

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.tv_shopName)
    TextView mTvShopName;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.rlv)
    RecyclerView mRlv;


    /**
     * The arguments bundle is empty; the store, company, visit and user identifiers used below
     * come from inherited fields rather than arguments.
     */
    public static ShopDefaultFragment newInstance() {
        Bundle args = new Bundle();
        ShopDefaultFragment fragment = new ShopDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_default, container, false);
        ButterKnife.bind(this, view);
        // Order matters: initView creates the adapter that initData registers with, and all three
        // steps rely on the views bound just above.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        // Each selected catalog entry becomes a new unfolded row with IsSubmit 1, so BtnSave
        // validates it. Rows are appended in the map's iteration order.
        mOnListener = new AddDefaultDialog.OnListener() {
            @Override
            public void sure(Map<String, Punish_ReasonBean.DataBean> map) {
                Collection<Punish_ReasonBean.DataBean> values = map.values();
                for (Punish_ReasonBean.DataBean value : values) {
                    ShopCheckItems.DataBean.ResultBean.MainBean mainBean = new ShopCheckItems.DataBean.ResultBean.MainBean();
                    mainBean.setID(value.getID());
                    mainBean.setName(value.getName());
                    // LowMoney and HighMoney arrive as strings and are parsed here, so a
                    // non-numeric value throws NumberFormatException.
                    mainBean.setLowMoney(Double.parseDouble(value.getLowMoney()));
                    mainBean.setHighMoney(Double.parseDouble(value.getHighMoney()));
                    mainBean.setReasonList(value.getReasonList());
                    mainBean.setIsSubmit(1);
                    // The boolean upload-required flag is stored as 1 or 0, the form BtnSave
                    // checks.
                    mainBean.setIsUplaodImg(value.getIsUplaodImg() ? 1 : 0);
                    mainBean.setUnfold(true);
                    mainBean.setCurrentPerson(mCurrentWorkPeople);
                    mainBean.setRemark(value.isRemark());
                    mainBean.setRemarkTip(value.getRemarkTip());
                    data.add(mainBean);
                }
                // A single refresh runs after all additions, and the new rows appear at the end of
                // the list.
                adapter.notifyDataSetChanged();
            }
        };


        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupWindow is created by the task posted below, which runs after the first
                // layout pass.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(mTvDate);
                }
            }
        });
        // Posted so it runs after layout, when getMeasuredWidth returns the real width of the date
        // field; the popup is sized to match it.
        mTvDate.post(new Runnable() {
            @Override
            public void run() {
                initPopupWindow(mTvDate.getMeasuredWidth());
            }
        });
    }

    /**
     * Builds a focusable drop-down as wide as the date field that lists mDateList. Picking an
     * entry writes it into mTvDate, which BtnSave later reads as the DueTime of validated rows.
     */
    private void initPopupWindow(int measuredWidth) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        popupWindow = new PopupWindow(view, measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable background = new ColorDrawable(0xFFFDFFFF);
        popupWindow.setBackgroundDrawable(background);
        ListView ll_popup_window = (ListView) view.findViewById(R.id.ll_popup_window);
        // The adapter reads mDateList directly, so it shows the list contents at display time. The
        // click handler indexes mDateList itself, so getItem and getItemId are not relied on.
        ll_popup_window.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mDateList != null ? mDateList.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Standard recycling: a row is inflated only when ListView offers no view to
                // reuse, and its TextView is kept in the tag so later binds skip findViewById.
                if (view == null) {
                    view = getActivity().getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mDateList.get(i));
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        ll_popup_window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String s = mDateList.get(i);
                // Choosing a date only changes the text; nothing else is stored until BtnSave
                // reads it.
                mTvDate.setText(s);
                popupWindow.dismiss();
            }
        });
    }

    private void initData() {
        // Registers this fragment for the adapter's button callbacks; it needs the adapter that
        // initView has already created.
        adapter.setButtonListen(this);


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long time = System.currentTimeMillis();
        for (int i = 1; i <= 15; i++) {
            // Each entry is now plus i whole days of 86400000 ms, with i from 1 to 15, so today is
            // never offered. The product is computed in int before it is added to the long:
            // 86400000 × 15 = 1,296,000,000 fits, but an i above 24 would exceed
            // Integer.MAX_VALUE.
            Date date = new Date(time + (86400000 * i));
            mDateList.add(format.format(date));
        }
    }

    private void initView() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int fromSub = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to a
        // square whose side is the x20dp dimension.
        drawable.setBounds(0, 0, fromSub, fromSub);
        mTvDate.setCompoundDrawables(null, null, drawable, null);


        // Store code and name are concatenated with no separator.
        mTvShopName.setText(mStoreCode + mStoreName);
        mProgressDialog = new ProgressDialog(getContext());
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 20 off-screen rows alive instead of rebinding them.
        mRlv.setItemViewCacheSize(20);
        // The adapter is given the data list itself, so later changes to data only need a notify
        // call.
        adapter = new ShopDefaultAdapter(getContext(), data);
        mRlv.setAdapter(adapter);

        // The request body is a hand-built JSON-like string carrying the company, store and visit
        // identifiers; the parsed ShopCheckItems arrives in onNext.
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<ShopCheckItems>(new SubscriberOnNextListener<ShopCheckItems>() {
                    @Override
                    public void onNext(ShopCheckItems shopCheckItems) {
                        if (!shopCheckItems.isIsError()) {
                            List<ShopCheckItems.DataBean.ResultBean.MainBean> main = shopCheckItems.getData().getResult().getMain();
                            for (ShopCheckItems.DataBean.ResultBean.MainBean mainBean : main) {
                                // Every item is checked, including dropped ones, until one
                                // supplies a non-empty worker name; after that the value is kept.
                                if (mCurrentWorkPeople == null || mCurrentWorkPeople.isEmpty()) {
                                    mCurrentWorkPeople = mainBean.getCurrentWorkPeople();
                                }
                                // Only items whose IsQualified is neither -1 nor 1 are kept and
                                // shown unfolded; all others are dropped here.
                                if (mainBean.getIsQualified() != -1 && mainBean.getIsQualified() != 1) {
                                    mainBean.setUnfold(true);
                                    if (mainBean.getLastUrl() != null) {
                                        // LastUrl holds comma-separated image URLs: "a,b" gives
                                        // [a, b], "a" gives [a], and an empty string leaves the
                                        // image list unset.
                                        if (mainBean.getLastUrl().contains(",")) {
                                            List<String> list = new ArrayList<>();
                                            list.addAll(Arrays.asList(mainBean.getLastUrl().split(",")));
                                            mainBean.setImageList(list);
                                        } else {
                                            if (mainBean.getLastUrl().length() > 0) {
                                                List<String> list = new ArrayList<>();
                                                list.add(mainBean.getLastUrl());
                                                mainBean.setImageList(list);
                                            }
                                        }
                                    }
                                    // The stored punishment string is split into three per-type
                                    // fields. Labels other than the three matched ones are
                                    // ignored, and BtnSave later rebuilds the combined string from
                                    // these fields.
                                    String punishmentType = mainBean.getPunishmentType();
                                    if (punishmentType != null) {
                                        if (punishmentType.contains(",")) {
                                            String[] split = punishmentType.split(",");
                                            for (String s : split) {
                                                if ("整改".equals(s)) {
                                                    mainBean.setPunishmentType_zhenggai("整改");
                                                } else if ("培训".equals(s)) {
                                                    mainBean.setPunishmentType_peixun("培训");
                                                } else if ("收取违约金".equals(s)) {
                                                    mainBean.setPunishmentType_weiyuejin("收取违约金");
                                                }
                                            }
                                        } else {
                                            // A single label without commas goes through the same
                                            // mapping as the split case.
                                            switch (punishmentType) {
                                                case "整改":
                                                    mainBean.setPunishmentType_zhenggai("整改");
                                                    break;
                                                case "培训":
                                                    mainBean.setPunishmentType_peixun("培训");
                                                    break;
                                                case "收取违约金":
                                                    mainBean.setPunishmentType_weiyuejin("收取违约金");
                                                    break;
                                            }
                                        }
                                    }
                                    // The date field is filled only while it is empty, from the
                                    // first kept item that has a punishment type and a DueTime
                                    // containing "T"; only the text before "T" is used.
                                    if (mTvDate.getText().toString().isEmpty() && mainBean.getPunishmentType() != null && !mainBean.getPunishmentType().isEmpty()) {
                                        String dueTime = mainBean.getDueTime();
                                        if (dueTime != null && dueTime.contains("T")) {
                                            mTvDate.setText(dueTime.substring(0, dueTime.indexOf("T")));
                                        }
                                    }
                                    data.add(mainBean);
                                }

                            }
                            // Refreshes once after the whole response is processed; rows keep the
                            // server's order.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A server-reported error is shown as a toast and leaves data
                            // unchanged.
                            Toast.makeText(getContext(), shopCheckItems.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.ShopCheckItems", "{CompanyCode: \"" + mCompanyCode + "\", ShopCode : \"" + mStoreCode + "\", VisitID: \"" + mVisitID + "\"}", ShopCheckItems.class);
    }

    /**
     * Fetches the previous visit's evaluations and copies their picture URLs, reason, star level,
     * worker and qualification onto each row whose Name equals the result's ItemName. Every
     * matching row is updated, results with no match are ignored, and errors are dropped without
     * notice.
     */
    private void getShopCheckEvalution() {
        SubscriberOnNextListener<ShopCheckLastEvaluate> subscriberOnNextListener = new SubscriberOnNextListener<ShopCheckLastEvaluate>() {

            @Override
            public void onNext(ShopCheckLastEvaluate shopCheckLastEvaluate) {
                if (!shopCheckLastEvaluate.isIsError() && shopCheckLastEvaluate.getData().getResult().size() != 0) {
                    Log.i("netWork", "data size" + data.size());
                    for (int k = 0; k < shopCheckLastEvaluate.getData().getResult().size(); k++) {
                        for (int t = 0; t < data.size(); t++) {
                            if (data.get(t).getName().equals(shopCheckLastEvaluate.getData().getResult().get(k).getItemName())) {
                                data.get(t).setShangqiPic(shopCheckLastEvaluate.getData().getResult().get(k).getLastUrl());
                                data.get(t).setShangqiReason(shopCheckLastEvaluate.getData().getResult().get(k).getLastReason());
                                data.get(t).setLastRatingLevel(shopCheckLastEvaluate.getData().getResult().get(k).getStarRatingLevel());
                                data.get(t).setCurrentPerson(shopCheckLastEvaluate.getData().getResult().get(k).getCurrentWorkPeople());
                                data.get(t).setLastQualified(shopCheckLastEvaluate.getData().getResult().get(k).getIsQualified());

                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String error) {

            }


        };
        String visitId = mVisitID;
        // This body uses single-quoted keys and values, unlike the double-quoted bodies sent
        // elsewhere in this class.
        String biz = "{'VisitID': '" + visitId + "','ShopCode': '" + mStoreCode + "'," + "'CompanyCode':'" + mCompanyCode + "'}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<ShopCheckLastEvaluate>(subscriberOnNextListener, getContext(), false),
                "StoreBusiness.Service.ShopCheckEvalution", biz, ShopCheckLastEvaluate.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture for the pending row starts the upload behind a non-cancelable
        // progress dialog, which upload or the compression-failure branch later dismisses. A
        // cancelled capture removes whatever is at cameraPath, and any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == request) {
            mProgressDialog.setMessage("图片上传中，请稍候");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            // Passes the field request, which equals requestCode on this branch.
            DTUploadImg(this.request);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Wrapped in try because cameraPath is null when no capture was prepared, and new
            // File(null) throws NullPointerException.
            try {
                FileUtil.deleteDir(new File(cameraPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void AddDefault() {
        // The catalog is fetched on first use only, and getShopCheckItems opens the dialog itself
        // after filling mMainBeans. If the server returns an empty catalog, every tap fetches
        // again.
        if (mMainBeans.size() == 0) {
            getShopCheckItems();
        } else {
            showAddDefaultDialog();
        }
    }

    private void showAddDefaultDialog() {
        // Offers only catalog entries whose ID matches no row in data, and unchecks each one
        // first. For example, catalog IDs A, B and C with a row holding B give a dialog offering A
        // and C; if nothing remains, a toast is shown instead.
        mShowDialogMainBeans.clear();
        boolean tag = false;
        for (Punish_ReasonBean.DataBean mainBean : mMainBeans) {
            for (ShopCheckItems.DataBean.ResultBean.MainBean datum : data) {
                // tag ends true only when the inner loop breaks on a match. With data empty the
                // inner loop never runs and tag stays false, so every entry is offered.
                if (mainBean.getID().equals(datum.getID())) {
                    tag = true;
                    break;
                } else {
                    tag = false;
                }
            }
            if (!tag) {
                mainBean.setChecked(false);
                mShowDialogMainBeans.add(mainBean);
            }
        }
        if (mShowDialogMainBeans.size() == 0) {
            ToastUtil.showToast(getContext(), "没有更多的违约项可以添加!");
        } else {
            AddDefaultDialog dialog = new AddDefaultDialog(getContext(), mShowDialogMainBeans);
            dialog.setCancelable(false);
            dialog.show();
            // The shared mOnListener is attached, so every opening of the dialog appends to the
            // same data list.
            dialog.setOnListener(mOnListener);
        }
    }

    @Override
    public void ImageSelect(int InputPictureBtn) {
        // Remembers the adapter row so that the camera result and the upload land on it, then
        // launches the camera with that row as the request code.
        request = InputPictureBtn;
        startCamera(request);
    }

    @Override
    public void Chufa(int position) {
        // Opens the punishment dialog for the row at position, passing the row object held in
        // data. Back and outside touches cannot cancel the dialog.
        CheckChufaDialog checkChufaDialog = new CheckChufaDialog(getContext(), data.get(position));
        checkChufaDialog.setCancelable(false);
        checkChufaDialog.show();
    }

    @Override
    public void selectReason(int position) {
        ShopCheckItems.DataBean.ResultBean.MainBean item = data.get(position);
        // Reason text takes precedence: it is split on line breaks into the reason list before
        // CheckDialog opens, so two lines give two choices. Otherwise an existing reason list is
        // used, and with neither nothing opens.
        if (item.getReason() != null && item.getReason().length() > 0) {
            List<String> list = Arrays.asList(item.getReason().split("\n"));
            if (list.size() != 0) {
                item.setReasonList(list);
                CheckDialog checkDialog = new CheckDialog(getContext(), item, adapter);
                checkDialog.show();
            }
        } else if (item.getReasonList() != null && item.getReasonList().size() > 0) {
            CheckDialog checkDialog = new CheckDialog(getContext(), item, adapter);
            checkDialog.show();
        }
    }

    @Override
    public void rule(int position) {
        // Shows the rule dialog for the row at position.
        CheckRuleDialog checkRuleDialog = new CheckRuleDialog(getContext(), data.get(position));
        checkRuleDialog.show();
    }

    @Override
    public void shangqi(int position) {
        // The previous-visit pictures in ShangqiPic are split on commas into URLs. With no
        // pictures, the dialog still opens with an empty list and the previous reason.
        if (data.get(position).getShangqiPic() != null && data.get(position).getShangqiPic().length() > 0) {
            List<String> list = Arrays.asList(data.get(position).getShangqiPic().split(","));
            ImageDialog imageDialog = new ImageDialog(getContext(), list, data.get(position).getShangqiReason());
            imageDialog.show();
        } else {
            List<String> result = new ArrayList<>();
            ImageDialog imageDialog = new ImageDialog(getContext(), result, data.get(position).getShangqiReason());
            imageDialog.show();
        }
    }

    @Override
    public void BtnSave() {
        // Asks for confirmation, then builds one JSON object per row whose IsSubmit is not 2 and
        // sends them all in a single ShopCheckSave request. Rows with IsSubmit 1 must pass every
        // check in order, and the first failure shows a toast and returns without sending
        // anything. LastUrl and PunishmentType already rewritten on earlier rows stay changed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle("提示").
                setMessage("是否保存本次操作?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StringBuilder sbPhotos = new StringBuilder();
                        String photos = "";
                        StringBuilder stringBuilder = new StringBuilder();
                        String shopCheckSave = "";
                        for (int k = 0; k < data.size(); k++) {
                            //整理图片
                            ShopCheckItems.DataBean.ResultBean.MainBean bean = data.get(k);
                            if (bean.getIsSubmit() != 2) {
                                // The builders are reset per row, so one row's photos never carry
                                // over into the next.
                                sbPhotos = new StringBuilder();
                                photos = "";
                                if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                                    for (int t = 0; t < bean.getImageList().size(); t++) {
                                        sbPhotos.append(bean.getImageList().get(t) + ",");
                                    }
                                }
                                // Drops the trailing comma, so images u1 and u2 become "u1,u2";
                                // with no images, photos stays empty.
                                if (!"".equals(sbPhotos.toString()))
                                    photos = sbPhotos.toString().substring(0, sbPhotos.toString().length() - 1);
                                bean.setLastUrl(photos);
                                //整理处罚
                                List<String> list = new ArrayList<String>();
                                if (!bean.getPunishmentType_peixun().isEmpty())
                                    list.add(bean.getPunishmentType_peixun());
                                if (!bean.getPunishmentType_zhenggai().isEmpty())
                                    list.add(bean.getPunishmentType_zhenggai());
                                if (!bean.getPunishmentType_weiyuejin().isEmpty())
                                    list.add(bean.getPunishmentType_weiyuejin());
                                String punishmentType = "";
                                for (String s : list) {
                                    punishmentType += (s + ",");
                                }
                                if (!punishmentType.isEmpty())
                                    punishmentType = punishmentType.substring(0, punishmentType.length() - 1);
                                bean.setPunishmentType(punishmentType);
                                // Every validated row uses the single due date from the date
                                // field.
                                String dueTime = mTvDate.getText().toString();

                                String punishmentType2 = bean.getPunishmentType();
                                String lastUrl = bean.getLastUrl();

                                String breakPromiseTime = bean.getBreakPromiseTime();
                                // Rows with IsSubmit 1, which include every row added through the
                                // add dialog, are validated in this order: due date, reason,
                                // description, image, punishment, then break-promise date.
                                if (bean.getIsSubmit() == 1) {
                                    if (dueTime.isEmpty()) {
                                        ToastUtil.showToast(getContext(), " 请选择整改时间!");
                                        return;
                                    }
                                    if ("".equals(bean.getLastReason()) || bean.getLastReason() == null) {
                                        Toast.makeText(getContext(), bean.getName() + " 请选择原因", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // A description is required only when the row's remark flag is
                                    // set; a null description passes this check.
                                    if (bean.isRemark() && "".equals(bean.getLastDescription())) {
                                        Toast.makeText(getContext(), bean.getName() + " 请填写问题描述内容", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Rows that require an upload need at least one URL in the
                                    // LastUrl just rebuilt.
                                    if (bean.getIsUplaodImg() == 1 && (lastUrl == null || lastUrl.isEmpty())) {
                                        Toast.makeText(getContext(), bean.getName() + " 请上传至少1张图片", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if (punishmentType2 == null || punishmentType2.isEmpty()) {
                                        Toast.makeText(getContext(), bean.getName() + " 请选择处罚方式", Toast.LENGTH_SHORT).show();

                                        return;
                                    }
                                    if (breakPromiseTime == null || breakPromiseTime.isEmpty()) {
                                        Toast.makeText(getContext(), bean.getName() + " 请选择违约发生日期", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    // Rows that are not validated skip every check and carry this
                                    // fixed DueTime string instead of the picked date.
                                    dueTime = "1900-01-01";
                                }
                                // Each row is written with escaped quotes because the whole array
                                // is embedded as a string value in the outer ShopCheckSave JSON;
                                // the reason and description are escaped for both JSON levels.
                                // PunishmentMoney is "0" unless the penalty type is
                                // selected.
                                stringBuilder.append("{\\\"ItemName\\\":\\\"" + bean.getName() + "\\\",\\\"IsSubmit\\\":" + bean.getIsSubmit() + ",\\\"StarRatingLevel\\\":\\\"" + 0
                                        + "\\\",\\\"Score\\\":\\\"" + bean.getScore() + "\\\",\\\"CurrentWorkPeople\\\":\\\"" + bean.getCurrentPerson()
                                        + "\\\",\\\"IsQualified\\\":\\\"" + bean.getIsQualified() + "\\\",\\\"GetScore\\\":\\\"" +
                                        "\\\",\\\"LastReason\\\":\\\"" + escapeJson(escapeJson(bean.getLastReason())) + "\\\",\\\"LastUrl\\\":\\\"" + lastUrl
                                        + "\\\",\\\"LastDescription\\\":\\\"" + escapeJson(escapeJson(bean.getLastDescription())) + "\\\",\\\"PunishmentType\\\":\\\""
                                        + punishmentType2 + "\\\",\\\"PunishmentMoney\\\":\\\"" +
                                        (bean.getPunishmentType_weiyuejin().isEmpty() ? "0" : bean.getPunishmentMoney()) + "\\\",\\\"IsChange\\\":\\\"0\\\"" +
                                        ",\\\"DueTime\\\":\\\"" + dueTime + "\\\",\\\"AddUser\\\":\\\"" + mUserID + "\\\",\\\"BreakPromiseTime\\\":\\\"" + breakPromiseTime + "\\\",\\\"AddIp\\\":\\\"" +
                                        SystemUtil.getIPAddress(getContext()) + "\\\"}," );
                            }
                        }
                        // Removes the comma after the last row object; with no rows, the array is
                        // sent as "[]".
                        if (!"".equals(stringBuilder.toString()))
                            shopCheckSave = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                        retrofitUtil.getHttpBean(
                                new ProgressSubscriber<ShopCheckSaveBean>(new SubscriberOnNextListener<ShopCheckSaveBean>() {
                                    @Override
                                    public void onNext(ShopCheckSaveBean shopCheckSaveBean) {
                                        // A successful response sets isSave, which onBackPressed
                                        // and onViewClicked later report; error responses and
                                        // failures only show a toast.
                                        if (!shopCheckSaveBean.isIsError()) {
                                            isSave = true;
                                            ToastUtil.showToast(getContext(), shopCheckSaveBean.getData().getMsg() + "");
                                        } else {
                                            ToastUtil.showToast(getContext(), shopCheckSaveBean.getMessage() + "");
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        ToastUtil.showToast(getContext(), error + "");
                                    }

                                }, getContext(), true), "StoreBusiness.Service.ShopCheckSave", "{\"VisitID\":\"" + mVisitID + "\",\"ShopCode\":\"" + mStoreCode + "\"," +
                                        "\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCheckSave\":\"[" + shopCheckSave + "]\"}",
                                ShopCheckSaveBean.class);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false);
        builder.show();
    }

    private void getShopCheckItems() {
        // Fetches the penalty catalog for the company with IsAddCheck "0", appends it to
        // mMainBeans, and opens the add dialog straight away. Results are appended, not replaced,
        // so this should run only while the cache is empty, as AddDefault ensures.
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<Punish_ReasonBean>() {
            @Override
            public void onNext(Punish_ReasonBean shopCheckItems) {
                if (!shopCheckItems.isIsError()) {
                    mMainBeans.addAll(shopCheckItems.getData());
                    showAddDefaultDialog();
                } else {
                    ToastUtil.showToast(getContext(), shopCheckItems.getMessage() + "");
                }
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };
        String TbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"IsAddCheck\":\"0\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.Punish_Reason",
                TbBiz, Punish_ReasonBean.class);
    }


    /**
     * Multiplies price by i in decimal, then rounds half-up to two places. i goes through
     * String.valueOf, so 1.2345 is taken exactly, while price is taken as its exact binary value;
     * for example, 2 × 1.2345 gives 2.469, which rounds to 2.47.
     */
    private double calculatieMultBigDecimal(Double price, double i) {
        String str = String.valueOf(i);
        BigDecimal b1 = new BigDecimal(price);
        BigDecimal b2 = new BigDecimal(str);
        double result = b1.multiply(b2).doubleValue();
        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + result);


        BigDecimal bDecimal = new BigDecimal(result);
        double v = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return v;
    }

    /**
     * Backslashes are escaped first so that those added for quotes and line breaks are not doubled
     * again: a"b becomes a\"b, and a line break becomes \n. A null input returns null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    /**
     * 自动处理上传图片
     *
     * @param InputPictureBtn
     */
    private void DTUploadImg(final int InputPictureBtn) {
        final File file = new File(cameraPath);
        // Files under 256 KB (262,144 bytes) upload unchanged; larger ones are compressed first.
        if (file.length() < 256 * 1024) {
            upload(file, InputPictureBtn);
            return;
        }

        //压缩图片
        //1获取图片长宽
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cameraPath, options);
        options.inJustDecodeBounds = false;

        //2设置比例
        int simpling = 1;
        // The longest side picks the divisor: up to 1000 px gives 1, up to 2000 gives 2, below
        // 4000 gives 3, and anything larger gives 4. A 4032 × 3024 photo therefore targets 1008 ×
        // 756, and a 3000 × 2000 photo targets 1000 × 666.
        int hight = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
        if (hight <= 1000) {
            simpling = 1;
        } else if (hight <= 2000) {
            simpling = 2;
        } else if (hight < 4000) {
            simpling = 3;
        } else {
            simpling = 4;
        }

        // The divided sizes are only handed to starCompress as the target width and height;
        // options is not used for another decode.
        options.outWidth = options.outWidth / simpling;
        options.outHeight = options.outHeight / simpling;
        ImgCompressor.getInstance(getContext()).withListener(new ImgCompressor.CompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressEnd(ImgCompressor.CompressResult imageOutPath) {
                // A non-zero status dismisses the progress dialog and reports failure without
                // uploading; zero uploads the file at getOutPath.
                if (imageOutPath.getStatus() != 0) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    ToastUtil.showToast(getContext(), "图片压缩失败");
                } else {
                    File file2 = new File(imageOutPath.getOutPath());
                    long length = file2.length();
                    final BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageOutPath.getOutPath(), options2);
                    options2.inJustDecodeBounds = false;
                    upload(file2, InputPictureBtn);
                    // After the compressed copy is queued, the original capture is deleted when
                    // its name contains "camera", as startCamera's names do. The media scanner is
                    // then told about the removed path.
                    String name = file.getName();
                    try {
                        if (name.contains("camera")) {
                            boolean delete = file.delete();
                            if (delete)
                                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                    }
                                });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).starCompress(this.cameraPath, options.outWidth, options.outHeight, 256);
    }

    private void upload(File file, final int InputPictureBtn) {
        // Sends the file as the multipart part "image" together with BizData and the upload
        // command, asynchronously through enqueue. The progress dialog is dismissed in both
        // onResponse and onFailure.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file
                .getName(), requestBody);

        // FileKey names the same "image" part created above.
        RequestBody BizData = RequestBody.
                create(MediaType.parse("multipart/form-data"), "{\"FuncName\":\"巡店宝\",\"UserId\":\"" + mUserID + "\",\"FileKey\":\"image\",\"StoreCode\":\"" + mStoreCode + "\"}");

        RequestBody Command = RequestBody.
                create(MediaType.parse("multipart/form-data"), "CommonUploadImage_New");


        Call<UploadImage> call = retrofitUtil.apiService.UpLoadIamge(BizData, body, Command);
        call.enqueue(new Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                UploadImage body1 = response.body();
                // an unsuccessful HTTP response carries no body
                if (body1 == null) {
                    ToastUtil.showToast(activity, "图片上传失败,请稍候再试!");
                    return;
                }
                // On code "0" with a non-empty result, the returned URL is appended to a fresh
                // copy of that row's image list. InputPictureBtn must still be a valid index into
                // data when the response arrives.
                if ("0".equals(body1.getCode()) && !"".equals(body1.getResult())) {
                    List<String> imagelist = new ArrayList<>();
                    if (data.get(InputPictureBtn).getImageList() != null)
                        imagelist.addAll(data.get(InputPictureBtn).getImageList());

                    imagelist.add(body1.getResult());
                    data.get(InputPictureBtn).setImageList(imagelist);
                    adapter.notifyDataSetChanged();
                } else {
                    // Shows the server's message when there is one, otherwise a generic
                    // upload-failure text.
                    String msg = body1.getMsg();
                    if (TextUtils.isEmpty(msg))
                        ToastUtil.showToast(activity, "图片上传失败,请稍候再试!");
                    else
                        ToastUtil.showToast(activity, msg + "");
                }
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                ToastUtil.showToast(getContext(), "图片上传失败,请稍候再试。");
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Posts "1" after a successful save and "0" otherwise to the default EventBus, then
        // returns true.
        EventBus.getDefault().post(isSave ? "1" : "0");
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Posts the same EventBus notice as the back key, then pops the fragment back stack; the
        // binder wires this to the back icon.
        EventBus.getDefault().post(isSave ? "1" : "0");
        getFragmentManager().popBackStack();
    }

    public void startCamera(int InputPictureBtn) {
        // On API 23 and above, a missing camera permission shows the rationale dialog or requests
        // the permission with request code 69, then returns. No capture starts, so the user must
        // tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(), Manifest.permission.CAMERA);
                if (shouldShowRequestPermissionRationale) {
                    showCameraRationale();
                } else {
                    ActivityCompat.requestPermissions(
                            getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            69);
                }
                return;
            }
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Proceeds only when some app handles the capture intent. The photo goes to the public
        // Pictures directory, named "camera" plus a timestamp to the second and ".jpg", and its
        // path is kept in cameraPath for onActivityResult.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File image = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            image = new File(image, "camera" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
            this.cameraPath = image.getAbsolutePath();
            // Uri.fromFile may throw FileUriExposedException on API 24+; that is caught below.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
            try {
                // The row position is the request code, which onActivityResult compares against
                // request.
                startActivityForResult(intent, InputPictureBtn);
            } catch (RuntimeException e) {
                ToastUtil.showToast(getContext(), "没有可用的相机");
            }
        }
    }

    /**
     * Built once and reused, so repeated refusals show the same dialog instead of stacking new
     * ones.
     */
    private AlertDialog cameraDialog;

    private void showCameraRationale() {
        // The positive button dismisses the dialog and opens the app's settings page; the negative
        // button only dismisses it.
        if (cameraDialog == null) {
            cameraDialog = new AlertDialog.Builder(getContext()).setTitle("帮助").setMessage("" +
                    "当前应用缺少相机权限。\n\n请点击\"设置\"-\"授权\"打开\"电话\"权限。\n\n或者点击\"忽略\"跳过该设置\"")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraDialog.dismiss();
                            startAppSettings();
                        }
                    })
                    .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraDialog.dismiss();
                        }
                    })
                    .show();
        } else if (!cameraDialog.isShowing()) {
            cameraDialog.show();
        }
    }

    private void startAppSettings() {
        // Opens the system details page for this app, with the package name taken from
        // Global.getPackageName().
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Global.getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets all five bound view fields to null.
        ButterKnife.unbind(this);
    }
}
