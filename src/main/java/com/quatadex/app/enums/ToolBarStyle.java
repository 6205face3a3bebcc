package com.quatadex.app.enums;

/**
 * 定义标题栏的显示样式
 *
 */
public enum ToolBarStyle {


    /**
     * 隐藏标题栏
     */
    TITLE_HIDE,
    /**
     * 不显示任何内容
     */
    TITLE_NONE,
    /**
     * 只显示标题
     */
    TITLE_T,

    /**
     * 显示标题和按钮一个
     */
    TITLE_T_T,

    /**
     * 显示标题和一个图片按钮
     */
    TITLE_T_I,

    /**
     * 显示标题和后退按钮
     */
    TITLE_B_T,

    /**
     * 显示后退和标题和一个按钮
     */
    TITLE_B_T_T,

    /**
     * 显示返回、标题和一个图片按钮
     */
    TITLE_B_T_I
}
