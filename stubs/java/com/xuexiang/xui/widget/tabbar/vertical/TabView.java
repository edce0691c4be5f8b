// Stand-in for com.xuexiang.xui.widget.tabbar.vertical.TabView (XUI), written from this app's
// callers: one tab of a VerticalTabLayout, showing its title in the selected or normal colour.
package com.xuexiang.xui.widget.tabbar.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView implements ITabView {

    private ITabView.TabTitle title;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.title = title;
        setText(title.content);
        setChecked(isSelected());
        return this;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        if (title != null) {
            setTextColor(checked ? title.colorSelected : title.colorNormal);
        }
    }
}
