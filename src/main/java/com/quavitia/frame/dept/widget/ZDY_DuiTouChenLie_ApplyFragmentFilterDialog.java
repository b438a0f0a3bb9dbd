/*
 * Filter dialog that gathers search criteria and hands them to a caller-supplied OnClickListener
 * when the confirm button is tapped. onCreate inflates the layout, binds views through
 * ButterKnife, then wires the listeners, and this order matters because the listeners read the
 * bound fields. Three tabs pick a recommend value and track the highlighted tab in mSelect. A
 * drop-down PopupWindow fills the type field from the strings passed to the constructor. Four date
 * fields open a DatePickerDialog seeded with today's date and can be cleared by tapping their
 * right-hand icon. Confirm reads the text fields, pads each non-empty date to a full day boundary
 * and passes the values to setSure.
 */
package com.quavitia.frame.dept.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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

public class ZDY_DuiTouChenLie_ApplyFragmentFilterDialog extends Dialog {
    @Bind(R.id.All)
    TextView mAll;
    @Bind(R.id.Focus)
    TextView mFocus;
    @Bind(R.id.HOT)
    TextView mHOT;
    @Bind(R.id.edt_DTname)
    EditText mEdtDTname;
    @Bind(R.id.tv_CLtype)
    TextView mTvCLtype;
    @Bind(R.id.tv_CLBegTime)
    TextView mTvCLBegTime;
    @Bind(R.id.tv_CLendTime)
    TextView mTvCLendTime;
    @Bind(R.id.tv_CLEBegTime)
    TextView mTvCLEBegTime;
    @Bind(R.id.tv_CLTEndTime)
    TextView mTvCLTEndTime;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_clean)
    TextView mTvClean;
    @Bind(R.id.tv_enter)
    TextView mTvEnter;
    /**
     * The tab that is currently highlighted, starting as mAll; each tab handler repaints this view
     * as unselected before replacing it.
     */
    private TextView mSelect;
    /**
     * Recommend value sent to setSure: empty for the all tab, otherwise the label string set by
     * the focus or hot tab.
     */
    private String mRecommend = "";
    private final Context mContext;
    /**
     * Receives the confirmed filter values; it may be null, in which case confirm does nothing.
     */
    private OnClickListener mOnClickListener;
    /**
     * Year, zero-based month and day that seed the date picker, refreshed by date() just before
     * each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Options for the type drop-down; null is allowed and gives an empty list.
     */
    private String[] mStrings;
    /**
     * Rebuilt on every tap of the type field by initTypePopupWindow.
     */
    private PopupWindow mTypePopupWindow;

    public ZDY_DuiTouChenLie_ApplyFragmentFilterDialog(Context context, OnClickListener onClickListener, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mStrings = strings;
        this.mOnClickListener = onClickListener;
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zdy_dui_tou_chen_lie_apply_fragment_filter);
        // Must run after setContentView, because ButterKnife binds from the dialog's inflated
        // content.
        initView();
        initLister();
    }

    /**
     * Binds views and gives the type field and the four date fields a square right-hand icon of
     * the x20dp size.
     */
    private void initView() {
        ButterKnife.bind(this);
        Drawable neirong_close = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int i = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have no size.
        neirong_close.setBounds(0, 0, i, i);
        mTvCLtype.setCompoundDrawables(null, null, neirong_close, null);
        neirong_close = getContext().getResources().getDrawable(R.drawable.dish_close);
        neirong_close.setBounds(0, 0, i, i);
        // The four date fields share one Drawable instance, and the touch listeners below check
        // this right-hand slot to detect the clear icon.
        mTvCLBegTime.setCompoundDrawables(null, null, neirong_close, null);
        mTvCLendTime.setCompoundDrawables(null, null, neirong_close, null);
        mTvCLEBegTime.setCompoundDrawables(null, null, neirong_close, null);
        mTvCLTEndTime.setCompoundDrawables(null, null, neirong_close, null);
        mSelect = mAll;

    }

    /**
     * Wires every control; the three tab handlers follow one pattern, as do the four date-field
     * pairs of click and touch listeners.
     */
    private void initLister() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected changes nothing; otherwise the old tab
                // is repainted as plain and mSelect moves to the tapped tab.
                if (mAll != mSelect) {
                    mRecommend = "";
                    mAll.setBackgroundColor(Color.parseColor("#CC0000"));
                    mAll.setTextColor(Color.parseColor("#ffffff"));
                    mSelect.setBackgroundColor(Color.parseColor("#ffffff"));
                    mSelect.setTextColor(Color.parseColor("#333333"));
                    mSelect = mAll;
                }
            }
        });
        mFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFocus != mSelect) {
                    mRecommend = "重点";
                    mFocus.setBackgroundColor(Color.parseColor("#CC0000"));
                    mFocus.setTextColor(Color.parseColor("#ffffff"));
                    mSelect.setBackgroundColor(Color.parseColor("#ffffff"));
                    mSelect.setTextColor(Color.parseColor("#333333"));
                    mSelect = mFocus;
                }
            }
        });
        mHOT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHOT != mSelect) {
                    mRecommend = "爆款";
                    mHOT.setBackgroundColor(Color.parseColor("#CC0000"));
                    mHOT.setTextColor(Color.parseColor("#ffffff"));
                    mSelect.setBackgroundColor(Color.parseColor("#ffffff"));
                    mSelect.setTextColor(Color.parseColor("#333333"));
                    mSelect = mHOT;
                }
            }
        });
        mTvCLtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built at the type field's current measured width, so the list
                // matches the field; the new window is not yet showing, so it drops down beneath
                // the field.
                initTypePopupWindow(mTvCLtype.getMeasuredWidth());
                if (!mTypePopupWindow.isShowing()) {
                    mTypePopupWindow.showAsDropDown(mTvCLtype);
                }
            }
        });
        mTvCLBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing mYear, mMonth and mDay first makes the picker open on today's date
                // rather than on an earlier value.
                date();
                timePickerDialog(mTvCLBegTime);

            }
        });
        mTvCLendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date();
                timePickerDialog(mTvCLendTime);
            }
        });
        mTvCLEBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date();
                timePickerDialog(mTvCLEBegTime);
            }
        });
        mTvCLTEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date();
                timePickerDialog(mTvCLTEndTime);
            }
        });
        // Tapping the right edge clears the field. A tap counts as hitting the icon when x is
        // greater than width minus right padding minus x30dp: for width 300, padding 10 and a
        // 30-pixel dimension, only x above 260 clears.
        mTvCLBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean onTouch = false;
                Drawable drawable = mTvCLBegTime.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvCLBegTime.getWidth() + ",   " + mTvCLBegTime.getPaddingRight() + ",   " + drawable.getIntrinsicWidth());
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvCLBegTime.getWidth() - mTvCLBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mTvCLBegTime.setText("");
                            // Returning true consumes the ACTION_UP, so the click listener does
                            // not also open the date picker after clearing.
                            onTouch = true;
                        }
                    }
                }
                return onTouch;
            }
        });
        mTvCLendTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean onTouch = false;
                Drawable drawable = mTvCLendTime.getCompoundDrawables()[2];
                if (drawable != null) {
                    // Same clear-icon test as the start-date field; other actions and taps left of
                    // the zone return false, letting the click listener open the picker.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvCLendTime.getWidth() - mTvCLendTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mTvCLendTime.setText("");
                        onTouch = true;
                    }
                }
                return onTouch;
            }
        });
        mTvCLEBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean onTouch = false;
                Drawable drawable = mTvCLEBegTime.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvCLEBegTime.getWidth() - mTvCLEBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mTvCLEBegTime.setText("");
                        onTouch = true;
                    }
                }
                return onTouch;
            }
        });
        mTvCLTEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean onTouch = false;
                Drawable drawable = mTvCLTEndTime.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvCLTEndTime.getWidth() - mTvCLTEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mTvCLTEndTime.setText("");
                        onTouch = true;
                    }
                }
                return onTouch;
            }
        });
        // Empties the name, type and four date fields; the selected recommend tab and mRecommend
        // are left unchanged.
        mTvClean.setOnClickListener(new View.OnClickListener() {            //清空
            @Override
            public void onClick(View view) {
                mEdtDTname.setText("");
                mTvCLtype.setText("");
                mTvCLBegTime.setText("");
                mTvCLendTime.setText("");
                mTvCLEBegTime.setText("");
                mTvCLTEndTime.setText("");
            }
        });
        mTvEnter.setOnClickListener(new View.OnClickListener() {                               //确定
            @Override
            public void onClick(View view) {
                // The dialog stays open after setSure; closing it is left to the caller or to the
                // cancel button.
                if (mOnClickListener != null) {
                    String trim1 = mEdtDTname.getText().toString();
                    String trim2 = mTvCLtype.getText().toString();
                    String trim3 = mTvCLBegTime.getText().toString();
                    // Empty dates pass through as empty strings. Begin dates get midnight appended
                    // and end dates the last second of the day, so a range covers whole days: a
                    // picked "Y-03-05" becomes "Y-03-05 00:00:00" as a begin date or "Y-03-05
                    // 23:59:59" as an end date.
                    if ("".equals(trim3)) {
                        trim3 = "";
                    } else {
                        trim3 += " 00:00:00";
                    }
                    String trim4 = mTvCLendTime.getText().toString();
                    if ("".equals(trim4)) {
                        trim4 = "";
                    } else {
                        trim4 += " 23:59:59";
                    }
                    String trim5 = mTvCLEBegTime.getText().toString();
                    if ("".equals(trim5)) {
                        trim5 = "";
                    } else {
                        trim5 += " 00:00:00";
                    }
                    String trim6 = mTvCLTEndTime.getText().toString();
                    if ("".equals(trim6)) {
                        trim6 = "";
                    } else {
                        trim6 += " 23:59:59";
                    }
                    // Arguments go in this order: recommend, name field text, then the two begin
                    // and end pairs.
                    mOnClickListener.setSure(mRecommend,trim1, trim3, trim4, trim5, trim6);
                }
            }
        });
    }

    /**
     * Callback for confirmed filters; each date argument is either empty or a date followed by a
     * time of day.
     */
    public interface OnClickListener {
        void setSure(String recommend, String RH, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime);
    }

    /**
     * Shows a date picker for one field and writes the chosen date into it in format()'s padded
     * year-month-day form.
     */
    private void timePickerDialog(final TextView textView) {


        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {      //时间选择
                textView.setText(format(i, i1, i2));
            }
        }, mYear, mMonth, mDay) {
            // Overriding onStop with an empty body means the superclass's onStop code never runs
            // when this picker stops.
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");

        datePickerDialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");

        datePickerDialog.show();
    }


    /**
     * Converts a dashed date string to epoch milliseconds in the default time zone. Dashes are
     * removed and "0000" is appended, so an eight-digit date becomes twelve digits that fill the
     * twelve-letter pattern. An empty input or a parse failure returns 0.
     */
    private long getMillionSeconds(String millionSeconds) {
        long time = 0;
        try {
            if (!"".equals(millionSeconds)) {
                millionSeconds = millionSeconds.replaceAll("-", "") + "0000";
                SimpleDateFormat sdr = new SimpleDateFormat("yyyyMMddhhmm");
                Date date = sdr.parse(millionSeconds);
                time = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private long getMillionSeconds(int year, int month, int day) {
        // format() yields a dashed date, and the dashes are removed before the string reaches the
        // parser.
        return getMillionSeconds(format(year, month, day).replaceAll("-", ""));
    }

    /**
     * 格式化时间
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    private String format(int year, int month, int day) {
        String date;
        // Calendar and DatePicker months are zero-based, so 1 is added; single digits are
        // zero-padded, giving month 0 and day 7 as "-01-07" after the year.
        String monthString = String.valueOf(month + 1);
        String dayString = String.valueOf(day);
        if (monthString.length() == 1) {
            monthString = "0" + monthString;
        }
        if (dayString.length() == 1) {
            dayString = "0" + dayString;
        }
        date = year + "-" + monthString + "-" + dayString;
        return date;
    }

    /**
     * Reads the current date from the default calendar; month stays zero-based to match what
     * DatePickerDialog expects.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH); // 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
    }

    /**
     * Builds a focusable popup at the given width that lists mStrings; picking an item writes it
     * into the type field and closes the popup.
     */
    private void initTypePopupWindow(int meausreWidth) {
        // 自定义view添加到popupwindow
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        //创建了一个PopuWidow对象
        mTypePopupWindow = new PopupWindow(popupWindowView, meausreWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 这个是为了点击" 返回Back" 也能使其消失, 并且并不会影响你的背景
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mTypePopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches on the popup's content to the views inside it,
                // such as the list.
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null option array gives an empty list rather than a failure.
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
                ViewHolder vh;
                // Rows are recycled: a new row is inflated only when the list passes no old view,
                // and the holder stored in the tag avoids repeating findViewById.
                if (view == null) {
                    vh = new ViewHolder();
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    vh.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(vh);
                } else {
                    vh = (ViewHolder) view.getTag();
                }
                vh.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen row's index refers to the same mStrings array the adapter displays.
                mTvCLtype.setText(mStrings[i]);
                mTypePopupWindow.dismiss();
            }
        });
    }
}
