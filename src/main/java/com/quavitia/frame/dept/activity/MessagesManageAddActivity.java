/*
 * Lets the user pick an end date and an end time for a new message, and opens a people list
 * screen. onCreate binds the views, puts icons on the date and time fields, seeds shared date and
 * time fields from the current clock, and then installs the click listeners. Each picker opens on
 * those shared fields and writes the chosen value back, so every later pick starts where the last
 * one ended. Two request helpers send fixed service names with an empty payload through
 * retrofitUtil and a ProgressSubscriber.
 */
package com.quavitia.frame.dept.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.GetDuiTouClCheck;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessagesManageAddActivity extends BaseActivity {

    @Bind(R.id.tv_endDate)
    TextView mTvEndDate;
    @Bind(R.id.tv_endTime)
    TextView mTvEndTime;
    /**
     * Date and time state shared by the pickers. date() fills it from the clock, and each picker
     * callback overwrites its own part. mMonth is zero-based, as Calendar and DatePickerDialog use
     * it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    @Bind(R.id.tv_select_people)
    TextView mTvSelectPeople;
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    //选择的人
    private ArrayList<String> mSelectPeople = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before ButterKnife.bind, bind must run before
        // initView touches the fields, and initData fills the picker start values before the
        // listeners go in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_manage_add);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //日历
        Drawable mDrawableDate = getResources().getDrawable(
                R.drawable.ic_myj_calendar);
        //时间
        Drawable mDrawableTime = getResources().getDrawable(
                R.drawable.ic_myj_time);
        // getDimension returns pixels, and the cast drops the fraction. The bounds give a square
        // of side x30dp shifted right by x5dp: with 30 and 5 pixels the rect is (5, 0, 35, 30).
        int mLeft = (int) getResources().getDimension(R.dimen.x30dp);
        int mX5dp = (int) getResources().getDimension(R.dimen.x5dp);
        mDrawableDate.setBounds(mX5dp, 0, mLeft + mX5dp, mLeft);
        mDrawableTime.setBounds(mX5dp, 0, mLeft + mX5dp, mLeft);
        // setCompoundDrawables draws with the bounds set above rather than the drawable's own
        // size, so setBounds must come first.
        mTvEndDate.setCompoundDrawables(null, null, mDrawableDate, null);//只放右边
        mTvEndTime.setCompoundDrawables(null, null, mDrawableTime, null);//只放右边
    }

    private void initData() {
        date();
    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the method's name, this opens the date picker and writes the formatted
                // date into mTvEndDate.
                timePickerDialog(mTvEndDate);
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 24-hour TimePickerDialog that opens on the stored hour and minute.
                new TimePickerDialog(MessagesManageAddActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String hour = String.valueOf(hourOfDay);
                        String min = String.valueOf(minute);
                        // Pads single digits to two, so hour 9 and minute 5 give "09:05:00".
                        // Seconds are always written as 00.
                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        if (min.length() == 1) {
                            min = "0" + min;
                        }
                        mTvEndTime.setText(hour + ":" + min + ":00");
                        // Keeping the choice makes the next dialog open on it.
                        mHour = hourOfDay;
                        mMinute = minute;
                    }
                }, mHour, mMinute, true).show();
            }
        });
        mTvSelectPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current selection under the extra "SelectPeople" and starts the screen
                // with request code 100.
                Intent intent = new Intent(getApplicationContext(), MessagesManagePeopleListActivity.class);
                intent.putStringArrayListExtra("SelectPeople", mSelectPeople);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only logs the request and result codes under the tag shown.
        Log.d("11111", "requestCode: " + requestCode);
        Log.d("11111", "resultCode: " + resultCode);
    }

    /**
     * Requests ShopApp.Service.GetDuiTouProduct with an empty payload and hands mShowDialog to
     * ProgressSubscriber. A null bean throws APIException with a retry message from inside onNext.
     * onError shows the code and message in a toast, joined by two spaces.
     */
    private void netWorkData(boolean mShowDialog) {
        SubscriberOnNextListener<GetDuiTouProduct> mOnNext =
                new SubscriberOnNextListener<GetDuiTouProduct>() {
                    @Override
                    public void onNext(GetDuiTouProduct bean) {
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };
        String tbBiz = "";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouProduct>(mOnNext, MessagesManageAddActivity.this, mShowDialog),
                "ShopApp.Service.GetDuiTouProduct", tbBiz, GetDuiTouProduct.class);
    }

    /**
     * Requests ShopApp.Service.GetDuiTouClCheck with an empty payload. onNext throws APIException
     * on a null bean, or on a null result list, using the bean's code and its message with ",
     * result == null" appended. An empty list and onError both do nothing.
     */
    private void getDuiTouClCheck(boolean mShowDialog) {
        SubscriberOnNextListener<GetDuiTouClCheck> mOnNext =
                new SubscriberOnNextListener<GetDuiTouClCheck>() {
                    @Override
                    public void onNext(GetDuiTouClCheck bean) {
                        if (bean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        List<GetDuiTouClCheck.ResultBean> result = bean.getResult();
                        if (result == null) {
                            throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                        }
                        if (result.size() == 0) {

                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
        String tbBiz = "";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouClCheck>(mOnNext, MessagesManageAddActivity.this, mShowDialog),
                "ShopApp.Service.GetDuiTouClCheck", tbBiz, GetDuiTouClCheck.class);
    }

    /**
     * Shows a DatePickerDialog opened on the stored date. On confirm, the date goes into mTextView
     * as year-month-day text and into mYear, mMonth and mDay.
     */
    private void timePickerDialog(final TextView mTextView) {
        DatePickerDialog mPickerDialog = new DatePickerDialog(MessagesManageAddActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTextView.setText(format(year, monthOfYear, dayOfMonth));
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
            }
        }, mYear, mMonth, mDay) {
            // Replaces Dialog.onStop with an empty body, so the base onStop does not run when the
            // dialog stops.
            @Override
            protected void onStop() {
            }

        };
        // A back press or a touch outside dismisses the dialog without calling onDateSet.
        mPickerDialog.setCancelable(true);
        mPickerDialog.setCanceledOnTouchOutside(true);
        mPickerDialog.setTitle("请选择日期");
        mPickerDialog.show();
    }

    private String format(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the + 1. Month index 0 and day 7 give "01" and "07".
        // The year is not padded.
        String strMonth = String.valueOf(monthOfYear + 1);
        String strDay = String.valueOf(dayOfMonth);
        if (strMonth.length() == 1) {
            strMonth = "0" + strMonth;
        }
        if (strDay.length() == 1) {
            strDay = "0" + strDay;
        }
        return year + "-" + strMonth + "-" + strDay;
    }

    private void date() {
        //获取系统时间
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone and locale. MONTH is zero-based, which
        // matches what DatePickerDialog expects, and HOUR_OF_DAY runs 0 to 23 for the 24-hour time
        // picker.
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mMinute = mCalendar.get(Calendar.MINUTE);
        mSecond = mCalendar.get(Calendar.SECOND);
    }
}
