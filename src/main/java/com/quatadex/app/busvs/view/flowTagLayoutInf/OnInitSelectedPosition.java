/*
 * Lets a tag layout ask whether a position starts out selected.
 */
package com.quatadex.app.busvs.view.flowTagLayoutInf;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
