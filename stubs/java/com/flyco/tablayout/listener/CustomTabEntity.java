// Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout), written from this
// app's callers: the title and the selected/unselected icons (0 for none) of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
