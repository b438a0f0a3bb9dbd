/*
 * Shows a prompt text in a dialog, taken either from a bean's description or from a given string.
 * Both content constructors chain to the themed constructor, inflate the same layout and bind
 * before writing any text.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.widget.richtext.RichText;

/**
 * 重点提示
 *
 */
public class ReMainDialog extends Dialog {
    @Bind(R.id.tv_)
    RichText mTv;

    public ReMainDialog(@NonNull Context context, ShopCheckItems.DataBean.ResultBean.MainBean bean) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_remain);
        // Binding must come after setContentView; before that, mTv could not be found.
        ButterKnife.bind(this);

        mTv.setText(bean.getDescription());
    }

    public ReMainDialog(@NonNull Context context, String tishi) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_remain);
        ButterKnife.bind(this);

        // Unlike the bean constructor's plain setText, this string goes through setRichText.
        mTv.setRichText(tishi);
    }

    public ReMainDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
