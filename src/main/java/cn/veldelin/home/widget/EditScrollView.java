/*
 * A ScrollView whose onInterceptTouchEvent always returns false, so it never takes over a touch
 * stream from the child under the finger; the three constructors only forward to ScrollView.
 */
package cn.veldelin.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class EditScrollView extends ScrollView {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public EditScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditScrollView(Context context) {
        super(context);
    }
}
