// Stand-in for the helper library's soft keyboard helper over InputMethodManager.
package com.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the helper library's soft keyboard helper over InputMethodManager.
 */
public class SoftKeyboard {

    private final InputMethodManager manager;

    private SoftKeyboard(Context context) {
        manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static SoftKeyboard with(Context context) {
        return new SoftKeyboard(context);
    }

    /**
     * Hides the keyboard shown for the view (or else for the activity's focused view).
     */
    public void hide(Activity activity, View view) {
        View target = view != null ? view : activity.getCurrentFocus();
        if (target != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
