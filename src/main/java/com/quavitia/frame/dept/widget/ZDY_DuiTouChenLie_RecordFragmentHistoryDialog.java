/*
 * A dialog that shows a vertical list of history records with a cancel button. onCreate inflates
 * the layout, sets up the RecyclerView and its adapter, and then wires the button to close the
 * dialog. Records are supplied later through setData, which forwards them to the adapter.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter;
import com.quavitia.frame.dept.bean.DTHistoryBean;

import java.util.List;

public class ZDY_DuiTouChenLie_RecordFragmentHistoryDialog extends Dialog {

    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    /**
     * Holds the most recent list passed to setData.
     */
    private List<DTHistoryBean.DataBean> mLists;
    private ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter mAdapter;
    private Context mContext;


    public ZDY_DuiTouChenLie_RecordFragmentHistoryDialog(Context context) {
        super(context, R.style.agree_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zdy_dui_tou_chen_lie_record_fragment_history);
        initView();
        initLister();

    }

    /**
     * ButterKnife fills the two fields first. The RecyclerView is then given a vertical linear
     * layout and an adapter that is empty until setData is called.
     */
    private void initView() {
        ButterKnife.bind(this);
        mRecyclerView = findViewById(R.id.RecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        mAdapter = new ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initLister() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * mAdapter only exists after onCreate has run, which happens when the dialog is first shown.
     * Call this method after show(), or the adapter will still be null.
     */
    public void setData(List<DTHistoryBean.DataBean> lists){
        mLists=lists;
        mAdapter.setData(mLists);
    }



}
