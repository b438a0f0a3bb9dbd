/*
 * Edits the punishment chosen for one check item. It restores the bean's saved type string, fine
 * amount and due date into three checkboxes, a price field and a date text. When confirm passes
 * validation, it writes the user's choices back into that same bean. The price field is enabled
 * only while mCbWeiyue is checked, and a change listener keeps the two in step. Tapping the date
 * opens a DatePickerDialog whose earliest allowed day is tomorrow; its listener writes the chosen
 * date into the text that confirm saves. Only the bean constructor inflates and binds the views;
 * the theme-only constructor leaves every bound field null.
 */
package com.quavitia.frame.dept.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CheckChufaDialog extends Dialog {


    @Bind(R.id.cb_jinggao)
    CheckBox mCbJinggao;
    @Bind(R.id.cb_weiyue)
    CheckBox mCbWeiyue;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.cb_peixun)
    CheckBox mCbPeixun;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_sure)
    Button mBtnSure;
    @Bind(R.id.tv_price_hint)
    TextView mTvPriceHint;
    private Calendar calendar;

    private int mYear;
    private int mMonth;
    private int mDay;
    private Context context;

    // earliest date the picker allows (tomorrow)
    private int mday;
    private int mmonth;
    private int myear;


    public CheckChufaDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Edited in place on confirm, so the caller holding this bean sees the new type, money, due
     * date and change flag without any return value.
     */
    ShopCheckItems.DataBean.ResultBean.MainBean bean;

    /**
     * Fixed order mCbJinggao, mCbWeiyue, mCbPeixun. This order drives both the restoring of saved
     * types and the order of labels in the saved type string.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();

    public CheckChufaDialog(@NonNull Context context, final ShopCheckItems.DataBean.ResultBean.MainBean bean) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated content and fails on any missing one.
        this(context, R.style.check_dialog);
        setContentView(R.layout.dialog_check_chufa);
        ButterKnife.bind(this);
        this.bean = bean;
        this.context = context;
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);//获取年份
        mMonth = calendar.get(Calendar.MONTH);//获取月份
        mDay = calendar.get(Calendar.DAY_OF_MONTH);//获取日

        // Shows the same low and high bounds that confirm enforces on the entered amount.
        mTvPriceHint.setText("建议收取违约金额" + bean.getLowMoney() + "-" + bean.getHighMoney());
        mEtPrice.setEnabled(false);

        checkBoxList.add(mCbJinggao);
        checkBoxList.add(mCbWeiyue);
        checkBoxList.add(mCbPeixun);

        // Saved values, including the due date, are restored only when a non-empty type string
        // exists. Otherwise the date text stays blank and confirm asks for a date.
        if (bean.getPunishmentType() != null && bean.getPunishmentType().length() > 0) {
            if (bean.getPunishmentType().contains(",")) {
                // A comma-separated value is split into tokens, and each token is compared with
                // every checkbox label. A match checks that box; a token with no matching label
                // changes nothing.
                List<String> list = Arrays.asList(bean.getPunishmentType().split(","));
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < checkBoxList.size(); j++) {
                        if (list.get(i).equals(checkBoxList.get(j).getText())) {
                            checkBoxList.get(j).setChecked(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < checkBoxList.size(); i++) {
                    if (bean.getPunishmentType().equals(checkBoxList.get(i).getText())) {
                        checkBoxList.get(i).setChecked(true);
                    }
                }
            }

            // The boxes were checked before the change listener below is attached, so that
            // listener did not fire. The price field is enabled and filled here by hand instead.
            if (mCbWeiyue.isChecked()) {
                mEtPrice.setEnabled(true);
                mEtPrice.setText(bean.getPunishmentMoney());
            }

            // A date-time value keeps only the part before the T, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd. A value without T is shown unchanged.
            if (bean.getDueTime() != null && bean.getDueTime().contains("T")) {
                mTvDate.setText(bean.getDueTime().substring(0, bean.getDueTime().indexOf("T")));
            } else {
                mTvDate.setText((bean.getDueTime()));
            }
        }
        mCbWeiyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mEtPrice.setEnabled(true);
                } else {
                    // Unchecking clears the amount as well as disabling the field, so re-checking
                    // starts from an empty field.
                    mEtPrice.setEnabled(false);
                    mEtPrice.setText(null);
                }
            }
        });
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest integer. For example,
     * 35 dp at density 1.5 is 52.5, plus 0.5 gives 53.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reverses dip2px with the same rounding: 53 px at density 1.5 is 35.33, plus 0.5 gives 35.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Stores the pick into myear, mmonth and mday and shows it in the date text. Calendar months
     * are zero-based, so one is added for display. Parts are not zero-padded, so month index 2 and
     * day 7 appear as year-3-7.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // 当用户选择完日期之后就把当前选中的日期初始化

            myear = selectedYear;
            mmonth = selectedMonth;
            mday = selectedDay;
            String desc = String.format("%d-%d-%d", myear, mmonth + 1,
                    mday);
            mTvDate.setText(desc);


        }
    };

    @OnClick({R.id.tv_date, R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                Calendar c = Calendar.getInstance();
                // Adding a day through Calendar carries into the next month or year, and the day,
                // month and year are all read after the add.
                c.add(Calendar.DAY_OF_MONTH, 1);
                // These are recomputed as tomorrow on every open, so a date picked earlier through
                // datePickerListener never becomes the lower bound.
                myear = c.get(Calendar.YEAR);
                mmonth = c.get(Calendar.MONTH);
                mday = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(context, datePickerListener,
                        myear, mmonth, mday) {
                    // Snaps the picker back to tomorrow whenever the new date is earlier: an
                    // earlier year, an earlier month in the same year, or an earlier day in the
                    // same month and year. For example, if tomorrow is month index 4 day 10, month
                    // 4 day 9 snaps back while month 5 day 1 stays.
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (monthOfYear < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (dayOfMonth < mday && year == myear && monthOfYear == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }
                    }
                };
                dialog.show();

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Confirm checks in order: a due date is present, then the amount when mCbWeiyue
                // is checked, then at least one checked type. Each failure shows a toast and
                // returns with the dialog still open.
                if (mTvDate.getText().length() != 0) {


                    StringBuilder stringBuilder = new StringBuilder();
                    if (mCbWeiyue.isChecked()) {
                        if (mEtPrice.getText().length() != 0) {
                            double price;
                            try {
                                // Text that does not parse, such as "abc", gets the same toast as
                                // a number outside the bounds.
                                price = Double.valueOf(mEtPrice.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, "输入的违约金不在建议范围内，请重新输入", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Both bounds are inclusive: with low 100 and high 500, the values 100
                            // and 500 pass and 500.01 fails.
                            if (price >= bean.getLowMoney() && price <= bean.getHighMoney()) {
                                bean.setPunishmentMoney(mEtPrice.getText().toString());
                                bean.setChange("1");
                            } else {
                                Toast.makeText(context, "输入的违约金不在建议范围内，请重新输入", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(context, "请输入收取的违约金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        // This write happens before the type check below, so it stays on the bean
                        // even when that check fails and the dialog remains open.
                        bean.setPunishmentMoney("0");
                    }

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        if (checkBoxList.get(i).isChecked()) {
                            // Checked labels are joined in list order with a trailing comma, which
                            // is cut off below. With labels A and C checked this gives "A,C," and
                            // then "A,C".
                            stringBuilder.append(checkBoxList.get(i).getText() + ",");
                        }
                    }
                    if (!"".equals(stringBuilder.toString())) {

                        String PunishmentType = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                        bean.setChange("1");
                        bean.setPunishmentType(PunishmentType);
                        // Saves whatever the date text shows, either the picker's format or the
                        // restored text.
                        bean.setDueTime(mTvDate.getText().toString());
                        dismiss();
                    } else {
                        Toast.makeText(context, "请选择处理方式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(context, "请选择整改日期!", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }


}
