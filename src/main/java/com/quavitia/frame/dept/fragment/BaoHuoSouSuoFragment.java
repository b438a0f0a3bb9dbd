/*
 * Lets the user type or scan a barcode, looks up the product for the current store and, on
 * success, opens a detail screen for it. A barcode can come from the text field through the search
 * button. It can also come from the scanner activity, started by tapping the icon at the right end
 * of the field, whose result returns through onActivityResult. Both paths go through keywordToSp
 * and then netWorkData. The store and company codes come from BaseFragment, and the isLook flag
 * from the arguments is handed on to BaoHuoDetailFragment. A tap on the hint icon fetches a
 * reminder text and shows it in a dialog.
 */
package com.quavitia.frame.dept.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetAdjustProductBean;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ReMainDialog;

/**
 * 功能描述：订货
 */

public class BaoHuoSouSuoFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.find_back_baohuo_sousuo)
    FrameLayout mBack;
    @Bind(R.id.tv_mendian_baohuo_sousuo)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_sousuo)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_sousuo)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_sousuo_baohuo_sousuo)
    Button mBtnSousuo;
    /**
     * Defaults to false and is replaced only in initData when arguments exist, so a fragment built
     * without newInstance passes false onward.
     */
    private boolean isLook = false;


    /**
     * The flag goes into the argument bundle so it is still there when the system recreates the
     * fragment.
     */
    public static BaoHuoSouSuoFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook", isLook);
        BaoHuoSouSuoFragment fragment = new BaoHuoSouSuoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_huo_sou_suo, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"商品搜索");
        // Binding must come before the next line, because mLinearLayout and the other annotated
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        mLinearLayout.setVisibility(View.GONE);
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        ivTishi.setOnClickListener(this);
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, the scan icon set in
                // initData. Without it, the touch falls through to normal editing.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];

                if (drawable == null) {
                    return false;
                }

                // Only a finger lift counts, so a press or move is passed on and the EditText
                // still handles focus and cursor placement.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }


                // The icon counts as hit when the touch lies in the rightmost strip, one icon
                // wide, inside the right padding. With width 400, right padding 10 and an
                // intrinsic icon width of 30, any x above 360 opens the scanner.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaomiao.getWidth()
                        - mEdtSaomiao.getPaddingRight() - drawable.getIntrinsicWidth()) {

                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    // The extra tells the scanner which screen asked, and request code 1 brings
                    // its result back to onActivityResult.
                    intent.putExtra("from_where", "baohuo");
                    startActivityForResult(intent, 1);
                } else {
                    return false;
                }
                // Returning true consumes the lift, so the field does not also react to the tap on
                // the icon.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is handled the same way: its "result" string is shown in the field
        // and sent as a search, whatever the request or result code.
        if (data != null) {
            String result = data.getStringExtra("result");
            mEdtSaomiao.setText(result);
            keywordToSp(result);
        }
    }

    private void initData() {
        if (getArguments() != null) {
            isLook = getArguments().getBoolean("isLook");
        }
        // mStoreCode was loaded from preferences in BaseFragment.onCreate, which runs before
        // onCreateView.
        mTvMendian.setText(mStoreCode);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.saomiao);
        rightDrawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.x30dp), (int) getResources().getDimension(R.dimen.x30dp));// 设置图片的宽高，必须
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws the icon at the
        // bounds set above, which is why they must be set first.
        mEdtSaomiao.setCompoundDrawables(null, null, rightDrawable, null);
        requestNetData();
    }

    private void requestNetData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_sousuo:
                // Pops the fragment back stack, returning to whatever was shown before this
                // screen.
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_sousuo_baohuo_sousuo:
                // An empty field sends nothing, since keywordToSp drops the empty string.
                keywordToSp(mEdtSaomiao.getText().toString());
                break;
            case R.id.iv_tishi:
                SubscriberOnNextListener retListenr = new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {
                        // The reminder dialog opens only when the response has no error flag and
                        // at least one entry, and only the first entry's text is shown. A flagged
                        // response shows its message as a short toast instead.
                        if (!remainBean.isIsError()) {
                            if (remainBean.getData().size() != 0) {
                                ReMainDialog reMainDialog = new ReMainDialog(getContext(),remainBean.getData().get(0).getContext());
                                reMainDialog.show();
                            }
                        }else {
                            Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
                // The request body carries the company code and a fixed menu id.
                String tbBiz = " { \"CompanyCode\": \""+mCompanyCode+"\", \"MenuNo\": \"CDD5863E-D747-4679-ADC7-0CDF6D3990B5\"}";
                retrofitUtil.getHttpBean(new ProgressSubscriber(retListenr,getContext(),true),"StoreBusiness.Service.GetReminder", tbBiz,RemainBean.class);
                break;
        }
    }

    /**
     * Only the exact empty string is filtered out, so text made only of whitespace is still sent
     * as a barcode.
     */
    private void keywordToSp(String text) {
        if(!"".equals(text)){
            netWorkData(text);
        }
    }

    private void netWorkData(String data) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<GetAdjustProductBean>() {
            @Override
            public void onNext(GetAdjustProductBean bean) {
                // A null response, a code other than "0" or a missing result each become an
                // APIException carrying a message, reporting failure instead of opening the detail
                // screen.
                if(bean==null){
                    throw new APIException("", "查询失败,请稍后再试");
                }
                String code = bean.getCode();
                GetAdjustProductBean.ResultBean result = bean.getResult();
                if("0".equals(code) &&result!=null){
                    ((MainActivity)getActivity()).replaceFragment(BaoHuoDetailFragment.newInstance(result,isLook));
                    mLinearLayout.setVisibility(View.GONE);
                }else{
                    throw new APIException("", ""+bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Reveals the panel hidden in onCreateView and on success, then toasts the message
                // for the long duration.
                mLinearLayout.setVisibility(View.VISIBLE);
                ToastUtil.showToast_LONG(getContext(), ""+message);
            }
        };
        String methodName = "ShopApp.Service.GetAdjustProduct";
        // escape the scanned/typed barcode so it cannot break out of the quoted value
        String safeData = data == null ? null : data.replace("\\", "\\\\").replace("\"", "\\\"");
        // For store S01 and barcode 123 this yields {storecode:"S01",barcode:"123"}.
        String tbBiz = "{storecode:\""+mStoreCode+"\",barcode:\""+safeData+"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(listener, getActivity(),true),methodName,tbBiz,GetAdjustProductBean.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, nulling the seven view fields once the view is
        // gone.
        ButterKnife.unbind(this);
    }

    /**
     * ivTishi and mLinearLayout are bound like the fields above, even though they are declared
     * last. mLinearLayout is the panel hidden at start and on success, and shown when the lookup
     * fails.
     */
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
}
