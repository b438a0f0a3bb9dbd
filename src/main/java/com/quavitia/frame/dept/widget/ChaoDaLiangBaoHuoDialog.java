/*
 * A dialog that shows a number, lets the user edit it and hands it back together with a caller
 * object. Views are bound in onCreate, which runs on the first show, so show(obj, number) opens
 * the dialog before filling the field. Submit dismisses, then passes the stored object and the
 * trimmed text to the listener.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ChaoDaLiangBaoHuoDialog extends Dialog {

    @Bind(R.id.edt_number)
    TextView mEdtNumber;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    private final Context mContext;
    private OnClickListener mOnClickListener;

    public ChaoDaLiangBaoHuoDialog(Context context, OnClickListener listener) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mOnClickListener = listener;
        // Tapping outside cancels the dialog without calling submit.
        setCanceledOnTouchOutside(true);
    }

    public interface OnClickListener {
        void submit(Object obj, String number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chao_da_liang_bao_huo);
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.submit(mObj, mEdtNumber.getText().toString().trim());
                }
            }
        });
    }

    private Object mObj;

    public void show(Object obj, String number) {
        // show must come first because it triggers onCreate, which binds mEdtNumber; setting the
        // text before the first show would hit a null field.
        show();
        mEdtNumber.setText(number);
        mObj = obj;
    }
}
