/*
 * Lists historical sales records in a vertical list inside a dialog, with a close view that
 * dismisses it. The content constructor chains to the themed constructor, inflates the layout and
 * binds both the views and the click handler. It then passes the bean's data and a title string to
 * the adapter.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.NormSpeedHistoryAdapter;
import com.quavitia.frame.dept.bean.NormSpeedHistoryBean;

/**
 * 历史销售详细
 *
 */
public class SaleInforDialog extends Dialog {

    private NormSpeedHistoryAdapter adapter;

    /**
     * Reached only through the binder's listener on the close view, which exists only after
     * ButterKnife.bind has run.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.rlv)
    RecyclerView rlv;

    public SaleInforDialog(@NonNull Context context, NormSpeedHistoryBean normSpeedHistoryBean, String title1) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.sale_infor_dialog);
        ButterKnife.bind(this);
        // normSpeedHistoryBean must be non-null, because getData is called on it directly.
        adapter = new NormSpeedHistoryAdapter(context, normSpeedHistoryBean.getData(), title1, true);

        // A default LinearLayoutManager places the rows vertically, one item per row.
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);

    }

    public SaleInforDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

}
