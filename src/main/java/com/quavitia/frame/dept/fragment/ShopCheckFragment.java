/*
 * Shows a store inspection checklist, lets the user rate each item, attach camera photos and save
 * all ratings in one request. initView loads the items from the server, then chains a second
 * request that merges the previous inspection's photos, reason, rating and qualification into the
 * same list by item name. Adapter callbacks open dialogs or start the camera, and the photo flows
 * through onActivityResult, DTUploadImg and upload, which adds the returned URL to that row's
 * image list. BtnSave checks every item, builds an escaped JSON array and posts it; a successful
 * save sets isSave, which the back handlers report through EventBus.
 */
package com.quavitia.frame.dept.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.ShopCheckAdapter;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.bean.ShopCheckLastEvaluate;
import com.quavitia.frame.dept.bean.ShopCheckSaveBean;
import com.quavitia.frame.dept.bean.UpdateStatusBean;
import com.quavitia.frame.dept.bean.UploadImage;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.FileUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.ImgCompressor;
import com.quavitia.frame.dept.utils.LogUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.CheckChufaDialog;
import com.quavitia.frame.dept.widget.CheckDialog;
import com.quavitia.frame.dept.widget.CheckRuleDialog;
import com.quavitia.frame.dept.widget.ImageDialog;
import com.quavitia.frame.dept.widget.LimitInputTextWatcher;
import com.quavitia.frame.dept.widget.ReMainDialog;
import com.tencent.open.utils.Global;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ShopCheckAdapter.ButtonListen so each row's buttons call back here with the row
 * position, which is always an index into data.
 */
public class ShopCheckFragment extends BaseFragment implements ShopCheckAdapter.ButtonListen, IOnBackPressed {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.tv_current)
    EditText tvCurrent;
    @Bind(R.id.tv_shopName)
    TextView mTvShopName;
    @Bind(R.id.rlv)
    RecyclerView mRlv;

    /**
     * Shown, non-cancelable, when a photo is returned and dismissed by compression failure or
     * either upload callback.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the row position of the last ImageSelect and is reused as the activity request code;
     * onActivityResult only uploads when the returned code equals it.
     */
    private int request = 100;
    /**
     * Absolute path of the file the camera was told to write; set by startCamera and read by
     * onActivityResult and DTUploadImg.
     */
    private String cameraPath;

    public static ShopCheckFragment newInstance() {
        Bundle args = new Bundle();
        ShopCheckFragment fragment = new ShopCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in initView before initData registers this fragment as its button listener.
     */
    private ShopCheckAdapter adapter;
    /**
     * Shared row model: the adapter renders it, the network callbacks fill it, dialogs edit its
     * entries and BtnSave reads them back.
     */
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> data = new ArrayList<>();
    private List<String> zhiliangList = new ArrayList<>();
    /**
     * Becomes true only after a successful save in this fragment instance; reported as "1" or "0"
     * when the user leaves.
     */
    private boolean isSave = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView, which uses the bound views; initView must run
        // before initData because it creates the adapter that initData uses.
        View view = inflater.inflate(R.layout.fragment_shop_check, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"巡店检查及工作任务清单");
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {

        tvCurrent.addTextChangedListener(new LimitInputTextWatcher(tvCurrent));
    }

    private void initData() {
        adapter.setButtonListen(this);

    }

    private void initView() {
        // Header text is the store code directly followed by the store name, with no separator.
        mTvShopName.setText(mStoreCode + mStoreName);
        mProgressDialog = new ProgressDialog(getContext());
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 20 off-screen row views cached so they are reused without rebinding.
        mRlv.setItemViewCacheSize(20);
        adapter = new ShopCheckAdapter(getContext(), data, ShopCheckFragment.this);
        mRlv.setAdapter(adapter);

        // The hint icon fetches reminders and shows only the first entry's text; an empty list
        // shows nothing and an error response shows the server message.
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {
                        if (!remainBean.isIsError()) {
                            if (remainBean.getData().size() != 0) {
                                ReMainDialog dialog = new ReMainDialog(getContext(), remainBean.getData().get(0).getContext());
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                }, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"7B7372D4-0645-4603-B515-28D13B6FE3A3\"}",
                        RemainBean.class);
            }
        });

        // Request body for the checklist, keyed by store, user, company and visit.
        String tbBiz="{\"ShopCode\":\"" + mStoreCode + "\",\"UserID\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"IsAddCheck\":\"1\",\"VisitID\":\"" + mVisitID + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopCheckItems>() {
            @Override
            public void onNext(ShopCheckItems shopCheckItems) {
                // On success the first item's CurrentWorkPeople prefills the on-duty field, but
                // only when it is non-empty, so a typed value is not overwritten with blank text.
                if (!shopCheckItems.isIsError()) {
                    //设置当班人
                    if (!shopCheckItems.getData().getResult().getMain().isEmpty()){
                        String currentPerson = shopCheckItems.getData().getResult().getMain().get(0).getCurrentWorkPeople();
                        if (currentPerson!=null&&currentPerson.length()>0){
                            tvCurrent.setText(currentPerson);
                        }
                    }
                    // Items are appended, then each saved LastUrl is split on commas into the
                    // photo list that matches its state: IsQualified 0 fills imageList, any other
                    // value fills imageListQualified. For example "u1,u2" on an unqualified item
                    // gives imageList [u1, u2].
                    data.addAll(shopCheckItems.getData().getResult().getMain());
                    for (ShopCheckItems.DataBean.ResultBean.MainBean d : data) {
                        if (!TextUtils.isEmpty(d.getLastUrl())){
                            List<String> integers = new ArrayList<>(Arrays.asList(d.getLastUrl().split(",")));
                            if (d.getIsQualified()==0){
                                d.setImageList(integers);
                            }else {
                                d.setImageListQualified(integers);
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                    //查询上期的评分及图片
                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopCheckLastEvaluate>() {
                        @Override
                        public void onNext(ShopCheckLastEvaluate shopCheckLastEvaluate) {
                            if (!shopCheckLastEvaluate.isIsError()) {
                                if (shopCheckLastEvaluate.getData().getResult().size() != 0) {
                                    // Matching is by exact name equality and the inner loop does
                                    // not stop at the first hit, so a result is copied onto every
                                    // row with that name; rows without a match keep their fields
                                    // unchanged.
                                    for (int i = 0; i < shopCheckLastEvaluate.getData().getResult().size(); i++) {
                                        for (int j = 0; j < data.size(); j++) {
                                            if (data.get(j).getName().equals(shopCheckLastEvaluate.getData().getResult().get(i).getItemName())) {
                                                data.get(j).setShangqiPic(shopCheckLastEvaluate.getData().getResult().get(i).getLastUrl());
                                                data.get(j).setShangqiReason(shopCheckLastEvaluate.getData().getResult().get(i).getLastReason());
                                                data.get(j).setLastRatingLevel(shopCheckLastEvaluate.getData().getResult().get(i).getStarRatingLevel());
                                                data.get(j).setCurrentPerson(shopCheckLastEvaluate.getData().getResult().get(i).getCurrentWorkPeople());
                                                data.get(j).setLastQualified(shopCheckLastEvaluate.getData().getResult().get(i).getIsQualified());

                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(String code, String message) {

                        }
                    }, getContext(), false), "StoreBusiness.Service.ShopCheckEvalution", "{'VisitID': '" + mVisitID + "','ShopCode': '" + mStoreCode + "','CompanyCode':'" + mCompanyCode + "'}", ShopCheckLastEvaluate.class);
                } else {
                    Toast.makeText(getContext(), shopCheckItems.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.ShopCheckItems", tbBiz, ShopCheckItems.class);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter shadows the data field; the row list is reached later through
        // upload.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with the pending request code shows the progress dialog first, because
        // compression and upload run asynchronously and dismiss it when they finish.
        if (resultCode == Activity.RESULT_OK && requestCode == request) {
            mProgressDialog.setMessage("图片上传中，请稍候");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            DTUploadImg(request);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel the camera file that was pre-named in startCamera is removed; any
            // exception is only printed.
            try {
                FileUtil.deleteDir(new File(cameraPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ImageSelect(int position) {
        // Storing the position before launching lets onActivityResult know which row the photo
        // belongs to.
        this.request = position;
        startCamera(request);
    }

    @Override
    public void Chufa(int position) {
        // The dialog receives the row's bean directly, so edits made there change data without a
        // copy.
        CheckChufaDialog dialog = new CheckChufaDialog(getContext(), data.get(position));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void selectReason(int position) {
        // Reason holds the choices as newline-separated text; for example "a\nb" becomes [a, b]
        // for the dialog. Null or empty reason text opens nothing.
        if (data.get(position).getReason() != null && data.get(position).getReason().length() > 0) {
            List<String> list = Arrays.asList(data.get(position).getReason().split("\n"));
            if (list.size() != 0) {
                data.get(position).setReasonList(list);
                // The adapter is passed in so the dialog can refresh the list after a reason is
                // chosen.
                CheckDialog checkDialog = new CheckDialog(getContext(), data.get(position), adapter);
                checkDialog.show();
            }
        }
    }

    @Override
    public void rule(int position) {
        CheckRuleDialog dialog = new CheckRuleDialog(getContext(), data.get(position));
        dialog.show();
    }

    @Override
    public void shangqi(int position) {
        // Previous-period photos are comma-separated URLs; with none, the dialog still opens with
        // an empty list so the previous reason is shown.
        if (data.get(position).getShangqiPic() != null && data.get(position).getShangqiPic().length() > 0) {
            List<String> list = Arrays.asList(data.get(position).getShangqiPic().split(","));
            ImageDialog imageDialog = new ImageDialog(getContext(), list, data.get(position).getShangqiReason());
            imageDialog.show();
        } else {
            List<String> list = new ArrayList<>();
            ImageDialog imageDialog = new ImageDialog(getContext(), list, data.get(position).getShangqiReason());
            imageDialog.show();

        }
    }

    @Override
    public void BtnSave() {
        // An empty or whitespace-only on-duty name stops the save before the confirmation dialog
        // appears.
        if (tvCurrent.getText().toString().trim().equals("") && tvCurrent.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(getContext(), "当班人不能为空");
            return;
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否保存本次操作?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Collects one JSON object per row, each followed by a comma; a return
                        // anywhere in the loop aborts the whole save and sends nothing.
                        StringBuilder sb = new StringBuilder();
                        for (int f = 0; f < data.size(); f++) {
                            ShopCheckItems.DataBean.ResultBean.MainBean mainBean = data.get(f);
                            //合格保存
                            if (mainBean.getIsQualified() == 1) {

                                //是否必须上传图片
                                if (mainBean.getIsQualifiedUplaodImg() == 1) {
                                    // The image requirement is checked only when the row's
                                    // qualified-upload flag equals 1.
                                    if (mainBean.getImageListQualified() == null || mainBean.getImageListQualified().size() < 1) {
                                        Toast.makeText(getContext(), mainBean.getName() + "请上传至少1张图片！", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                StringBuilder sb_pic = new StringBuilder();
                                String lastUrl = "";
                                // Joins the qualified photo URLs with commas and strips the
                                // trailing one, e.g. [u1, u2] gives "u1,u2"; no photos gives "".
                                // The result is written back to the row before it is serialized.
                                if ((mainBean.getImageListQualified() != null && (mainBean.getImageListQualified().size() > 0))) {
                                    for (int i1 = 0; i1 < mainBean.getImageListQualified().size(); i1++) {
                                        sb_pic.append(mainBean.getImageListQualified().get(i1) + ",");
                                    }
                                }

                                if (!"".equals(sb_pic.toString())) {
                                    lastUrl = sb_pic.toString().substring(0, sb_pic.toString().length() - 1);
                                }
                                mainBean.setLastUrl(lastUrl);

                                // Quotes are written as backslash-quote because the whole array is
                                // later embedded as a string value inside tbBiz. Qualified rows
                                // send IsSubmit 0, empty reason and description, no punishment,
                                // IsChange 100 and DueTime 1900-01-01.
                                sb.append("{\\\"ItemName\\\":\\\"");
                                sb.append(mainBean.getName());
                                sb.append("\\\",\\\"IsSubmit\\\":\\\"");
                                sb.append("0");
                                sb.append("\\\",\\\"StarRatingLevel\\\":\\\"0\\\"");
                                sb.append(",\\\"Score\\\":\\\"");
                                sb.append(mainBean.getScore());
                                sb.append("\\\",\\\"CurrentWorkPeople\\\":\\\"");
                                sb.append(tvCurrent.getText().toString().trim());
                                sb.append("\\\",\\\"IsQualified\\\":\\\"");
                                sb.append(mainBean.getIsQualified());
                                sb.append("\\\",\\\"GetScore\\\":\\\"");
                                sb.append("");
                                sb.append("\\\",\\\"LastReason\\\":\\\"");    //原因
                                sb.append("");
                                sb.append("\\\",\\\"LastUrl\\\":\\\"");   //图片
                                sb.append(mainBean.getLastUrl());
                                sb.append("\\\",\\\"LastDescription\\\":\\\"");
                                sb.append("");
                                sb.append("\\\",\\\"PunishmentType\\\":\\\"");
                                sb.append("");
                                sb.append("\\\",\\\"PunishmentMoney\\\":\\\"");
                                sb.append("0");
                                sb.append("\\\",\\\"IsChange\\\":");
                                sb.append(100);
                                sb.append(",\\\"DueTime\\\":\\\"");
                                sb.append("1900-01-01");
                                sb.append("\\\",\\\"AddUser\\\":\\\"");
                                sb.append(mUserID);
                                sb.append("\\\",\\\"AddIp\\\":\\\"");
                                sb.append(SystemUtil.getIPAddress(getContext()));

                                sb.append("\\\"},");
                            } else if (mainBean.getIsQualified() == 0) {  //不合格
                                // Unqualified rows must have a reason, a description when isRemark
                                // is set, at least one photo when the upload flag is 1, and a
                                // breach date, checked in that order; the first failure stops the
                                // save.
                                if (mainBean.getLastReason() == null || "".equals(mainBean.getLastReason())) {
                                    Toast.makeText(getContext(), mainBean.getName() + " 请选择原因", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (mainBean.isRemark() && "".equals(mainBean.getLastDescription())) {
                                    Toast.makeText(getContext(), mainBean.getName() + " 请填写问题描述内容", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //是否必须上传图片
                                if (mainBean.getIsUplaodImg() == 1) {
                                    if (mainBean.getImageList() == null || mainBean.getImageList().size() < 1) {
                                        Toast.makeText(getContext(), mainBean.getName() + "请上传至少1张图片.", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                if (mainBean.getBreakPromiseTime() == null || mainBean.getBreakPromiseTime().isEmpty()) {
                                    Toast.makeText(getContext(), mainBean.getName() + " 请选择违约发生日期", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                //图片
                                StringBuilder sb_pic = new StringBuilder();
                                String lastUrl = "";
                                if ((mainBean.getImageList() != null && (mainBean.getImageList().size() > 0))) {
                                    for (int i1 = 0; i1 < mainBean.getImageList().size(); i1++) {
                                        sb_pic.append(mainBean.getImageList().get(i1) + ",");
                                    }
                                }
                                if (!"".equals(sb_pic.toString())) {
                                    lastUrl = sb_pic.toString().substring(0, sb_pic.toString().length() - 1);
                                }
                                mainBean.setLastUrl(lastUrl);

                                // These defaults are sent when no punishment type was chosen; once
                                // a type is set, money, change flag and due time are all taken
                                // from the row.
                                String punishmentType = "";
                                String punishmentMoney = "0";
                                String isChange = "100";
                                String DueTime = "1900-01-01";
                                if (mainBean.getPunishmentType() == null) {
                                    punishmentType = "";
                                } else {
                                    punishmentType = mainBean.getPunishmentType();
                                    punishmentMoney = mainBean.getPunishmentMoney();
                                    isChange = mainBean.getIsChange();
                                    DueTime = mainBean.getDueTime();
                                }
                                sb.append("{\\\"ItemName\\\":\\\"");
                                sb.append(mainBean.getName());
                                sb.append("\\\",\\\"IsSubmit\\\":\\\"");
                                sb.append("1");
                                sb.append("\\\",\\\"StarRatingLevel\\\":\\\"0\\\"");
                                sb.append(",\\\"Score\\\":\\\"");
                                sb.append(mainBean.getScore());
                                sb.append("\\\",\\\"CurrentWorkPeople\\\":\\\"");
                                sb.append(tvCurrent.getText().toString().trim());
                                sb.append("\\\",\\\"IsQualified\\\":\\\"");
                                sb.append(mainBean.getIsQualified());
                                sb.append("\\\",\\\"GetScore\\\":\\\"");
                                sb.append("");
                                sb.append("\\\",\\\"LastReason\\\":\\\"");
                                // Escaping twice is needed because the text ends up two string
                                // levels deep. For example a"b becomes a\"b, then a\\\"b, which
                                // decodes back to a"b after both levels are parsed.
                                sb.append(escapeJson(escapeJson(mainBean.getLastReason())));
                                sb.append("\\\",\\\"LastUrl\\\":\\\"");
                                sb.append(mainBean.getLastUrl());
                                sb.append("\\\",\\\"LastDescription\\\":\\\"");
                                sb.append(escapeJson(escapeJson(mainBean.getLastDescription())));
                                sb.append("\\\",\\\"PunishmentType\\\":\\\"");
                                sb.append(punishmentType);
                                sb.append("\\\",\\\"PunishmentMoney\\\":\\\"");
                                sb.append(punishmentMoney);
                                sb.append("\\\",\\\"IsChange\\\":");
                                sb.append(isChange);
                                sb.append(",\\\"DueTime\\\":\\\"");
                                sb.append(DueTime);
                                sb.append("\\\",\\\"AddUser\\\":\\\"");
                                sb.append(mUserID);
                                sb.append("\\\",\\\"BreakPromiseTime\\\":\\\"");
                                sb.append(mainBean.getBreakPromiseTime());
                                sb.append("\\\",\\\"AddIp\\\":\\\"");
                                sb.append(SystemUtil.getIPAddress(getContext()));

                                sb.append("\\\"},");
                            } else {
                                Toast.makeText(getContext(), "请完成所有项目的评分！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The final trailing comma is stripped before wrapping in brackets; an
                        // empty list of rows leaves sb empty, so no request is sent.
                        if (!"".equals(sb.toString())) {
                            String substring = sb.toString().substring(0, sb.toString().length() - 1);
                            String tbBiz = "{\"VisitID\":\"" + mVisitID + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCheckSave\":\"" + "[" + substring + "]" + "\"}";
                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopCheckSaveBean>() {
                                @Override
                                public void onNext(ShopCheckSaveBean shopCheckSaveBean) {
                                    if (!shopCheckSaveBean.isIsError()) {
                                        // On success the flag is set for the back handlers and an
                                        // UpdateStatusBean with status 1 is posted for other
                                        // subscribers.
                                        isSave = true;
                                        Toast.makeText(getContext(), shopCheckSaveBean.getData().getMsg(), Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new UpdateStatusBean(1));
                                    } else {
                                        Toast.makeText(getContext(), shopCheckSaveBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(String code, String message) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            }, getContext(), true), "StoreBusiness.Service.ShopCheckSave", tbBiz, ShopCheckSaveBean.class);
                        } else {
                            Toast.makeText(getContext(), "请完成所有项目的评分.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCancelable(false);
        builder1.show();
    }

    /**
     * Multiplies two amounts and rounds half-up to 2 decimals. goodsValue goes through its decimal
     * string so 0.1 stays exact, while goodsPrice is converted from its binary double value and is
     * unboxed, so it must not be null. For example 19.9 and 3 give 59.7.
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        //解决 乘法 精度丢失问题
        String goodsValue2String = String.valueOf(goodsValue);
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();

        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + itemMultSumPirce);

        BigDecimal b2 = new BigDecimal(itemMultSumPirce);
        itemMultSumPirce = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return itemMultSumPirce;
    }


    /**
     * Backslashes are escaped first so the backslashes added for quotes and newlines are not
     * doubled again; null passes through as null.
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    private void DTUploadImg(final int position) {
        // Files under 256 KiB are uploaded unchanged; larger ones are compressed first.
        final File file = new File(cameraPath);
        long length = file.length();
        if (length < 256 * 1024) {//小于256K 直接上传
            upload(file, position);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the image bounds so the full bitmap is not loaded into memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(cameraPath, options);
            options.inJustDecodeBounds = false;
            int reqWidth, reqHeight;
            // The longer side picks the divisor: up to 1000 keeps full size, up to 2000 halves,
            // under 4000 divides by 3, otherwise by 4. For example 1920x1080 gives 960x540 and
            // 3000x4000 gives 750x1000.
            if (options.outWidth > options.outHeight) {
                reqWidth = options.outWidth;
            } else {
                reqWidth = options.outHeight;
            }
            if (reqWidth <= 1000) {
                reqWidth = options.outWidth;
                reqHeight = options.outHeight;
            } else if (reqWidth <= 2000) {
                reqWidth = options.outWidth / 2;
                reqHeight = options.outHeight / 2;
            } else if (reqWidth < 4000) {
                reqWidth = options.outWidth / 3;
                reqHeight = options.outHeight / 3;
            } else {
                reqWidth = options.outWidth / 4;
                reqHeight = options.outHeight / 4;
            }

            Log.d("onActivityResult", "netWorkData: outWidth:" + options.outWidth + " outHeight:" + options.outHeight + "  Length:" + length);
            ImgCompressor.getInstance(getContext()).withListener(new ImgCompressor.CompressListener() {
                @Override
                public void onCompressStart() {
                }

                @Override
                public void onCompressEnd(ImgCompressor.CompressResult imageOutPath) {
                    // A non-zero status counts as failure: the progress dialog is dismissed and
                    // nothing is uploaded.
                    if (imageOutPath.getStatus() != 0) {
                        if (null != mProgressDialog && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.showToast(getContext(), "图片压缩失败，请重试");
                    } else {
                        File compressedFile = new File(imageOutPath.getOutPath());
                        long length = compressedFile.length();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imageOutPath.getOutPath(), options);
                        options.inJustDecodeBounds = false;
                        Log.d("onActivityResult", "netWorkData:imageOutPath outWidth:" + options.outWidth + " outHeight:" + options.outHeight + "  Length:" + length);
                        // The compressed file is uploaded for the same row; the original is then
                        // deleted only if its name contains "camera", which holds for every file
                        // named by startCamera.
                        upload(compressedFile, position);
                        //删除原图片 保存压缩图
                        try {
                            if (file.getName().contains("camera")) {
                                boolean delete = file.delete();
                                if (delete) {
                                    // Rescanning the deleted path updates the media store so the
                                    // removed photo no longer appears in the gallery.
                                    MediaScannerConnection.scanFile(activity,
                                            new String[]{file.getAbsolutePath()}, null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Log.i("ExternalStorage", "Scanned " + path + ":");
                                                    Log.i("ExternalStorage", "-> uri=" + uri);
                                                }
                                            });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).starCompress(cameraPath, reqWidth, reqHeight, 256);
        }
    }

    private void upload(File file, final int position) {
        // The multipart request carries the file as part "image", matching the FileKey in BizData,
        // plus an action part naming the upload function.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // add another part within the multipart request
        RequestBody BizData =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "{\"FuncName\":\"巡店宝\",\"UserId\":\"" + mUserID
                                + "\",\"FileKey\":\"image\",\"StoreCode\":\"" + mStoreCode + "\"}");

        RequestBody action =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "CommonUploadImage_New");
        Call<UploadImage> call = retrofitUtil.apiService.UpLoadIamge(BizData, body, action);
        Callback<UploadImage> callback = new Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                // The dialog is dismissed before the result is checked, so it closes on every
                // response, successful or not.
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                UploadImage uploadImage = response.body();
                if (null == uploadImage) {
                    ToastUtil.showToast(getContext(), "图片上传失败,请稍候再试。");
                } else {
                    // Success needs code "0" and a non-empty result, which is the stored image
                    // URL.
                    if ("0".equals(uploadImage.getCode()) && !"".equals(uploadImage.getResult())) {
                        List<String> imagelist = new ArrayList<>();
                        //判断合格 还是不合格
                        if (data.get(position).getIsQualified() == 0) {
                            if (data.get(position).getImageList() != null) {
                                imagelist.addAll(data.get(position).getImageList());
                            }
                            imagelist.add(uploadImage.getResult());
                            data.get(position).setImageList(imagelist);
                        } else {
                            if (data.get(position).getImageListQualified() != null) {
                                imagelist.addAll(data.get(position).getImageListQualified());
                            }
                            imagelist.add(uploadImage.getResult());
                            data.get(position).setImageListQualified(imagelist);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        String msg = uploadImage.getMsg();
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(activity, "图片上传失败,请稍候再试");
                        } else {
                            ToastUtil.showToast(activity, msg + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.showToast(getContext(), "图片上传失败,请稍候再试。");
            }
        };
        call.enqueue(callback);
    }

    /**
     * Created once by showCameraRationale and reused on later permission prompts.
     */
    private AlertDialog cameraDialog;

    @Override
    public boolean onBackPressed() {
        // Reports whether this visit saved, as "1" or "0", so listeners can update.
        EventBus.getDefault().post(isSave ? "1" : "0");
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Same report as the system back path, followed by popping this fragment off the back
        // stack.
        EventBus.getDefault().post(isSave ? "1" : "0");
        getFragmentManager().popBackStack();
    }

    public void startCamera(int position) {
        // From API 23 camera permission is checked at runtime; if it is missing the method returns
        // without launching, so the user must tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+ Permission APIs
            int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Camera permission not granted yet
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CAMERA)) {
                    showCameraRationale();
                } else {
                    // Request code 69 is used for the permission request made on the activity.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, 69);
                }
                return;
            }
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The output file is named from the current second, e.g. camera20240101120000.jpg, in
            // the public Pictures directory, and its path is kept so onActivityResult can find the
            // photo.
            File cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "camera" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
            cameraPath = cameraFile.getAbsolutePath();
            // Passing a file URI as EXTRA_OUTPUT makes the camera write the full-size image to
            // cameraPath instead of returning a thumbnail.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            try {
                // The row position is the request code, matching the request field set in
                // ImageSelect.
                startActivityForResult(cameraIntent, position);
            } catch (RuntimeException e) {
                Toast.makeText(getContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showCameraRationale() {
        // The dialog is built on first use; later calls show the same instance again only if it is
        // not already on screen.
        if (cameraDialog == null) {
            cameraDialog = new AlertDialog.Builder(getContext()).setTitle("帮助")
                    .setMessage("当前应用缺少相机权限。\n\n请点击\"设置\"-\"授权\"打开\"电话\"权限。\n\n或者点击\"忽略\"跳过该设置\"")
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
        } else {
            if (!cameraDialog.isShowing()) {
                cameraDialog.show();
            }
        }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's details screen in system settings, using the package name supplied by
        // Global.
        intent.setData(Uri.parse("package:" + Global.getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated ViewBinder.unbind; later callbacks
        // must not rely on those views.
        ButterKnife.unbind(this);
    }
}
