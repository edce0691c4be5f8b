// Stand-in for com.xuexiang.xui.widget.tabbar.vertical.TabAdapter (XUI), written from this app's
// callers (adapter.VerticalTabAdapter implements it): count, title, badge, icon and background of
// each tab of a VerticalTabLayout.
package com.xuexiang.xui.widget.tabbar.vertical;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
