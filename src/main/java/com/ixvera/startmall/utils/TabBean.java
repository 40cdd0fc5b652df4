/*
 * Gives a CommonTabLayout tab its title; the id is only stored, and the icons are 0, so no icon
 * resource is given.
 */
package com.ixvera.startmall.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text tab of a CommonTabLayout: its id and title, no icons.
 */
public class TabBean implements CustomTabEntity {

    private final String id;
    private final String name;

    public TabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
