/*
 * Holds one title and hands it to CommonTabLayout through CustomTabEntity, for tabs without icons.
 */
package cn.veldelin.home.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
