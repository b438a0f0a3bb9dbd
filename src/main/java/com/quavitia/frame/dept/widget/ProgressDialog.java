/*
 * A progress dialog that shows its message in a text view from its own layout, with a Builder that
 * collects title, message and cancelable flag and then creates or shows it. The text view is found
 * only in onCreate, which Android runs when the dialog is first shown. Because of that, setMessage
 * only stores the text, and show writes it after super.show(). updateMessage stores and writes in
 * one step, so it can change the text of a dialog that is already visible.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavitia.frame.dept.R;

/**
 * Description:自定义ProgressDialog
 */
public class ProgressDialog extends AlertDialog {

    /**
     * Null until onCreate has run.
     */
    private TextView messageTextView;

    private CharSequence mMessage;

    protected ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_progress);

        this.messageTextView = findViewById(R.id.dialog_message);
    }

    @Override
    public void setMessage(CharSequence message){
        // A null or empty message is ignored, so the previously stored message remains.
        if(!TextUtils.isEmpty(message)){
            this.mMessage = message;
        }
    }

    @Override
    public void show(){
        super.show();

        // Guards against the text view not being there if onCreate did not find it.
        if(messageTextView != null){
            messageTextView.setText(mMessage);
        }
    }

    public void updateMessage(CharSequence message){
        // The same empty check applies here: an empty update leaves the text that is on screen.
        if(!TextUtils.isEmpty(message)){
            this.mMessage = message;
            if(messageTextView != null){
                messageTextView.setText(mMessage);
            }
        }
    }

    public static class Builder{

        private Context mContext;

        private CharSequence mTitle;

        private CharSequence mMessage;

        /**
         * If setCancelable is never called, the dialog can be cancelled.
         */
        private boolean mCancelable = true;

        public Builder(Context context){
            this.mContext = context;
        }

        public Builder message(CharSequence message){
            this.mMessage = message;
            return this ;
        }

        public Builder title(CharSequence title){
            this.mTitle = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.mCancelable = cancelable;
            return this ;
        }

        /**
         * Title and message are only applied when non-empty, so a Builder with neither set
         * produces a dialog with a blank message.
         */
        public ProgressDialog create(){
            ProgressDialog dialog = new ProgressDialog(mContext);

            if(!TextUtils.isEmpty(mTitle)){
                dialog.setTitle(mTitle);
            }

            if(!TextUtils.isEmpty(mMessage)){
                dialog.setMessage(mMessage);
            }
            dialog.setCancelable(mCancelable);

            return dialog ;
        }

        /**
         * Returns the shown dialog so the caller can later update its message or dismiss it.
         */
        public ProgressDialog show(){
            ProgressDialog dialog = create();
            dialog.show();

            return dialog ;
        }
    }
}
