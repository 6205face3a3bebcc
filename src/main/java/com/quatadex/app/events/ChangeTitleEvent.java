/*
 * Carries a toolbar update: a Bundle of display data paired with a ToolBarStyle that picks which
 * title, back and button parts show. The no-argument constructor leaves both fields null until the
 * setters fill them.
 */
package com.quatadex.app.events;

import android.os.Bundle;

import com.quatadex.app.enums.ToolBarStyle;

/**
 * 用于处理toolbar文字和按钮变化的事件类
 *
 */
public class ChangeTitleEvent {

    /**
     * 用于更新UI界面的数据类型
     */
    private Bundle bundle;
    /**
     * 显示样式
     */
    private ToolBarStyle toolBarStyle;

    public ChangeTitleEvent() {
    }

    public ChangeTitleEvent(Bundle bundle, ToolBarStyle toolBarStyle) {
        this.bundle = bundle;
        this.toolBarStyle = toolBarStyle;
    }

    /**
     * 数据包
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * 显示样式
     */
    public ToolBarStyle getToolBarStyle() {
        return toolBarStyle;
    }

    public void setToolBarStyle(ToolBarStyle toolBarStyle) {
        this.toolBarStyle = toolBarStyle;
    }
}
