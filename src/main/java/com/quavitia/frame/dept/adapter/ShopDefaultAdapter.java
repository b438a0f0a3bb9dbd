/*
 * Feeds a RecyclerView with one editable row per check item in list, followed by a single footer
 * row with add and save actions. getItemViewType picks the row kind by position and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then hands each holder to
 * Type1 or Type2 to fill it and attach listeners. Row handlers change the item bean in list in
 * place and then call notifyDataSetChanged, so every visible row is rebound from the updated
 * beans. Choosing a reason or images, adding an item and saving are passed on to the ButtonListen
 * set through setButtonListen.
 */
package com.quavitia.frame.dept.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.utils.DateUtil;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Mixes two holder types in one adapter, so it is typed on the base RecyclerView.ViewHolder and
 * casts in onBindViewHolder.
 */
public class ShopDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, not a copy. Edits
     * and removals made here therefore show in the caller's list, and both the rows and the footer
     * position are derived from its size.
     */
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> list = new ArrayList<>();
    private boolean flag = false;

    public ShopDefaultAdapter(Context context, List<ShopCheckItems.DataBean.ResultBean.MainBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * View type codes returned by getItemViewType: TYPE_1 for item rows, TYPE_2 for the footer.
     */
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据不同type进行分类处理
        RecyclerView.ViewHolder holder = null;
        // Any type other than TYPE_1 gets the footer layout, so only these two codes are
        // meaningful.
        if (viewType == TYPE_1) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_shop_default, parent, false);
            holder = new ViewHolder(view1);
        } else {
            View view2 = LayoutInflater.from(context).inflate(R.layout.item_shop_default1, parent, false);
            holder = new ViewHolder1(view2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position type type1显示文字1  type2显示布局2
        if (holder instanceof ViewHolder) {
            Type1((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolder1) {
            Type2((ViewHolder1) holder, position);
        }
    }

    /**
     * 违约选择 界面
     *
     * @param holder
     * @param position
     */
    private void Type1(final ViewHolder holder, final int position) {
        // position is the one passed to this bind. The click handlers below instead read
        // holder.getAdapterPosition() at click time, because the holder can be rebound to another
        // item, or the list can shift, before the click.
        final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(position);
        holder.mTvName.setText(bean.getName());
        holder.tvNoAdd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.tvNoAdd.getPaint().setAntiAlias(true);//抗锯齿

        // Holders are recycled, so states turned off for an initiated item (isSubmit 2) are
        // switched back on here first. Otherwise a later item bound to the same holder would
        // inherit hidden checkboxes and disabled sections.
        holder.LinearLayout_zhenggai.setEnabled(true);
        holder.LinearLayout_peixun.setEnabled(true);
        holder.LinearLayout_weiyue.setEnabled(true);
        holder.mLlSelectDate.setEnabled(true);
        holder.mBtnSelectImage.setVisibility(View.VISIBLE);
        holder.cbZhengGai.setVisibility(View.VISIBLE);
        holder.cbPeixun.setVisibility(View.VISIBLE);
        holder.cbWeiyue.setVisibility(View.VISIBLE);

        //展开状态
        setUnfold(bean.isUnfold(), holder);
        /**拿到按钮是否点击       （0是未点击     1是已点击）    不发起 2：发起**/
        final int isSubmit = bean.getIsSubmit();
        // isSubmit 1 shows the red "not initiated this time" label and 0 the green "to be
        // initiated this time" label. isSubmit 2 shows a grey "initiated" label, hides the image
        // button and the three checkboxes, and disables the punishment and date sections. Any
        // other value leaves the label text as it was.
        if (isSubmit == 1) {
            holder.tvNoAdd.setText("本次不发起");
            holder.tvNoAdd.setTextColor(Color.parseColor("#ff0000"));
        } else if (isSubmit == 0) {
            holder.tvNoAdd.setText("本次要发起");
            holder.tvNoAdd.setTextColor(Color.parseColor("#00ff00"));
        } else if (isSubmit == 2) {
            holder.tvNoAdd.setText("已发起");
            holder.tvNoAdd.setTextColor(Color.parseColor("#909090"));
            holder.mBtnSelectImage.setVisibility(View.GONE);
            holder.cbZhengGai.setVisibility(View.GONE);
            holder.cbPeixun.setVisibility(View.GONE);
            holder.cbWeiyue.setVisibility(View.GONE);
            holder.LinearLayout_zhenggai.setEnabled(false);
            holder.LinearLayout_peixun.setEnabled(false);
            holder.LinearLayout_weiyue.setEnabled(false);
            holder.mLlSelectDate.setEnabled(false);
        }

        // The amount shown here is changed only through the dialog opened by this view's click
        // handler further down.
        holder.etPrice.setText(bean.getPunishmentMoney());   //违约金额
        // Shows the suggested range by joining the two bounds with a hyphen. For example, low 100
        // and high 500 read "100-500" when the getters return whole numbers.
        holder.tvPriceHint.setText(bean.getLowMoney() + "-" + bean.getHighMoney());  //建议金额
        //不发起
        holder.tvNoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
//                如果没有点击  点击之后变成已点击
                if (bean.isAddCheck() == 1) {
                    final int isSubmit = bean.getIsSubmit();
                    if (isSubmit == 0) {
                        bean.setIsSubmit(1);
                        bean.setUnfold(true);
                        notifyDataSetChanged();
//                    如果点击了  点击之后变成 未点击
                    } else if (isSubmit == 1) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("确认不发起 " + list.get(holder.getAdapterPosition()).getName() + " 违约整改?")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // bean was captured when the row was clicked, so the reset
                                        // applies to that item even if positions change while the
                                        // dialog is open.
                                        bean.setIsSubmit(0);
                                        bean.setUnfold(false);
                                        notifyDataSetChanged();
                                    }
                                }).setNegativeButton("取消", null).setCancelable(false);
                        builder.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确认不发起 " + list.get(holder.getAdapterPosition()).getName() + " 违约整改?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Removes the item at the holder's position at confirmation
                                    // time. notifyDataSetChanged then re-derives every row type
                                    // and the footer position from the shorter list.
                                    list.remove(holder.getAdapterPosition());
                                    notifyDataSetChanged();
                                }
                            }).setNegativeButton("取消", null).setCancelable(false);
                    builder.show();
                }
            }
        });
//      选择处罚
        holder.mTvSelectReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reason and image selection are handed to the listener with the item's position,
                // and are ignored for initiated items (isSubmit 2).
                if (list.get(holder.getAdapterPosition()).getIsSubmit() != 2) {
                    lisiten.selectReason(holder.getAdapterPosition());
                }
            }
        });
        //设置最新的数据
        holder.mTvSelectReason.setText((list.get(position).getLastReason() == null || list.get(position).getLastReason().length() <= 0) ? "请选择" : list.get(position).getLastReason());
//      选择图片
        holder.mBtnSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(holder.getAdapterPosition()).getIsSubmit() != 2) {
                    lisiten.ImageSelect(holder.getAdapterPosition());
                }
            }
        });
        //设置图片数据
        holder.mRlvImage.setLayoutManager(new GridLayoutManager(context, 3));
        // A new image adapter is created for this item on every bind and also receives this
        // adapter, so the grid shows the images of whichever bean is currently bound to the
        // holder.
        ImageDeleteAdapter imageadapter = new ImageDeleteAdapter(context, list.get(position),this);
        holder.mRlvImage.setAdapter(imageadapter);

        // The arrow flips the item's unfold flag; setUnfold applies the new state on the rebind
        // that notifyDataSetChanged triggers.
        holder.mIvJiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
                final boolean unfold = bean.isUnfold();
                bean.setUnfold(!unfold);
                notifyDataSetChanged();
            }
        });
        // Shows the image count out of nine; for example, a list of 4 images reads (图片数4/9). A
        // null image list counts as zero.
        if (list.get(position).getImageList() != null)
            holder.mTvImageNum.setText("(图片数" + list.get(position).getImageList().size() + "/9)");
        else
            holder.mTvImageNum.setText("(图片数0/9)");

        // Each punishment type is stored on the bean as a string: empty means not chosen and
        // non-empty means chosen. That string drives both the highlight colour and the checkbox
        // icon.
        if (bean.getPunishmentType_zhenggai().isEmpty()) {
            holder.LinearLayout_zhenggai.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.LinearLayout_zhenggai.setBackgroundColor(Color.parseColor("#E8FEFE"));
        }
        holder.cbZhengGai.setImageResource(bean.getPunishmentType_zhenggai().isEmpty() ? R.drawable.nochoose2 : R.drawable.choose);
        holder.LinearLayout_zhenggai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
                final String punishmentType = bean.getPunishmentType_zhenggai();
                // Toggles between empty and the type's label, so clicking twice restores the empty
                // string. The training and penalty-fee sections below use the same pattern.
                bean.setPunishmentType_zhenggai(punishmentType.isEmpty() ? "整改" : "");
                notifyDataSetChanged();
            }
        });

        if (bean.getPunishmentType_peixun().isEmpty()) {
            holder.LinearLayout_peixun.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.LinearLayout_peixun.setBackgroundColor(Color.parseColor("#E8FEFE"));
        }
        holder.cbPeixun.setImageResource(bean.getPunishmentType_peixun().isEmpty() ? R.drawable.nochoose2 : R.drawable.choose);
        holder.LinearLayout_peixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
                final String punishmentType = bean.getPunishmentType_peixun();
                bean.setPunishmentType_peixun(punishmentType.isEmpty() ? "培训" : "");
                notifyDataSetChanged();
            }
        });

        if (bean.getPunishmentType_weiyuejin().isEmpty()) {
            holder.LinearLayout_weiyue.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.LinearLayout_weiyue.setBackgroundColor(Color.parseColor("#E8FEFE"));
        }
        holder.cbWeiyue.setImageResource(bean.getPunishmentType_weiyuejin().isEmpty() ? R.drawable.nochoose2 : R.drawable.choose);
        holder.LinearLayout_weiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
                final String punishmentType = bean.getPunishmentType_weiyuejin();
                bean.setPunishmentType_weiyuejin(punishmentType.isEmpty() ? "收取违约金" : "");
                notifyDataSetChanged();
            }
        });

//输入违约金
        holder.etPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(holder.getAdapterPosition());
                // The amount dialog opens only for items not yet initiated, and only while the
                // penalty-fee type is chosen; otherwise the click does nothing.
                if (bean.getIsSubmit() != 2 && !bean.getPunishmentType_weiyuejin().isEmpty()) {
                    showInputDialog(holder.getAdapterPosition());
                }
            }
        });
        String time = bean.getBreakPromiseTime();
        Log.d("11111", "Type1: " + time + "   " + bean.getName());
        // A null break time is shown as empty text, so a recycled holder does not keep a previous
        // item's date.
        time = time == null ? "" : time;
        holder.mTvSelectDate.setText(time);
        holder.mLlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts on today's date. Calendar.MONTH is zero-based, which matches
                // what DatePickerDialog expects.
                Calendar c = Calendar.getInstance();
                //当前日期
                int year = c.get(Calendar.YEAR); // 获取当前年份
                int month = c.get(Calendar.MONTH);// 获取当前月份
                int day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        final String s = DateUtil.format(year, monthOfYear, dayOfMonth,  true);
                        holder.mTvSelectDate.setText(s);
                        // The text view is set directly and the bean is updated without
                        // notifyDataSetChanged, so no other row is rebound.
                        list.get(holder.getAdapterPosition()).setBreakPromiseTime(s);
                    }
                }, year, month, day);
                datePickerDialog.setTitle("请选择违约发生日期：");
                datePickerDialog.show();
            }
        });
    }

    /**
     * 设置展开状态
     *
     * @param isUnfold
     * @param holder
     */
    private void setUnfold(boolean isUnfold, ViewHolder holder) {
        // Expanded rows show the punishment section and the down arrow. Folded rows hide the
        // section with GONE, so it takes up no space.
        if (isUnfold) {
            holder.llChufa.setVisibility(View.VISIBLE);
            holder.mIvJiantou.setImageResource(R.drawable.jiantoudown);
        } else {
            holder.llChufa.setVisibility(View.GONE);
            holder.mIvJiantou.setImageResource(R.drawable.jiantouup);
        }
    }

    /**
     * 输入违约金 对话框
     *
     * @param position
     */
    private void showInputDialog(final int position) {
        // The number input type restricts the keyboard to digits. The entered text is read only
        // when the positive button is pressed.
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("填写收取违约金额").setView(editText).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String s = editText.getText().toString();
                // position is the value captured when the dialog was opened; it is not re-read at
                // confirmation.
                final ShopCheckItems.DataBean.ResultBean.MainBean bean = list.get(position);
                if (s.length() > 0) {
                    // The amount must lie within the suggested range, bounds included. With low
                    // 100 and high 500, "100" and "500" are accepted and stored as the typed
                    // string. "600" only shows a toast and leaves the bean unchanged.
                    if (Double.valueOf(s) >= bean.getLowMoney() && Double.valueOf(s) <= bean.getHighMoney()) {
                        bean.setPunishmentMoney(s);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(context, "输入的违约金不在建议范围内，请重新输入");
                    }
                } else {
                    // An empty entry also leaves the bean unchanged.
                    ToastUtil.showToast(context, "请输入收取的违约金额");
                }
            }
        });
        builder.show();
    }

    /**
     * 添加违约项目 界面
     *
     * @param holder
     * @param position
     */
    private void Type2(ViewHolder1 holder, int position) {
        // The footer carries no item data: its two controls only forward to the listener, and
        // position is not used.
        holder.llAddDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisiten.AddDefault();
            }
        });
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisiten.BtnSave();
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_no_add)
        TextView tvNoAdd;
        @Bind(R.id.cb_peixun)
        ImageView cbPeixun;
        @Bind(R.id.cb_jinggao)
        ImageView cbZhengGai;
        @Bind(R.id.cb_weiyue)
        ImageView cbWeiyue;
        @Bind(R.id.et_price)
        TextView etPrice;
        @Bind(R.id.tv_price_hint)
        TextView tvPriceHint;
        @Bind(R.id.ll_chufa)
        LinearLayout llChufa;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_jiantou)
        ImageView mIvJiantou;
        @Bind(R.id.tv_select_reason)
        TextView mTvSelectReason;
        @Bind(R.id.btn_select_image)
        Button mBtnSelectImage;
        @Bind(R.id.tv_image_num)
        TextView mTvImageNum;
        @Bind(R.id.rlv_image)
        RecyclerView mRlvImage;
        @Bind(R.id.LinearLayout_zhenggai)
        LinearLayout LinearLayout_zhenggai;
        @Bind(R.id.LinearLayout_peixun)
        LinearLayout LinearLayout_peixun;
        @Bind(R.id.LinearLayout_weiyue)
        LinearLayout LinearLayout_weiyue;
        @Bind(R.id.ll_select_date)
        LinearLayout mLlSelectDate;
        @Bind(R.id.tv_select_date)
        TextView mTvSelectDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single footer row with the add and save controls.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.ll_add_default)
        LinearLayout llAddDefault;
        @Bind(R.id.btn_save)
        Button btnSave;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is reserved for the footer, so an empty list still shows one row.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 to 2 are TYPE_1 and position 3 is TYPE_2. An empty list
        // makes position 0 the footer.
        if (position >= list.size() || list.size() == 0)
            return TYPE_2;
        else
            return TYPE_1;
    }

    /**
     * setButtonListen must be called before any reason, image, add or save click, because the
     * handlers call lisiten without a null check.
     */
    private ButtonListen lisiten;

    public void setButtonListen(ButtonListen lisiten) {
        this.lisiten = lisiten;
    }

    /**
     * Callbacks for actions the adapter does not handle itself. Item rows call selectReason and
     * ImageSelect with the item's position, and the footer calls AddDefault and BtnSave.
     */
    public interface ButtonListen {
        void BtnSave();

        void AddDefault();

        void shangqi(int position);

        void rule(int position);

        void Chufa(int position);

        void selectReason(int position);

        void ImageSelect(int position);
    }

}
