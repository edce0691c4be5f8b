// Stand-in for the helper library's dialog.
package com.android.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the helper library's dialog: an android.app.Dialog ({@link #dialog}) whose content
 * is inflated from a layout ({@link #contentView}) and whose window takes the builder's gravity,
 * size and animation. build() only builds; show() shows.
 */
public class Dialog {

    public static final int THEME_TRANSLUCENT = android.R.style.Theme_Translucent_NoTitleBar;
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
    public static final int ANIM_ZOOM = android.R.style.Animation_Dialog;

    public final android.app.Dialog dialog;
    public final View contentView;
    private final Builder builder;

    Dialog(Builder builder, View contentView) {
        this.builder = builder;
        this.contentView = contentView;
        dialog = new android.app.Dialog(builder.context, builder.themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            window.setLayout(builder.width, builder.height);
            if (builder.animResId != 0) {
                window.setWindowAnimations(builder.animResId);
            }
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {

        final Context context;
        int gravity = Gravity.CENTER;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int themeResId = THEME_TRANSLUCENT;
        int layoutResId;
        int animResId;
        boolean canceledOnTouchOutside = true;
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder themeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder layoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder animResId(int animResId) {
            this.animResId = animResId;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog build() {
            return new Dialog(this, LayoutInflater.from(context).inflate(layoutResId, null));
        }

        Dialog build(View contentView) {
            return new Dialog(this, contentView);
        }
    }
}
