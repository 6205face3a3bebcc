/*
 * Describes a module entry with a mark, a name and two int image ids, one for the normal state and
 * one for the selected state.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class MultiEntity implements Serializable { //多类型实体类

    /**
     * Argument order is mark, name, icon, selected icon, which differs from the field declaration
     * order; the two int ids are easy to swap without a compile error.
     */
    public MultiEntity(String mark, String moduleName, int moduleIcon, int moduleIcons) {
        this.mark = mark;
        this.moduleName = moduleName;
        this.moduleIcon = moduleIcon;
        this.moduleIcons = moduleIcons;
    }

    public int moduleIcon;//功能模块图片id
    public int moduleIcons;//功能模块选中的时候图片id
    public String moduleName;//功能模块名称
    public String mark;

}
