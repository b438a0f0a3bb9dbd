/*
 * Shows a two-button dialog that reports the tapped button to a callback as a code: 100 for the
 * continue button and 200 for the fresh button. Unlike the other dialogs here, it inflates and
 * binds its layout in the constructor, so the buttons are ready as soon as the dialog is built.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class VisitDialog extends Dialog {

    @Bind(R.id.btn_continue)
    Button mBtnContinue;
    @Bind(R.id.btn_fresh)
    Button mBtnFresh;
    private ButtonOnClick buttonOnClick;

    public VisitDialog(@NonNull Context context, final ButtonOnClick buttonOnClick) {
        super(context);
        setContentView(R.layout.visit_dialog);
        ButterKnife.bind(this);
        this.buttonOnClick = buttonOnClick;

        // Clicks do not dismiss the dialog, and they call the constructor's callback without a
        // null check, so a non-null callback is required.
        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonOnClick.click(100);
            }
        });

        mBtnFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonOnClick.click(200);
            }
        });

    }

    //处理按钮点击事件的接口
    public interface ButtonOnClick {
        void click(int button_successful);
    }


}
