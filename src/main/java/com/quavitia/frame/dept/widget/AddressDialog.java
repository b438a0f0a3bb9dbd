/*
 * Shows a two-button dialog and reports which button was pressed to the ButtonOnClick given at
 * construction, as type 100 for amend and 200 for give-up. It never dismisses itself, so the
 * callback decides whether to close it.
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

public class AddressDialog extends Dialog {
    @Bind(R.id.btn_amend)
    Button mBtnAmend;
    @Bind(R.id.btn_giveUp)
    Button mBtnGiveUp;
    private ButtonOnClick buttonOnClick;
    public AddressDialog(@NonNull Context context,final ButtonOnClick buttonOnClick) {
        super(context);
        setContentView(R.layout.address_dialog);
        // Must follow setContentView so the button ids can be found.
        ButterKnife.bind(this);
        this.buttonOnClick = buttonOnClick;

        mBtnAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonOnClick.click(100);
            }
        });
        mBtnGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonOnClick.click(200);
            }
        });
    }
    public interface ButtonOnClick{

        void click(int type);
    }
}
