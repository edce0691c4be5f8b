// Stand-in for the helper library's province/city/district picker.
package com.android.address;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the helper library's province/city/district picker. No region list ships with the
 * app, so the dialog asks for the three names as text; street and area code are handed on empty.
 */
public class AddressSelector {

    public interface OnAddressSelectListener {
        void onAddressSelected(String province, String city, String district, String street, String code, String extra);
    }

    public static class Builder {

        private final Context context;
        private OnAddressSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder listener(OnAddressSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Shows the picker.
         */
        public AlertDialog build() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            final EditText province = field(layout, "省");
            final EditText city = field(layout, "市");
            final EditText district = field(layout, "区");
            return new AlertDialog.Builder(context)
                    .setView(layout)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onAddressSelected(province.getText().toString().trim(),
                                        city.getText().toString().trim(), district.getText().toString().trim(), "", "", "");
                            }
                        }
                    })
                    .show();
        }

        private EditText field(LinearLayout layout, String hint) {
            EditText editText = new EditText(context);
            editText.setHint(hint);
            editText.setSingleLine();
            layout.addView(editText);
            return editText;
        }
    }
}
