/*
 * Shows a shop-check form as a RecyclerView list: one row per check item from the caller's list,
 * followed by one extra row holding a save button. getItemCount and getItemViewType together
 * decide the row kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes to Type1 or Type2 to fill it. Type1 renders an item from its bean and wires clicks. Some
 * clicks write straight into the bean and rebind the row; others hand the row position to the
 * ButtonListen callbacks. The list is held by reference, so edits made here are visible to its
 * owner.
 */
package com.quavitia.frame.dept.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

public class ShopCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * TYPE_1 marks a check-item row and TYPE_2 the trailing save row; onCreateViewHolder tests
     * only TYPE_1, so any other view type gets the button layout.
     */
    public static final int TYPE_1 = 0x01;
    public static final int TYPE_2 = 0x02;
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> list;
    private Context context;
    /**
     * Read at click time by every handler rather than copied into it, so a listener set later
     * through setButtonListen also reaches rows already bound.
     */
    private ButtonListen lisiten;

    public ShopCheckAdapter(Context context, List<ShopCheckItems.DataBean.ResultBean.MainBean> list, ButtonListen lisiten) {
        this.context=context;
        this.list=list;
        this.lisiten=lisiten;

    }

    public void setButtonListen(ButtonListen lisiten) {
        this.lisiten = lisiten;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_1 ) {
            View  view= LayoutInflater.from(context).inflate(R.layout.item_shop_check, parent, false);
            holder = new ViewHolderType1(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shop_check_btn, parent, false);
            holder = new ViewHolderType2(view);
        }
        return holder;
    }

    /**
     * For a list of 4 items, positions 0 to 3 are TYPE_1 and position 4 is TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {
        // the extra last row holds the save button
        if(position<list.size()) {
            return TYPE_1;
        }else {
            return TYPE_2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderType1) {
            Type1((ViewHolderType1)holder, position);
        } else if (holder instanceof ViewHolderType2){
            Type2((ViewHolderType2)holder,position);
        }
    }

    /**
     * The save row carries no item data; its button forwards to BtnSave without a position.
     */
    private void Type2(final ViewHolderType2 holder, int position) {
        holder.mBtnSave.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                lisiten.BtnSave();
            }
        });
    }

    /**
     * Rebuilds the whole row state on each bind because holders are recycled. It installs a fresh
     * three-column grid and a new ImageDeleteAdapter for this item, sets the texts, then picks a
     * layout from the bean's isQualified value. Click handlers capture the position passed here,
     * except the date picker, which reads the holder's current adapter position.
     */
    private void Type1(final ViewHolderType1 holder, final int position) {
        holder.mRlvImage.setLayoutManager(new GridLayoutManager(context,3));
        final ImageDeleteAdapter imageadapter = new ImageDeleteAdapter(context,list.get(position),this);
        holder.mRlvImage.setAdapter(imageadapter);

        final ShopCheckItems.DataBean.ResultBean.MainBean mainBean =list.get(position);
        holder.mTvName.setText(mainBean.getName());
        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisiten.rule(position);
            }
        });
        holder.mTvSelectReason.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                lisiten.selectReason(position);
            }
        });
        // The reason label falls back to the placeholder prompt when the last reason is null or
        // empty.
        holder.mTvSelectReason.setText(list.get(position).getLastReason()!=null&&list.get(position).getLastReason().length()>0?list.get(position).getLastReason():"请选择");

        holder.mTvSelectReason.setText(mainBean.getLastReason()!=null&&mainBean.getLastReason().length()>0?mainBean.getLastReason():"请选择");
        // Stays 0 unless a branch below loads an image list into the grid.
        int imageNum=0;
        // A value of 0 checks the first radio button and shows the expanded section with the date
        // row. A value of 1 checks the second and shows the expanded section only when qualified
        // images may be uploaded. Any other value checks neither and hides both sections.
        if(mainBean.getIsQualified()==0){
            holder.radioButton1.setChecked(true);
            holder.radioButton2.setChecked(false);
            holder.mLlZhankai.setVisibility(View.VISIBLE);
            holder.mLlOccurrenceDate.setVisibility(View.VISIBLE);
            String dateStr = mainBean.getBreakPromiseTime();
            Log.d("11111",  "Type1: "+dateStr+"   "+mainBean.getName());
            // A bean with no break-promise time shows an empty date instead of the text "null".
            if (dateStr == null ) {
                dateStr = "";
            }
            holder.mTvSelectDate.setText(dateStr);

            if (mainBean.getIsQualifiedUplaodImg() == 1) {
                holder.LlYuanYing.setVisibility(View.VISIBLE);
            }

            // The upload flag decides whether the photo block and image grid appear; the grid gets
            // the bean's image list, and a null list counts as zero images.
            if (mainBean.getIsUplaodImg() == 1) {
                holder.LlPaiZhao.setVisibility(View.VISIBLE);
                holder.mRlvImage.setVisibility(View.VISIBLE);
                List<String> imageList=mainBean.getImageList();
                imageadapter.setImageList(imageList);
                if(imageList==null){
                    imageNum=0;
                }else{
                    imageNum=imageList.size();
                }
            }else {
                holder.LlPaiZhao.setVisibility(View.GONE);
                holder.mRlvImage.setVisibility(View.GONE);
            }
        }else if(mainBean.getIsQualified()==1) {
            holder.radioButton1.setChecked(false);
            holder.radioButton2.setChecked(true);
            holder.mLlOccurrenceDate.setVisibility(View.GONE);
            if (mainBean.getIsQualifiedUplaodImg() == 1) {
                holder.mLlZhankai.setVisibility(View.VISIBLE);
                holder.LlYuanYing.setVisibility(View.GONE);
                holder.LlPaiZhao.setVisibility(View.VISIBLE);
                holder.mRlvImage.setVisibility(View.VISIBLE);
                List<String> imageListQualified=mainBean.getImageListQualified();
                imageadapter.setImageList(imageListQualified);
                if(imageListQualified==null){
                    imageNum=0;
                }else{
                    imageNum=imageListQualified.size();
                }
            }else{
                holder.mLlZhankai.setVisibility(View.GONE);
            }
            // Making the arrow invisible also disables the expand toggle below, which acts only
            // while the arrow is visible.
            holder.mIvJiantou.setVisibility(View.INVISIBLE);
        }else {
            holder.radioButton1.setChecked(false);
            holder.radioButton2.setChecked(false);
            holder.mLlOccurrenceDate.setVisibility(View.GONE);
            holder.mLlZhankai.setVisibility(View.GONE);
            holder.mIvJiantou.setVisibility(View.INVISIBLE);
        }
        // Shows the count against a cap of 9; for example, three images give "(图片数3/9)".
        holder.mTvImageNum.setText("(图片数"+imageNum+"/9)");

        holder.radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the choice into the shared bean and rebinds only this row, so Type1 runs
                // again and shows or hides the sections for the new value.
                mainBean.setIsQualified(0);
                notifyItemChanged(position);
            }
        });

        holder.radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBean.setIsQualified(1);
                notifyItemChanged(position);
            }
        });

        holder.mBtnSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisiten.ImageSelect(position);
            }
        });

        // Toggles the expanded section between VISIBLE and GONE and swaps the arrow image to
        // match; when the section is INVISIBLE, nothing changes.
        holder.mIvJiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mIvJiantou.getVisibility() == View.VISIBLE) {
                    if (holder.mLlZhankai.getVisibility() == View.VISIBLE) {
                        holder.mLlZhankai.setVisibility(View.GONE);
                        holder.mIvJiantou.setImageResource(R.drawable.jiantouup);
                    }else   if (holder.mLlZhankai.getVisibility() == View.GONE) {
                        holder.mLlZhankai.setVisibility(View.VISIBLE);
                        holder.mIvJiantou.setImageResource(R.drawable.jiantoudown);
                    }

                }
            }
        });


        // A lastQualified value of 0 or 1 sets the previous-check label and its colour; any other
        // value clears the text and leaves the colour as it was.
        if(mainBean.getLastQualified()==0){
            holder.mtvShangqi.setText("不合格");
            holder.mtvShangqi.setTextColor(context.getResources().getColor(R.color.check0));
        }else if(mainBean.getLastQualified()==1) {
            holder.mtvShangqi.setText("合格");
            holder.mtvShangqi.setTextColor(context.getResources().getColor(R.color.check1));
        }else {
            holder.mtvShangqi.setText("");
        }

        holder.mLlSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date; Calendar.MONTH is zero-based, the same
                // convention DatePickerDialog uses for its month argument.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // monthOfYear arrives zero-based and is passed to DateUtil.format
                                // unchanged. The label and the bean are updated together, and the
                                // bean is found by getAdapterPosition at this moment, so a row
                                // that moved since binding updates its own item.
                                String date = DateUtil.format(year,monthOfYear,dayOfMonth,true);
                                holder.mTvSelectDate.setText(date);
                                list.get(holder.getAdapterPosition()).setBreakPromiseTime(date);
                            }
                        }, year, month, day);
                datePickerDialog.setTitle("请选择违约发生日期：");
                datePickerDialog.show();

            }
        });

    }




    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the save row; otherwise one extra row is
        // added, so 4 items give 5 rows.
        int d = list.size()!=0?list.size()+1:0;
        return d;
    }

  static class ViewHolderType2 extends RecyclerView.ViewHolder {

      @Bind(R.id.btn_save)
      Button mBtnSave;

      ViewHolderType2(View itemView) {
          super(itemView);
          ButterKnife.bind(this, itemView);
      }
  }
    /**
     * The constructor binds all annotated views at once, so every id listed must exist in
     * item_shop_check.
     */
    static class ViewHolderType1 extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.iv_jiantou)
        ImageView mIvJiantou;
        @Bind(R.id.rl)
        RelativeLayout mRl;
        @Bind(R.id.tv_select_reason)
        TextView mTvSelectReason;
        @Bind(R.id.btn_select_image)
        Button mBtnSelectImage;
        @Bind(R.id.tv_shangqi)
        TextView mtvShangqi;
        @Bind(R.id.tv_image_num)
        TextView mTvImageNum;
        @Bind(R.id.btn_chufa)
        Button mBtnChufa;
        @Bind(R.id.ll_zhankai)
        LinearLayout mLlZhankai;
        @Bind(R.id.item_shopcheck_rg)
        LinearLayout radioGroup;
        @Bind(R.id.item_shopcheck_rb1)
        RadioButton radioButton1;
        @Bind(R.id.item_shopcheck_rb2)
        RadioButton radioButton2;
        @Bind(R.id.ll_shangqi)
        LinearLayout mLlShangqi;
        @Bind(R.id.ll_yuanying)
        LinearLayout LlYuanYing;
        @Bind(R.id.ll_paizhao)
        LinearLayout LlPaiZhao;

        @Bind(R.id.rlv_image)
        RecyclerView mRlvImage;

        @Bind(R.id.ll_chufa)
        LinearLayout mLlChufa;
        @Bind(R.id.ll_occurrenceDate)
        LinearLayout mLlOccurrenceDate;
        @Bind(R.id.ll_select_date)
        LinearLayout mLlSelectDate;
        @Bind(R.id.tv_select_date)
        TextView mTvSelectDate;

        ViewHolderType1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Implemented by the host. The int passed is the adapter position, which for item rows equals
     * the index into the list. Here rule, selectReason and ImageSelect are fired from item rows,
     * and BtnSave is fired from the save row.
     */
    public interface ButtonListen {
        void rule(int id);
        void Chufa(int id);
        void shangqi(int id);
        void selectReason(int id);
        void ImageSelect(int id);
        void BtnSave();
    }

}
