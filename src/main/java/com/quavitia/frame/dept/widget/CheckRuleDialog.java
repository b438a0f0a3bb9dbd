/*
 * Shows a check item's description text in a dialog. The bean constructor inflates dialog_rule,
 * binds mTv and sets the text once; no buttons or listeners are set up here. The theme-only
 * constructor skips layout and binding, leaving mTv null.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;

public class CheckRuleDialog extends Dialog {


    public CheckRuleDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Bind(R.id.tv_)
    TextView mTv;

    public CheckRuleDialog(@NonNull Context context, ShopCheckItems.DataBean.ResultBean.MainBean bean) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_rule);
        ButterKnife.bind(this);
        // The text is read once here, so later changes to the bean's description do not show in an
        // open dialog.
        mTv.setText(bean.getDescription());
    }
}
