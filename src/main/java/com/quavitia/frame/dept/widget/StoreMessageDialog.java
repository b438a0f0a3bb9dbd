/*
 * Shows a message dialog that the user cannot cancel, with a rich-text message and buttons to view
 * details, go on to the next item, or close. The caller supplies the message bean and a
 * StoreMessageInterface. The two details buttons pass the stored bean to checkDetails, the next
 * button calls next, and each of these buttons dismisses the dialog after its callback runs. Views
 * exist only after onCreate has bound them, so setters that touch views need the dialog to be
 * shown first.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.MessageByTaskBean;
import com.quavitia.frame.dept.widget.richtext.RichText;

public class StoreMessageDialog extends Dialog {
    private Context mContext;

    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_message)
    RichText mTvMessage;
    @Bind(R.id.btn_check_details)
    Button mBtnCheckDetails;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.btn_check_details1)
    Button mBtnCheckDetails1;


    private MessageByTaskBean.DataBean.ResultBean.MainBean mMessageBean;

    public StoreMessageDialog(Context context) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        // Neither the back key nor a touch outside can close it, so only the close and action
        // buttons dismiss it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_message_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initLister() {
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both details buttons behave the same way; setNextBtnVisibility decides which one is
        // visible.
        mBtnCheckDetails1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface != null) {
                    mInterface.checkDetails(mMessageBean);
                }
                dismiss();
            }
        });

        mBtnCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface != null) {
                    mInterface.checkDetails(mMessageBean);
                }
                dismiss();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface != null) {
                    mInterface.next();
                }
                dismiss();
            }
        });

    }

    private StoreMessageInterface mInterface;


    public void setStoreMessageInterface(StoreMessageInterface storeMessageInterface) {
        this.mInterface = storeMessageInterface;
    }

    /**
     * Needs a non-null bean, whose getName text is rendered as rich text, and must be called after
     * onCreate because mTvMessage is null until binding.
     */
    public void setMessageBean(MessageByTaskBean.DataBean.ResultBean.MainBean mainBean) {
        this.mMessageBean = mainBean;
        mTvMessage.setRichText(mMessageBean.getName());
    }


    /**
     * Only View.GONE changes anything: it hides mLinearLayout and shows mBtnCheckDetails1 instead,
     * while any other value leaves the layout as inflated; this also needs onCreate to have run.
     */
    public void setNextBtnVisibility(int gone) {
        if (gone == View.GONE) {
            mLinearLayout.setVisibility(View.GONE);
            mBtnCheckDetails1.setVisibility(View.VISIBLE);
        }
    }

    public interface StoreMessageInterface {
        void checkDetails(MessageByTaskBean.DataBean.ResultBean.MainBean mainBean);

        void next();
    }

}
