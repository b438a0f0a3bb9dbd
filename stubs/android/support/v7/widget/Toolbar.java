/*
 * Stand-in for the Android Support Library's Toolbar (android.support.v7.widget, appcompat-v7), which
 * is not served here. The platform's android.widget.Toolbar under the support name, so that
 * AppCompatActivity.setSupportActionBar can hand it on to Activity.setActionBar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Needs API 21 for android.widget.Toolbar; the support Toolbar works below it.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
