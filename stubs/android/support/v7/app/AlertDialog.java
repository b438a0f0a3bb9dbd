/*
 * Stand-in for the Android Support Library's AlertDialog (android.support.v7.app, appcompat-v7),
 * which is not served here. The platform's android.app.AlertDialog under the support name (so a
 * subclass may still set its own content view in onCreate); the Builder keeps what the callers set
 * and makes one: title, message, positive/negative buttons (a null listener just dismisses), a view,
 * cancelable.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.reflect.Field;

/**
 * The dialog is the platform's, drawn by its own controller rather than appcompat's, and its
 * Builder keeps only a title, a message, two buttons, a view and cancelable.
 */
public class AlertDialog extends android.app.AlertDialog {

    /**
     * VersionInfoActivity 用反射取 mAlert.mHandler，换掉按钮消息的处理器（点了按钮不自动关）：
     * 这里就是平台对话框自己的控制器，它的按钮消息正走 mHandler。
     */
    private final Object mAlert = platformController();

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * Reads the platform class's private mAlert by reflection, whereas the library's mAlert is
     * appcompat's own controller; gives null if the field cannot be read.
     */
    private Object platformController() {
        try {
            Field field = android.app.AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        private View mView;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            if (mView != null) {
                dialog.setView(mView);
            }
            dialog.setCancelable(mCancelable);
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
