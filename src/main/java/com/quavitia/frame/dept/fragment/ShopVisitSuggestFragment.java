/*
 * Loads the store feedback and the saved advice for the current visit through CommandAdvice_Get.
 * When not in view-only mode, it saves the edited advice through CommandAdvice_DoSave. Both
 * requests start from the visit fields built by biz(), which leaves the JSON object open so each
 * caller adds its own ending. Store, visit, user and company come from BaseFragment fields; only
 * the store name and isLook arrive as arguments.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.CommandAdviceBean;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.UpdateStatusBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店反馈与指导员建议：显示本次巡店门店的反馈和已写的建议；巡店中（非查看）可填写建议提交，
 * 提交后单店巡店重新查询“建议”的完成状态（UpdateStatusBean(1)）
 */
public class ShopVisitSuggestFragment extends BaseFragment {

    private boolean isLook;
    private String storeName;
    private TextView mTvFeedback;
    private EditText mEtAdvice;

    public static ShopVisitSuggestFragment newInstance(SingleVisitEvent singleVisitEvent) {
        Bundle args = new Bundle();
        args.putString("StoreName", singleVisitEvent.getStoreName());
        args.putBoolean("isLook", singleVisitEvent.isLook());
        ShopVisitSuggestFragment fragment = new ShopVisitSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeName = getArguments().getString("StoreName");
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_visit_suggest, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "门店反馈与指导员建议");
        ((TextView) view.findViewById(R.id.tv_shopName)).setText(mStoreCode + storeName);
        mTvFeedback = (TextView) view.findViewById(R.id.tv_feedback);
        mEtAdvice = (EditText) view.findViewById(R.id.et_advice);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // In view mode the field is disabled and the button hidden. The click listener below is
        // still attached, but a hidden button cannot be tapped.
        if (isLook) {
            mEtAdvice.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The load runs on every view creation. Coming back to this page refreshes the feedback
        // and replaces any unsaved text in the field with the saved advice.
        request();
        return view;
    }

    /**
     * Returns the shared fields without the closing brace: request adds only "}", and save adds
     * the advice member and then "}". The four values are inserted as they are, with no escaping,
     * unlike the advice text.
     */
    private String biz() {
        return "{\"userID\": \"" + mUserID + "\",\"shopVisitId\": \"" + mVisitID + "\",\"companyCode\": \"" + mCompanyCode + "\",\"shopCode\": \"" + mStoreCode + "\"";
    }

    private void request() {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<CommandAdviceBean>() {
            @Override
            public void onNext(CommandAdviceBean bean) {
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both views are updated only when Data is present. A null or empty feedback shows
                // 暂无 instead of a blank line.
                if (bean.getData() != null && mTvFeedback != null) {
                    mTvFeedback.setText(TextUtils.isEmpty(bean.getData().getStoreFeedback()) ? "暂无" : bean.getData().getStoreFeedback());
                    mEtAdvice.setText(bean.getData().getAdvice());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.CommandAdvice_Get", biz() + "}", CommandAdviceBean.class);
    }

    private void save() {
        String advice = mEtAdvice.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and no request
        // is sent.
        if (advice.isEmpty()) {
            Toast.makeText(getContext(), "请填写指导员建议", Toast.LENGTH_SHORT).show();
            return;
        }
        // In the advice text, backslashes are escaped before quotes. For input a"b\, the first
        // replace gives a"b\\ and the second gives a\"b\\. In the reverse order, the backslash
        // added before the quote would be doubled, giving a\\"b, and the quote would close the
        // string early.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<CommandAdviceBean>() {
            @Override
            public void onNext(CommandAdviceBean bean) {
                // The server message is shown for both outcomes. Only a reply without an error
                // posts the status update and leaves the page; on error the typed advice stays for
                // another try.
                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                if (!bean.isIsError()) {
                    EventBus.getDefault().post(new UpdateStatusBean(1));
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.CommandAdvice_DoSave", biz() + ",\"advice\": \"" + advice.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}", CommandAdviceBean.class);
    }
}
