/*
 * Stand-in for the Android Support Library's ContextCompat (android.support.v4.content), which is not
 * served here. Hands on to the platform Context.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
