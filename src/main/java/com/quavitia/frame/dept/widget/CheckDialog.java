/*
 * Lets the user pick reasons for one check item. The constructor adds one checkbox per entry of
 * the bean's reason list into mLlCheck, re-checks the reasons saved earlier, and restores the
 * saved description and hint. Confirm requires at least one checked reason, and a non-empty
 * trimmed text when isRemark() is true. It then writes the comma-joined reasons and the
 * description back into the same bean. Finally it calls notifyDataSetChanged on the adapter passed
 * in, so the list showing that bean redraws.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckDialog extends Dialog {


    /**
     * The caller's own object, written in place on confirm.
     */
    ShopCheckItems.DataBean.ResultBean.MainBean list;

    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    public CheckDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.ll_check)
    LinearLayout mLlCheck;

    private List<CheckBox> checkBoxList = new ArrayList<>();
    private Context context;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public CheckDialog(@NonNull Context context, ShopCheckItems.DataBean.ResultBean.MainBean list,RecyclerView.Adapter<RecyclerView.ViewHolder> amAdapter) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_check);
        ButterKnife.bind(this);
        this.context = context;
        this.list = list;
        this.adapter = amAdapter;

        String hint = list.getRemarkTip();
        if(!(hint == null || hint.isEmpty())) {
            mEt.setHint(hint);
        }

        // The cursor is placed after the restored text so typing continues at its end.
        if(!((list.getLastDescription() == null || list.getLastDescription().length() <= 0))){
                    mEt.setText(list.getLastDescription());
                    mEt.setSelection(list.getLastDescription().length());
        }


        for (int i = 0; i < list.getReasonList().size(); i++) {
            CheckBox cb = new CheckBox(context);
            cb.setText(list.getReasonList().get(i));
            // RadioGroup.LayoutParams extends LinearLayout.LayoutParams, so it suits mLlCheck.
            // Each row is full width and 35 dp tall, with 30 dp of left padding.
            RadioGroup.LayoutParams LayoutParams = new RadioGroup.LayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(context,35)));
            cb.setLayoutParams(LayoutParams);
            cb.setButtonDrawable(R.drawable.checkbox_selector);
            cb.setPadding(dip2px(context,30), 0, 0, 0);
            checkBoxList.add(cb);
            mLlCheck.addView(cb);
        }
        // Saved reasons are matched by exact label text, so a saved reason no longer in the reason
        // list leaves no box checked.
        if(!(list.getLastReason() == null || list.getLastReason().length() <= 0)){
            List<String> myList = Arrays.asList(list.getLastReason().split(","));

            for(int i = 0;i<myList.size();i++){
                for(int j = 0;j<checkBoxList.size();j++){
                    if(myList.get(i).equals(checkBoxList.get(j).getText().toString())){
                        checkBoxList.get(j).setChecked(true);
                    }
                }
            }
        }

    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:



                // Checked labels are joined in display order with a trailing comma, which is cut
                // off when saving: "X,Y," becomes "X,Y".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < checkBoxList.size(); i++) {
                    if (checkBoxList.get(i).isChecked()) {
                        sb.append(checkBoxList.get(i).getText().toString() + ",");
                    }
                }
                if ("".equals(sb.toString())) {
                    Toast.makeText(context, "请选择原因", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // Trimmed, so whitespace-only input counts as empty for the remark check and
                    // is saved as empty.
                    String et_msg = mEt.getText().toString().trim();

                    if(list.isRemark() && et_msg.isEmpty()){
                        Toast.makeText(context, "请填写问题描述内容", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    list.setLastReason(sb.substring(0, sb.length() - 1));
                    list.setLastDescription(et_msg);

                    // The whole adapter is notified because the dialog holds no row position for
                    // the bean.
                    adapter.notifyDataSetChanged();

                    dismiss();
                }
                break;
        }
    }
}
