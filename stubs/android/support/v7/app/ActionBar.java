/*
 * Stand-in for the Android Support Library's ActionBar (android.support.v7.app, appcompat-v7), which
 * is not served here. Wraps the activity's platform android.app.ActionBar and hands each call on.
 */
package android.support.v7.app;

public class ActionBar {

    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;

    final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setDisplayOptions(int options) {
        mBar.setDisplayOptions(options);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        mBar.setDisplayShowTitleEnabled(showTitle);
    }
}
