// Stand-in for com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup (XUI), written from this
// app's callers: a PopupWindow given its content view and size, set up by createPopup, optionally
// focusable and closed by a touch outside it.
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup extends PopupWindow {

    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable;

    public EasyPopup(Context context) {
        super(context);
    }

    /** A size of 0 (a view not laid out yet) wraps the content. */
    public EasyPopup setContentView(View view, int width, int height) {
        this.contentView = view;
        this.width = width != 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup createPopup() {
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(focusAndOutsideEnable);
        setOutsideTouchable(focusAndOutsideEnable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public boolean isShow() {
        return isShowing();
    }
}
