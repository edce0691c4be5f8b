// Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout), written from this
// app's callers: the title of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
