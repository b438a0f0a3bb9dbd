/*
 * Shows HTML in a TextView. setRichText parses the markup with Html.fromHtml in legacy mode and
 * installs LinkMovementMethod so link spans respond to taps; a null string clears the text. A
 * plain setText call skips this parsing.
 */
package com.quavitia.frame.dept.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示 HTML 文字的 TextView（提示、门店消息）：标签按格式显示，链接可点
 */
public class RichText extends TextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
