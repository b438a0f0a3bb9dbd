/*
 * Shows the detail of one record passed in as a serialized ResultBean: its name, money, month,
 * time range, position pictures and an optional import/export row. On view creation it binds the
 * views, hides both remind buttons and asks the GetDtMessages service which one to show. Tapping
 * the remind button opens a checklist popup. Finishing the popup builds a message, sends it
 * through SendStoreMsgContent, and on success records a status through AddDTMessage, which
 * switches the visible button. Each request builds its JSON body by string concatenation and
 * relies on fields inherited from BaseFragment: the codes, the user id and retrofitUtil.
 */
package com.quavitia.frame.dept.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter;
import com.quavitia.frame.dept.bean.AddDTMessageBean;
import com.quavitia.frame.dept.bean.CheckUploadOkDTBean;
import com.quavitia.frame.dept.bean.DTImportIntroBean;
import com.quavitia.frame.dept.bean.GetDtMessagesBean;
import com.quavitia.frame.dept.bean.GetDuiTouimplementNew;
import com.quavitia.frame.dept.bean.SendStoreMsgContentBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog;

import java.util.ArrayList;
import java.util.List;

public class ZDY_DuiTouChenLie_CheckupDetailFragment extends
        BaseFragment {
    @Bind(R.id.find_back)
    LinearLayout mFindBack;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_Recommend)
    TextView mTvRecommend;
    @Bind(R.id.tv_DTname)
    TextView mTvDTname;
    @Bind(R.id.tv_CLmoney)
    TextView mTvCLmoney;
    @Bind(R.id.tv_DTmonth)
    TextView mTvDTmonth;
    @Bind(R.id.tv_CLTime)
    TextView mTvCLTime;
    @Bind(R.id.tv_monthImportGood)
    TextView mTvMonthImportGood;
    @Bind(R.id.tv_monthExportGood)
    TextView mTvMonthExportGood;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.ImageView)
    ImageView mImageView;
    @Bind(R.id.btn_remindUpload)
    Button mBtnRemindUpload;
    @Bind(R.id.btn_reminded)
    Button mBtnReminded;
    @Bind(R.id.tv_NoRemind)
    TextView mTvNoRemind;

    /**
     * The adapter for the picture list. It is created in initView and later filled by initData.
     */
    private ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter mAdapter;
    /**
     * The record shown on screen. It stays null when the fragment is created without arguments,
     * and initData and the info icon then do nothing.
     */
    private GetDuiTouimplementNew.ResultBean mResultBean;
    /**
     * Built on first use by the remind button and reused after that, so checkbox ticks and typed
     * text remain between openings.
     */
    private PopupWindow mPopupWindow;
    private ProgressDialog mProgressDialog;
    /**
     * Stays null until DTImportIntro first succeeds. While it is null, every tap on the info icon
     * sends the request again.
     */
    private ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog mExplainDialog;

    /**
     * Packs the record into the argument Bundle under "resultBean", so onCreate can read it back
     * after the system recreates the fragment. The record must be Serializable for
     * putSerializable.
     */
    public static ZDY_DuiTouChenLie_CheckupDetailFragment newInstance(GetDuiTouimplementNew.ResultBean resultBean) {
        Bundle args = new Bundle();
        args.putSerializable("resultBean", resultBean);
        ZDY_DuiTouChenLie_CheckupDetailFragment fragment = new ZDY_DuiTouChenLie_CheckupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mResultBean = (GetDuiTouimplementNew.ResultBean) getArguments().getSerializable("resultBean");
        }
    }

    /**
     * The order below matters: the views must be bound before initView touches them, and initView
     * must create mAdapter before initData fills it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zdy_dui_tou_chen_lie_checkup_detail, container, false);
        // Logs one user operation entry each time the view is built, including every return from
        // the back stack.
        AddUserOpLogUtil.addUserOpLog(getActivity(), "\u6307\u5bfc\u5458\u5806\u5934\u9648\u5217");
        ButterKnife.bind(this, view);
        initView();
        initListener();
        initData();
        return view;
    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no record there is nothing to explain, so the tap is ignored.
                if (mResultBean != null) {
                    if (mExplainDialog == null) {
                        getDTImportIntro(true);
                    } else {
                        if (!mExplainDialog.isShowing()) {
                            mExplainDialog.show();
                        }
                    }
                }
            }
        });
        mBtnRemindUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created lazily here, which guarantees mPopupWindow is not null on
                // the next line.
                if (mPopupWindow == null) {
                    initPopupWindow();
                }
                if (!mPopupWindow.isShowing()) {
                    // The popup is anchored to the activity's drawer_layout view at the bottom, so
                    // the host activity must have that id.
                    View view = getActivity().findViewById(R.id.drawer_layout);
                    mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // Dims the activity window to 0.6 alpha while the popup shows. The popup's
                    // dismiss listener sets it back to 1.
                    backgroundAlpha(getActivity(), 0.6f);
                }
            }
        });
        mTvNoRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUploadOkDT(true);
            }
        });
    }

    /**
     * Sends the current record's number and ID to CheckUploadOkDT. It only shows a toast on
     * success and changes no buttons.
     */
    private void checkUploadOkDT(boolean isDialog) {
        SubscriberOnNextListener<CheckUploadOkDTBean> subscriberOnNextListener = new SubscriberOnNextListener<CheckUploadOkDTBean>() {
            @Override
            public void onNext(CheckUploadOkDTBean resultBean) {
                if (resultBean == null) {
                    throw new APIException("", "\u63d0\u4ea4\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (resultBean.isIsError()) {
                    String body = resultBean.getMessage();
                    throw new APIException("", body);
                }
                ToastUtil.showToast(getContext(), "[\u521d\u6b65\u901a\u8fc7],\u8bf7\u6c42\u6210\u529f");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(getContext(), errorMsg + "");
            }
        };
        // The values are inserted without escaping. The key names are sent exactly as written and
        // must match what the service reads.
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode
                + "\",\"shopCode\":\"" + mStoreCode
                + "\",\"dtnumber\":\"" + mResultBean.getDTnumber()
                + "\",\"chechID\":\"" + mResultBean.getID()
                + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isDialog), "ShopApp.Service.CheckUploadOkDT",
                tbBiz, CheckUploadOkDTBean.class);
    }

    /**
     * Fetches the explanatory text for this record. On success it creates and shows the dialog and
     * caches it in mExplainDialog. On error it does nothing, so the cache stays null.
     */
    private void getDTImportIntro(boolean isDialog) {
        SubscriberOnNextListener<DTImportIntroBean> subscriberOnNextListener = new SubscriberOnNextListener<DTImportIntroBean>() {
            @Override
            public void onNext(DTImportIntroBean resultBean) {
                if (resultBean == null) {
                    throw new APIException("", "\u83b7\u53d6\u5386\u53f2\u8bb0\u5f55\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (resultBean.isIsError()) {
                    String body = resultBean.getMessage();
                    throw new APIException("", body);
                }
                DTImportIntroBean.DataBean dataBeen = resultBean.getData();
                // The dialog is shown before setData. When the response has no data block, it
                // opens without that text.
                mExplainDialog = new ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog(getActivity());
                mExplainDialog.show();
                if (dataBeen != null) {
                    mExplainDialog.setData(dataBeen.getDTzdsm(), dataBeen.getDTcontent());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        };
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"dTnumber\":\"" + mResultBean.getDTnumber() + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isDialog), "ShopApp.Service.DTImportIntro",
                tbBiz, DTImportIntroBean.class);
    }

    private void initView() {
        // Both buttons stay hidden until the GetDtMessages response, or its failure, decides which
        // one to show.
        mBtnRemindUpload.setVisibility(View.GONE);
        mBtnReminded.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        // mProgressDialog is read here, once. The adapter gets whatever the field holds at this
        // point, so setProgressDialog only reaches the adapter if it is called before
        // onCreateView.
        mAdapter = new ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter((MainActivity) getActivity(), mProgressDialog);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPopupWindow() {
        View popupWindowView = getActivity().getLayoutInflater().inflate(R.layout.popup_window_zdy_dui_tou_chen_lie_checkup_detail_fragment_explain, null);
        // The last argument makes the popup focusable, which the EditText needs in order to take
        // keyboard input.
        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false consumes nothing, so touches still reach the checkboxes and
                // buttons inside the popup.
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ZDY_DuiTouChenLie_CheckupDetailFragment.this.backgroundAlpha(getActivity(), 1f);
            }
        });

        ImageView imgClose = (ImageView) popupWindowView.findViewById(R.id.img_close);
        TextView tvAccomplish = (TextView) popupWindowView.findViewById(R.id.tv_accomplish);
        final CheckBox checkBox0 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox0);
        final CheckBox checkBox1 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox1);
        final CheckBox checkBox2 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox2);
        final CheckBox checkBox3 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox3);
        final CheckBox checkBox4 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox4);
        final CheckBox checkBox5 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox5);
        final CheckBox checkBox6 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox6);
        final CheckBox checkBox7 = (CheckBox) popupWindowView.findViewById(R.id.CheckBox7);
        final EditText editText = (EditText) popupWindowView.findViewById(R.id.EditText);
        tvAccomplish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked0 = checkBox0.isChecked();
                boolean isChecked1 = checkBox1.isChecked();
                boolean isChecked2 = checkBox2.isChecked();
                boolean isChecked3 = checkBox3.isChecked();
                boolean isChecked4 = checkBox4.isChecked();
                boolean isChecked5 = checkBox5.isChecked();
                boolean isChecked6 = checkBox6.isChecked();
                boolean isChecked7 = checkBox7.isChecked();
                // At least one of the eight boxes must be ticked. Otherwise a toast is shown and
                // nothing is sent.
                if (!(isChecked0 || isChecked1 || isChecked2 || isChecked3 || isChecked4
                        || isChecked5 || isChecked6 || isChecked7)) {
                    ToastUtil.showToast(getActivity(), "\u8bf7\u9009\u62e9\u4e0d\u5408\u683c\u7406\u7531");
                    return;
                }
                // When box 7 is ticked, its trimmed text must be longer than 2 characters. For
                // example "ab" is rejected and "abc" passes. Other boxes need no text.
                if (isChecked7) {
                    String content = editText.getText().toString().trim();
                    if (content.isEmpty() || content.length() <= 2) {
                        ToastUtil.showToast(getActivity(), "\u5176\u4ed6\u9879\u8f93\u5165\u7406\u7531\u4e0d\u5c11\u4e8e\u4e24\u4e2a\u5b57");
                        return;
                    }
                }
                // Builds the message as a fixed prefix containing the record name, then one reason
                // plus a comma for each ticked box in order 0 to 7, then a closing bracket. For
                // example, boxes 0 and 7 with text "blurry" give the prefix, reason 0 followed by
                // a comma, "blurry," and the bracket, so the last reason keeps its comma.
                StringBuilder sb = new StringBuilder();
                sb.append("\u60a8\u4e0a\u4f20\u7684\u3010" + mResultBean.getDTname() + "\u3011\u56fe\u7247\u6709\u4e0d\u5408\u683c\u98ce\u9669\uff0c\u5177\u4f53\u539f\u56e0\u4e3a\u3010");
                if (isChecked0) {
                    sb.append("\u9648\u5217\u6570\u91cf\u4e0d\u5bf9,");
                }
                if (isChecked1) {
                    sb.append("\u56fe\u7247\u4e0e\u5176\u4ed6\u95e8\u5e97\u96f7\u540c,");
                }
                if (isChecked2) {
                    sb.append("\u5806\u5934\u5c11\u4e8e\u8981\u6c42\u4ef6\u6570,");
                }
                if (isChecked3) {
                    sb.append("\u9648\u5217\u9762\u4e0d\u5bf9,");
                }
                if (isChecked4) {
                    sb.append("\u4ea7\u54c1\u4e0d\u5168,");
                }
                if (isChecked5) {
                    sb.append("\u7167\u7247\u4e0d\u7b26\u5408\u89c4\u8303,");
                }
                if (isChecked6) {
                    sb.append("\u7269\u6599\u4e0d\u7b26\u5408\u8981\u6c42,");
                }
                if (isChecked7) {
                    // the "other" option sends the reason typed by the user
                    sb.append(editText.getText().toString().trim()).append(",");
                }
                sb.append("\u3011");
                sendStoreMsgContent(true, sb.toString());
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sends msgContent as a store message to the current store code. On success it closes the
     * popup and then records a status for this record through addDTMessage.
     */
    private void sendStoreMsgContent(boolean isDialog, final String msgContent) {
        SubscriberOnNextListener<SendStoreMsgContentBean> subscriberOnNextListener = new SubscriberOnNextListener<SendStoreMsgContentBean>() {
            @Override
            public void onNext(SendStoreMsgContentBean resultBean) {
                if (resultBean == null) {
                    throw new APIException("", "\u63d0\u4ea4\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (resultBean.isIsError()) {
                    String body = resultBean.getMessage();
                    throw new APIException("", body);
                }
                ToastUtil.showToast(getContext(), "\u5df2\u53d1\u9001\u63d0\u9192");
                // Dismissing runs the popup's dismiss listener, which restores the window alpha to
                // 1.
                mPopupWindow.dismiss();
                List<String> dtNumberList = new ArrayList<>();
                List<String> dtMessageStatusList = new ArrayList<>();
                // Each number is wrapped in double quotes so that ArrayList.toString yields a JSON
                // array. For example, ["D01"] becomes ["D01"] in the body.
                dtNumberList.add("\"" + mResultBean.getDTnumber() + "\"");
                dtMessageStatusList.add("\"\u91cd\u65b0\u4e0a\u4f20\"");
                addDTMessage(false, dtNumberList, dtMessageStatusList);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.showToast(getContext(), errorMsg + "");
            }
        };
        // escape the free text so it stays a valid JSON string value
        String escapedContent = msgContent.replace("\\", "\\\\").replace("\"", "\\\"");
        // SendStoresType "part" together with SendStores limits delivery to the single store in
        // mStoreCode. MsgInvalidDate is sent as the fixed number 15.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode
                + "\",\"MsgInvalidDate\":15,\"SendStoresType\":\"part\",\"SendStores\":\"" + mStoreCode
                + "\",\"UserID\":\"" + mUserID
                + "\",\"MsgContent\":\"" + escapedContent
                + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isDialog), "HDStoreApp.Service.SendStoreMsgContent",
                tbBiz, SendStoreMsgContentBean.class);
    }

    /**
     * Asks which messages exist for the given numbers and shows exactly one of the two buttons.
     * mBtnReminded is shown only if some entry matches this record's number and carries the status
     * literal that sendStoreMsgContent records. In every other case, including errors and empty
     * data, mBtnRemindUpload is shown.
     */
    private void getDtMessages(boolean isDialog, List<String> dtNumberList) {
        SubscriberOnNextListener<GetDtMessagesBean> subscriberOnNextListener = new SubscriberOnNextListener<GetDtMessagesBean>() {
            @Override
            public void onNext(GetDtMessagesBean getDtMessagesBean) {
                if (getDtMessagesBean == null) {
                    throw new APIException("", "\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (getDtMessagesBean.isIsError()) {
                    String body = getDtMessagesBean.getMessage();
                    throw new APIException("", body);
                }
                List<GetDtMessagesBean.DataBean> data = getDtMessagesBean.getData();
                if (data != null && data.size() > 0) {
                    for (GetDtMessagesBean.DataBean dataBean : data) {
                        boolean isSuccess = dataBean.getDtNumber().equals(mResultBean.getDTnumber());
                        if (isSuccess) {
                            // 重新上传
                            boolean isCure = "\u91cd\u65b0\u4e0a\u4f20".equals(dataBean.getMessageStatus());
                            if (isCure) {
                                mBtnReminded.setVisibility(View.VISIBLE);
                                mBtnRemindUpload.setVisibility(View.GONE);
                                // Returning here skips the fallback below. Without it, a match
                                // would be overwritten with the remind button.
                                return;
                            }
                        }
                    }
                    mBtnReminded.setVisibility(View.GONE);
                    mBtnRemindUpload.setVisibility(View.VISIBLE);
                } else {
                    mBtnReminded.setVisibility(View.GONE);
                    mBtnRemindUpload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mBtnReminded.setVisibility(View.GONE);
                mBtnRemindUpload.setVisibility(View.VISIBLE);
            }
        };
        // dtNumberList.toString() must already be valid JSON, so callers quote each element
        // themselves. Two items "A" and "B" render as ["A", "B"].
        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID + "\",\"shopCode\":\"" + mStoreCode
                + "\",\"dtNumber\":" + dtNumberList.toString()
                + "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isDialog), "ShopApp.Service.GetDtMessages",
                tbBiz, GetDtMessagesBean.class);
    }

    /**
     * Records a status for each number. The two lists are sent as parallel JSON arrays, so index i
     * of one belongs to index i of the other and the lists should be the same length. On success
     * it shows mBtnReminded in place of the remind button. isDialog is false at the only call.
     */
    private void addDTMessage(boolean isDialog, List<String> dtNumberList, List<String> dtMessageStatusList) {
        SubscriberOnNextListener<AddDTMessageBean> subscriberOnNextListener = new SubscriberOnNextListener<AddDTMessageBean>() {
            @Override
            public void onNext(AddDTMessageBean addDTMessageBean) {
                if (addDTMessageBean == null) {
                    throw new APIException("", "\u63d0\u4ea4\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                if (addDTMessageBean.isIsError()) {
                    String body = addDTMessageBean.getMessage();
                    throw new APIException("", body);
                }
                mBtnReminded.setVisibility(View.VISIBLE);
                mBtnRemindUpload.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        };
        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID
                + "\",\"shopCode\":\"" + mStoreCode
                + "\",\"dtMessageStatus\":" + dtMessageStatusList.toString()
                + ",\"dtNumber\":" + dtNumberList.toString() + "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isDialog), "ShopApp.Service.AddDTMessage",
                tbBiz, AddDTMessageBean.class);
    }

    /**
     * Changes the alpha of the whole activity window, in the range 0.0 to 1.0. The popup uses 0.6
     * while it shows and 1 after dismissal.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Copies the record into the views, hands its position pictures to the adapter, and then
     * starts the GetDtMessages lookup that decides which remind button appears.
     */
    private void initData() {
        if (mResultBean != null) {
            String Recommend = mResultBean.getRecommend();
            // Only an exact empty string hides the recommendation. A null value leaves the view
            // visible and passes null to setText.
            boolean isEmpty = "".equals(Recommend);
            if (isEmpty) {
                mTvRecommend.setVisibility(View.GONE);
            } else {
                mTvRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setText(Recommend);
            }
            mTvDTname.setText(mResultBean.getDTname());
            mTvCLmoney.setText(String.valueOf(mResultBean.getCLmoney()));
            mTvDTmonth.setText(mResultBean.getDTmonth());
            // Shows the begin time and end time joined by a fixed separator literal.
            mTvCLTime.setText(mResultBean.getCLbegTime() + "\u81f3" + mResultBean.getCLendTime());
            mAdapter.setData(mResultBean.getPositionPics());
            // The import/export row is shown and filled only when this flag is true. Otherwise it
            // is hidden and its text views are left unchanged.
            boolean isShow = mResultBean.isJiShengYongPin();
            if (isShow) {
                mLinearLayout.setVisibility(View.VISIBLE);
                mTvMonthExportGood.setText(String.valueOf(mResultBean.getMonthExportGood()));
                mTvMonthImportGood.setText(String.valueOf(mResultBean.getMonthImportGood()));
            } else {
                mLinearLayout.setVisibility(View.GONE);
            }
            // A one-element list with the number in quotes, in the same format addDTMessage uses,
            // so that toString produces a JSON array.
            List<String> dtNumberList = new ArrayList<>();
            dtNumberList.add("\"" + mResultBean.getDTnumber() + "\"");
            getDtMessages(true, dtNumberList);
        }
    }

    /**
     * Only stores the dialog reference. Because initView reads the field once, this must run
     * before onCreateView for the adapter to receive it.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
