/*
 * Shows a dialog with three text choices and reports the picked one to a caller-supplied listener
 * as index 0, 1 or 2. A touch outside the dialog closes it. The constructor stores the labels and
 * the listener. onCreate inflates the layout, binds the views, fills the labels and then attaches
 * click handlers, in that order, because the later steps read the bound fields. setListener can
 * swap the listener at any time, and a null listener makes clicks do nothing.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * 类描述：选择录音类型
 */
public class SelectRecordDialog extends Dialog implements View.OnClickListener {
    private SelectRecordOnClickListener mOnClickListener;
    /**
     * Labels for the three choices, read by index 0 to 2 in initData, so an array shorter than
     * three throws when the dialog is first created.
     */
    private final String[] mStrings;

    @Bind(R.id.tv_baohuo_select_record)
    TextView mTvBaohuo;
    @Bind(R.id.tv_tiaojia_select_record)
    TextView mTvTiaojia;
    @Bind(R.id.ll_00_select_record)
    LinearLayout mLl00;
    @Bind(R.id.tv_tzsxx_select_record)
    TextView mTvTzsxx;
    @Bind(R.id.ll_01_select_record)
    LinearLayout mLl01;


    public SelectRecordDialog(Context context, String[] strings, SelectRecordOnClickListener selectRecordOnClickListener) {
        super(context, R.style.agree_dialog);
        this.mOnClickListener = selectRecordOnClickListener;
        setCanceledOnTouchOutside(true);
        mStrings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_record_dialog);
        initView();
        initData();
        initListener();
    }

    private void initData() {

        mTvBaohuo.setText(mStrings[0]);
        mTvTiaojia.setText(mStrings[1]);
        mTvTzsxx.setText(mStrings[2]);

    }

    private void initListener() {
        mTvBaohuo.setOnClickListener(this);
        mTvTiaojia.setOnClickListener(this);
        mTvTzsxx.setOnClickListener(this);

    }

    private void initView() {
        // Must run after setContentView, because binding searches the inflated layout for the
        // views.
        ButterKnife.bind(this);
    }

    public void gongView() {

    }


    public void setListener(SelectRecordOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id to the index passed on: the first label gives 0, the second 1
        // and the third 2; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_baohuo_select_record:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_tiaojia_select_record:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1);
                }
                break;
            case R.id.tv_tzsxx_select_record:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(2);
                }
                break;
        }
    }

    public interface SelectRecordOnClickListener {
        void onClickListener(int mTaskType);
    }
}
