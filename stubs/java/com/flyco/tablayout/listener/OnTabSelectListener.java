// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout), written from this
// app's callers: told when a tab is tapped (a new one, or the current one again).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
