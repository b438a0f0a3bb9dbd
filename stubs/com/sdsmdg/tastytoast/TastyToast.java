/*
 * Stand-in for TastyToast (styled toasts, not served here): shows the text as a platform Toast;
 * the style type is not drawn.
 */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    private TastyToast() {
    }

    /**
     * length: 0 短，1 长。
     */
    public static Toast makeText(Context context, String msg, int length, int type) {
        // The type is ignored here, unlike in real TastyToast.
        Toast toast = Toast.makeText(context, msg, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
