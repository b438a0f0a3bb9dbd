/*
 * Stand-in for the Android Support Library's annotation StyleRes (android.support.annotation), which is
 * not served here. A marker only: the int is a style resource id.
 */
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface StyleRes {
}
