/*
 * Shows a checkable list of Punish_ReasonBean.DataBean items and reports the chosen ones. The
 * constructor sets the layout, binds views and wires MyAdapter, whose checkbox clicks reach a
 * listener that flips each bean's checked flag and adds or removes the bean in mMap by ID. The
 * confirm button hands mMap to the registered OnListener and closes the dialog; cancel only closes
 * it.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.Punish_ReasonBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDefaultDialog extends Dialog {
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    public AddDefaultDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private Context context;
    private List<Punish_ReasonBean.DataBean> list;
    private MyAdapter adapter;

    //保存添加的违纪项
    private Map<String, Punish_ReasonBean.DataBean> mMap = new HashMap<>();

    public AddDefaultDialog(@NonNull Context context, List<Punish_ReasonBean.DataBean> list) {
        // Must run before ButterKnife.bind, which looks up views in the content set here. The
        // style-only constructor sets no content of its own.
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_add_default);
        ButterKnife.bind(this);

        this.context = context;
        this.list = list;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the adapter position stored in onBindViewHolder, so it indexes the
                // same list the adapter shows.
                int position = (int) v.getTag();
                Punish_ReasonBean.DataBean bean = AddDefaultDialog.this.list.get(position);
                boolean checked = bean.isChecked();
                // Example: an unchecked bean with ID "3" is put into mMap and flagged checked; a
                // second tap removes key "3" and clears the flag. A bean that came in checked is
                // only unflagged, since mMap never held it.
                if (!checked) {
                    //添加项
                    mMap.put(bean.getID(), bean);
                } else {
                    //去掉项
                    mMap.remove(bean.getID());
                }
                bean.setChecked(!checked);

            }
        });
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context field is assigned in the constructor before the adapter is created, so
            // it is already set when rows are inflated.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_default_dialog, parent, false);
            ViewHolder holder = new ViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Punish_ReasonBean.DataBean mainBean = list.get(position);
            holder.mTvName.setText(mainBean.getName());
            // Restores the box from the bean on every bind, since a recycled holder still shows
            // the state of its previous row.
            holder.mCheckBox.setChecked(mainBean.isChecked());
            holder.mCheckBox.setTag(position);
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) mOnClickListener.onClick(v);
                }
            });
        }

        private View.OnClickListener mOnClickListener;

        public void setOnClickListener(View.OnClickListener listener) {
            mOnClickListener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return list != null ? list.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.CheckBox)
            CheckBox mCheckBox;
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View inflate) {
                super(inflate);
                ButterKnife.bind(this, inflate);
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                if (mOnListener != null) {
                    // Passes the dialog's own map rather than a copy. The dialog dismisses whether
                    // or not a listener is set.
                    mOnListener.sure(mMap);
                }
                dismiss();
                break;
        }
    }

    public interface OnListener{
        void sure(Map<String, Punish_ReasonBean.DataBean> mMap);
    }

    private OnListener mOnListener;
    public void setOnListener(OnListener listener){
        mOnListener = listener;
    }
}
