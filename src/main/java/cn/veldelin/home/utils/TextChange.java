/*
 * Adapts Android's TextWatcher so that each edit of one EditText reports that field and its full
 * new text to a single callback; the before and after hooks do nothing.
 */
package cn.veldelin.home.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextChange implements TextWatcher {
    private EditText editText;
    private OnTextChangeListener onTextChangeListener;

    public TextChange(EditText editText, OnTextChangeListener onTextChangeListener) {
        this.editText = editText;
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change, with the whole current text rather than the changed range; a null
        // listener makes edits go unreported.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(editText, s.toString());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnTextChangeListener {
        void onTextChange(EditText editText, String value);
    }
}
