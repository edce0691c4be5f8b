// Stand-in for com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog (XUI), written from
// this app's callers: an android AlertDialog built by a Builder with a title, a message, a list of
// items (a tap reports the item and closes the dialog), a text input, and positive/negative buttons
// whose callbacks run before the dialog closes.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * When items are given the list replaces any input field, so getInputEditText then returns null
 * and the input callback never runs. Otherwise the positive button first passes the field's text
 * to the input callback and then calls onPositive. The input type is applied only when one was
 * set. Because the constructor is private, a dialog comes only from Builder.show. That method
 * shows the dialog before it disables the positive button for empty input (when allowEmptyInput is
 * false), since AlertDialog creates its buttons only on showing and getButton returns null before
 * then. The dialog can be cancelled unless cancelable(false) was called.
 */
public class MaterialDialog extends AlertDialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private EditText inputEditText;

    private MaterialDialog(final Builder builder) {
        super(builder.context);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.items != null) {
            ListView listView = new ListView(builder.context);
            listView.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(MaterialDialog.this, view, position, builder.items.get(position));
                    }
                    dismiss();
                }
            });
            setView(listView);
        } else if (builder.inputCallback != null) {
            inputEditText = new EditText(builder.context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                inputEditText.setInputType(builder.inputType);
            }
            setView(inputEditText);
        }
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.inputCallback != null && inputEditText != null) {
                        builder.inputCallback.onInput(MaterialDialog.this, inputEditText.getText());
                    }
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                }
            });
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onNegative != null) {
                        builder.onNegative.onClick(MaterialDialog.this, DialogAction.NEGATIVE);
                    }
                }
            });
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Keeps the positive button disabled while the input is empty. */
    private void refuseEmptyInput() {
        final Button positive = getButton(BUTTON_POSITIVE);
        if (positive == null || inputEditText == null) {
            return;
        }
        positive.setEnabled(inputEditText.length() > 0);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                positive.setEnabled(s.length() > 0);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private List<CharSequence> items;
        private ListCallback listCallback;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty = true;
        private InputCallback inputCallback;
        private int inputType = -1;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(Collection collection) {
            items = new ArrayList<>();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>();
            for (CharSequence item : items) {
                this.items.add(item);
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            if (!inputAllowEmpty) {
                dialog.refuseEmptyInput();
            }
            return dialog;
        }
    }
}
