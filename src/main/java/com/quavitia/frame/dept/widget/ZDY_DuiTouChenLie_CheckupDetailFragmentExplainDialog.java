/*
 * Shows a dialog with two HTML-formatted text blocks and a close image that dismisses it. onCreate
 * inflates and binds the layout before wiring the close handler, and setData renders both strings
 * through Html.fromHtml.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog extends Dialog{
    private Context mContext;
    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.tv_dTzdsm)
    TextView mTvDTzdsm;
    @Bind(R.id.tv_dTcontent)
    TextView mTvDTcontent;

    public ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog(Context context){
        super(context, R.style.agree_dialog);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zdy_dui_tou_chen_lie_checkup_detail_fragment_explain);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

    }

    private void initLister() {
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must be called after onCreate, for example after show, because the text views stay null
     * until binding; both strings are parsed as HTML, so tags format the text instead of appearing
     * literally.
     */
    public void setData(String dTzdsm, String dTcontent) {
        mTvDTzdsm.setText(Html.fromHtml(dTzdsm));
        mTvDTcontent.setText(Html.fromHtml(dTcontent));
    }
}
