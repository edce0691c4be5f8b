// Stand-in for the helper library's message dialog.
package com.android.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the helper library's message dialog: a message with cancel and confirm buttons,
 * built in code; build() shows it and the buttons hand its android.app.Dialog to the listener,
 * which dismisses it.
 */
public class AlertDialog {

    public interface OnAlertDialogListener {

        void onAlertDialogCancel(android.app.Dialog dialog);

        void onAlertDialogConfirm(android.app.Dialog dialog);
    }

    public static class Builder {

        private final Context context;
        private String msg;
        private String cancel = "取消";
        private String confirm = "确定";
        private boolean translucent;
        private OnAlertDialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder cancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder confirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        /**
         * True: a see-through window around the white box; false: an opaque dialog window.
         */
        public Builder translucent(boolean translucent) {
            this.translucent = translucent;
            return this;
        }

        public Builder listener(OnAlertDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build() {
            int pad = dp(16);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(6));
            box.setBackground(background);
            TextView message = new TextView(context);
            message.setText(msg);
            message.setTextColor(Color.parseColor("#333333"));
            message.setGravity(Gravity.CENTER);
            message.setPadding(pad, pad * 2, pad, pad * 2);
            box.addView(message);
            LinearLayout buttons = new LinearLayout(context);
            box.addView(buttons);
            TextView cancelView = button(cancel, "#999999");
            TextView confirmView = button(confirm, "#2F80ED");
            buttons.addView(cancelView);
            buttons.addView(confirmView);
            Dialog.Builder builder = new Dialog.Builder(context);
            builder.width((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
            if (!translucent) {
                builder.themeResId(android.R.style.Theme_Dialog);
            }
            final Dialog dialog = builder.build(box);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAlertDialogCancel(dialog.dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAlertDialogConfirm(dialog.dialog);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            return dialog;
        }

        private TextView button(String text, String color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.parseColor(color));
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, dp(12), 0, dp(12));
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return view;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
