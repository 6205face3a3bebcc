package com.quatadex.app.entity;

import java.io.Serializable;

/** A home menu entry: mark (the action key), its caption and its icon resource. */
public class HomeFunctionMenuEntity implements Serializable {
    /**
     * Set once in the constructor and never changed, as there are no setters; menuIcon is a
     * resource id.
     */
    private String mark;
    private String menuName;
    private int menuIcon;

    public HomeFunctionMenuEntity(String mark, String menuName, int menuIcon) {
        this.mark = mark;
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }

    public String getMark() {
        return mark;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
