package com.quatadex.app.entity;

import java.io.Serializable;

/** A "Mine" menu entry: mark (the action key), its caption and its icon resource. */
public class MineMenuEntity implements Serializable {
    /**
     * Set once in the constructor and never changed, as there are no setters; moduleIcon is a
     * resource id.
     */
    private String mark;
    private String moduleName;
    private int moduleIcon;

    public MineMenuEntity(String mark, String moduleName, int moduleIcon) {
        this.mark = mark;
        this.moduleName = moduleName;
        this.moduleIcon = moduleIcon;
    }

    public String getMark() {
        return mark;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleIcon() {
        return moduleIcon;
    }
}
