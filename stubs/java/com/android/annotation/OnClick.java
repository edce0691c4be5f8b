// Stand-in for the helper library's click binding.
package com.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the helper library's click binding: the method (taking the clicked View) becomes
 * the click listener of the views with these ids, bound by {@link ViewUtils#inject}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {

    int[] value();
}
