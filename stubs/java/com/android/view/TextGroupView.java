// Stand-in for the helper library's labelled row.
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the helper library's labelled row: a label (the layout's android:text), then an
 * image and an edit box, each shown once the code asks for it, and a right-hand text.
 */
public class TextGroupView extends LinearLayout {

    private final ImageView centerImageView;
    private final EditText editView;
    private final TextView rightTextView;

    public TextGroupView(Context context) {
        this(context, null);
    }

    public TextGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView leftTextView = new TextView(context);
        leftTextView.setText(a.getText(0));
        a.recycle();
        int imageSize = (int) (40 * getResources().getDisplayMetrics().density);
        centerImageView = new ImageView(context);
        centerImageView.setVisibility(GONE);
        editView = new EditText(context);
        editView.setVisibility(GONE);
        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerImageView, new LayoutParams(imageSize, imageSize));
        addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public ImageView getCenterImageView() {
        centerImageView.setVisibility(VISIBLE);
        return centerImageView;
    }

    public EditText getEditView() {
        editView.setVisibility(VISIBLE);
        return editView;
    }

    public String getEditText() {
        return editView.getText().toString();
    }

    public void setEditText(String text) {
        getEditView().setText(text);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }
}
