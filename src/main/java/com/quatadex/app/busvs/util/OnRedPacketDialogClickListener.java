/*
 * Callback interface with one method for the open action and one for the close action.
 */
package com.quatadex.app.busvs.util;

public interface OnRedPacketDialogClickListener {
    void onOpenClick();

    void onCloseClick();
}
