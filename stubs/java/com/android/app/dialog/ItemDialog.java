// Stand-in for the helper library's list dialog.
package com.android.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the helper library's list dialog: a title over one row per item, at the bottom of
 * the screen; build() shows it, and a tapped row calls the listener and closes the dialog.
 */
public class ItemDialog {

    public interface OnItemDialogClickListener {

        void onItemDialogClick(Dialog dialog, List<ItemDialogBody> itemList, int position);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private final List<ItemDialogBody> items = new ArrayList<>();
        private OnItemDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder array(String[] array) {
            items.clear();
            for (String name : array) {
                items.add(new ItemDialogBody(name));
            }
            return this;
        }

        public Builder listener(OnItemDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build() {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null) {
                list.addView(row(title, "#999999", pad));
            }
            Dialog.Builder builder = new Dialog.Builder(context);
            builder.gravity(Gravity.BOTTOM);
            builder.width(ViewGroup.LayoutParams.MATCH_PARENT);
            builder.animResId(Dialog.ANIM_BOTTOM);
            final Dialog dialog = builder.build(list);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                TextView row = row(items.get(i).getName(), "#333333", pad);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDialogClick(dialog, items, position);
                        }
                        dialog.dismiss();
                    }
                });
                list.addView(row);
            }
            dialog.show();
            return dialog;
        }

        private TextView row(String text, String color, int pad) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.parseColor(color));
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
