// Stand-in for the helper library's view binding.
package com.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the helper library's view binding: the field gets the view with this id, bound by
 * {@link ViewUtils#inject} (the base screens call it after their content view is set).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {

    int value();
}
