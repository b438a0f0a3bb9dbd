/*
 * A dialog that collects one text filter and six dates, paired as start and end, and passes them
 * as strings to a callback when confirm is tapped. After the layout is set, the fields are bound
 * and each date field gets a close icon on its right edge. Tapping the body of a date field opens
 * a date picker that starts at today and writes the chosen day back as zero-padded year-month-day.
 * Tapping the icon clears the field instead. On confirm, each non-empty start date gets a
 * start-of-day time and each end date an end-of-day time, and all seven values reach the callback
 * in a fixed order.
 */
package com.quavitia.frame.dept.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ZDY_DuiTouChenLie_CheckupFragmentFilterDialog extends Dialog {
    private final Context mContext;
    /**
     * Receives the confirm result. The argument order matches the order in which the fields are
     * read on confirm, and empty fields arrive as empty strings.
     */
    public static interface OnClickListener {
        void setSure(String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime, String IMGbegTime, String IMGendTime);
    }
    /**
     * Holds the start date for the next picker. date() refills these with today's values right
     * before every picker opens, so mMonth is zero-based, as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * These fields stay null until initView binds them, so nothing that touches them may run
     * before onCreate.
     */
    @Bind(R.id.DTname) EditText mDTname;
    @Bind(R.id.CLBegTime) TextView mCLBegTime;
    @Bind(R.id.CLendTime) TextView mCLendTime;
    @Bind(R.id.CLEBegTime) TextView mCLEBegTime;
    @Bind(R.id.CLTEndTime) TextView mCLTEndTime;
    @Bind(R.id.IMGbegTime) TextView mIMGbegTime;
    @Bind(R.id.IMGendTime) TextView mIMGendTime;
    @Bind(R.id.cancel) TextView mCancel;
    @Bind(R.id.confirm) TextView mConfirm;
    private OnClickListener mOnClickListener;

    /**
     * The listener may be null, and confirm then does nothing; a tap outside the dialog dismisses
     * it.
     */
    public ZDY_DuiTouChenLie_CheckupFragmentFilterDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds, and binding must finish before initLister
        // attaches listeners to the bound views.
        setContentView(R.layout.dialog_zdy_dui_tou_chen_lie_checkup_fragment_filter);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimension = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimension, dimension);
        // Both icons are sized to a square of the x20dp dimension. setCompoundDrawables draws
        // nothing sensible unless bounds are set first.
        Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.dish_close);
        drawable2.setBounds(0, 0, dimension, dimension);
        // The icon goes in the right-hand slot, index 2, which is the slot the touch listeners
        // read back to decide whether a clear tap is possible.
        mCLBegTime.setCompoundDrawables(null, null, drawable2, null);
        mCLendTime.setCompoundDrawables(null, null, drawable2, null);
        mCLEBegTime.setCompoundDrawables(null, null, drawable2, null);
        mCLTEndTime.setCompoundDrawables(null, null, drawable2, null);
        mIMGbegTime.setCompoundDrawables(null, null, drawable2, null);
        mIMGendTime.setCompoundDrawables(null, null, drawable2, null);
    }

    private void initLister() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (mOnClickListener != null) {
                    // DTname passes through unchanged; only the date fields get time suffixes.
                    String DTname = mDTname.getText().toString();
                    String CLBegTime = mCLBegTime.getText().toString();
                    // A picked day of the form yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00", while a
                    // cleared field stays "" rather than becoming " 00:00:00".
                    CLBegTime = "".equals(CLBegTime)? "" : (CLBegTime + " 00:00:00");
                    String CLendTime = mCLendTime.getText().toString();
                    // End fields get 23:59:59, so a range whose start and end fall on the same day
                    // still covers that whole day.
                    CLendTime = "".equals(CLendTime)? "" : (CLendTime + " 23:59:59");
                    String CLEBegTime = mCLEBegTime.getText().toString();
                    CLEBegTime = "".equals(CLEBegTime)? "" : (CLEBegTime + " 00:00:00");
                    String CLTEndTime = mCLTEndTime.getText().toString();
                    CLTEndTime = "".equals(CLTEndTime)? "" : (CLTEndTime + " 23:59:59");
                    String IMGbegTime = mIMGbegTime.getText().toString();
                    IMGbegTime = "".equals(IMGbegTime)? "" : (IMGbegTime + " 00:00:00");
                    String IMGendTime = mIMGendTime.getText().toString();
                    IMGendTime = "".equals(IMGendTime)? "" : (IMGendTime + " 23:59:59");
                    mOnClickListener.setSure(DTname, CLBegTime, CLendTime, CLEBegTime, CLTEndTime, IMGbegTime, IMGendTime);
                }
            }
        });
        mCLBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() must run first so the picker opens on today rather than on whatever
                // values were stored last.
                date();
                timePickerDialog(mCLBegTime);
            }
        });
        // Tapping the close icon at the right edge clears the field and consumes the touch
        mCLBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Non-UP events, and any touch when no right icon is set, return false, so presses
                // and other events still reach the click handling.
                boolean result = false;
                Drawable drawable = mCLBegTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // With a width of 300, right padding of 10 and x30dp at 30 pixels, an UP at
                    // any x above 260 clears the field. An UP at 260 or less falls through to the
                    // click listener and opens the picker.
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mCLBegTime.getWidth()
                            - mCLBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mCLBegTime.setText("");
                        // Returning true consumes the UP, so the click listener does not fire and
                        // no picker opens after clearing.
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
        mCLendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLendTime);
            }
        });
        // Applies the same clear-on-icon rule as the first date field to mCLendTime; each later
        // date field repeats this click and touch pair with its own view.
        mCLendTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                Drawable drawable = mCLendTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mCLendTime.getWidth() - mCLendTime
                            .getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mCLendTime.setText("");
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
        // The second pair, mCLEBegTime and mCLTEndTime, is handled like the first, only with
        // different target fields.
        mCLEBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLEBegTime);
            }
        });
        mCLEBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                Drawable drawable = mCLEBegTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mCLEBegTime.getWidth()
                            - mCLEBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mCLEBegTime.setText("");
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
        mCLTEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLTEndTime);
            }
        });
        mCLTEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                Drawable drawable = mCLTEndTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mCLTEndTime.getWidth()
                            - mCLTEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mCLTEndTime.setText("");
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
        // The third pair, mIMGbegTime and mIMGendTime, follows the same pattern, closing the set
        // of six date fields.
        mIMGbegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mIMGbegTime);
            }
        });
        mIMGbegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                Drawable drawable = mIMGbegTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mIMGbegTime.getWidth()
                            - mIMGbegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mIMGbegTime.setText("");
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
        mIMGendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mIMGendTime);
            }
        });
        mIMGendTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                Drawable drawable = mIMGendTime.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > mIMGendTime.getWidth() - mIMGendTime
                            .getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                        mIMGendTime.setText("");
                        result = true;
                    } else {
                        result = false;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Builds a fresh picker on every tap, seeded with mYear, mMonth and mDay, and writes the
     * result only into the given field, so one method serves all six date fields.
     */
    private void timePickerDialog(final TextView textView) {
        DatePickerDialog timePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports a zero-based month, which format turns into the padded
                // one-based form.
                textView.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        // A back press or a touch outside closes the picker without changing the field.
        timePickerDialog.setCancelable(true);
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.setTitle("请选择日期");
        timePickerDialog.show();
    }

    private long getMillionSeconds(String str) {
        long time = 0;
        try {
            if (!"".equals(str)) {
                str = str.replaceAll("-", "") + "0000";
                SimpleDateFormat date = new SimpleDateFormat("yyyyMMddhhmm");
                time = date.parse(str).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private long getMillionSeconds(int year, int monthOfYear, int dayOfMonth) {
        return getMillionSeconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Turns picker values into text: monthOfYear 0 with dayOfMonth 7 gives year + "-01-07", and
     * monthOfYear 11 with day 25 gives year + "-12-25".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            // 0 + month is int-plus-String concatenation, so it prepends the character "0" and
            // pads a single digit to two.
            month = 0 + month;
        }
        if (day.length() == 1) {
            day = 0 + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Reads today in the device's default time zone; because it runs before every picker, each
     * picker starts at today rather than at the field's current value.
     */
    private void date() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }
}
