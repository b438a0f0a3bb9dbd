/*
 * Stand-in for the Android Support Library's AppCompatActivity (android.support.v7.app,
 * appcompat-v7), which is not served here. A FragmentActivity whose support action bar is the
 * platform's: setSupportActionBar hands the Toolbar on to Activity.setActionBar (the activity's theme
 * must then have no window action bar), getSupportActionBar wraps Activity.getActionBar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    private ActionBar mSupportActionBar;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (mSupportActionBar == null || mSupportActionBar.mBar != bar) {
            mSupportActionBar = new ActionBar(bar);
        }
        return mSupportActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // Activity.setActionBar needs API 21; appcompat's setSupportActionBar also works below it.
        setActionBar(toolbar);
    }
}
