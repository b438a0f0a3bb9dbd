/*
 * Stand-in for the Android Support Library's ResourcesCompat (android.support.v4.content.res), which
 * is not served here. Hands on to the platform Resources.
 */
package android.support.v4.content.res;

import android.content.res.Resources;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }
}
