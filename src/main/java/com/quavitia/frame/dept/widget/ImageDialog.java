/*
 * Shows a dialog with a reason text above a three-column grid of images, built from a list of
 * strings. The content constructor chains to the themed constructor, inflates the layout, binds
 * the views, then sets the text and attaches the adapter. Binding has to follow setContentView,
 * because the views are looked up in the inflated layout.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.CheckImageAdapter;

import java.util.List;

/**
 * 图片
 *
 */
public class ImageDialog extends Dialog {

    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    private CheckImageAdapter adapter;

    public ImageDialog(@NonNull Context context, List<String> datas, String reason) {
        this(context, R.style.image_dialog);

        setContentView(R.layout.dialog_last_check);
        ButterKnife.bind(this);
        mTvReason.setText(reason);
        adapter = new CheckImageAdapter(context, datas);
        // Three columns per row; for example, seven strings fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRlv.setLayoutManager(gridLayoutManager);
        mRlv.setAdapter(adapter);
    }

    public ImageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

}
