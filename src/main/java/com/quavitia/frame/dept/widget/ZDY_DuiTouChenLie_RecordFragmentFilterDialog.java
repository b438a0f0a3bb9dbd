/*
 * A filter dialog that gathers a check result, two free-text fields and an optional date range,
 * then passes them to a caller's listener. onCreate inflates the layout, ButterKnife fills the
 * view fields, and listeners are then attached to those fields. The check result is picked from a
 * drop-down popup built from the caller's string array. Each date field opens a date picker set to
 * today, and tapping the icon at the right edge clears it. Confirm converts the texts into query
 * values and hands them to the listener without closing the dialog.
 */
package com.quavitia.frame.dept.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ZDY_DuiTouChenLie_RecordFragmentFilterDialog extends Dialog {

    @Bind(R.id.CheckResult)
    TextView mCheckResult;
    @Bind(R.id.DTname)
    EditText mDTname;
    @Bind(R.id.QiHao)
    EditText mQiHao;
    @Bind(R.id.BeginUpTime)
    TextView mBeginUpTime;
    @Bind(R.id.EndUpTime)
    TextView mEndUpTime;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.confirm)
    TextView mConfirm;


    /**
     * Options offered in the check-result popup, in display order; null shows an empty list.
     */
    private String[] mStrings;
    /**
     * Receives the confirmed filter values; when it is null, confirm does nothing.
     */
    private ZDY_DuiTouChenLie_RecordFragmentFilterDialog.OnClickListener mOnClickListener;
    private final Context mContext;
    private PopupWindow mRefundStatusPopupWindow;
    /**
     * Today's year, zero-based month and day, refreshed by date() just before each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    public interface OnClickListener {
        void setSure(String CheckResult, String DTname, String QiHao, String BeginUpTime, String EndUpTime);
    }

    /**
     * Uses the agree_dialog theme and lets a touch outside the dialog dismiss it.
     */
    public ZDY_DuiTouChenLie_RecordFragmentFilterDialog(Context context, ZDY_DuiTouChenLie_RecordFragmentFilterDialog.OnClickListener listener, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mStrings = strings;
        mOnClickListener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zdy_dui_tou_chen_lie_record_fragment_filter);
        // initView must run first, because it binds the fields that initLister attaches listeners
        // to.
        initView();
        initLister();

    }

    private void initView() {

        ButterKnife.bind(this);

        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        // One size, in pixels, serves as both width and height for every icon;
        // setCompoundDrawables needs these bounds set or the icon will not draw.
        int xinlei = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, xinlei, xinlei);
        mCheckResult.setCompoundDrawables(null, null, drawable, null);

        // The same close icon is shared by both date fields, and the touch handlers below look for
        // it in the right-hand drawable slot.
        drawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        drawable.setBounds(0, 0, xinlei, xinlei);
        mBeginUpTime.setCompoundDrawables(null, null, drawable, null);
        mEndUpTime.setCompoundDrawables(null, null, drawable, null);


    }


    private void initLister() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCheckResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup, matched to the field's current measured width, is built on every
                // tap.
                initPopupWindow(mCheckResult.getMeasuredWidth());
                if (!mRefundStatusPopupWindow.isShowing()) {
                    mRefundStatusPopupWindow.showAsDropDown(mCheckResult);
                }
            }
        });
        // Turns what the fields show into the values the listener expects.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    String CheckResult = mCheckResult.getText().toString();
                    // The two known result labels become "1" and "0"; any other text, including an
                    // empty field, is passed through as it is.
                    if ("合格".equals(CheckResult)) {
                        CheckResult = "1";
                    } else if ("不合格".equals(CheckResult)) {
                        CheckResult = "0";
                    }

                    String DTname = mDTname.getText().toString();
                    String QiHao = mQiHao.getText().toString();
                    String BeginUpTime = mBeginUpTime.getText().toString();
                    // A chosen start day is widened to its first second, so "YYYY-03-05" becomes
                    // "YYYY-03-05 00:00:00"; an empty field stays empty, meaning no bound.
                    if ("".equals(BeginUpTime)) {
                        BeginUpTime = "";
                    } else {
                        BeginUpTime += " 00:00:00";
                    }
                    String EndUpTime = mEndUpTime.getText().toString();
                    if ("".equals(EndUpTime)) {
                        EndUpTime = "";
                    } else {
                        EndUpTime += " 23:59:59";
                    }


                    // The dialog stays open after this call; closing it is left to the listener or
                    // the cancel button.
                    mOnClickListener.setSure(CheckResult, DTname, QiHao, BeginUpTime, EndUpTime);
                }
            }
        });
        mBeginUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() must run first so the picker opens on today instead of on stale or zero
                // values.
                date();
                timePickerDialog(mBeginUpTime);
            }
        });
        mEndUpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mEndUpTime);
            }
        });
        mBeginUpTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mBeginUpTime.getCompoundDrawables()[2];
                // A lift inside the x30dp-wide strip left of the right padding clears the field.
                // Returning true consumes the ACTION_UP, so the click listener does not also open
                // the date picker.
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //x轴上坐标
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mBeginUpTime.getWidth() - mBeginUpTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mBeginUpTime.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        // Same clear-on-icon handling as the start field, applied to the end field.
        mEndUpTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mEndUpTime.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //x轴上坐标
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() > mEndUpTime.getWidth() - mEndUpTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mEndUpTime.setText("");
                        return true;
                    }
                }
                return false;
            }
        });


    }


    /**
     * Opens a picker at mYear, mMonth and mDay and writes the chosen day into the given field as
     * yyyy-MM-dd.
     */
    private void timePickerDialog(final TextView textView) {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports a zero-based month, which format turns into a one-based,
                // two-digit value.
                textView.setText(ZDY_DuiTouChenLie_RecordFragmentFilterDialog.this.format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
            }
        };

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //并设置标题
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    private long getMillionSeconds(String date) {
        long millionSeconds = 0;
        try {
            if (!"".equals(date)) {
                date = date.replaceAll("-", "")+"0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                Date d = sdf.parse(date);
                millionSeconds = d.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    private long getMillionSeconds(int year, int monthOfYear, int dayOfMonth) {
        String date = format(year, monthOfYear, dayOfMonth);
        return getMillionSeconds(date.replaceAll("-", ""));
    }


    /**
     * Builds yyyy-MM-dd from a zero-based month. For example, month 2 and day 5 give "03" and
     * "05", because single digits get a leading zero.
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String monthStr = String.valueOf(monthOfYear + 1);
        String dayStr = String.valueOf(dayOfMonth);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        return year + "-" + monthStr + "-" + dayStr;
    }

    /**
     * Reads the current date from the default calendar into the picker's start fields.
     */
    private void date() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * The popup matches the given width, sizes its height to the list, and is focusable so that it
     * takes touches.
     */
    private void initPopupWindow(int mainFourNameTextWidth) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mRefundStatusPopupWindow = new PopupWindow(popupWindowView, mainFourNameTextWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景之后，弹出PopupWindow之后, 点击外面的地方PopupWindow会消失
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mRefundStatusPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null option array gives zero rows, so getView is never asked for an index.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Item views are inflated once and then reused, with their text view cached in the
                // tag.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked label is shown in the field, and confirm later maps it to "1", "0" or
                // the raw text.
                mCheckResult.setText(mStrings[i]);
                mRefundStatusPopupWindow.dismiss();
            }
        });
    }

}
