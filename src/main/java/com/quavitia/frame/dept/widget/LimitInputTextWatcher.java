/*
 * Filters an EditText as it changes. afterTextChanged strips every character outside ASCII
 * letters, digits and the range 4E00–9FA5, writes the remaining text back and moves the cursor to
 * its end. The other two hooks do nothing.
 */
package com.quavitia.frame.dept.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入限制：只留下汉字、字母和数字，其余字符（引号、标点、表情等）输入后即被去掉，光标放到末尾
 */
public class LimitInputTextWatcher implements TextWatcher {

    /**
     * 不允许的字符
     */
    private static final String REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5]";

    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String inputStr = str.replaceAll(REGEX, "");
        // Text that is already clean is left untouched, which also ends the cycle after a rewrite;
        // e.g. "a,b" becomes "ab" with the cursor at 2.
        if (!str.equals(inputStr)) {
            // 先摘下自己，免得 setText 再回到这里
            et.removeTextChangedListener(this);
            et.setText(inputStr);
            et.setSelection(inputStr.length());
            et.addTextChangedListener(this);
        }
    }
}
